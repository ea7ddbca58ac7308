// Stands in for Compose's SaveableStateHolder: the keys whose content is composed now.
package unnamed;

import java.util.HashSet;

public final class SaveableHolder {
    public final HashSet<Object> keys = new HashSet<>();

    public final void register(Object key) {
        keys.add(key);
    }

    public final void unregister(Object key) {
        keys.remove(key);
    }
}
