// Stands in for media3 ExoPlayerImpl as the analytics collector sees it; used on the thread that made it.
package unnamed;

import android.os.Looper;

public abstract class PlayerCore {
    public final Looper looper = Looper.myLooper();
    public final State playbackState = new State();

    public abstract Timeline currentTimeline();

    public abstract int currentWindowIndex();

    public abstract int currentPeriodIndex();

    // -1 unless an ad plays.
    public abstract int currentAdGroupIndex();

    public abstract int currentAdIndexInGroup();

    public abstract long currentPositionMs();

    public final void verifyThread() {
        Checks.checkState(Looper.myLooper() == looper);
    }

    public long contentPositionOf(State state) {
        return MediaUtil.usToMs(state.positionUs);
    }

    public static final class State {
        public long positionUs;
        public long bufferedDurationUs;
    }
}
