// Stands in for Compose Foundation/UI text input internals: field state, input service, sessions and layout.
package unnamed

import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Runs [block] as a suspend call that resumes [cont]: for callers that pass the continuation. */
internal fun suspendCall(cont: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<Any?>)

/** The suspending emit of an interaction source. */
suspend fun ValueCallback.emit(change: TextChange): Any? = suspendCoroutineUninterceptedOrReturn { emit(change, it) }

/** Text plus selection packed as start shl 32 or end (Compose's TextFieldValue and TextRange). */
data class TextFieldValue(val text: String, val selection: Long)

class TextFieldState(text: String, val inputRequest: Any? = null) {
    val value: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(text, text.length * 0x100000001L))

    fun currentValue() = value.value

    /** Keeps this field bound to [view] in [scope] until cancelled. */
    suspend fun bindInput(view: View, scope: TextInputScope): Nothing {
        scope.bound[this] = view
        try {
            awaitCancellation()
        } finally {
            scope.bound.remove(this)
        }
    }
}

/** Stands in for TextInputService: the fields bound to it and the one session it serves. */
class TextInputScope {
    val bound: MutableMap<TextFieldState, View> = java.util.concurrent.ConcurrentHashMap()
    var value: TextFieldValue? = null
    var request: Any? = null
    var listener: FocusEventListener? = null

    fun stop() {
        listener?.onFocusEvent(false)
        listener = null
        value = null
        request = null
    }
}

fun interface FocusEventListener {
    fun onFocusEvent(active: Boolean)
}

/** Stands in for LegacyTextFieldState: whether the field has focus and the input it started. */
class FocusState(var focused: Boolean) {
    var input: TextInputScope? = null

    fun isFocused() = focused
}

fun startInputWhenAttached(scope: TextInputScope, focus: FocusState, value: TextFieldValue, listener: FocusEventListener, request: Any?) {
    scope.stop()
    scope.value = value
    scope.request = request
    scope.listener = listener
    focus.input = scope
    listener.onFocusEvent(true)
}

fun stopInputSession(focus: FocusState) {
    focus.input?.stop()
    focus.input = null
}

/** Pressed, hovered and focused flags of an indication; [onInvalidate] redraws it. */
class TextInputFlags(private val onInvalidate: Runnable) {
    var textActive = false
    var fieldsActive = false
    var touchActive = false

    fun redraw() = onInvalidate.run()
}

fun invalidate(flags: TextInputFlags) = flags.redraw()

/** Stands in for ChannelFlowTransformLatest's transform. */
class TransformLatestFlow(private val block: suspend FlowCollector<Any?>.(Any?) -> Unit) {
    suspend fun transform(collector: FlowCollector<Any?>, value: Any?) = collector.block(value)
}

/** Finds the text fields whose views lie in a view tree. */
class CollisionDetector(private val fields: Map<View, TextFieldState>) {
    fun textFieldsIn(root: View): List<TextFieldState> = fields.filterKeys { v ->
        generateSequence(v) { it.parent as? View }.any { it === root }
    }.values.toList()
}

/** Binds each field [fields] returns, rebinding in a new job (swapped into [job]) when the list changes. */
suspend fun CoroutineScope.collectFields(fields: () -> List<TextFieldState>, job: AtomicReference<Job?>, onField: suspend (TextFieldState) -> Unit): Nothing {
    var last: List<TextFieldState>? = null
    while (true) {
        val now = fields()
        if (now != last) {
            last = now
            job.getAndSet(launch { now.forEach { launch { onField(it) } } })?.cancel()
        }
        delay(100)
    }
}

/** A composition local with [default]: kind 1 static, otherwise dynamic. */
fun CompositionLocalKey(default: () -> Any?, kind: Int): ProvidableCompositionLocal<Any?> =
    if (kind == 1) staticCompositionLocalOf(default) else compositionLocalOf(defaultFactory = default)

