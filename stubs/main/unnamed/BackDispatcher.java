// Stands in for androidx.activity.OnBackPressedDispatcher: the newest callback that handles back wins.
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class BackDispatcher {
    public final ArrayList<Function0<Boolean>> callbacks = new ArrayList<>();

    public final boolean onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            if (callbacks.get(i).invoke()) return true;
        }
        return false;
    }
}
