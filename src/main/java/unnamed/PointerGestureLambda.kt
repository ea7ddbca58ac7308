/*
 * Runs one of two pointer-input steps inside a PointerScope, chosen by the constructor that built
 * it. Kind 0 waits past drag slop for one pointer and reports Drag, Up or Cancel. Kind 1 waits for
 * a new press that comes at least 40 ms after a given change and returns it.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class PointerGestureLambda : suspend PointerScope.() -> Any? {
    /**
     * 0 for the slop wait and 1 for the second-press wait; only the constructors set it.
     */
    private val kind: Byte
    private var pointerId: Long = 0L
    private val captured: Any

    constructor(pointerId: Long, overSlop: Ref.LongRef) {
        kind = 0
        this.pointerId = pointerId
        captured = overSlop
    }

    constructor(firstUp: PointerChange) {
        kind = 1
        captured = firstUp
    }

    override suspend fun invoke(scope: PointerScope): Any? {
        when (kind.toInt()) {
            0 -> {
                val overSlop = captured as Ref.LongRef
                val change = scope.awaitDragSlop(pointerId, SlopCallback(overSlop, 19))
                // The packed value 0x7FC000007FC00000 marks an unspecified offset
                return if (change != null && (overSlop.element and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    DragOutcome.Drag
                } else {
                    // Without a drag, a released first change is consumed and reported as Up; a
                    // change still pressed gives Cancel.
                    val firstChange = scope.owner.currentEvent.changes.first()
                    if (firstChange.isReleased()) {
                        firstChange.consume()
                        DragOutcome.Up
                    } else {
                        DragOutcome.Cancel
                    }
                }
            }
            else -> {
                // A second press counts only after the minimum double-tap interval
                val minUptime = 40L + (captured as PointerChange).uptimeMillis
                var change: PointerChange
                do {
                    change = scope.awaitFirstDown()
                } while (change.uptimeMillis < minUptime)
                return change
            }
        }
    }
}
