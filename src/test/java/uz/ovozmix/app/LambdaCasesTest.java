/*
 * Drives each numbered case of ObserveFieldsLambda through the run helper and checks the effect on
 * real Compose state, Android canvases, handlers, dialogs and navigation objects. The helper
 * builds the lambda from two captured values and a case byte, then invokes it with one argument.
 * Some cases return an object that the test disposes or reads back, to prove registration and
 * removal. Robolectric supplies the main looper, so tests that post work idle it before asserting.
 * DelayedAction2 is invoked directly in the dialog test.
 */
package uz.ovozmix.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.View;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.DisposableEffectResult;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

// The ObserveFieldsLambda and DelayedAction2 cases no screen of the app runs (the app's own are in the screen tests).
@RunWith(RobolectricTestRunner.class)
public class LambdaCasesTest {

    /**
     * Returns whatever invoke returns. Callers cast that result to DisposableEffectResult,
     * StateRegistry or SourceBinding. The kind is narrowed to a byte, which is lossless here
     * because every case used is below 30.
     */
    static Object run(Object first, Object second, int kind, Object arg) {
        return new ObserveFieldsLambda(first, second, (byte) kind).invoke(arg);
    }

    @Test
    public void stateAndRegistryCallbacks() {
        // 1: negation stored; progress only on true.
        MutableState<Object> flag = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        Progress progress = new Progress();
        // Passing true and then false leaves the flag at true, the negation of the last argument.
        // Progress moves once, on the true call only.
        run(flag, progress, 1, true);
        run(flag, progress, 1, false);
        assertEquals(true, flag.getValue());
        assertEquals(1, progress.state.getIntValue());
        // 8: a response cancels the timeout and resumes the caller once.
        AtomicInteger cancels = new AtomicInteger(), resumes = new AtomicInteger();
        ConnectionHolder conn = new ConnectionHolder();
        PendingRequest req = new PendingRequest();
        // A method reference is only assignable to a single-method interface, so each cancel of
        // the timeout here counts one.
        conn.timeoutJob = cancels::incrementAndGet;
        req.continuation = v -> { assertSame(Unit.INSTANCE, v); resumes.incrementAndGet(); };
        // Case 8 is run twice to show the second response neither cancels again nor resumes the
        // continuation a second time.
        run(conn, req, 8, null);
        run(conn, req, 8, null);
        assertEquals(1, cancels.get());
        assertEquals(1, resumes.get());
        // 12 removes a database callback; 21 registers a behaviour under its key.
        CallbackRegistry callbacks = new CallbackRegistry();
        DbCallback cb = () -> { };
        callbacks.callbacks.add(cb);
        run(callbacks, cb, 12, null);
        assertTrue(callbacks.callbacks.isEmpty());
        BehaviorRegistry behaviors = new BehaviorRegistry();
        BehaviorFn fn = k -> k;
        // The behaviour's key comes from the invoke argument, not from the captured pair.
        run(behaviors, fn, 21, "key");
        assertEquals("key", behaviors.entries.get(0).key);
        // 24: disposing stops a value listener hearing new values.
        ValueHolder holder = new ValueHolder(0);
        ArrayList<Object> heard = new ArrayList<>();
        ValueListener listener = heard::add;
        holder.listeners.add(listener);
        ((DisposableEffectResult) run(holder, listener, 24, null)).dispose();
        // Had disposal left the listener registered, this new value would have reached the list.
        holder.setValue(5);
        assertTrue(heard.isEmpty());
        // 18 makes the saveable registry, 17 registers a key until disposed.
        SaveableHolder keys = new SaveableHolder();
        // Case 18 takes an empty restored map as its argument and yields the registry that case 17
        // then captures as its first value.
        StateRegistry registry = (StateRegistry) run(keys, null, 18, Collections.emptyMap());
        DisposableEffectResult entry = (DisposableEffectResult) run(registry, "item", 17, null);
        assertTrue(keys.keys.contains("item"));
        entry.dispose();
        assertFalse(keys.keys.contains("item"));
        // 0 and 15 post an interaction to the source's events.
        ValueCallback source = new ValueCallback();
        ArrayList<Object> got = new ArrayList<>();
        // Launching UNDISPATCHED on the unconfined dispatcher runs the collector on this thread
        // until it first suspends. It is therefore subscribed before the two runs below emit.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, c) -> source.events.collect((v, c2) -> { got.add(v); return Unit.INSTANCE; }, c));
        TextChange cancel = new KeyboardHidden(null), change = new TextChange() { };
        run(source, cancel, 0, null);
        run(source, change, 15, null);
        // Cancelling stops the collection, so no coroutine outlives the test in GlobalScope.
        job.cancel(null);
        // Order matters: case 0's event must arrive before case 15's.
        assertEquals(Arrays.asList(cancel, change), got);
    }

