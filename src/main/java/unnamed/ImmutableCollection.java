/*
 * Base for read-only collections. Every mutator throws UnsupportedOperationException. Iteration,
 * toArray and copyIntoArray all go through the subclass's unmodifiableIterator, unless the
 * subclass exposes a backing array through internalArray. ArrayBuilder collects elements in a
 * growable Object array, and Builder.expandedCapacity decides how far that array grows.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class ImmutableCollection<E> extends AbstractCollection<E> implements Serializable {
   public static final Object[] EMPTY_ARRAY = new Object[0];

   public abstract ReadOnlyIterator unmodifiableIterator();

   @Override
   public final Object[] toArray() {
      return this.toArray(EMPTY_ARRAY);
   }

   @Override
   public final <T> T[] toArray(T[] other) {
      // Calling getClass() throws NullPointerException for a null array before any work is done.
      other.getClass();
      int size = this.size();
      // A too-small array is replaced by a new one of the same runtime type: copied straight from
      // the backing array when there is one, otherwise sized to size and filled below.
      if (other.length < size) {
         Object[] internal = this.internalArray();
         if (internal != null) {
            return (T[]) Arrays.copyOfRange(internal, this.internalArrayStart(), this.internalArrayEnd(), other.getClass());
         } else {
            // Shrinking to length 0 first keeps the runtime element type but drops the old
            // contents, so the array resized to size starts out all null.
            if (other.length != 0) {
               other = Arrays.copyOf(other, 0);
            }

            other = Arrays.copyOf(other, size);
         }
      } else if (other.length > size) {
         // A larger array gets null right after the last element, as Collection.toArray requires;
         // later slots are left as they were.
         other[size] = null;
      }

      this.copyIntoArray(0, other);
      return other;
   }

   /**
    * Writes elements from offset onward and returns the index after the last one written, e.g.
    * offset 2 with three elements returns 5; destination must have room, or
    * ArrayIndexOutOfBoundsException is thrown.
    */
   public int copyIntoArray(int offset, Object[] destination) {
      Iterator iterator = this.unmodifiableIterator();

      while(iterator.hasNext()) {
         destination[offset] = iterator.next();
         ++offset;
      }

      return offset;
   }

   /**
    * Each mutator is final and throws, so no subclass can make these operations work.
    */
   @Deprecated
   @Override
   public final boolean add(E element) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @Override
   public final boolean addAll(Collection<? extends E> elements) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @Override
   public final boolean remove(Object element) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @Override
   public final boolean removeAll(Collection<?> elements) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @Override
   public final boolean retainAll(Collection<?> elements) {
      throw new UnsupportedOperationException();
   }

   @Deprecated
   @Override
   public final void clear() {
      throw new UnsupportedOperationException();
   }

   /**
    * Null means there is no backing array and toArray falls back to the iterator; a subclass that
    * returns an array must also override internalArrayStart and internalArrayEnd, which otherwise
    * throw.
    */
   public Object[] internalArray() {
      return null;
   }

   public int internalArrayStart() {
      throw new UnsupportedOperationException();
   }

   public int internalArrayEnd() {
      throw new UnsupportedOperationException();
   }

   public abstract ImmutableListView<E> asList();

   @Override
   public abstract boolean contains(Object element);

   public abstract boolean isPartialView();

   @Override
   public final Spliterator<E> spliterator() {
      return Spliterators.spliterator(this, Spliterator.ORDERED | Spliterator.NONNULL | Spliterator.IMMUTABLE);
   }

   @Override
   public Iterator iterator() {
      return this.unmodifiableIterator();
   }

   /**
    * size counts the used slots of contents; forceCopy makes the next ensureCapacity copy contents
    * even when no growth is needed, and then clears itself.
    */
   public abstract static class ArrayBuilder<E> extends Builder<E> {
        public boolean forceCopy;
        public Object[] contents;
        public int size;


      public ArrayBuilder(int initialCapacity) {
         CollectionChecks.checkNonnegative(initialCapacity, "initialCapacity");
         this.contents = new Object[initialCapacity];
         this.size = 0;
      }

      public final void append(Object element) {
         // A null element is refused by the NullPointerException from getClass().
         element.getClass();
         this.ensureCapacity(1);
         Object[] contents = this.contents;
         int index = this.size;
         this.size = index + 1;
         contents[index] = element;
      }

      /**
       * An ImmutableCollection is bulk-copied into contents after room is reserved for its size;
       * any other iterable goes element by element through the subclass's add.
       */
      public final ArrayBuilder addAll(Iterable elements) {
         if (elements instanceof Collection) {
            Collection collection = (Collection)elements;
            this.ensureCapacity(collection.size());
            if (collection instanceof ImmutableCollection) {
               ImmutableCollection immutable = (ImmutableCollection)collection;
               this.size = immutable.copyIntoArray(this.size, this.contents);
               return this;
            }
         }

         for (Object element : elements) {
            this.add((E) element);
         }

         return this;
      }

      public final void appendAll(Object... elements) {
         int length = elements.length;
         ArrayChecks.checkElementsNotNull(length, elements);
         // Room for every element is reserved once, and then all are copied in with a single
         // arraycopy.
         this.ensureCapacity(length);
         System.arraycopy(elements, 0, this.contents, this.size, length);
         this.size += length;
      }

      /**
       * Keeps the same array when it already fits size + extra and no copy is forced; otherwise
       * copies into an array of the capacity chosen by expandedCapacity.
       */
      public final void ensureCapacity(int extra) {
         Object[] contents = this.contents;
         int newCapacity = Builder.expandedCapacity(contents.length, this.size + extra);
         if (newCapacity > contents.length || this.forceCopy) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.forceCopy = false;
         }
      }
   }

   public abstract static class Builder<E> {
      /**
       * Grows by half plus one, and when that is still short, jumps to the smallest power of two
       * at least minCapacity. For example, old 10 and min 12 give 16, while old 4 and min 20 give
       * highestOneBit(19) << 1 = 32. A result that overflows to negative becomes
       * Integer.MAX_VALUE.
       */
      public static int expandedCapacity(int oldCapacity, int minCapacity) {
         // A negative minCapacity means size + extra overflowed int.
         if (minCapacity >= 0) {
            if (minCapacity <= oldCapacity) {
               return oldCapacity;
            } else {
               int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
               if (newCapacity < minCapacity) {
                  newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
               }

               if (newCapacity < 0) {
                  newCapacity = Integer.MAX_VALUE;
               }

               return newCapacity;
            }
         } else {
            Errors.fail("cannot store more than Integer.MAX_VALUE elements");
            return 0;
         }
      }

      public abstract Builder<E> add(E element);
   }
}
