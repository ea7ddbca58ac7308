package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Animations {
    // "search".
    public static void animationScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.screen(R.string.title_search, Components.BACK, Components.NO_ROUTE, onRoute, composer);
    }

    // "upload".
    public static void transitionScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.screen(R.string.title_upload, Components.BACK, Components.NO_ROUTE, onRoute, composer);
    }
}
