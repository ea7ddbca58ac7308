/*
 * Collects flow values for one of three jobs picked by kind, reading its constructor arguments
 * through unchecked casts whose types depend on that kind. Kind 0 relaunches a transform for each
 * value. Kind 1 starts or stops text input as focus changes. Other kinds count text, field and
 * touch events and update the input flags.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TextFieldObserver(
    private val stateRef: Any?,
    private val context: Any?,
    private val source: Any?,
    private val sink: Any?,
    private val kind: Byte
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // The ObjectRef keeps the running job across emits, so each new value can cancel
                // the previous one.
                val holder = stateRef as Ref.ObjectRef<Any?>
                (holder.element as Job?)?.let {
                    it.cancel(ChildFlowCancelledException("Child of the scoped flow was cancelled", 0))
                    // Joining before relaunching means at most one transform from this holder runs
                    // at a time.
                    it.join()
                }
                holder.element = (context as CoroutineScope).launch {
                    (source as TransformLatestFlow).transform(sink as FlowCollector<Any?>, value)
                }
            }
            1 -> {
                val booleanValue = value as Boolean
                val fieldState = source as TextFieldState
                val focusState = stateRef as FocusState
                // Input starts only when the value is true and the focus state also reports focus;
                // otherwise the session on that focus state is stopped.
                if (booleanValue && focusState.isFocused()) {
                    startInputWhenAttached(
                        context as TextInputScope,
                        focusState,
                        fieldState.currentValue(),
                        sink as FocusEventListener,
                        fieldState.inputRequest
                    )
                } else {
                    stopInputSession(focusState)
                }
            }
            else -> {
                val change = value as TextChange
                val touchCounter = source as Ref.IntRef
                val fieldCounter = context as Ref.IntRef
                val textCounter = stateRef as Ref.IntRef
                // KeyboardShown and KeyboardHidden both undo a TextValue, so a value followed by
                // either returns the text count to its previous level, e.g. 0 to 1 to 0.
                when (change) {
                    is TextValue -> textCounter.element++
                    is KeyboardShown -> textCounter.element--
                    is KeyboardHidden -> textCounter.element--
                    is FieldAdded -> fieldCounter.element++
                    is FieldRemoved -> fieldCounter.element--
                    is TouchDown -> touchCounter.element++
                    is TouchUp -> touchCounter.element--
                }
                val textActive = textCounter.element > 0
                val fieldsActive = fieldCounter.element > 0
                val touchActive = touchCounter.element > 0
                val flags = sink as TextInputFlags
                var changed = false
                if (flags.textActive != textActive) {
                    flags.textActive = textActive
                    changed = true
                }
                if (flags.fieldsActive != fieldsActive) {
                    flags.fieldsActive = fieldsActive
                    changed = true
                }
                if (flags.touchActive != touchActive) {
                    flags.touchActive = touchActive
                    changed = true
                }
                // Flags are recomputed from the counters, and invalidate runs only when at least
                // one flag flipped.
                if (changed) invalidate(flags)
            }
        }
    }
}
