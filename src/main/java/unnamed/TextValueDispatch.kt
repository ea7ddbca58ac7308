/*
 * Turns a pending text value into a keyboard shown or hidden event by focus, emits it, and clears
 * the state.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TextValueDispatch(
    private val state: MutableState<TextValue?>,
    private val isFocused: Boolean,
    private val callback: ValueCallback?
) {
    suspend fun dispatch() {
        state.value?.let { lastValue ->
            val newValue =
                if (isFocused) {
                    KeyboardShown(lastValue)
                } else {
                    KeyboardHidden(lastValue)
                }
            callback?.emit(newValue)
            // Cleared even without a callback, so each stored value is dispatched at most once.
            state.value = null
        }
    }
}
