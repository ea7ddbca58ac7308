// Stands in for navigation's NavGraph: the destinations by id and the start destination's id.
package unnamed;

import android.os.Bundle;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class DestinationGraph extends Destination {
    public static final int SENTINEL = 0;
    public final LinkedHashMap<Integer, Destination> nodes = new LinkedHashMap<>();
    public int startId = SENTINEL;

    public DestinationGraph(String startRoute) {
        super("", Collections.emptyList(), null);
        this.startId = startRoute.hashCode();
    }

    public final Destination findNode(int id) {
        return nodes.get(id);
    }

    // The destination whose pattern matches the route, with its arguments; null when none does.
    public final ResumableStepArgs entryFor(String route) {
        for (Destination d : nodes.values()) {
            Bundle args = d.match(route);
            if (args != null) return new ResumableStepArgs(d, args);
        }
        return null;
    }
}
