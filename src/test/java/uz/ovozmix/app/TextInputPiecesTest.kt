/*
 * Tests the app's Compose text input, interaction, pointer, animation and scroll pieces under
 * Robolectric by starting CoroutineCase bodies directly in coroutines and checking the state they
 * change. go() runs a CoroutineCase as a suspend lambda on the caller's scope. Its last
 * constructor argument picks the body, which the comments refer to as case numbers, and its first
 * two arguments carry the inputs. Tests feed events through channels and flows, poll for results
 * with until(), and cancel looping bodies so runBlocking, which waits for its children, can
 * return. The last two tests run with a frame clock so animation frames advance in real time.
 */
package uz.ovozmix.app

import android.graphics.Rect
import android.view.View
import android.view.textclassifier.TextClassifier
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*

/** Compose text input, interaction, pointer and animation pieces, with the CoroutineCase bodies they start. */
@RunWith(RobolectricTestRunner::class)
class TextInputPiecesTest {
    // The cast invokes the case as an extension on this scope and returns whatever the chosen body
    // returns.
    private suspend fun CoroutineScope.go(case: CoroutineCase): Any? = (case as suspend CoroutineScope.() -> Any?).invoke(this)

    /** Waits for [done]; time-based waits are unreliable under Robolectric's clock. */
    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(5) }

    // Compose animations suspend on withFrameNanos and need a MonotonicFrameClock in the coroutine
    // context. This one waits 4 ms per frame and passes the real nanoTime, so animations progress
    // with wall time inside runBlocking(clock).
    private val clock = object : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            delay(4)
            return onFrame(System.nanoTime())
        }
    }

    @Test
    fun interactionsFlowFromValueCallbackToTheirCollectors() = runBlocking {
        val source = ValueCallback()
        val got = ArrayList<Any?>()
        val forwarded = ArrayList<Any?>()
        val pressed = mutableStateOf(false)
        val host = InteractionHost(source)
        // Each collector is started UNDISPATCHED, so it runs to its first suspension, and is
        // subscribed, before any event below is sent.
        val collectors = listOf(
            launch(start = UNDISPATCHED) { source.events.collect { got.add(it) } },
            launch(start = UNDISPATCHED) { go(CoroutineCase(source, pressed, null, 15)) },
            launch(start = UNDISPATCHED) { go(CoroutineCase(null, host, null, 24)) },
            launch(start = UNDISPATCHED) { go(CoroutineCase(EventFlow(source.events), EventConsumer { forwarded.add(it) }, null, 19)) },
        )
        // Case 0 emits this press: case 15 sets pressed, and case 24 adds it to host.pressed.
        val press = TextValue()
        go(CoroutineCase(source, press, null, 0))
        yield()
        assertTrue(pressed.value)
        assertEquals(listOf(press), host.pressed)
        // Case 1 emits a KeyboardShown for the same press, which ends it in both collectors.
        go(CoroutineCase(source, KeyboardShown(press), null, 1))
        yield()
        assertFalse(pressed.value)
        assertTrue(host.pressed.isEmpty())
        val focus = TouchDown()
        (CoroutineCase(null, source, null, 10) as suspend (TouchDown) -> Unit).invoke(focus)
        yield()
        // Case 10 answers a TouchDown by emitting a TouchUp that carries it as focus.
        assertSame(focus, (got.last() as TouchUp).focus)
        val hover = FieldAdded()
        (CoroutineCase(null, source, null, 11) as suspend (TextChange) -> Unit).invoke(hover)
        yield()
        // Case 11 emits the change it is given, unchanged.
        assertSame(hover, got.last())
        // a burst posted before the collectors run keeps only the latest change
        val first = FieldAdded()
        source.post(first)
        source.post(FieldRemoved(first))
        yield()
        assertTrue(got.last() is FieldRemoved && first !in got)
        // a press emitted after the delay is released once the focus result arrives
        val state = mutableStateOf<TextValue?>(null)
        val hasFocus = CompletableDeferred<Boolean>()
        launch { ObserveDelay(this@runBlocking, state, source)(hasFocus, 20.milliseconds) }
        until { state.value != null }
        yield() // the collector, resumed by the emit before the state was set, runs first
        val late = state.value!!
        assertSame(late, got.last())
        assertTrue(pressed.value)
        // Completing the focus result lets the held press end; the checks below wait for state to
        // return to null.
        hasFocus.complete(true)
        until { state.value == null }
        yield()
        assertSame(late, (got.last() as KeyboardShown).press)
        assertNull(state.value)
        assertFalse(pressed.value)
        // The case-19 consumer saw every event the first collector saw, in the same order.
        assertEquals(got, forwarded)
        state.value = TextValue()
        // Dispatching clears a value that was set.
        TextValueDispatch(state, false, null).dispatch()
        assertNull(state.value)
        // The collectors never finish by themselves; cancelling them lets runBlocking return.
        collectors.forEach { it.cancel() }
    }

    @Test
    fun textFieldObserverTracksFlagsFocusAndLatestValue() = runBlocking {
        var redraws = 0
        // The callback counts redraws; it runs only when one of the flags flips.
        val flags = TextInputFlags { redraws++ }
        val counters = TextFieldObserver(Ref.IntRef(), Ref.IntRef(), Ref.IntRef(), flags, 2)
        val press = TextValue()
        counters.emit(press)
        assertTrue(flags.textActive)
        counters.emit(TouchDown())
        counters.emit(TouchDown())
        counters.emit(TouchUp(null))
        assertTrue(flags.touchActive)
        // Trace: the press turns textActive on (1) and the first TouchDown turns touchActive on
        // (2). The second TouchDown and the first TouchUp leave it on, so touches are counted in
        // pairs.
        assertEquals(2, redraws)
        counters.emit(TouchUp(null))
        assertFalse(flags.touchActive)
        counters.emit(KeyboardHidden(press))
        counters.emit(FieldAdded())
        // The second TouchUp turns touch off (3), KeyboardHidden for the press turns text off (4),
        // and FieldAdded turns fields on (5).
        assertEquals(5, redraws)
        assertFalse(flags.textActive)
        assertTrue(flags.fieldsActive)

        val focus = FocusState(true)
        val input = TextInputScope()
        val field = TextFieldState("ab", "request")
        val told = ArrayList<Boolean>()
        // Case 1 watches focus: true while focused starts input with the field's current value and
        // request, and false stops it.
        val session = TextFieldObserver(focus, input, field, FocusEventListener { told.add(it) }, 1)
        session.emit(true)
        assertEquals(field.currentValue(), input.value)
        assertEquals("request", input.request)
        session.emit(false)
        assertNull(input.value)
        focus.focused = false
        // While the FocusState is unfocused, true starts nothing and is not passed to the
        // listener, so the listener hears only the first two events.
        session.emit(true)
        assertNull(input.value)
        assertEquals(listOf(true, false), told)

        val seen = ArrayList<Any?>()
        // Case 0 feeds values through a transform-latest flow that waits 30 ms; a new value
        // cancels the one still waiting.
        val latest = TextFieldObserver(Ref.ObjectRef<Any?>(), this, TransformLatestFlow { delay(30); emit(it) }, FlowCollector<Any?> { seen.add(it) }, 0)
        latest.emit("a")
        // "b" arrives within 30 ms of "a", so "a" is dropped.
        latest.emit("b")
        until { seen.isNotEmpty() }
        latest.emit("c")
        until { seen.size == 2 }
        assertEquals(listOf("b", "c"), seen)

        val receivers = ArrayList<Any>()
        val request = TextInputRequest(RequestOwner({ receivers.add(this) }, { receivers.add("second") }))
        // runFirst calls the first block with the request as receiver, and runSecond calls the
        // second block.
        TextInputRequestRunner(request).runFirst()
        TextInputRequestRunner(request).runSecond()
        assertEquals(listOf(request, "second"), receivers)
    }

    // Wraps one pointer change in an event. pressed is the current state and before is the
    // previous one, so false after true is an up and true after false a fresh down.
    private fun event(id: Long, time: Long, x: Float, pressed: Boolean, before: Boolean) =
        PointerEvent(listOf(PointerChange(id, time, offsetOf(x, 0f), pressed, before)))

    @Test
    fun pointerGesturesDetectDragsTapsAndLatePresses() = runBlocking {
        val node = GestureNode()
        val scope = PointerScope(node)
        val down = event(1, 0, 0f, true, false)
        val overSlop = Ref.LongRef()
        node.currentEvent = down
        node.events.trySend(event(1, 10, 20f, true, true))
        // Pointer 1, down at 0, moves to 20 while still pressed: a drag. overSlop receives what
        // lies past the slop, 12 of the 20 pixels.
        assertEquals(DragOutcome.Drag, PointerGestureLambda(1, overSlop).invoke(scope))
        assertEquals(12f, offsetX(overSlop.element), 0.01f)
        node.currentEvent = down
        node.events.trySend(event(1, 10, 0f, false, true))
        // A release without movement ends the gesture as an up and consumes that change.
        assertEquals(DragOutcome.Up, PointerGestureLambda(1, Ref.LongRef()).invoke(scope))
        assertTrue(node.currentEvent.changes[0].consumed)
        node.currentEvent = down
        node.events.trySend(event(2, 10, 0f, true, true))
        // An event for pointer 2 while the gesture waits on pointer 1 cancels it.
        assertEquals(DragOutcome.Cancel, PointerGestureLambda(1, Ref.LongRef()).invoke(scope))

        // case 17 runs one gesture after another: each waits for a press 40 ms after the first up
        val firstUp = PointerChange(1, 100, 0L, false, true)
        val late = ArrayList<Long>()
        val gesture: suspend Any?.() -> Unit = { late.add((PointerGestureLambda(firstUp).invoke(this as PointerScope) as PointerChange).uptimeMillis) }
        val gestures = launch { go(CoroutineCase(node, gesture, null, 17)) }
        // These presses come 20, 50 and 100 ms after the up at 100. The one at 120 is too early
        // and is skipped, so 150 and 200 are returned, one per gesture.
        for (t in longArrayOf(120, 150, 200)) node.events.trySend(event(1, t, 0f, true, false))
        until { late.size == 2 }
        assertEquals(listOf(150L, 200L), late)
        // Case 17 keeps looping, so it is cancelled here.
        gestures.cancel()

        val moved = ArrayList<Float>()
        val told = ArrayList<Float>()
        val drag = DragState { moved.add(it) }
        // Drags pointer 3 with a 5-pixel slop, reporting each move to the DragState and to the
        // listener.
        val dragging = launch { PointerDragLambda(scope, drag, DragListener { told.add(it) }, DragSettings(false), 5f).invoke() }
        // Positions 0, 3, 10 and 12: 3 stays within the slop, 10 crosses it and is reported as the
        // 7 moved since 3, and 12 adds 2.
        for ((i, x) in floatArrayOf(0f, 3f, 10f, 12f).withIndex()) node.events.trySend(event(3, i.toLong(), x, true, i > 0))
        until { moved.size == 2 }
        assertEquals(listOf(7f, 2f), moved)
        assertEquals(moved, told)
        dragging.cancel()
        val block: suspend Any?.() -> Unit = { assertTrue(drag.dragging.value); (this as DragScope).dragBy(4f) }
        // Case 27 runs the block as a drag: dragging is true while it runs, the 4 reaches the
        // state's callback, and dragging clears afterwards.
        go(CoroutineCase(drag, block, null, 27))
        assertEquals(4f, moved.last())
        assertFalse(drag.dragging.value)

        // case 14: a tap at x 21 puts the cursor after the second of 10-pixel characters
        val text = TextFieldController(TextFieldState("hello"), OffsetMapping { it }, 10f, 20f)
        val taps = launch { go(CoroutineCase(scope, text, null, 14)) }
        node.events.trySend(event(4, 0, 21f, true, false))
        node.events.trySend(event(4, 5, 21f, false, true))
        // Waits until the tap has moved the selection off its starting value. It then expects the
        // cursor at offset 2, since 21 pixels over 10-pixel characters lies past the second
        // character.
        until { text.currentValue().selection != 0x500000005L }
        assertEquals(0x200000002L, text.currentValue().selection)
        taps.cancel()
    }

    @Test
    fun animationAndScrollCasesFinishAtTheirTargets() = runBlocking(clock) {
        val sheetOffset = FloatAnimatable(30f)
        val visible = mutableStateOf(true)
        var hidden = false
        // Case 12 animates the sheet offset from 30 to 0, then hides the sheet and runs the
        // callback.
        go(CoroutineCase(SwipeController(sheetOffset, SheetVisibility(visible)), Runnable { hidden = true }, null, 12))
        assertEquals(0f, sheetOffset.current, 0f)
        assertFalse(visible.value)
        assertTrue(hidden)
        val anim = FloatAnimatable(5f)
        // Case 28 animates from 5 to 0 with the 20 spec.
        go(CoroutineCase(AnimationHolder(anim), MotionSpec(20), null, 28))
        assertEquals(0f, anim.current, 0f)

        val list = ViewState(ViewConfig(MotionSpec(20)))
        list.value.floatValue = 500f
        (CoroutineCase(null, list, null, 16) as suspend ListScope.() -> Unit).invoke(list)
        // Case 16 brings a list scrolled to 500 back to 0.
        assertEquals(0f, list.value.floatValue, 0.01f)
        val scrollBlock: suspend ListScope.() -> Unit = { scrollBy(7f) }
        go(CoroutineCase(ScrollOwner(list), scrollBlock, null, 20))
        go(CoroutineCase(ScrollDelta(10f, true), ScrollNode(list), null, 26))
        // From 0, the 7 of case 20 and the 10 of case 26 act in opposite directions and leave -3.
        assertEquals(-3f, list.value.floatValue, 0.01f)

        // case 21 cancels its background job once the task has resumed it, so the scope can end
        val result = withTimeout(1000) {
            // withTimeout fails the test if the scope hangs, and the task's result "late" comes
            // back as the case's result.
            coroutineScope { go(CoroutineCase(null, SuspendTask { suspendCall(it) { delay(10); "late" } }, null, 21)) }
        }
        assertEquals("late", result)
        val classify: suspend TextClassifier.() -> Any? = { "classified" }
        // Case 22 returns null without a classifier and runs the block when one is given.
        assertNull(go(CoroutineCase(null, classify, null, 22)))
        assertEquals("classified", go(CoroutineCase(TextClassifier.NO_OP, classify, null, 22)))
        var ran = false
        val body: suspend CoroutineScope.() -> Unit = { delay(1); ran = true }
        // Case 23 runs the body and returns only after its delay, so ran is already set.
        go(CoroutineCase(null, body, null, 23))
        assertTrue(ran)
    }

    @Test
    fun hostedViewsBindFieldsSessionsAndPopups() = runBlocking(clock) {
        // Only create() is called, so the host can be checked before the activity starts and is
        // shown.
        val built = Robolectric.buildActivity(HostActivity::class.java).create()
        val activity = built.get()
        val host = ActivityHost(activity)
        val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; id = 7 }
        val anchor = View(activity)
        val popup = ViewHolder(anchor)
        content.addView(View(activity), LinearLayout.LayoutParams(10, 40))
        content.addView(anchor, LinearLayout.LayoutParams(10, 10))
        content.addView(popup)
        activity.setContentView(content)
        // After setContentView, the host sees the content view and finds it by id 7.
        assertTrue(host.hasView())
        assertSame(content, host.findView(7))
        assertSame(activity.viewModelStore, host.viewModelStore)
        // Brings the activity on screen so the views are laid out and have positions.
        built.start().resume().visible()
        shadowOf(activity.mainLooper).idle()
        // case 3 moves the popup to its anchor's on-screen position after a frame
        val follow = launch { go(CoroutineCase(null, popup, null, 3)) }
        // Case 3 loops, so it is cancelled once the popup has moved.
        until { popup.location[1] != 0 }
        follow.cancel()
        val onScreen = IntArray(2).also { anchor.getLocationOnScreen(it) }
        // The 40-pixel view above puts the anchor at least 40 pixels down, and the popup's y
        // equals the anchor's on-screen y.
        assertTrue(onScreen[1] >= 40)
        assertEquals(onScreen[1].toFloat(), popup.y, 0f)

        val ctx = RuntimeEnvironment.getApplication()
        val root = FrameLayout(ctx)
        val inTree = EditText(ctx).also { root.addView(it) }
        val field = TextFieldState("a")
        val input = TextInputScope()
        val binder = TextFieldBinder(root, input, this)
        // Only inTree is attached under root; the other EditText has no parent, and its field is
        // not bound.
        val binding = launch { with(binder) { CollisionDetector(mapOf(inTree to field, EditText(ctx) to TextFieldState("b"))).observeTextFields() } }
        until { input.bound.isNotEmpty() }
        // The bound field maps to root, the binder's view, not to the EditText.
        assertEquals(mapOf<TextFieldState, View>(field to root), input.bound)
        binding.cancel()
        binding.join()
        // join() waits for the cancellation to complete, so the cleanup that empties bound has
        // run.
        assertTrue(input.bound.isEmpty())

        val owner = OwnerView(root)
        val request = PlatformTextInputMethodRequest { null }
        // Case 9 keeps the request on the owner while its session is active.
        val session = launch { go(CoroutineCase(PlatformTextInputModifierNode(owner, CompositionLocalMap.Empty), request, null, 9)) }
        yield()
        assertSame(request, owner.request.get())
        session.cancel()
        session.join()
        assertNull(owner.request.get())
        // A node with no owner refuses to start a session and throws.
        val detached = runCatching { PlatformTextInputModifierNode(null, CompositionLocalMap.Empty).establishTextInputSession(request) }
        assertEquals("establishTextInputSession called from an unattached node", detached.exceptionOrNull()!!.message)

        val service = InputService()
        val holder = ThreadSafeHolder(InputSession(service))
        // Case 2 starts the input service for the holder's session and stops it when cancelled.
        val platform = launch { (CoroutineCase(null, holder, null, 2) as suspend InputScope.() -> Unit).invoke(object : InputScope {}) }
        yield()
        assertTrue(service.started)
        assertSame(service, holder.session.current.get()!!.service)
        platform.cancel()
        platform.join()
        assertFalse(service.started)
        assertNull(holder.session.current.get())

        // case 13 asks the field's parents to show the cursor rect of "hello|"
        var shown: Rect? = null
        // Records the rectangle the field asks its parent to bring into view.
        val parent = object : FrameLayout(ctx) {
            override fun requestChildRectangleOnScreen(child: View, rect: Rect, immediate: Boolean): Boolean {
                shown = Rect(rect)
                return true
            }
        }
        val fieldView = View(ctx).also { parent.addView(it) }
        go(CoroutineCase(TextFieldController(TextFieldState("hello"), OffsetMapping { it }, 10f, 20f), RectRequester(fieldView), null, 13))
        // The cursor after the five 10-pixel characters of "hello" sits at x 50, giving a
        // zero-width rect 20 pixels high.
        assertEquals(Rect(50, 0, 50, 20), shown)
    }
}
