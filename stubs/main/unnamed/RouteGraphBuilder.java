// Stands in for navigation's NavGraphBuilder: collects the destinations of one graph.
package unnamed;

public final class RouteGraphBuilder {
    public final DestinationGraph graph;

    public RouteGraphBuilder(String startRoute) {
        this.graph = new DestinationGraph(startRoute);
    }

    public final void add(Destination destination) {
        destination.parent = graph;
        graph.nodes.put(destination.identity.id, destination);
    }
}
