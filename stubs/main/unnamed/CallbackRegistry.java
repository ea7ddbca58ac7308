// Stands in for a database's registered change callbacks.
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final CopyOnWriteArrayList<DbCallback> callbacks = new CopyOnWriteArrayList<>();
}