    @Test
    public void semanticsDescribeAndClick() {
        AtomicInteger clicks = new AtomicInteger();
        Function0<Unit> onClick = () -> { clicks.incrementAndGet(); return Unit.INSTANCE; };
        // Both cases share one click counter, so a final count of 2 means each case's stored
        // action called onClick exactly once.
        for (int kind : new int[] {3, 19}) {
            SemanticsScope scope = new SemanticsScope();
            run("Play", onClick, kind, scope);
            assertEquals("Play", scope.values.get(Semantics.DESCRIPTION));
            assertEquals(0, scope.values.get(Semantics.ROLE));
            LabeledAction click = (LabeledAction) scope.values.get(ActionKeys.CLICK);
            assertNull(click.label);
            // Invoking the stored click action returns true and also runs onClick.
            assertEquals(true, ((Function0) click.action).invoke());
        }
        assertEquals(2, clicks.get());
        SemanticsScope scope = new SemanticsScope();
        // Case 28 takes its description and state text from the two captured strings, and sets the
        // live setting to 0.
        run("Timer", "3 s", 28, scope);
        assertEquals("Timer", scope.values.get(Semantics.DESCRIPTION));
        assertEquals("3 s", scope.values.get(Semantics.STATE));
        assertEquals(0, scope.values.get(Semantics.LIVE));
    }

    @Test
    public void pendingSearchIsTakenOffTheHandler() {
        SearchController controller = new SearchController();
        AtomicInteger searches = new AtomicInteger();
        SearchRunnable search = new SearchRunnable(searches::incrementAndGet);
        controller.handler.postDelayed(search, 300);
        run(controller, search, 16, null);
        // Idling a full second covers the 300 ms delay, so a search still posted after case 16
        // would have run and counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, searches.get());
    }

    @Test
    public void navHostFollowsOnlyTheNewLifecycle() {
        AppNavController nav = new AppNavController();
        Flow first = new Flow(), second = new Flow();
        ItemsSource owner = owner(first);
        first.state = Flow.STARTED;
        run(nav, owner, 25, null);
        assertEquals(Flow.STARTED, nav.state.hostState);
        // If case 25 still followed the first owner, this RESUMED state would reach the host.
        first.state = Flow.RESUMED;
        run(nav, owner, 25, null); // same owner: no rebind
        assertEquals(Flow.STARTED, nav.state.hostState);
        second.state = Flow.CREATED;
        // A new owner with a different flow replaces the binding, and its CREATED state is taken.
        run(nav, owner(second), 25, null);
        assertEquals(Flow.CREATED, nav.state.hostState);
    }

    /**
     * Each call makes a new anonymous owner with no back dispatcher, so two calls never yield the
     * same object.
     */
    static ItemsSource owner(Flow flow) {
        return new ItemsSource() {
            public Flow getFlow() { return flow; }
            public BackDispatcher getBackDispatcher() { return null; }
        };
    }

    @Test
    public void decorationsDrawOverTheContent() {
        ArrayList<String> drawn = new ArrayList<>();
        // Records the three draw calls in order as text, so the expected list shows both which
        // call ran and in what order.
        Canvas canvas = new Canvas() {
            public void drawRect(float l, float t, float r, float b, Paint p) { drawn.add("rect " + r + "x" + b); }
            public void drawPath(Path path, Paint p) { drawn.add("outline " + Integer.toHexString(p.getColor())); }
            public void drawCircle(float x, float y, float r, Paint p) { drawn.add(p.getStyle() + " " + r); }
        };
        LineViewModel line = new LineViewModel();
        // The content is a callback that records "content"; the 40 and 20 reappear as the
        // rectangle size once the line is selected.
        ContentDrawer drawer = new ContentDrawer(canvas, 1f, 40f, 20f, () -> drawn.add("content"));
        GradientBrush brush = new GradientBrush(new int[] {0xFF000000, 0xFFFFFFFF});
        // The first pass, unselected, draws only the content. After selectedState turns true, the
        // second pass draws the content and then the 40x20 rectangle over it.
        run(line, brush, 13, drawer);
        line.selectedState.setValue(true);
        run(line, brush, 13, drawer);
        // 10 and 11: the outline goes over the content.
        ShapeOutline outline = new ShapeOutline(new Path());
        OutlineHolder cache = new OutlineHolder();
        cache.outline = outline;
        run(outline, new SolidBrush(0xFF00FF00L), 10, drawer);
        run(cache, new SolidBrush(0xFF0000FFL), 11, drawer);
        // Default case: a 24 dp ring, filled inside only while the dot's size is above zero.
        for (float dot : new float[] {0f, 5f}) run(new ValueHolder(new ColorValue(0xFF00FF00L)), new ValueHolder(new DpValue(dot)), 29, drawer);
        // Integer.toHexString drops leading zeros, but the FF alpha keeps each colour at eight
        // digits. So 0xFF00FF00L is recorded as ff00ff00.
        assertEquals(Arrays.asList("content", "content", "rect 40.0x20.0", "content", "outline ff00ff00", "content", "outline ff0000ff",
                "STROKE 11.0", "STROKE 11.0", "FILL 4.0"), drawn);
    }

