/*
 * Wraps a drag setup as a suspend function: each call opens a coroutineScope that runs
 * DragScopeLambda with the captured arguments.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal class PointerDragLambda(
    private val first: Any?,
    private val second: Any?,
    private val onDrag: DragListener,
    private val offset: DragSettings,
    private val slop: Float,
) : suspend () -> Unit {

    override suspend fun invoke() {
        coroutineScope(DragScopeLambda(first, second, onDrag, offset, slop, null))
    }
}
