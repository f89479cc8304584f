/*
 * A read-only ListIterator over positions 0 to size-1 that gets each element from the subclass's
 * get(int). A single cursor index sits between elements: next reads at the index and then
 * advances, while previous steps back and then reads. So calling next and then previous returns
 * the same element. add and set always throw UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public abstract class IndexedListIterator<E> extends ReadOnlyIterator implements ListIterator<Object> {
    public int index;
    /**
     * size is fixed at construction, so a later change in the backing data's length isn't seen.
     */
    public final int size;

    public abstract E get(int position);

    public IndexedListIterator(int size, int position) {
        super(0);
        Checks.checkPositionIndex(position, size);
        this.size = size;
        this.index = position;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public final E next() {
        if (hasNext()) {
            // The index is advanced before get runs, so the cursor moves even if get throws.
            int position = this.index;
            this.index = position + 1;
            return get(position);
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final E previous() {
        if (hasPrevious()) {
            int position = this.index - 1;
            this.index = position;
            return get(position);
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At index 0 this gives -1, the ListIterator value for no previous element.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    @Deprecated
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