    @Test
    public void dialogClosesOnBackOnlyWhenItsPropertiesSaySo() {
        AtomicInteger dismissed = new AtomicInteger();
        Function0<Unit> onDismiss = () -> { dismissed.incrementAndGet(); return Unit.INSTANCE; };
        for (boolean onBack : new boolean[] {false, true}) {
            Presenter dialog = new Presenter(RuntimeEnvironment.getApplication());
            // The dialog is configured by case 0 before it is shown. The loop varies the first
            // PresentOptions flag, which decides whether back closes it.
            new DelayedAction2(dialog, onDismiss, new PresentOptions(onBack, false), PresentContent.Ltr, (byte) 0).invoke();
            dialog.show();
            dialog.onBackPressed();
            // Idling lets any dismissal posted by the back press run before isShowing is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(onBack, !dialog.isShowing());
        }
        // Only the pass with the back flag set reaches onDismiss, hence one call in total.
        assertEquals(1, dismissed.get());
    }

    @Test
    public void boundSourcePopupAndShownEntry() {
        // 4: the source is read in the scope it was bound with.
        Scope scope = new Scope() { };
        // The source returns its own input, so read() giving back the same scope shows case 4
        // passes exactly the bound scope.
        assertSame(scope, ((SourceBinding) run((Source) in -> in, scope, 4, null)).read());
        // 5: the popup goes where its provider puts it for the anchor.
        PopupLayout popup = new PopupLayout(new View(RuntimeEnvironment.getApplication()));
        // The provider shifts by 10 and 20, and the popup ends at exactly those offsets.
        run(popup, (PositionProvider) (x, y, w, h) -> new int[] {x + 10, y + 20}, 5, null);
        assertEquals(10f, popup.getX(), 0f);
        assertEquals(20f, popup.getY(), 0f);
        // 23: an entry stays in its host until its effect is disposed.
        RouteHost host = new RouteHost();
        RouteEntry entry = new RouteEntry(null);
        // Case 23 adds the entry on invoke and returns the effect whose dispose takes it out
        // again.
        DisposableEffectResult shown = (DisposableEffectResult) run(host, entry, 23, null);
        assertEquals(Arrays.asList(entry), host.entries);
        shown.dispose();
        assertTrue(host.entries.isEmpty());
    }

    @Test
    public void chartPathsAndArcsDrawWithTheirStyleAndEnds() {
        ArrayList<String> drawn = new ArrayList<>();
        // Records each path's paint style and stroke cap, so both the fill mode and the line ends
        // can be compared.
        Canvas canvas = new Canvas() {
            public void drawPath(Path path, Paint p) { drawn.add(p.getStyle() + " " + p.getStrokeCap()); }
        };
        Path line = new Path();
        line.lineTo(100f, 0f);
        StrokePath path = new StrokePath(line, 0xFFFF0000L, 3f);
        CanvasScope scope = new CanvasScope(canvas, 2f, 100f, 100f);
        // With Fill chart data, case 9 draws the path filled with a butt cap.
        run(path, new ChartData(Fill.INSTANCE), 9, scope);
        // The ArcSpec first flag picks the cap: true gives ROUND, and false on the next line gives
        // BUTT; both arcs are stroked.
        run(new ArcSpec(true, 5f, 20f), path, 26, scope);
        run(new ArcSpec(false, 5f, 20f), path, 26, scope);
        assertEquals(Arrays.asList("FILL BUTT", "STROKE ROUND", "STROKE BUTT"), drawn);
    }

    // 22: no animations; navigating into a graph outside the current destination's pops to the start, inclusive.
    @Test
    public void navigatingOutsideTheCurrentGraphPopsToItsStart() {
        AppNavController nav = new AppNavController();
        DestinationGraph graph = new DestinationGraph("main"), other = new DestinationGraph("x");
        for (String route : new String[] {"main", "help"}) {
            Destination d = new Destination(route, Collections.emptyList(), null);
            d.parent = graph;
            // Nodes are keyed by their identity id, and both destinations point back to the main
            // graph as parent.
            graph.nodes.put(d.identity.id, d);
        }
        nav.setGraph(graph);
        NavigateOptions options = new NavigateOptions();
        // Case 22 writes into the options passed as its argument, leaving enter and exit animation
        // both 0.
        run(graph, nav, 22, options);
        assertEquals(0, options.anim.enter + options.anim.exit);
        // When the captured graph is the current destination's parent, nothing is popped and the
        // stack grows to 2.
        nav.navigate("help", new ObserveFieldsLambda(graph, nav, (byte) 22));
        assertEquals(2, nav.state.backStack.size());
        // With a graph that is not the current destination's parent, the two entries are popped
        // inclusive before help is pushed, leaving 1.
        nav.navigate("help", new ObserveFieldsLambda(other, nav, (byte) 22));
        assertEquals(1, nav.state.backStack.size());
    }
}
