// Stand-in for kotlinx.coroutines' ChannelSegment (renamed): xt.b cells of a vt channel; a cancelled waiter's cell becomes xt.o.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

public final class yw extends Segment<yw> {
    public final vt channel;
    public final Object[] cells = new Object[xt.b];

    public yw(long id, yw prev, vt channel) {
        super(id, prev, 0);
        this.channel = channel;
    }

    @Override
    public int getNumberOfSlots() {
        return xt.b;
    }

    @Override
    public void onCancellation(int index, Throwable cause, CoroutineContext context) {
        synchronized (channel) {
            if (cells[index] instanceof ut) {
                cells[index] = xt.o;
            }
        }
    }
}
