/*
 * Reads the N0 result for a fixed index from its xs0 argument, stores it in the holder's i field
 * and returns it boxed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagUpdater implements Function1 {
    public final xe2 holder;
    public final byte index;

    public FlagUpdater(xe2 holder, int n) {
        this.holder = holder;
        // The int is narrowed to a byte, so 200 becomes -56.
        this.index = (byte) n;
    }

    @Override
    public Object invoke(Object object) {
        boolean result = ((xs0) object).N0(this.index);
        this.holder.i = result;
        return result;
    }
}
