// Stands in for media3 Clock: makes handlers on a looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class ClockSource {
    public static final ClockSource DEFAULT = new ClockSource();

    public LoopHandler createHandler(Looper looper, Handler.Callback callback) {
        return new LoopHandler(looper, callback);
    }
}
