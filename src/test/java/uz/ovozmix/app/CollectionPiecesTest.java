/*
 * Plain JVM tests for collection helpers: a growable object list, a map view over a list multimap,
 * a comparator that orders by a function's result, a lazily mapping sequence, a linked-node
 * iterator, a ten-value duration holder and a border cache's value semantics. Each test builds its
 * object directly and sets public fields such as size, totalSize, first and last by hand where the
 * constructor leaves them. Besides results, the tests check internal state, such as nulled array
 * slots and the owner's running total.
 */
package uz.ovozmix.app;

import static org.junit.Assert.*;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;
import java.util.Set;
import java.util.TreeMap;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;
import org.junit.Test;
import unnamed.*;

public class CollectionPiecesTest {
    @Test
    public void objectListInsertsShiftsAndNullsFreedSlots() {
        // The backing array starts empty, so the first add must grow it from capacity 0.
        ObjectList l = new ObjectList(new Object[0]);
        l.add("a"); // grows from capacity 0
        l.add("c");
        l.insert(1, "b");
        assertEquals(Arrays.asList("a", "b", "c"), l.asList());
        assertSame(l.asList(), l.asList());
        ObjectList xy = new ObjectList(new Object[] {"x", "y"});
        xy.size = 2;
        l.insertAll(0, xy);
        // Index 5 equals the current size, so this insert appends.
        l.insertList(5, Arrays.asList("d"));
        // An empty collection returns false and changes nothing. The LinkedList checks insertion
        // from a source without random access.
        assertFalse(l.insertCollection(0, Collections.emptySet()));
        assertTrue(l.insertCollection(2, new LinkedList<>(Arrays.asList("m", "n"))));
        // Trace: insertAll at 0 gives x y a b c; insertList at 5 gives x y a b c d; inserting m n
        // at 2 gives the list shown.
        assertEquals(Arrays.asList("x", "y", "m", "n", "a", "b", "c", "d"), l.asList());
        assertTrue(l.contains("d"));
        assertFalse(l.contains("q"));
        assertFalse(new ObjectList(new Object[] {"q"}).contains("q")); // size 0
        assertTrue(l.remove("m"));
        assertFalse(l.remove("m"));
        // After "m" is removed the list is x y n a b c d, so index 6 holds "d". The slot it leaves
        // must be nulled so the array holds no stale reference.
        assertEquals("d", l.removeAt(6));
        assertNull(l.elements[6]);
        // The end index is exclusive: indices 1 and 2 go, turning x y n a b c into x a b c. The
        // two vacated tail slots, 4 and 5, are nulled.
        l.removeRange(1, 3); // drops y, n
        assertEquals(Arrays.asList("x", "a", "b", "c"), l.asList());
        assertNull(l.elements[4]);
        assertNull(l.elements[5]);
        l.clear();
        assertEquals(0, l.size);
        assertNull(l.elements[0]);
    }

    @Test
    public void asMapViewOfAListMultimap() {
        // ArrayList and LinkedList values are mixed so the test can see that get keeps
        // RandomAccess only for lists that have it.
        TreeMap<String, List<Object>> backing = new TreeMap<>();
        backing.put("a", new ArrayList<>(Arrays.asList(1, 2)));
        backing.put("b", new LinkedList<>(Arrays.asList(3)));
        backing.put("c", new ArrayList<>(Arrays.asList(4, 5, 6)));
        ListBackedMultimap owner = new ListBackedMultimap(backing, ArrayList::new);
        // totalSize must equal the sum of the value sizes, 2 + 1 + 3. Removing entries through the
        // view keeps it in step.
        owner.totalSize = 6;
        WrappedAsMap m = new WrappedAsMap(owner, backing);
        assertEquals(Arrays.asList(1, 2), m.get("a"));
        assertTrue(m.get("a") instanceof RandomAccess);
        assertFalse(m.get("b") instanceof RandomAccess);
        assertNull(m.get(null)); // TreeMap rejects null and foreign keys: no exception here
        assertNull(m.get(7));
        assertFalse(m.containsKey(null));
        assertTrue(m.containsKey("c"));
        // Equality and hash follow the backing map, so the view compares equal to the plain
        // TreeMap.
        assertTrue(m.equals(backing));
        assertEquals(backing.hashCode(), m.hashCode());
        assertEquals(Set.of("a", "b", "c"), m.keySet());
        assertSame(m.keySet(), m.keySet());
        assertEquals(List.of(List.of(1, 2), List.of(3), List.of(4, 5, 6)), new ArrayList<>(m.values()));
        Map.Entry first = (Map.Entry) m.entrySet().iterator().next();
        assertEquals("a", first.getKey());
        assertEquals(List.of(1, 2), first.getValue());

        // The list is held before removal to show that remove returns a new list with the values
        // and empties the original. totalSize drops from 6 to 4.
        List<Object> a = backing.get("a");
        assertEquals(List.of(1, 2), m.remove("a"));
        assertTrue(a.isEmpty());
        assertEquals(4, owner.totalSize);
        assertNull(m.remove("a"));

        List<Object> c = backing.get("c");
        // The tail view holds only "c", with three values, so totalSize goes from 4 to 1 and c's
        // own list is emptied.
        new WrappedAsMap(owner, backing.tailMap("c")).clear(); // part of the map: entry by entry
        assertEquals(Set.of("b"), backing.keySet());
        assertTrue(c.isEmpty());
        assertEquals(1, owner.totalSize);
        // Clearing the whole view removes the last entry, "b" with one value, so totalSize reaches
        // 0.
        m.clear();
        assertTrue(backing.isEmpty());
        assertEquals(0, owner.totalSize);
    }

