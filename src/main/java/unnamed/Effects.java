package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Effects {
    // "pin_setup".
    public static void effectScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.screen(R.string.title_pin_setup, new int[0], new String[0], onRoute, composer);
    }
}
