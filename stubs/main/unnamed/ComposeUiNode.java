// Stand-in for Compose UI's ComposeUiNode: its Constructor makes a layout node, here a LinearLayout, and its setters apply
// the measure policy, locals, key hash and modifier to it.
package unnamed;

import android.app.ActivityThread;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNode {
    public static final Function0<LinearLayout> Constructor = () -> new LinearLayout(ActivityThread.currentApplication());
    public static final Function2<LinearLayout, RowColumnMeasurePolicy, Unit> SetMeasurePolicy = (v, policy) -> {
        v.setOrientation(policy.orientation);
        GradientDrawable gap = new GradientDrawable();
        int px = (int) (policy.space * v.getResources().getDisplayMetrics().density);
        gap.setSize(px, px);
        v.setDividerDrawable(gap);
        v.setShowDividers(px > 0 ? LinearLayout.SHOW_DIVIDER_MIDDLE : LinearLayout.SHOW_DIVIDER_NONE);
        return Unit.INSTANCE;
    };
    // Views read no composition locals: nothing to keep.
    public static final Function2<View, CompositionLocalMap, Unit> SetResolvedCompositionLocals = (v, locals) -> Unit.INSTANCE;
    public static final Function2<View, Integer, Unit> SetCompositeKeyHash = (v, hash) -> {
        v.setTag(hash);
        return Unit.INSTANCE;
    };
    public static final Function2<View, UiModifier, Unit> SetModifier = Widgets.MODIFIER;
}
