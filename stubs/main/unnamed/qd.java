// Stand-in for the renamed owner of the suspending call l(argument, continuation) that SuspendContinuation re-enters.
package unnamed;

import kotlin.coroutines.Continuation;

public interface qd {
    Object l(Object argument, Continuation continuation);
}
