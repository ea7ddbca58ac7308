/*
 * Wraps another Timeline and sends each query straight to it, passing arguments and results
 * through unchanged, so a subclass alters only the lookups it overrides while every other answer
 * comes from the wrapped timeline.
 */
package unnamed;

/**
 * Forwards every Timeline call to the wrapped timeline. Subclasses may override only
 * getIndexOfPeriod, getPeriod, getUidOfPeriod and getWindow; a, c, e, h, k and windowCount are final and
 * always forward.
 */
public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once in the constructor and read on every call, so answers follow the wrapped timeline's
     * current state.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public final int a(boolean shuffle) {
        return this.timeline.a(shuffle);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        return this.timeline.getIndexOfPeriod(uid);
    }

    @Override
    public final int c(boolean shuffle) {
        return this.timeline.c(shuffle);
    }

    @Override
    public final int e(int i, int i2, boolean z) {
        return this.timeline.e(i, i2, z);
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        return this.timeline.getPeriod(periodIndex, period, setIds);
    }

    @Override
    public final int h() {
        return this.timeline.h();
    }

    @Override
    public final int k(int i, int i2) {
        return this.timeline.k(i, i2);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return this.timeline.getUidOfPeriod(periodIndex);
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long positionProjectionUs) {
        // The Window object and the position projection value likewise pass through untouched.
        return this.timeline.getWindow(windowIndex, window, positionProjectionUs);
    }

    @Override
    public final int windowCount() {
        return this.timeline.windowCount();
    }
}
