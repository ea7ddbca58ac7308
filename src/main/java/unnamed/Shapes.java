/*
 * Two screen entries that only delegate: the onboarding language picker goes to
 * Components.languages, and the split start screen goes to JobScreens.startScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Shapes {
    // "onb_lang": the first onboarding step; the callback gets the chosen language code.
    public static void onboardingLanguageScreen(PinViewModel vm, Function1 onChosen, Composer composer, int changed) {
        Components.languages(R.string.title_onb_lang, null, onChosen, composer);
    }

    public static void splitScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        // The section key "split" and its title are passed in, with both the int and String arrays
        // empty.
        JobScreens.startScreen(vm, "split", R.string.title_split, new int[0], new String[0], onRoute, composer);
    }
}
