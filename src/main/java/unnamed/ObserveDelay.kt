/*
 * Runs a delayed action on a shared text value and, once the focus result arrives, dispatches that
 * same value as a keyboard event.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

class ObserveDelay(
    private val scope: CoroutineScope,
    private val state: MutableState<TextValue?>,
    private val callback: ValueCallback?
) {
    suspend operator fun invoke(hasFocus: Deferred<Boolean>, delay: Duration) {
        scope.launch {
            DelayedAction(state, delay, callback).invoke()
        }

        // The stored value is dispatched once the gate has reported its result.
        val focused = hasFocus.await()
        // invoke returns after this launch and does not wait for either coroutine to finish.
        scope.launch {
            TextValueDispatch(state, focused, callback).dispatch()
        }
    }
}
