// Stand-in for kotlinx.coroutines' ChannelSegment: xt.b cells of a BufferedChannel; a cancelled waiter's cell becomes xt.o.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

public final class ChannelSegment extends Segment<ChannelSegment> {
    public final BufferedChannel channel;
    public final Object[] cells = new Object[xt.b];

    public ChannelSegment(long id, ChannelSegment prev, BufferedChannel channel) {
        super(id, prev, 0);
        this.channel = channel;
    }

    @Override
    public int getNumberOfSlots() {
        return xt.b;
    }

    /**
     * Only an iterator waiting in the cell is replaced, and no slot is reported cleaned, unlike
     * kotlinx.coroutines, which also handles waiting senders and receivers.
     */
    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        synchronized (channel) {
            if (cells[index] instanceof BufferedChannelIterator) {
                cells[index] = xt.o;
            }
        }
    }
}
