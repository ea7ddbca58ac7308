// Stand-in for Guava's WrappedList (renamed): a key's value list that keeps the multimap's total and key in step.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class WrappedList extends AbstractList {
    public final ListBackedMultimap owner;
    public final Object key;
    public final List delegate;

    /**
     * The ancestor argument is ignored here; Guava keeps it, so that a sublist's first add
     * registers the key's whole list in the multimap.
     */
    public WrappedList(ListBackedMultimap owner, Object key, List delegate, WrappedList ancestor) {
        this.owner = owner;
        this.key = key;
        this.delegate = delegate;
    }

    public Object get(int index) {
        return delegate.get(index);
    }

    public int size() {
        return delegate.size();
    }

    public Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    public void add(int index, Object element) {
        if (delegate.isEmpty()) {
            owner.backingMap.put(key, delegate);
        }
        delegate.add(index, element);
        owner.totalSize++;
    }

    public Object remove(int index) {
        Object removed = delegate.remove(index);
        owner.totalSize--;
        if (delegate.isEmpty()) {
            owner.backingMap.remove(key);
        }
        return removed;
    }
}
