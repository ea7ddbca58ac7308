/*
 * Presents a list-backed multimap as a Map from each key to its list of values. Lookups and
 * entries hand out WrappedList objects built with the owner and key instead of the raw lists,
 * choosing the random-access variant when the stored list implements RandomAccess. Removal and
 * clearing go through the owner so that its totalSize stays in step with the lists. The entry-set
 * and values views are created on first request and cached in fields.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;

public class WrappedAsMap extends AbstractMap {
    public final ListBackedMultimap owner;
    /**
     * The key-to-list map this view reads. It may be the owner's backingMap or another map, and
     * clear() treats the two cases differently.
     */
    public final transient Map map;
    public transient AsMapEntrySet entrySetView;
    public transient AsMapValues valuesView;

    public WrappedAsMap(ListBackedMultimap wrapper, Map map) {
        this.owner = wrapper;
        this.map = map;
    }

    /**
     * The returned entry keeps the original key, and its value is a wrapper over the stored list
     * built with the owner and that key.
     */
    public final KeyValueEntry wrapEntry(Map.Entry entry) {
        Object key = entry.getKey();
        List value = (List) entry.getValue();
        ListBackedMultimap owner = this.owner;
        WrappedList wrapped = (value instanceof RandomAccess)
                ? new RandomAccessWrappedList(owner, key, value, null)
                : new WrappedList(owner, key, value, null);
        return new KeyValueEntry(key, wrapped);
    }

    @Override
    public final void clear() {
        ListBackedMultimap owner = this.owner;
        // When this view covers the whole backing map, the owner clears everything in one call.
        // Otherwise each entry is removed through the iterator so that only this map's keys are
        // affected.
        if (this.map == owner.backingMap) {
            owner.clearAll();
        } else {
            AsMapIterator it = new AsMapIterator(this);
            while (it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key of a type the map rejects, or a null key it rejects, is reported as absent instead
        // of throwing.
        try {
            return this.map.containsKey(key);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public final Set entrySet() {
        AsMapEntrySet entries = this.entrySetView;
        if (entries == null) {
            entries = new AsMapEntrySet(this);
            this.entrySetView = entries;
        }
        return entries;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.equals(obj);
    }

    @Override
    public final Object get(Object key) {
        Collection collection = null;
        try {
            // Swallows the same exceptions as containsKey, so a rejected key yields null. A found
            // list is returned as a new wrapper on each call.
            collection = (Collection) this.map.get(key);
        } catch (ClassCastException | NullPointerException e) {
        }
        if (collection != null) {
            List list = (List) collection;
            ListBackedMultimap owner = this.owner;
            return (list instanceof RandomAccess)
                    ? new RandomAccessWrappedList(owner, key, list, null)
                    : new WrappedList(owner, key, list, null);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public Set keySet() {
        // The key set is created by the owner and cached on the owner, so repeated calls return
        // the same set.
        BaseMultimap base = this.owner;
        Set set = base.keySetView;
        if (set == null) {
            set = base.createKeySet();
            base.keySetView = set;
        }
        return set;
    }

    @Override
    public final Object remove(Object key) {
        // The returned list is a fresh list from the owner's supplier holding copies of the
        // values; the stored collection is then emptied and totalSize reduced by its size.
        // Example: totalSize 10 and a key with 3 values leave totalSize 7 and return a new
        // 3-element list.
        Collection collection = (Collection) this.map.remove(key);
        if (collection == null) {
            return null;
        }
        ListBackedMultimap owner = this.owner;
        List arrayList = (List) owner.listSupplier.get();
        arrayList.addAll(collection);
        int size = collection.size();
        owner.totalSize -= size;
        collection.clear();
        return arrayList;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final String toString() {
        return this.map.toString();
    }

    @Override
    public final Collection values() {
        AsMapValues values = this.valuesView;
        if (values == null) {
            values = new AsMapValues(this);
            this.valuesView = values;
        }
        return values;
    }
}
