/*
 * A growable list of objects backed by an array: elements holds the items in slots 0 to size-1,
 * and every slot past size is kept null so removed items are not retained. Each insert path grows
 * the array when needed, shifts the tail right with System.arraycopy, then writes the new items.
 * Removals shift left and null the slots they vacate. asList exposes one cached List view over the
 * same instance. Callers must keep indexes within range, because the methods here do not check
 * them.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectList implements RandomAccess
{
    public Object[] elements;
    public ObjectListView listView;
    public int size;

    public ObjectList(final Object[] elements) {
        super();
        this.elements = elements;
        this.size = 0;
    }

    /**
     * The new capacity is the larger of minCapacity and double the current length. A length of 4
     * growing for a fifth element becomes 8, and an empty array of length 0 goes straight to
     * minCapacity.
     */
    public final void grow(final int minCapacity) {
        final Object[] elements = this.elements;
        final int length = elements.length;
        final Object[] copy = new Object[Math.max(minCapacity, length << 1)];
        System.arraycopy(elements, 0, copy, 0, length);
        this.elements = copy;
    }

    /**
     * Appends at size and grows only when the array is full.
     */
    public final void add(final Object element) {
        final int size = this.size + 1;
        if (this.elements.length < size) {
            this.grow(size);
        }
        final Object[] elements = this.elements;
        elements[this.size++] = element;
    }

    /**
     * The view is created on the first call and reused afterwards, so every caller shares one view
     * over this list.
     */
    public final List asList() {
        ObjectListView listView;
        if ((listView = this.listView) == null) {
            listView = new ObjectListView(this, (byte)1);
            this.listView = listView;
        }
        return listView;
    }

    /**
     * Nulls only the used slots and keeps the current capacity.
     */
    public final void clear() {
        final Object[] elements = this.elements;
        for (int size = this.size, i = 0; i < size; ++i) {
            elements[i] = null;
        }
        this.size = 0;
    }

    /**
     * Compares with null-safe equality starting at index 0. It returns false at once when size is
     * 0, and returns false after checking the last used index without a match.
     */
    public final boolean contains(final Object element) {
        final int lastIndex = this.size - 1;
        if (lastIndex >= 0) {
            for (int i = 0; !Intrinsics.areEqual(this.elements[i], element); ++i) {
                if (i == lastIndex) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the first matching index, or -1 when there is none. Null elements can be searched
     * for.
     */
    public final int indexOf(final Object element) {
        final Object[] elements = this.elements;
        for (int size = this.size, i = 0; i < size; ++i) {
            if (Intrinsics.areEqual(element, elements[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * index must be in 0..size. Inserting x at 1 into [a, b, c] copies b and c to slots 2 and 3
     * and then writes x to slot 1, giving [a, x, b, c]. When index equals size, nothing is
     * shifted.
     */
    public final void insert(final int index, final Object element) {
        final int size = this.size + 1;
        if (this.elements.length < size) {
            this.grow(size);
        }
        final Object[] elements = this.elements;
        if (index != this.size) {
            final Object[] elements2 = this.elements;
            System.arraycopy(elements2, index, elements2, index + 1, this.size - index);
        }
        elements[index] = element;
        ++this.size;
    }

    /**
     * Opens a gap of list.size slots at index, then copies the other list's used slots into it. An
     * empty source leaves this list unchanged.
     */
    public final void insertAll(final int index, final ObjectList list) {
        final int size = list.size;
        if (size == 0) {
            return;
        }
        final int newSize = this.size + size;
        if (this.elements.length < newSize) {
            this.grow(newSize);
        }
        final Object[] elements = this.elements;
        if (index != this.size) {
            final Object[] elements2 = this.elements;
            System.arraycopy(elements2, index, elements2, index + size, this.size - index);
        }
        System.arraycopy(list.elements, 0, elements, index, size);
        this.size += size;
    }

    /**
     * Works like insertAll but reads each item through get(i), so it is meant for indexed lists.
     */
    public final void insertList(final int index, final List list) {
        if (list.isEmpty()) {
            return;
        }
        final int size = list.size();
        final int newSize = this.size + size;
        if (this.elements.length < newSize) {
            this.grow(newSize);
        }
        final Object[] elements = this.elements;
        if (index != this.size) {
            final Object[] elements2 = this.elements;
            System.arraycopy(elements2, index, elements2, index + size, this.size - index);
        }
        for (int size2 = list.size(), i = 0; i < size2; ++i) {
            elements[index + i] = list.get(i);
        }
        this.size += size;
    }

    /**
     * Returns false for an empty collection and true otherwise. Items are written in iteration
     * order, and the i < 0 check raises an index overflow if the counter wraps. The collection's
     * size must match the number of items its iterator yields.
     */
    public final boolean insertCollection(final int index, final Collection collection) {
        final boolean empty = collection.isEmpty();
        if (empty) {
            return false;
        }
        final int size = collection.size();
        final int newSize = this.size + size;
        if (this.elements.length < newSize) {
            this.grow(newSize);
        }
        final Object[] elements = this.elements;
        if (index != this.size) {
            final Object[] elements2 = this.elements;
            System.arraycopy(elements2, index, elements2, index + size, this.size - index);
        }
        final Iterator iterator = collection.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            elements[i + index] = next;
            ++i;
        }
        this.size += size;
        return true;
    }

    /**
     * Removes only the first match and reports whether one was found.
     */
    public final boolean remove(final Object element) {
        final int index = this.indexOf(element);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        }
        return false;
    }

    /**
     * Shifts every element after index one place left, nulls the old last slot and returns the
     * removed element.
     */
    public final Object removeAt(final int index) {
        final Object[] elements = this.elements;
        final Object removed = elements[index];
        if (index != this.size - 1) {
            System.arraycopy(elements, index + 1, elements, index, this.size - (index + 1));
        }
        elements[--this.size] = null;
        return removed;
    }

    /**
     * Removes the half-open range start to end-1. For example, with size 6, start 1 and end 3,
     * slots 3 to 5 are copied onto 1 to 3, size becomes 4, and slots 4 and 5 are nulled. An empty
     * or reversed range does nothing.
     */
    public final void removeRange(final int start, final int end) {
        if (end > start) {
            int size = this.size;
            if (end < size) {
                final Object[] elements = this.elements;
                System.arraycopy(elements, end, elements, start, size - end);
            }
            size = this.size - (end - start);
            for (int i = size, lastIndex = this.size - 1; i <= lastIndex; ++i) {
                this.elements[i] = null;
            }
            this.size = size;
        }
    }
}
