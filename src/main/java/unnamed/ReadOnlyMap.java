/*
 * A read-only map over an array of alternating keys and values; its entry set is an
 * ImmutableEntrySet, through which AbstractMap answers get and containsKey. put throws.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Set;

public final class ReadOnlyMap extends AbstractMap<Object, Object> {
    public final Object[] keysAndValues;
    public final int size;

    public ReadOnlyMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return (Set) new ImmutableEntrySet(this, keysAndValues, size);
    }
}
