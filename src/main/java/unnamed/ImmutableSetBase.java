/*
 * Base for read-only sets. It keeps the list view made for iteration in asList, iterates through
 * the subclass's iterator, and copies into an array from index 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollection<Object> implements Set<Object> {
    public final int kind;
    public transient ReadOnlyList asList;

    public ImmutableSetBase(int kind) {
        this.kind = kind;
    }

    @Override
    public abstract Iterator iterator();

    @Override
    public final ReadOnlyIterator unmodifiableIterator() {
        return (ReadOnlyIterator) iterator();
    }

    public int copyIntoArray(Object[] destination) {
        return copyIntoArray(0, destination);
    }

    @Override
    public final ImmutableListView<Object> asList() {
        if (asList == null) {
            Object[] items = toArray();
            if (asList == null) {
                asList = new ReadOnlyList() {
                    @Override
                    public Object get(int index) {
                        return items[index];
                    }

                    @Override
                    public int size() {
                        return items.length;
                    }
                };
            }
        }
        return asList;
    }

    @Override
    public boolean isPartialView() {
        return false;
    }
}
