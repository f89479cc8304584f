/*
 * An array-backed random-access list whose capacity is the array length and whose logical length
 * is size. Array slots at or past size are outside the list. Each mutating call first runs
 * ensureMutable, then edits the array and increments modCount. A full array grows through
 * Capacity.grow. EMPTY_LIST wraps a zero-length array as the immutable empty instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ObjectList extends MutableListBase implements RandomAccess {
    public static final Object[] EMPTY_ARRAY;
    public static final ObjectList EMPTY_LIST;
    public Object[] array;
    public int size;

    static {
        Object[] objArr = new Object[0];
        EMPTY_ARRAY = objArr;
        EMPTY_LIST = new ObjectList(objArr, 0, false);
    }

    public ObjectList(Object[] objArr, int size, boolean isMutable) {
        super(isMutable);
        this.array = objArr;
        this.size = size;
    }

    /**
     * Valid indexes for reading, replacing or removing are 0 to size-1; add allows size as well.
     */
    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        BoundsErrors.throwIndexOutOfBounds(StringConcat.concat("Index:", index, this.size, ", Size:"));
    }

    @Override
    public final void add(int index, Object element) {
        ensureMutable();
        int currentSize = this.size;
        // index may equal size, which appends at the end.
        if (index < 0 || index > currentSize) {
            BoundsErrors.throwIndexOutOfBounds(StringConcat.concat("Index:", index, this.size, ", Size:"));
            return;
        }
        Object[] elements = this.array;
        int length = elements.length;
        // With spare room the tail shifts right in place, e.g. size 3 and index 1 move slots 1 to
        // 2 into 2 to 3.
        if (currentSize < length) {
            System.arraycopy(elements, index, elements, index + 1, currentSize - index);
        } else {
            Object[] grown = new Object[Capacity.grow(length, 3, 2, 1, 10)];
            System.arraycopy(this.array, 0, grown, 0, index);
            System.arraycopy(this.array, index, grown, index + 1, this.size - index);
            this.array = grown;
        }
        this.array[index] = element;
        this.size++;
        this.modCount++;
    }

    @Override // java.util.List
    public final Object get(int index) {
        checkIndex(index);
        return this.array[index];
    }

    @Override
    public final ResizableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements and is rejected; the copy is always mutable,
        // and any extra slots are null.
        if (capacity >= this.size) {
            // Capacity 0 reuses the shared empty array instead of allocating a new one.
            Object[] objArr = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.array, capacity);
            return new ObjectList(objArr, this.size, true);
        }
        ArgumentErrors.throwIllegalArgument();
        return null;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] objArr = this.array;
        Object obj = objArr[index];
        int currentSize = this.size;
        // Removing the last element needs no shift; only size shrinks.
        if (index < currentSize - 1) {
            System.arraycopy(objArr, index + 1, objArr, index, currentSize - index - 1);
        }
        this.size--;
        this.modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object obj) {
        ensureMutable();
        checkIndex(index);
        Object[] objArr = this.array;
        Object previous = objArr[index];
        objArr[index] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int currentSize = this.size;
        int length = this.array.length;
        // The array grows only when size equals its length; a list on a zero-length array grows on
        // its first add.
        if (currentSize == length) {
            int capacity = Capacity.grow(length, 3, 2, 1, 10);
            this.array = Arrays.copyOf(this.array, capacity);
        }
        Object[] objArr = this.array;
        int position = this.size;
        this.size = position + 1;
        objArr[position] = obj;
        this.modCount++;
        return true;
    }
}
