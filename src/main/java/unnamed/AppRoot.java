package unnamed;

import android.app.Application;
import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The app's root composable, set as MainActivity's content: the view model, the nav controller
// starting where the saved state says, and the nav host showing the graph of ObserveFieldsLambda case 7.
public final class AppRoot implements Function2<Composer, Integer, Unit> {
    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(-1, true, new AppRoot());

    // The activity's view model store keeps one PinViewModel across recreation. A factory of this application (the
    // shared getInstance one keeps the first application it saw, stale when a host starts the app again).
    public static PinViewModel viewModel(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (context instanceof ViewModelStoreOwner) {
            return new ViewModelProvider((ViewModelStoreOwner) context, new ViewModelProvider.AndroidViewModelFactory(app)).get(PinViewModel.class);
        }
        return new PinViewModel(app);
    }

    // Not onboarded: language; no session: login; a session with a PIN: main (which asks for it); else PIN setup.
    public static String startRoute(PinViewModel vm) {
        if (!vm.onboarded.getValue()) {
            return "onb_lang";
        }
        if (!vm.pinSet.getValue()) {
            return "login";
        }
        return vm.pinReady.getValue() ? "main" : "pin_setup";
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Context context = composer.consume(HostLocals.CONTEXT);
            Object nav = composer.rememberedValue();
            if (nav == Composer.Companion.getEmpty()) {
                PinViewModel vm = viewModel(context);
                RouteGraphBuilder graph = new RouteGraphBuilder(startRoute(vm));
                AppNavController controller = new AppNavController();
                new ObserveFieldsLambda(controller, vm, (byte) 7).invoke(graph);
                controller.setGraph(graph.graph);
                nav = controller;
                composer.updateRememberedValue(nav);
            }
            InvalidationKt.host((AppNavController) nav, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
