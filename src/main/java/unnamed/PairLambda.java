package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callbacks that need the nav controller and the view model. First constructor ("onb_lang"): applies the chosen
// language and goes on to "onb_perm". Second ("login"): once signed in, goes on to "pin_setup".
public final class PairLambda implements Function1 {
    public final byte kind;
    public final AppNavController nav;
    public final PinViewModel vm;

    public PairLambda(AppNavController nav, PinViewModel vm) {
        this.kind = 0;
        this.nav = nav;
        this.vm = vm;
    }

    public PairLambda(PinViewModel vm, AppNavController nav) {
        this.kind = 1;
        this.nav = nav;
        this.vm = vm;
    }

    @Override
    public Object invoke(Object arg) {
        if (kind == 0) {
            vm.switchLanguage((String) arg);
            nav.navigate("onb_perm");
        } else if (vm.isPinSet()) {
            nav.navigate("pin_setup");
        }
        return Unit.INSTANCE;
    }
}
