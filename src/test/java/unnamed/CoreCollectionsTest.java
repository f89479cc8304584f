/*
 * Exercises small collection types: a growable object list, a read-only map's entry set, an
 * array-backed builder, an index-based iterator, an identity-keyed context map and a byte-array
 * entry that skips repeated values.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CoreCollectionsTest {
    @Test
    public void objectList() {
        ResizableList list = ObjectList.EMPTY_LIST.mutableCopyWithCapacity(0);
        for (int i = 0; i < 11; i++) list.add(i);
        // Eleven adds and then an insert at 1 give twelve elements, 0, x, 1 through 10, so index
        // 11 holds 10.
        list.add(1, "x");
        assertEquals(10, list.set(11, "y"));
        assertEquals(0, list.remove(0));
        // After one remove, eleven elements remain in a backing array that has grown to 16 slots.
        assertEquals(16, ((ObjectList) list).array.length);
        assertEquals("Index:11, Size:11", assertThrows(IndexOutOfBoundsException.class, () -> list.get(11)).getMessage());
        assertThrows(UnsupportedOperationException.class, () -> ObjectList.EMPTY_LIST.add("a"));
        // A copy with a capacity smaller than the current size is rejected.
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(2));
    }

    @Test
    public void readOnlyEntrySet() {
        var set = (ImmutableEntrySet) (Object) new ReadOnlyMap(new Object[]{"a", 1, "b", 2}, 2).entrySet();
        assertTrue(set.contains(new AbstractMap.SimpleEntry<>("a", 1)));
        assertFalse(set.contains(new AbstractMap.SimpleEntry<>("a", 2)));
        assertEquals("[a=1, b=2]", Arrays.toString(set.toArray(new Map.Entry[0])));
        Iterator<?> it = set.iterator();
        // The iterator refuses remove and ends after the map's two entries.
        assertThrows(UnsupportedOperationException.class, it::remove);
        it.next();
        it.next();
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void arrayBuilderGrows() {
        var builder = new ImmutableCollection.ArrayBuilder<Object>(4) {
            public ImmutableCollection.Builder<Object> add(Object e) { append(e); return this; }
        };
        builder.appendAll("a", "b", "c", "d", "e");
        // Five appends to a builder of capacity 4 grow it to 7 slots.
        assertEquals(7, builder.contents.length);
        builder.addAll(new ReadOnlyMap(new Object[]{"k", "v"}, 1).entrySet());
        assertEquals(6, builder.size);
        // When the normal growth step falls short of the needed 20, the capacity jumps to 32.
        assertEquals(32, ImmutableCollection.Builder.expandedCapacity(4, 20));
        assertThrows(NullPointerException.class, () -> builder.appendAll("a", null));
    }

    @Test
    public void indexedIteratorRemove() {
        List<String> backing = new ArrayList<>(Arrays.asList("a", "b"));
        IndexedIterator<String> it = new IndexedIterator<String>(2) {
            public String get(int i) { return backing.get(i); }
            public void removeAt(int i) { backing.remove(i); }
        };
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        // After a is removed, the cursor and the size both step back, so the next call returns b
        // and the iterator then ends.
        it.remove();
        assertEquals("b", it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void contextMapAndByteArrayEntry() {
        ContextMap.Key<String> key = new ContextMap.Key<>("k");
        var builder = new ContextMap.Builder(ContextMap.EMPTY);
        builder.put(key, "v");
        var first = builder.build();
        // A new Key with the same name is a different key because the map compares keys by
        // identity. The builder therefore holds two entries, while the map built earlier keeps
        // one.
        builder.put(new ContextMap.Key<>("k"), "v");
        assertEquals(2, builder.build().values.size());
        assertEquals(1, first.values.size());
        var same = new ContextMap(new IdentityHashMap<>(Map.of(key, "v")));
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        var entry = new ByteArrayEntry("k", new byte[]{1});
        for (byte b : new byte[]{1, 2, 3, 2}) entry.addUnique(new byte[]{b});
        // Of the values 1, 2, 3, 2 added to the starting value 1, the repeats are skipped, which
        // leaves three arrays.
        assertEquals(3, ((byte[][]) entry.b).length);
        assertTrue(entry.compareTo("j") > 0);
    }
}
