/*
 * Draws the PIN setup screen: Components.open adds a titled container, PinScreens.setup places its
 * PIN form inside, and endNode closes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Effects {
    // "pin_setup": a new PIN entered twice (PinScreens.setup), then "main".
    public static void pinSetupScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.open(StringResources.getString(R.string.title_pin_setup, composer), composer);
        PinScreens.setup(vm, onRoute, composer);
        // Pairs with Components.open, so the form above stays inside its container.
        composer.endNode();
    }
}
