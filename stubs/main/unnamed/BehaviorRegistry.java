// Stands in for a registry of behaviours by key, in registration order.
package unnamed;

import java.util.ArrayList;

public final class BehaviorRegistry {
    public final ArrayList<BehaviorEntry> entries = new ArrayList<>();
}