    @Test
    public void comparingOnResultOrdersByKey() {
        // A raw natural ordering built over Comparable, so ComparingOnResult can compare the
        // Integer lengths.
        Ordering natural = new Ordering() {
            public int compare(Object x, Object y) { return ((Comparable) x).compareTo(y); }
        };
        Function length = s -> ((String) s).length();
        // Sorting compares length results: ccc is 3, a is 1 and bb is 2, so the order becomes a,
        // bb, ccc.
        ComparingOnResult byLength = new ComparingOnResult(length, natural);
        List<String> words = new ArrayList<>(Arrays.asList("ccc", "a", "bb"));
        words.sort(byLength);
        assertEquals(Arrays.asList("a", "bb", "ccc"), words);
        assertEquals(byLength, new ComparingOnResult(length, natural));
        assertEquals(byLength.hashCode(), new ComparingOnResult(length, natural).hashCode());
        assertNotEquals(byLength, new ComparingOnResult(s -> s, natural));
    }

    @Test
    public void mappingIteratorTransformsLazily() {
        // A one-element array gives the lambda a counter it can change.
        int[] calls = {0};
        MappedSequence seq = new MappedSequence(SequencesKt.sequenceOf(1, 2, 3),
                (Function1<Object, Object>) x -> { calls[0]++; return (Integer) x * 10; });
        Iterator it = seq.iterator();
        assertEquals(0, calls[0]);
        assertEquals(10, it.next());
        assertEquals(1, calls[0]);
        assertEquals(20, it.next());
        assertEquals(30, it.next());
        assertFalse(it.hasNext());
        // The mapped iterator is read-only.
        assertThrows(UnsupportedOperationException.class, it::remove);
    }

    @Test
    public void linkedNodeIteratorWalksBackwardAndSurvivesUnlink() {
        // Three nodes linked both ways. The iterator starts at last and walks through prev links
        // toward first.
        Node n1 = new Node(), n2 = new Node(), n3 = new Node();
        n1.next = n2; n2.prev = n1; n2.next = n3; n3.prev = n2;
        LinkedNodeIterator it = new LinkedNodeIterator();
        it.first = n1;
        it.last = n3;
        assertSame(n3, it.next());
        // Unlinking the node due next makes the iterator move past it, to n1.
        it.unlink(n2); // the node it would return next
        assertSame(n1, it.next());
        assertFalse(it.hasNext());

        it.first = n1;
        it.last = n3;
        it.unlink(n1); // the end node: the walk now ends at n2
        assertSame(n3, it.next());
        assertSame(n2, it.next());
        assertFalse(it.hasNext());

        // A walk over a single node: unlinking it ends the walk and clears first.
        it.first = n1;
        it.last = n1;
        it.unlink(n1);
        assertFalse(it.hasNext());
        assertNull(it.first);
    }

    @Test
    public void durationsPickAndCompare() {
        // Trace of the two flags: both true picks the 2nd value (2); true, false the 4th (4);
        // false, true the 7th (7); both false the 9th (9).
        us2 d = new us2(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        assertEquals(2, d.pickDuration(true, true));
        assertEquals(4, d.pickDuration(true, false));
        assertEquals(7, d.pickDuration(false, true));
        assertEquals(9, d.pickDuration(false, false));
        us2 same = new us2(1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        assertEquals(d, same);
        assertEquals(d.hashCode(), same.hashCode());
        assertNotEquals(d, new us2(1, 2, 3, 4, 5, 6, 7, 8, 9, 11));
        // Changing the last value breaks equality, and changing the first changes the hash.
        assertNotEquals(d.hashCode(), new us2(0, 2, 3, 4, 5, 6, 7, 8, 9, 10).hashCode());
    }

    @Test
    public void borderCacheComparesAllFields() {
        // With every field null, two caches are equal and the hash is 0.
        BorderCache a = new BorderCache(), b = new BorderCache();
        assertEquals(a, b);
        assertEquals(0, a.hashCode());
        b.borderPath = new Path();
        assertNotEquals(a, b);
        a.borderPath = b.borderPath;
        a.canvas = b.canvas = new Canvas();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // toString names the fields in order, starting with imageBitmap and then canvas.
        assertTrue(a.toString().startsWith("BorderCache(imageBitmap=null, canvas="));
    }
}
