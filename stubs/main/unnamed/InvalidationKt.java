// Stands in for navigation-compose's NavGraphBuilder.composable and NavHost: routes with content, and a host showing the top entry.
package unnamed;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.ScopeUpdateScope;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class InvalidationKt {
    static final Frame FRAME = new Frame();

    // mask marks the defaulted parameters (transitions, deep links) this stand-in has no use for.
    public static void composable(RouteGraphBuilder graph, String route, List args, Object content, int mask) {
        graph.add(new Destination(route, args == null ? Collections.emptyList() : args, content));
    }

    public static void host(AppNavController nav, Composer $composer, int $changed) {
        Composer composer = $composer.startRestartGroup(-1409);
        int dirty = $changed;
        if (($changed & 6) == 0) {
            dirty |= composer.changedInstance(nav) ? 4 : 2;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object context = composer.consume(HostLocals.CONTEXT);
            Object back = composer.rememberedValue();
            if (back == Composer.Companion.getEmpty()) {
                back = new BackEntry(nav, context instanceof ItemsSource ? ((ItemsSource) context).getBackDispatcher() : null);
                composer.updateRememberedValue(back);
            }
            // Reading the state here makes this scope recompose whenever the top entry changes.
            ResumableStepArgs entry = nav.current.getValue();
            // The host is a full-size vertical container; each entry's content keeps its own group.
            Widgets.start(composer, c -> {
                LinearLayout box = new LinearLayout(c);
                box.setOrientation(LinearLayout.VERTICAL);
                box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return box;
            });
            composer.startMovableGroup(-1410, entry);
            if (entry != null) {
                ((Function4) entry.destination.content).invoke(FRAME, entry, composer, 0);
            }
            composer.endMovableGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((c, i) -> {
                host(nav, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    // Back pops the nav back stack while the host is in the composition; at the start entry the activity handles it.
    static final class BackEntry implements RememberObserver, Function0<Boolean> {
        final AppNavController nav;
        final BackDispatcher dispatcher;

        BackEntry(AppNavController nav, BackDispatcher dispatcher) {
            this.nav = nav;
            this.dispatcher = dispatcher;
        }

        @Override
        public Boolean invoke() {
            return nav.popBackStack();
        }

        @Override
        public void onRemembered() {
            if (dispatcher != null) dispatcher.callbacks.add(this);
        }

        @Override
        public void onForgotten() {
            if (dispatcher != null) dispatcher.callbacks.remove(this);
        }

        @Override
        public void onAbandoned() {
        }
    }
}
