// Stand-in for kotlinx.coroutines' BufferedChannelKt (renamed): segment size and the cell/result markers.
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class xt {
    public static final int b = 32;
    public static final Symbol l = new Symbol("CLOSED");
    public static final Symbol m = new Symbol("SUSPEND");
    public static final Symbol n = new Symbol("SUSPEND_NO_WAITER");
    public static final Symbol o = new Symbol("FAILED");
    public static final Symbol p = new Symbol("NO_RECEIVE_RESULT");
}
