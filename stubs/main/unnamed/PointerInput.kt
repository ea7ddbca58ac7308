// Stands in for Compose UI/Foundation pointer input: changes, the awaiting scope, tap and drag detection, drag state.
package unnamed

import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.hypot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Packs x and y like Compose's Offset. */
fun offsetOf(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

fun offsetX(p: Long) = Float.fromBits((p shr 32).toInt())

fun offsetY(p: Long) = Float.fromBits(p.toInt())

class PointerChange(val id: Long, val uptimeMillis: Long, val position: Long, val pressed: Boolean, val previousPressed: Boolean) {
    var consumed = false

    fun isReleased() = previousPressed && !pressed

    fun consume() {
        consumed = true
    }
}

class PointerEvent(val changes: List<PointerChange>)

/** Stands in for the pointer input node: the events sent to it and the latest one. */
class GestureNode {
    val events = Channel<PointerEvent>(Channel.UNLIMITED)
    var currentEvent = PointerEvent(emptyList())
}

/** Stands in for AwaitPointerEventScope (and PointerInputScope) over [owner]. */
class PointerScope(val owner: GestureNode, private val touchSlop: Float = 8f) {
    suspend fun awaitPointerEvent(): PointerEvent = owner.events.receive().also { owner.currentEvent = it }

    suspend fun awaitFirstDown(): PointerChange {
        while (true) {
            val c = awaitPointerEvent().changes.first()
            if (c.pressed && !c.previousPressed) return c
        }
    }

    /** Waits until pointer [id] moves past touch slop (then [onSlop] gets the move beyond slop) or lifts (null). */
    suspend fun awaitDragSlop(id: Long, onSlop: SlopCallback): PointerChange? {
        val start = owner.currentEvent.changes.first { it.id == id }.position
        while (true) {
            val c = awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return null
            if (!c.pressed || c.consumed) return null
            val dx = offsetX(c.position) - offsetX(start)
            val dy = offsetY(c.position) - offsetY(start)
            val d = hypot(dx, dy)
            if (d >= touchSlop) {
                val k = 1f - touchSlop / d
                onSlop(c, offsetOf(dx * k, dy * k))
                return c
            }
        }
    }

    /** The release of pointer [id], or null when its change was consumed. */
    suspend fun awaitUp(id: Long): PointerChange? {
        while (true) {
            val c = awaitPointerEvent().changes.firstOrNull { it.id == id } ?: return null
            if (c.consumed) return null
            if (!c.pressed) return c
        }
    }
}

/** Consumes the change and records the move beyond slop. */
class SlopCallback(private val overSlop: Ref.LongRef, private val kind: Int) : (PointerChange, Long) -> Unit {
    override fun invoke(change: PointerChange, offset: Long) {
        change.consume()
        overSlop.element = offset
    }
}

enum class DragOutcome { Drag, Up, Cancel }

enum class InputPriority { Default, UserInput, PreventUserInput }

/** A suspend block run with a receiver (a pointer scope or a drag scope). */
typealias GestureBlock = suspend Any?.() -> Unit

object Gestures {
    /** Tap detection on [scope]: every released press calls [onTap] with its position; runs until cancelled. */
    @JvmStatic
    fun detect(scope: PointerScope, onDoubleTap: Any?, onTap: (Long) -> Unit, cont: Continuation<*>, mask: Int): Any? = suspendCall(cont) {
        while (true) {
            val up = scope.awaitUp(scope.awaitFirstDown().id) ?: continue
            up.consume()
            onTap(up.position)
        }
    }
}

object GestureOps {
    /** Runs [block] for one gesture after another on [node] until cancelled. */
    @JvmStatic
    fun awaitGestures(node: GestureNode, block: GestureBlock, cont: Continuation<*>): Any? = suspendCall(cont) {
        val scope = PointerScope(node)
        while (true) block(scope)
    }
}

object ScopeOps {
    @JvmStatic
    fun coroutineScope(block: suspend CoroutineScope.() -> Unit, cont: Continuation<*>): Any? = suspendCall(cont) {
        kotlinx.coroutines.coroutineScope(block)
    }
}

fun interface DragScope {
    fun dragBy(pixels: Float)
}

/** Stands in for DraggableState: [onDelta] moves the value; drags take [mutex] one at a time. */
class DragState(onDelta: (Float) -> Unit) {
    val dragging = mutableStateOf(false)
    val mutex = Mutex()
    val dragScope = DragScope(onDelta)
}

/** Runs [block] on [dragScope] holding [mutex]. */
class MutateBlock(private val priority: InputPriority, private val mutex: Mutex, private val block: GestureBlock, private val dragScope: DragScope, cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = mutex.withLock { block(dragScope) }
}

fun interface DragListener {
    fun onDrag(delta: Float)
}

/** Which axis a drag follows. */
class DragSettings(private val vertical: Boolean) {
    fun along(p: Long) = if (vertical) offsetY(p) else offsetX(p)
}

/** Drags on pointer scope [first] move drag state [second] along the axis once past [slop], telling [onDrag] each delta. */
class DragScopeLambda(private val first: Any?, private val second: Any?, private val onDrag: DragListener, private val settings: DragSettings, private val slop: Float, cont: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val pointer = first as PointerScope
        val state = second as DragState
        while (true) {
            val down = pointer.awaitFirstDown()
            var last = settings.along(down.position)
            var total = 0f
            while (true) {
                val c = pointer.awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                if (!c.pressed) break
                val delta = settings.along(c.position) - last
                last += delta
                total += delta
                if (abs(total) < slop) continue
                c.consume()
                state.mutex.withLock { state.dragScope.dragBy(delta) }
                onDrag.onDrag(delta)
            }
        }
    }
}
