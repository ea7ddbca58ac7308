// Stand-in for Compose UI's SemanticsPropertyReceiver: the properties a semantics block sets.
package unnamed;

import java.util.HashMap;

public final class SemanticsScope {
    public final HashMap<Object, Object> values = new HashMap<>();

    public void set(Object key, Object value) {
        values.put(key, value);
    }
}
