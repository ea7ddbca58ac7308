/*
 * Composes the cover screens and the model list. coverScreen hands both cover kinds to
 * JobScreens.startScreen and adds a link to the models route only for ai_cover. modelsScreen
 * starts a ModelsTask in the view model's scope, shows vm.chosenModel at the top and lists
 * vm.models as buttons. Choosing a model writes vm.chosenModel and navigates with a null route.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Covers {
    // "cover" and "ai_cover" (kind); the AI cover also leads to the models.
    public static void coverScreen(PinViewModel vm, String kind, Function1 onRoute, Composer composer, int changed) {
        if (kind.equals("ai_cover")) {
            JobScreens.startScreen(vm, kind, R.string.title_ai_cover, new int[] {R.string.title_models}, new String[] {"models"}, onRoute, composer);
        } else {
            JobScreens.startScreen(vm, kind, R.string.title_cover, new int[0], new String[0], onRoute, composer);
        }
    }

    // "models": the backend's models (loaded on the first pass); choosing one keeps it for "ai_cover" and goes back.
    public static void modelsScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        // The remembered slot is empty only on the first composition, so the task is launched once
        // and its result is stored instead of relaunching on recomposition.
        if (composer.rememberedValue() == Composer.Companion.getEmpty()) {
            composer.updateRememberedValue(ScopeUtils.launch(ViewModelKt.getViewModelScope(vm), null, new ModelsTask(vm), 3));
        }
        Components.open(StringResources.getString(R.string.title_models, composer), composer);
        ModelDto chosen = vm.chosenModel.getValue();
        composer.startReplaceGroup(-1598000001);
        if (chosen != null) TextComponent.text(StringResources.getString(R.string.models_chosen, new Object[] {chosen.name}, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        composer.endReplaceGroup();
        composer.startReplaceGroup(-1598000002);
        for (ModelDto model : vm.models.getValue()) {
            // A model with a category shows both, for example name A and category B gives "A · B";
            // without one only the name shows.
            Widgets.action(model.category == null ? model.name : model.name + " · " + model.category, () -> {
                vm.chosenModel.setValue(model);
                return onRoute.invoke(null);
            }, true, composer);
        }
        composer.endReplaceGroup();
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }
}
