// Stand-in for renamed Compose UI members (g6): Alignment.Start and the ComposeUiNode setters, applied to a LinearLayout.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class g6 {
    public static final Alignment u = new Alignment((byte) 0);
    public static final Function2<LinearLayout, RowColumnMeasurePolicy, Unit> H = (v, policy) -> {
        v.setOrientation(policy.orientation);
        GradientDrawable gap = new GradientDrawable();
        int px = (int) (policy.space * v.getResources().getDisplayMetrics().density);
        gap.setSize(px, px);
        v.setDividerDrawable(gap);
        v.setShowDividers(px > 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
        return Unit.INSTANCE;
    };
    // Views read no composition locals: nothing to keep.
    public static final Function2<View, CompositionLocalMap, Unit> G = (v, locals) -> Unit.INSTANCE;
    public static final Function2<View, Integer, Unit> I = (v, hash) -> {
        v.setTag(hash);
        return Unit.INSTANCE;
    };
    public static final Function2<View, UiModifier, Unit> F = Widgets.MODIFIER;
}
