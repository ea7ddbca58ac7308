// Stand-in for the compose runtime's MutableVector list view (renamed): a List over an ObjectList's slots.
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ObjectListView extends AbstractList implements RandomAccess {
    public final ObjectList list;

    public ObjectListView(ObjectList list, byte kind) {
        this.list = list;
    }

    public Object get(int index) {
        // Unlike the library view, indices between size and capacity aren't rejected here.
        return list.elements[index];
    }

    public int size() {
        return list.size;
    }

    public Object set(int index, Object element) {
        Object old = list.elements[index];
        list.elements[index] = element;
        return old;
    }

    public void add(int index, Object element) {
        list.insert(index, element);
    }

    public Object remove(int index) {
        return list.removeAt(index);
    }
}
