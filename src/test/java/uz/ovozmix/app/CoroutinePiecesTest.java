/*
 * Plain JVM tests for coroutine and serialization pieces: a two-element combined context, a
 * buffered channel's iterator, continuation base classes, a flag updater, a long-array serializer
 * and a lazily built descriptor. Waiting is a bare Continuation that records what it is resumed
 * with. The tests pass it to suspending calls by hand, then tell an immediate answer from
 * COROUTINE_SUSPENDED and see the later resume in its result field.
 */
package uz.ovozmix.app;

import static org.junit.Assert.*;

import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.NonCancellable;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;
import org.json.JSONArray;
import org.junit.Test;
import unnamed.*;

public class CoroutinePiecesTest {
    static final class Waiting implements Continuation<Object> {
        /**
         * Stays null until something resumes this continuation.
         */
        Object result;
        public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        public void resumeWith(Object result) { this.result = result; }
    }

    @Test
    public void combinedContextGetFoldPlusMinus() throws Exception {
        CoroutineName x = new CoroutineName("x");
        Job job = NonCancellable.INSTANCE;
        CombinedContext ctx = new CombinedContext(x, job);
        assertSame(job, ctx.get(Job.Key));
        assertSame(x, ctx.get(CoroutineName.Key));
        assertNull(ctx.get(ContinuationInterceptor.Key));
        assertEquals("[NonCancellable, CoroutineName(x)]", ctx.toString());
        assertEquals(ctx, new CombinedContext(job, x));
        assertEquals(ctx.hashCode(), new CombinedContext(job, x).hashCode());
        assertNotEquals(ctx, new CombinedContext(new CoroutineName("y"), job));
        // Removing one key of two returns the other element itself, not a wrapper. Removing an
        // absent key returns the same context.
        assertSame(job, ctx.minusKey(CoroutineName.Key));
        assertSame(x, ctx.minusKey(Job.Key));
        assertSame(ctx, ctx.minusKey(ContinuationInterceptor.Key));
        assertSame(ctx, ctx.plus(EmptyCoroutineContext.INSTANCE));
        // Adding a second CoroutineName replaces x, so the later element wins, while the Job is
        // kept.
        CoroutineContext more = ctx.plus(Dispatchers.getUnconfined()).plus(new CoroutineName("y"));
        assertEquals("y", more.get(CoroutineName.Key).getName());
        assertSame(Dispatchers.getUnconfined(), more.get(ContinuationInterceptor.Key));
        assertSame(job, more.get(Job.Key));
        // A coroutine started in it sees its elements.
        Object name = BuildersKt.runBlocking(ctx, (scope, c) -> scope.getCoroutineContext().get(CoroutineName.Key));
        assertSame(x, name);
    }

