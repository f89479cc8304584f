/*
 * Read-only set of map entries backed by an array, answering membership by looking up the entry's
 * key in its map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {
    public final transient ReadOnlyMap map;
    public final transient Object[] entries;
    /**
     * Number of valid entries; size reports this, not the array length.
     */
    public final transient int entryCount;

    public ImmutableEntrySet(ReadOnlyMap readOnlyMap, Object[] entries, int entryCount) {
        super(2);
        this.map = readOnlyMap;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value is never contained; otherwise it is contained only when
            // the map's value for its key equals it.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        // The list view is built on first use and cached in asList, which copyIntoArray reuses.
        ReadOnlyList readOnlyList = this.asList;
        if (readOnlyList == null) {
            readOnlyList = new EntryAsList(this);
            this.asList = readOnlyList;
        }
        return readOnlyList.listIterator(0);
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        ReadOnlyList readOnlyList = this.asList;
        if (readOnlyList == null) {
            readOnlyList = new EntryAsList(this);
            this.asList = readOnlyList;
        }
        return readOnlyList.copyIntoArray(destination);
    }

    @Override
    public final int size() {
        return this.entryCount;
    }
}
