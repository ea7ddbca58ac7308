// Stands in for Compose's math and layout helpers gathered in one class.
package unnamed;

import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class kd0 {
    /** Linear interpolation from start to stop. */
    public static float K(float start, float stop, float fraction) {
        return (1.0f - fraction) * start + fraction * stop;
    }

    /** FlowRow: a horizontal LinearLayout holding what content emits. */
    public static void a(Object modifier, Object horizontalArrangement, Object verticalArrangement, Object itemAlignment, int maxItems, int maxLines, Object content, Composer composer, int changed) {
        Widgets.start(composer, LinearLayout::new);
        if (modifier != null) {
            Widgets.set(composer, (UiModifier) modifier, Widgets.MODIFIER);
        }
        ((Function3) content).invoke(RowScope.INSTANCE, composer, 0);
        composer.endNode();
    }
}
