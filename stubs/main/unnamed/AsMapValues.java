// Stand-in for Guava's Maps.Values over the AsMap view (renamed): the wrapped value lists.
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

public final class AsMapValues extends AbstractCollection {
    public final WrappedAsMap asMap;

    public AsMapValues(WrappedAsMap asMap) {
        this.asMap = asMap;
    }

    public Iterator iterator() {
        AsMapIterator it = new AsMapIterator(asMap);
        it.part = 2;
        return it;
    }

    public int size() {
        return asMap.map.size();
    }
}