/** Defaults of composition locals; kind 3 (no interceptor) is null. */
class LocalDefaults(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

fun interface PlatformTextInputMethodRequest {
    fun createInputConnection(info: EditorInfo): InputConnection?
}

/** Stands in for AndroidComposeView's text input: the request its view serves. */
class OwnerView(val view: View) {
    val request = AtomicReference<PlatformTextInputMethodRequest?>()

    suspend fun startInputSession(r: PlatformTextInputMethodRequest): Nothing {
        request.set(r)
        view.context.getSystemService(InputMethodManager::class.java)?.restartInput(view)
        try {
            awaitCancellation()
        } finally {
            request.compareAndSet(r, null)
        }
    }
}

/** Stands in for a modifier node with its owner (null while detached) and layout node locals. */
class PlatformTextInputModifierNode(private val owner: OwnerView?, val compositionLocals: CompositionLocalMap) {
    val node get() = this
    val isAttached get() = owner != null

    fun requireOwner() = owner!!

    fun requireLayoutNode() = this
}

fun fail(message: String): Nothing = throw IllegalStateException(message)

fun failWithExistingSession(): Nothing = throw IllegalStateException("A text input session interceptor is not supported")

/** A request whose owner's handlers run with the request as receiver. */
class TextInputRequest(val owner: RequestOwner) {
    suspend fun (suspend TextInputRequest.() -> Unit).handle() = invoke(this@TextInputRequest)

    suspend fun (suspend TextInputRequest.() -> Unit).process() = invoke(this@TextInputRequest)
}

class RequestOwner(val firstHandler: suspend TextInputRequest.() -> Unit, val secondHandler: suspend TextInputRequest.() -> Unit)

/** Stands in for PlatformTextInputSessionScope, the receiver of a session body. */
interface InputScope

class InputService {
    @Volatile
    var started = false

    fun start() {
        started = true
    }

    fun stop() {
        started = false
    }
}

class InputSession(val service: InputService) {
    val current = AtomicReference<ActiveSession?>()
}

class ThreadSafeHolder(val session: InputSession)

class ActiveSession(val session: InputSession, val service: InputService)

/** On cancellation of a session body: stops the service and clears the active session. */
class InputCancelHandler(private val scope: InputScope, private val holder: ThreadSafeHolder, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        holder.session.service.stop()
        holder.session.current.set(null)
    }
}

fun interface OffsetMapping {
    fun toTransformed(offset: Int): Int
}

/** Stands in for a text layout result (and its proxy and input): one line of [content], cells [charWidth] wide. */
class LayoutSnapshot(val content: String, private val charWidth: Float, private val lineHeight: Float) {
    val layout get() = this
    val input get() = this
    val text get() = this

    fun snapshot() = this

    fun cursorRect(i: Int) = RectF(i * charWidth, 0f, i * charWidth, lineHeight)

    fun offsetAt(x: Float) = (x / charWidth).roundToInt().coerceIn(0, content.length)
}

/** Stands in for LegacyTextFieldState with its layout: the field, its offset mapping and glyph cell size. */
class TextFieldController(val state: TextFieldState, val offsetMapping: OffsetMapping, private val charWidth: Float, private val lineHeight: Float) {
    val layoutState: LayoutSnapshot? get() = LayoutSnapshot(currentValue().text, charWidth, lineHeight)

    fun currentValue() = state.currentValue()
}

/** Stands in for BringIntoViewRequester: asks [view]'s parents to scroll [rect] on screen. */
class RectRequester(private val view: View) {
    fun bringIntoView(rect: RectF, cont: Continuation<*>): Any? {
        val r = Rect()
        rect.roundOut(r)
        view.requestRectangleOnScreen(r)
        return Unit
    }
}

/** A tap at a packed position puts the cursor at the nearest character. */
class TapHandler(private val controller: TextFieldController, private val kind: Int) : (Long) -> Unit {
    override fun invoke(position: Long) {
        val i = controller.layoutState!!.offsetAt(Float.fromBits((position shr 32).toInt())).toLong()
        controller.state.value.value = controller.currentValue().copy(selection = i * 0x100000001L)
    }
}

/** After [delay], emits a press and keeps it in [state]. */
class DelayedAction(private val state: MutableState<TextValue?>, private val delay: Duration, private val callback: ValueCallback?) {
    suspend fun invoke() {
        delay(delay)
        val press = TextValue()
        callback?.emit(press)
        state.value = press
    }
}
