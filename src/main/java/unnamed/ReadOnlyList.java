/*
 * A read-only indexed list: iteration goes through IndexedListIterator over get, every mutator
 * of AbstractList throws, and copyIntoArray writes the elements from index 0.
 */
package unnamed;

import java.util.AbstractList;
import java.util.ListIterator;

public abstract class ReadOnlyList extends AbstractList<Object> implements ImmutableListView<Object> {
    @Override
    public final ListIterator listIterator(int index) {
        return new IndexedListIterator<Object>(size(), index) {
            @Override
            public Object get(int position) {
                return ReadOnlyList.this.get(position);
            }
        };
    }

    public final int copyIntoArray(Object[] destination) {
        int size = size();
        for (int i = 0; i < size; i++) {
            destination[i] = get(i);
        }
        return size;
    }
}
