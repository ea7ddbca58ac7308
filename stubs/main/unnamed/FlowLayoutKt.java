// Stands in for Compose foundation's FlowLayoutKt: FlowRow.
package unnamed;

import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutKt {
    /** FlowRow: a horizontal LinearLayout holding what content emits. */
    public static void FlowRow(Object modifier, Object horizontalArrangement, Object verticalArrangement, Object itemAlignment, int maxItems, int maxLines, Object content, Composer composer, int changed) {
        Widgets.start(composer, LinearLayout::new);
        if (modifier != null) {
            Widgets.set(composer, (UiModifier) modifier, Widgets.MODIFIER);
        }
        ((Function3) content).invoke(RowScope.INSTANCE, composer, 0);
        composer.endNode();
    }
}
