package unnamed;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class CoreCollectionsTest {
    @Test
    public void objectListAddsGetsSetsRemovesAndGrows() {
        ResizableList list = ObjectList.EMPTY_LIST.mutableCopyWithCapacity(0);
        for (int i = 0; i < 12; i++) list.add("e" + i);
        list.add(1, "x");
        assertEquals("e11", list.set(12, "y"));
        assertEquals("e0", list.remove(0));
        assertEquals(Arrays.asList("x", "e1"), list.subList(0, 2));
        assertEquals(12, list.size());
        assertEquals("y", list.get(11));
        assertEquals(16, ((ObjectList) list).array.length);
    }

    @Test
    public void objectListErrors() {
        ObjectList list = new ObjectList(new Object[]{"a", "b", "c"}, 3, true);
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.get(5));
        assertEquals("Index:5, Size:3", e.getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> list.add(4, "d"));
        assertThrows(UnsupportedOperationException.class, () -> ObjectList.EMPTY_LIST.add("a"));
        assertThrows(IllegalArgumentException.class, () -> list.mutableCopyWithCapacity(2));
    }

    @Test
    public void readOnlyMapEntrySet() {
        ReadOnlyMap map = new ReadOnlyMap(new Object[]{"a", 1, "b", 2}, 2);
        Set<Map.Entry<Object, Object>> entries = map.entrySet();
        ImmutableEntrySet set = (ImmutableEntrySet) (Object) entries;
        assertEquals(2, map.get("b"));
        assertTrue(entries.contains(new AbstractMap.SimpleEntry<>("a", 1)));
        assertFalse(entries.contains(new AbstractMap.SimpleEntry<>("a", 2)));
        assertEquals("[a=1, b=2]", Arrays.toString(entries.toArray()));
        assertEquals(2, entries.toArray(new Map.Entry[0]).length);
        assertEquals(new AbstractMap.SimpleEntry<>("b", 2), set.asList().get(1));
        assertThrows(UnsupportedOperationException.class, () -> entries.add(null));
        assertThrows(UnsupportedOperationException.class, entries::clear);
        Iterator<?> it = entries.iterator();
        assertThrows(UnsupportedOperationException.class, it::remove);
        it.next();
        it.next();
        assertThrows(NoSuchElementException.class, it::next);
        assertThrows(IndexOutOfBoundsException.class, () -> new ReadOnlyList() {
            public Object get(int i) { return null; }
            public int size() { return 1; }
        }.listIterator(2));
    }

    @Test
    public void arrayBuilderGrowsByExpandedCapacity() {
        ImmutableCollection.ArrayBuilder<Object> builder = new ImmutableCollection.ArrayBuilder<Object>(4) {
            public ImmutableCollection.Builder<Object> add(Object e) { append(e); return this; }
        };
        builder.appendAll("a", "b", "c", "d", "e");
        assertEquals(7, builder.contents.length);
        builder.addAll(new ReadOnlyMap(new Object[]{"k", "v"}, 1).entrySet());
        builder.addAll(Arrays.asList("f", "g"));
        assertEquals(8, builder.size);
        assertEquals(11, builder.contents.length);
        assertEquals(32, ImmutableCollection.Builder.expandedCapacity(4, 20));
        assertThrows(IllegalStateException.class, () -> ImmutableCollection.Builder.expandedCapacity(4, -1));
        assertThrows(NullPointerException.class, () -> builder.appendAll("a", null));
        assertThrows(IllegalArgumentException.class, () -> new ImmutableCollection.ArrayBuilder<Object>(-1) {
            public ImmutableCollection.Builder<Object> add(Object e) { return this; }
        });
    }

    @Test
    public void indexedIteratorRemovesDuringIteration() {
        List<String> backing = new ArrayList<>(Arrays.asList("a", "b", "c"));
        IndexedIterator<String> it = new IndexedIterator<String>(3) {
            public String get(int i) { return backing.get(i); }
            public void removeAt(int i) { backing.remove(i); }
        };
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.remove();
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertThrows(NoSuchElementException.class, it::next);
        assertEquals(Arrays.asList("b", "c"), backing);
    }

    @Test
    public void contextMapCopiesOnFirstWrite() {
        ContextMap.Key<String> key = new ContextMap.Key<>("k");
        ContextMap.Builder builder = new ContextMap.Builder(ContextMap.EMPTY);
        assertSame(ContextMap.EMPTY, builder.build());
        builder.put2(key, "v");
        ContextMap first = builder.build();
        builder.put2(new ContextMap.Key<>("k"), "v");
        ContextMap second = builder.build();
        assertTrue(ContextMap.EMPTY.values.isEmpty());
        assertEquals(1, first.values.size());
        assertEquals(2, second.values.size());
        ContextMap.Builder again = new ContextMap.Builder(ContextMap.EMPTY);
        again.put2(key, "v");
        assertEquals(first, again.build());
        assertEquals(first.hashCode(), again.build().hashCode());
        assertNotEquals(first, second);
    }

    @Test
    public void byteArrayEntryAddsUniqueValues() {
        ByteArrayEntry entry = new ByteArrayEntry("k", new byte[]{1});
        entry.addUnique(new byte[]{1});
        assertTrue(entry.b instanceof byte[]);
        entry.addUnique(new byte[]{2});
        entry.addUnique(new byte[]{3});
        entry.addUnique(new byte[]{2});
        assertEquals(3, ((byte[][]) entry.b).length);
        assertTrue(entry.compareTo("j") > 0);
        assertThrows(ClassCastException.class, () -> entry.compareTo(entry));
    }
}
