// Stands in for navigation-compose's DialogHost bookkeeping: the entries shown now.
package unnamed;

import java.util.ArrayList;

public final class RouteHost {
    public final ArrayList<RouteEntry> entries = new ArrayList<>();

    public static void attach(RouteHost host, RouteEntry entry) {
        entry.host = host;
        host.entries.add(entry);
    }
}
