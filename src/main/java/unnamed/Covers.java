package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Covers {
    // "cover" and "ai_cover" (kind); the AI cover also leads to the models.
    public static void coverScreen(PinViewModel vm, String kind, Function1 onRoute, Composer composer, int changed) {
        if (kind.equals("ai_cover")) {
            Components.screen(R.string.title_ai_cover, new int[] {R.string.title_models, R.string.action_back}, new String[] {"models", null}, onRoute, composer);
        } else {
            Components.screen(R.string.title_cover, Components.BACK, Components.NO_ROUTE, onRoute, composer);
        }
    }

    public static void coverListScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.screen(R.string.title_models, Components.BACK, Components.NO_ROUTE, onRoute, composer);
    }
}
