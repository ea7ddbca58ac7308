/*
 * Resumes a suspending call on qd: on resume it records the result and calls the owner's l again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final qd owner;
    public Object receivedValue;
    public int signFlags;
    public Object lastResult;

    public SuspendContinuation(qd owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Marks the continuation as resumed before re-entering the suspending call.
        this.signFlags |= Integer.MIN_VALUE;
        // Passes null and this continuation; what l returns, either a result or the coroutine
        // suspension marker, goes back to the caller.
        return this.owner.l(null, this);
    }
}
