package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A fixed move around the nav controller, by tag: 0 back, 1 "tts", 2 "upload", 3 "security".
public final class IndexedValueLambda implements Function0 {
    static final String[] ROUTES = {null, "tts", "upload", "security"};
    public final AppNavController nav;
    public final byte tag;

    public IndexedValueLambda(AppNavController nav, byte tag) {
        this.nav = nav;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 0) {
            nav.popBackStack();
        } else {
            nav.navigate(ROUTES[tag]);
        }
        return Unit.INSTANCE;
    }
}
