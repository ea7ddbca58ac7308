/*
 * Adapts a callback into a Function0 that runs it, discards its result and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click action that runs the captured callback.
public final class CallbackAction implements Function0 {
    public final Function0 callback;

    public CallbackAction(Function0 callback, byte kind) {
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