    @Test
    public void channelIteratorWaitsForElementsAndClose() {
        BufferedChannel channel = new BufferedChannel();
        // send does not suspend here, so "a" waits in the buffer before any iterator exists.
        channel.send("a");
        BufferedChannelIterator it = channel.iterator();
        Waiting w = new Waiting();
        // With an element ready, hasNext2 answers true at once and never resumes w.
        assertEquals(true, it.hasNext2(w));
        assertEquals("a", it.next());
        // next consumes the element fetched by hasNext2; a second next without a new hasNext2
        // throws.
        assertThrows(IllegalStateException.class, it::next); // next without hasNext2
        // The channel is empty, so hasNext2 suspends and w stays unresumed until the next send
        // resumes it with true.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), it.hasNext2(w));
        assertNull(w.result);
        channel.send("b");
        assertEquals(true, w.result);
        assertEquals("b", it.next());
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), it.hasNext2(w));
        // Closing without a cause resumes the suspended waiter with false, and next then throws
        // ClosedReceiveChannelException.
        channel.close(null);
        assertEquals(false, w.result);
        assertThrows(ClosedReceiveChannelException.class, it::next);

        BufferedChannel failed = new BufferedChannel(); // closed with a cause: the elements first, then the cause
        failed.send(1);
        failed.close(new IOException("gone"));
        BufferedChannelIterator it2 = failed.iterator();
        assertEquals(true, it2.hasNext2(w));
        assertEquals(1, it2.next());
        // Once the buffer is drained, hasNext2 throws the close cause itself.
        assertThrows(IOException.class, () -> it2.hasNext2(w));
    }

    /**
     * A minimal BaseContinuation with arity 2 whose invokeSuspend echoes its input. It also
     * implements Function2 so toString can render it as a lambda.
     */
    static final class Step extends BaseContinuation implements Function2 {
        Step(Continuation completion) { super(2, completion); }
        protected Object invokeSuspend(Object result) { return result; }
        public Object invoke(Object a, Object b) { return null; }
    }

    @Test
    public void continuationsReportArityAndReenterTheirOwner() {
        Step lambda = new Step(null);
        assertEquals(2, lambda.getArity());
        assertTrue(lambda.toString(), lambda.toString().endsWith("Function2")); // rendered as a lambda
        assertTrue(new Step(new Waiting()).toString().startsWith("Continuation at "));

        Waiting done = new Waiting();
        Object[] seen = new Object[1];
        // The owner records which continuation re-entered it and builds its answer from that
        // continuation's lastResult.
        qd owner = (arg, c) -> { seen[0] = c; return "again:" + ((SuspendContinuation) c).lastResult; };
        SuspendContinuation sc = new SuspendContinuation(owner, done);
        // resumeWith stores "v" in lastResult, sets signFlags negative and calls the owner with sc
        // itself. The owner's return value, "again:v", goes on to the completion.
        sc.resumeWith("v");
        assertSame(sc, seen[0]);
        assertTrue(sc.signFlags < 0);
        assertEquals("again:v", done.result);
    }

    @Test
    public void flagUpdaterStoresTheNodesFlag() {
        xe2 holder = new xe2();
        xs0 node = i -> i == 3;
        // The updater asks the node with its own number and both stores the answer in holder.i and
        // returns it: 3 gives true, 4 gives false.
        assertEquals(true, new FlagUpdater(holder, 3).invoke(node));
        assertTrue(holder.i);
        assertEquals(false, new FlagUpdater(holder, 4).invoke(node));
        assertFalse(holder.i);
    }

    @Test
    public void longArrayRoundTripAndLazyDescriptor() {
        JSONArray json = new JSONArray();
        long[] values = new long[12]; // past the builder's first 10 slots
        for (int i = 0; i < values.length; i++) {
            // The values run -3, 997, 1997 and so on up to 10997, mixing a negative number with
            // numbers too large to fit a byte.
            values[i] = i * 1000L - 3;
            json.put(values[i]);
        }
        assertArrayEquals(values, (long[]) LongArraySerializer.INSTANCE.fromJson(json));
        // Encoding the array back must give exactly the same JSON text as the JSONArray built
        // above.
        assertEquals(json.toString(), LongArraySerializer.INSTANCE.toJson(values).toString());

        int[] built = {0};
        // built counts how often the factory runs.
        LazyMetadataProvider d = new LazyMetadataProvider((Function0<Object>) () -> { built[0]++; return LongSerializers.LONG; });
        // indexOf(null) throws before the descriptor is built, since built is still 0 on the next
        // line.
        assertThrows(NullPointerException.class, () -> d.indexOf(null));
        assertEquals(0, built[0]);
        assertEquals("kotlin.LongArray", d.serialName());
        // The element name "0" maps to index 0.
        assertEquals(0, d.indexOf("0"));
        assertEquals(DescriptorKind.LIST, d.kind());
        assertEquals(1, d.elementCount());
        assertSame(LongSerializers.LONG.elementDescriptor(0), d.elementDescriptor(0));
        // Across all the calls above the factory ran once, so the built descriptor is cached.
        assertEquals(1, built[0]);
    }
}
