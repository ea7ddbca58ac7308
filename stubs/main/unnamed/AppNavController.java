// Stand-in for androidx.navigation's NavHostController: a back stack of entries; the top one is compose state the host shows.
package unnamed;

import android.os.Bundle;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public class AppNavController {
    public final NavState state = new NavState();
    public final MutableState<ResumableStepArgs> current = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public final void setGraph(DestinationGraph graph) {
        state.graph = graph;
        state.backStack.clear();
        state.backStack.add(new ResumableStepArgs(graph.findNode(graph.startId), new Bundle()));
        changed();
    }

    public void navigate(String route) {
        navigate(route, null);
    }

    // options may pop entries first (popUpTo, inclusive) before the new entry goes on top.
    public final void navigate(String route, Function1<NavigateOptions, ?> options) {
        ResumableStepArgs entry = state.graph.entryFor(route);
        if (entry == null) throw new IllegalArgumentException("Navigation destination " + route + " cannot be found");
        if (options != null) {
            NavigateOptions o = new NavigateOptions();
            options.invoke(o);
            ArrayList<ResumableStepArgs> stack = state.backStack;
            for (int i = stack.size() - 1; i >= 0 && o.popUpToId != Destination.NONE; i--) {
                if (stack.get(i).destination.identity.id == o.popUpToId) {
                    stack.subList(o.inclusive ? i : i + 1, stack.size()).clear();
                    break;
                }
            }
        }
        state.backStack.add(entry);
        changed();
    }

    public boolean popBackStack() {
        if (state.backStack.size() < 2) return false;
        // Popping here only drops the list item and republishes the new top, whereas
        // androidx.navigation also moves the popped entry's lifecycle to DESTROYED.
        state.backStack.remove(state.backStack.size() - 1);
        changed();
        return true;
    }

    private void changed() {
        current.setValue(state.backStack.get(state.backStack.size() - 1));
    }
}
