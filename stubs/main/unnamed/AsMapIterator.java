// Stand-in for Guava's AsMap entry iterator (renamed): yields wrapped entries (part 0), keys (1) or values (2); remove drops the key's values.
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class AsMapIterator implements Iterator {
    public final WrappedAsMap asMap;
    public final Iterator entries;
    public int part;
    public Collection current;

    public AsMapIterator(WrappedAsMap asMap) {
        this.asMap = asMap;
        this.entries = asMap.map.entrySet().iterator();
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    public Object next() {
        Map.Entry entry = (Map.Entry) entries.next();
        current = (Collection) entry.getValue();
        Map.Entry wrapped = asMap.wrapEntry(entry);
        return part == 0 ? wrapped : part == 1 ? wrapped.getKey() : wrapped.getValue();
    }

    public void remove() {
        entries.remove();
        asMap.owner.totalSize -= current.size();
        current.clear();
    }
}
