// Stands in for media3 Timeline: windows and periods that a subclass indexes.
package unnamed;

public abstract class Timeline {
    public static final Timeline EMPTY = new Timeline() {
        public int getIndexOfPeriod(Object uid) { return -1; }
        public Period getPeriod(int periodIndex, Period period, boolean setIds) { throw new IndexOutOfBoundsException(); }
        public int h() { return 0; }
        public Object getUidOfPeriod(int periodIndex) { throw new IndexOutOfBoundsException(); }
        public Window getWindow(int windowIndex, Window window, long positionProjectionUs) { throw new IndexOutOfBoundsException(); }
        public int windowCount() { return 0; }
    };

    public abstract int getIndexOfPeriod(Object uid);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);

    // Period count.
    public abstract int h();

    public abstract Object getUidOfPeriod(int periodIndex);

    public abstract Window getWindow(int windowIndex, Window window, long positionProjectionUs);

    public abstract int windowCount();

    public boolean isEmpty() {
        return windowCount() == 0;
    }

    public Period getPeriod(Object uid, Period period) {
        return getPeriod(getIndexOfPeriod(uid), period, true);
    }

    // First window index, -1 when empty.
    public int a(boolean shuffle) {
        return isEmpty() ? -1 : 0;
    }

    // Last window index, -1 when empty.
    public int c(boolean shuffle) {
        return windowCount() - 1;
    }

    // Next window for a repeat mode (0 off, 1 one, 2 all); -1 when there is none.
    public int e(int windowIndex, int repeatMode, boolean shuffle) {
        return repeatMode == 1 ? windowIndex : windowIndex < c(shuffle) ? windowIndex + 1 : repeatMode == 2 ? a(shuffle) : -1;
    }

    // Previous window for a repeat mode; -1 when there is none.
    public int k(int windowIndex, int repeatMode) {
        return repeatMode == 1 ? windowIndex : windowIndex > a(false) ? windowIndex - 1 : repeatMode == 2 ? c(false) : -1;
    }

    public static final class Period {
        public Object uid;
        public int windowIndex;
    }

    public static final class Window {
        public long defaultPositionUs;
    }
}
