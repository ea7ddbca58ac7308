/*
 * Content slot of a Compose button. Each composition reads vm.subtitleState, so the label
 * recomposes whenever that state changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Button content: the name of the track chosen through setHeader.
public final class TitleContent implements Function3 {
    public final PinViewModel vm;

    /**
     * kind is ignored here; only vm is kept.
     */
    public TitleContent(PinViewModel vm, byte kind) {
        this.vm = vm;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        TextComponent.text(vm.subtitleState.getValue(), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 131070);
        return Unit.INSTANCE;
    }
}
