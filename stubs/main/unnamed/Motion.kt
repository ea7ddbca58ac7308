// Stands in for the Compose animation, scrolling and popup pieces that CoroutineCase drives (Animatable, tween, ScrollableState, LazyListState, PopupLayout, frame waits).
package unnamed

import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/** A linear tween lasting [durationMillis]. */
class MotionSpec(val durationMillis: Int)

/** Calls [onValue] once a frame with a value going from [from] to [to] over [spec] (300 ms without one). */
internal suspend fun tween(from: Float, to: Float, spec: MotionSpec?, onValue: (Float) -> Unit) {
    val duration = (spec?.durationMillis ?: 300) * 1_000_000L
    var start = -1L
    var fraction = 0f
    while (fraction < 1f) {
        val now = withFrameNanos { it }
        if (start < 0) start = now
        fraction = if (duration <= 0) 1f else minOf(1f, (now - start).toFloat() / duration)
        onValue(from + (to - from) * fraction)
    }
}

/** Animatable<Float>: [current] moves frame by frame to a target. */
class FloatAnimatable(initial: Float) {
    val value = mutableFloatStateOf(initial)
    val current: Float get() = value.floatValue

    fun animateBy(delta: Float, cont: Continuation<*>): Any? = animateTo(this, current + delta, null, cont)

    companion object {
        @JvmStatic
        fun animateTo(anim: FloatAnimatable, target: Float, spec: MotionSpec?, cont: Continuation<*>): Any? =
            suspendCall(cont) { tween(anim.current, target, spec) { anim.value.floatValue = it } }
    }
}

class AnimationHolder(val animatable: FloatAnimatable)

/** A swipeable sheet: its drag [offset] and whether the [sheet] is shown. */
class SwipeController(val offset: FloatAnimatable, val sheet: SheetVisibility)

class SheetVisibility(val visible: MutableState<Boolean>)

/** ScrollScope: scrolls by a delta and returns the part consumed. */
fun interface ListScope {
    fun scrollBy(pixels: Float): Float
}

/** ScrollableState: [value] is the scroll offset in pixels; scrolls run one after another in the caller. */
open class Scrollable : ListScope {
    val value = mutableFloatStateOf(0f)

    override fun scrollBy(pixels: Float): Float {
        value.floatValue += pixels
        return pixels
    }

    fun scroll(priority: InputPriority, block: Function2<Any?, Any?, Any?>, cont: Continuation<*>): Any? = block.invoke(this, cont)

    fun scrollBy(pixels: Float, animated: Boolean, cont: Continuation<*>): Any? =
        if (!animated) scrollBy(pixels) else suspendCall(cont) {
            var done = 0f
            tween(0f, pixels, null) { scrollBy(it - done); done = it }
        }
}

class ScrollOwner(val scrollable: Scrollable)

class ScrollNode(val scrollable: Scrollable)

/** A scroll delta, negated when [reversed]. */
class ScrollDelta(val offset: Float, val reversed: Boolean)

object OffsetMath {
    fun times(offset: Float, factor: Float) = offset * factor
}

/** LazyListState: a scrollable list; [config] holds its last layout. */
class ViewState(config: ViewConfig) : Scrollable() {
    val config: MutableState<ViewConfig> = mutableStateOf(config)
}

class ViewConfig(val spec: MotionSpec)

/** A scroll of [scope] on [state] to offset [target]. */
class ScrollStep(val scope: ListScope, val state: ViewState, val target: Int)

object SuspendOps {
    /** Flow.collectLatest with a suspend (T) -> Unit action. */
    fun collectLatest(flow: Flow<Any?>, action: suspend (Any?) -> Unit, cont: Continuation<*>): Any? =
        suspendCall(cont) { flow.collectLatest(action) }

    /** Jumps to within [teleport] pixels of the step's target, then animates the rest with [spec]. */
    fun animate(step: ScrollStep, teleport: Int, spec: MotionSpec, cont: Continuation<*>): Any? = suspendCall(cont) {
        val distance = step.target - step.state.value.floatValue
        if (abs(distance) > teleport) step.scope.scrollBy(distance - sign(distance) * teleport)
        var done = 0f
        tween(0f, step.target - step.state.value.floatValue, spec) { step.scope.scrollBy(it - done); done = it }
    }
}

/** The frame clock of a coroutine context. */
object FrameClocks {
    @OptIn(ExperimentalComposeApi::class)
    fun from(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?, cont: Continuation<*>): Any? = suspendCall(cont) { withFrameNanos(onFrame) }

/** A frame callback; the wait for the frame is all it is for. */
class FrameAction(private val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}

object ContextKeys {
    /** Key of an infinite-animation policy element (none is installed here). */
    val policy = object : CoroutineContext.Key<CoroutineContext.Element> {}
}

/** PopupLayout: a popup that moves with its anchor view; [location] is the anchor's last on-screen position. */
class ViewHolder(val anchorView: View) : FrameLayout(anchorView.context) {
    val location = IntArray(2)

    fun updatePosition() {
        x = location[0].toFloat()
        y = location[1].toFloat()
    }
}

/** A background job kept alive (kind 2) until it is cancelled. */
class BackgroundTick(private val kind: Int, cont: Continuation<*>?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = awaitCancellation()
}

/** A task run beside a background job; it resumes [cont] or returns its result. */
fun interface SuspendTask {
    fun execute(cont: Continuation<*>): Any?
}
