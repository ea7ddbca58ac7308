// Stand-in for Guava's AsMap entry set (renamed); with part 1 it is the multimap's key set.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class AsMapEntrySet extends AbstractSet {
    public final WrappedAsMap asMap;
    public final int part;

    public AsMapEntrySet(WrappedAsMap asMap) {
        this(asMap, 0);
    }

    public AsMapEntrySet(WrappedAsMap asMap, int part) {
        this.asMap = asMap;
        this.part = part;
    }

    public Iterator iterator() {
        AsMapIterator it = new AsMapIterator(asMap);
        it.part = part;
        return it;
    }

    public int size() {
        return asMap.map.size();
    }
}
