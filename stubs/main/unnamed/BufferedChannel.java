// Stand-in for kotlinx.coroutines' BufferedChannel, unlimited: senders fill cells in order, receivers (BufferedChannelIterator) take them or wait in them.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.ResultKt;
import kotlinx.coroutines.channels.ClosedReceiveChannelException;

public class BufferedChannel {
    public static final AtomicLongFieldUpdater k = AtomicLongFieldUpdater.newUpdater(BufferedChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater o = AtomicReferenceFieldUpdater.newUpdater(BufferedChannel.class, Object.class, "receiveSegment");
    private volatile long receivers;
    private volatile Object receiveSegment;
    private volatile long senders;
    private ChannelSegment sendSegment;
    private volatile boolean closed;
    private volatile Throwable closeCause;

    public BufferedChannel() {
        sendSegment = new ChannelSegment(0, null, this);
        receiveSegment = sendSegment;
    }

    public BufferedChannelIterator iterator() {
        return new BufferedChannelIterator(this);
    }

    /** Adds element; false once closed. A receiver waiting in the cell gets it. */
    public boolean send(Object element) {
        BufferedChannelIterator waiter;
        // Unlike kotlinx.coroutines, whose send suspends and throws ClosedSendChannelException on
        // a closed channel, this stub returns false. The stub also guards every cell under this
        // object's lock, where the library's channel is lock-free.
        synchronized (this) {
            if (closed) {
                return false;
            }
            while (true) {
                long s = senders++;
                ChannelSegment segment = sendSegment = find(s / xt.b, sendSegment);
                int i = (int) (s % xt.b);
                Object cell = segment.cells[i];
                if (cell == null) {
                    segment.cells[i] = element;
                    return true;
                }
                if (cell instanceof BufferedChannelIterator) {
                    segment.cells[i] = xt.o;
                    waiter = (BufferedChannelIterator) cell;
                    waiter.state = element;
                    break;
                }
            }
        }
        resume(waiter, Boolean.TRUE);
        return true;
    }

    /** Closes the channel; receivers waiting past the last element end (with cause, if any). */
    public boolean close(Throwable cause) {
        ArrayList waiters = new ArrayList();
        synchronized (this) {
            if (closed) {
                return false;
            }
            closed = true;
            closeCause = cause;
            ChannelSegment segment = sendSegment;
            for (long r = senders; r < receivers; r++) {
                segment = find(r / xt.b, segment);
                Object cell = segment.cells[(int) (r % xt.b)];
                if (cell instanceof BufferedChannelIterator) {
                    ((BufferedChannelIterator) cell).state = xt.l;
                    waiters.add(cell);
                }
            }
        }
        for (Object w : waiters) {
            resume((BufferedChannelIterator) w, cause == null ? Boolean.FALSE : ResultKt.createFailure(cause));
        }
        return true;
    }

    private static void resume(BufferedChannelIterator waiter, Object result) {
        kotlinx.coroutines.CancellableContinuationImpl c = waiter.continuation;
        waiter.continuation = null;
        if (c != null) {
            c.resumeWith(result);
        }
    }

    private synchronized ChannelSegment find(long id, ChannelSegment segment) {
        while (segment.id < id) {
            ChannelSegment next = segment.getNext();
            if (next == null) {
                next = new ChannelSegment(segment.id + 1, segment, this);
                segment.trySetNext(next);
            }
            segment = next;
        }
        return segment;
    }

    public boolean v() {
        return closed && receivers >= senders;
    }

    public Throwable k() {
        return closeCause;
    }

    public Throwable l() {
        return closeCause != null ? closeCause : new ClosedReceiveChannelException("Channel was closed");
    }

    public long p() {
        return senders;
    }

    public synchronized ChannelSegment h(long id, ChannelSegment segment) {
        segment = find(id, segment);
        if (((ChannelSegment) receiveSegment).id < segment.id) {
            receiveSegment = segment;
        }
        return segment;
    }

    /** Receive at cell index of segment (global index r): the element, or a marker (xt.n/xt.m when waiting, xt.o when the cell is lost). */
    public synchronized Object F(ChannelSegment segment, int index, long r, Object waiter) {
        Object cell = segment.cells[index];
        if (cell != null) {
            segment.cells[index] = xt.o;
            return cell;
        }
        if (closed) {
            return xt.o;
        }
        if (waiter == null) {
            return xt.n;
        }
        segment.cells[index] = waiter;
        return xt.m;
    }
}
