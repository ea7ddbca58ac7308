// Stand-in for Material3's Card/Surface: a vertical LinearLayout with a rounded outline holding the content.
package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class CardSurface {
    public static void render(UiModifier modifier, ShapeSpec shape, long color, long contentColor, Object content, Composer composer, int changed, int defaults) {
        Widgets.column(modifier, composer);
        Widgets.set(composer, shape, (LinearLayout v, ShapeSpec s) -> {
            GradientDrawable g = new GradientDrawable();
            g.setCornerRadius(s.radius * v.getResources().getDisplayMetrics().density);
            v.setBackground(g);
            return Unit.INSTANCE;
        });
        // Material3 fills the card with this color; the stub strokes a one-dp outline instead and
        // drops contentColor.
        Widgets.set(composer, color, (LinearLayout v, Long c) -> {
            ((GradientDrawable) v.getBackground()).setStroke((int) v.getResources().getDisplayMetrics().density, (int) c.longValue());
            return Unit.INSTANCE;
        });
        ((Function3) content).invoke(null, composer, 0);
        composer.endNode();
    }
}
