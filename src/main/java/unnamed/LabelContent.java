/*
 * Draws a button's content as a single text showing the label given at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Button content: the captured label as text.
public final class LabelContent implements Function3 {
    public final String label;

    public LabelContent(String label, byte kind) {
        this.label = label;
    }

    /**
     * Only the composer argument is used; the scope and changed arguments are ignored.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TextComponent.text(label, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 131070);
        return Unit.INSTANCE;
    }
}
