package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference

/**
 * Binds the text fields of a [CollisionDetector] to text input on a view.
 *
 * @param view The view that is hosting the text input.
 * @param inputScope The [TextInputScope] used for the input of the fields.
 */
internal class TextFieldBinder(
    private val view: View,
    private val inputScope: TextInputScope,
    private val scope: CoroutineScope
) : CoroutineScope by scope {
    /**
     * Shared with collectFields so the current collection job can be swapped atomically.
     */
    private val job = AtomicReference<Job?>(null)

    /**
     * Starts looking for text fields and collecting them. Never returns normally.
     */
    suspend fun CollisionDetector.observeTextFields(): Nothing {
        val detector = this
        // Re-evaluated on each call, so fields added to the view later are seen.
        val currentFields = { detector.textFieldsIn(view) }
        val onField: suspend (TextFieldState) -> Unit = { listen(it) }
        // coroutineScope keeps listen calls as children, so cancelling observeTextFields cancels
        // every binding.
        coroutineScope {
            collectFields(currentFields, job, onField)
        }
    }

    /**
     * Binds [field] to the input of [view] through [inputScope].
     */
    private suspend fun listen(field: TextFieldState) {
        // Each field binds to the same view and input scope.
        field.bindInput(view, inputScope)
    }
}
