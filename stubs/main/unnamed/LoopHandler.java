// Stands in for media3 HandlerWrapper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LoopHandler extends Handler {
    public LoopHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
