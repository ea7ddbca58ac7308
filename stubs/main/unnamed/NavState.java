// Stands in for navigation's NavController internals: graph, back stack and the lifecycle it follows.
package unnamed;

import java.util.ArrayList;

public final class NavState {
    public DestinationGraph graph;
    public final ArrayList<ResumableStepArgs> backStack = new ArrayList<>();
    public ItemsSource itemsSource;
    public int hostState = Flow.INITIALIZED;
    public final FlowObserver observer = state -> hostState = state;

    public final Destination currentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1).destination;
    }
}
