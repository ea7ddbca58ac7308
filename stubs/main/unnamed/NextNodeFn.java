// Stands in for navigation's destination-walk lambdas: kind 0 gives the parent graph, 26 a graph's start destination (null ends the walk).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NextNodeFn implements Function1<Destination, Destination> {
    public final byte kind;

    public NextNodeFn(byte kind) {
        this.kind = kind;
    }

    @Override
    public Destination invoke(Destination d) {
        if (kind == 0) return d.parent;
        return d instanceof DestinationGraph ? ((DestinationGraph) d).findNode(((DestinationGraph) d).startId) : null;
    }
}
