/*
 * The entries of an ImmutableEntrySet as a list: entry i pairs slots 2i and 2i+1 of the set's
 * alternating keys-and-values array.
 */
package unnamed;

import java.util.AbstractMap;

public final class EntryAsList extends ReadOnlyList {
    public final ImmutableEntrySet set;

    public EntryAsList(ImmutableEntrySet set) {
        this.set = set;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= set.entryCount) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + set.entryCount);
        }
        return new AbstractMap.SimpleImmutableEntry<>(set.entries[2 * index], set.entries[2 * index + 1]);
    }

    @Override
    public int size() {
        return set.entryCount;
    }
}
