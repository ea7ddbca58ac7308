// Stand-in for Guava's list multimap (AbstractListMultimap, renamed): keys to value lists from listSupplier, with a running total.
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

public class ListBackedMultimap extends BaseMultimap {
    public final transient Map backingMap;
    public final transient Supplier listSupplier;
    public transient int totalSize;

    public ListBackedMultimap(Map backingMap, Supplier listSupplier) {
        this.backingMap = backingMap;
        this.listSupplier = listSupplier;
    }

    public void clearAll() {
        for (Object values : backingMap.values()) {
            ((Collection) values).clear();
        }
        backingMap.clear();
        totalSize = 0;
    }

    @Override
    public Set createKeySet() {
        return new AsMapEntrySet(new WrappedAsMap(this, backingMap), 1);
    }
}
