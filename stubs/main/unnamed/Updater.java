// Stand-in for Compose runtime's Updater.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class Updater {
    public static void set(Function2 setter, Composer composer, Object value) {
        Widgets.set(composer, value, setter);
    }

    // Checks a reused node was not deactivated; view nodes are never reused, so there is nothing to check.
    public static void d(Composer composer) {
    }
}
