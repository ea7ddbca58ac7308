package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// A screen's route callback around the nav controller: a route opens it, null goes back. The tag names the screen it serves.
public final class IndexedLambda implements Function1 {
    public final AppNavController nav;
    public final byte tag;

    public IndexedLambda(AppNavController nav, byte tag) {
        this.nav = nav;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object route) {
        if (route == null) {
            nav.popBackStack();
        } else {
            nav.navigate((String) route);
        }
        return Unit.INSTANCE;
    }
}
