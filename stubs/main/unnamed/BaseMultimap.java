// Stand-in for Guava's AbstractMultimap (renamed): caches the key set view it creates.
package unnamed;

import java.util.Set;

public abstract class BaseMultimap {
    public transient Set keySetView;

    public abstract Set createKeySet();
}
