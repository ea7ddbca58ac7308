/*
 * Broadcasts TextChange events through a shared flow that replays nothing and buffers one extra
 * value, dropping the oldest value when the buffer is full. Because of this, neither emit nor post
 * ever waits: post uses tryEmit. Values sent while no collector is active are lost.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ValueCallback implements InteractionHub {
    public final MutableSharedFlow events;

    public ValueCallback() {
        this.events = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final Flow getEvents() {
        return this.events;
    }

    /**
     * Passes the suspension marker back if emit suspends, and otherwise returns Unit.
     */
    public final Object emit(final TextChange textChange, final Continuation continuation) {
        final Object result = this.events.emit(textChange, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final void post(final TextChange textChange) {
        this.events.tryEmit(textChange);
    }
}
