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
        } else if (route.equals("login") || route.equals("main")) {
            // Signed out (login) or in with the PIN (main): the route replaces the whole back stack.
            nav.navigate((String) route, o -> {
                o.popUpTo(nav.state.backStack.get(0).destination.identity.id);
                o.inclusive = true;
                return Unit.INSTANCE;
            });
        } else {
            nav.navigate((String) route);
        }
        return Unit.INSTANCE;
    }
}
