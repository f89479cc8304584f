/*
 * Visits indexes 0 to size-1 through the subclass's get and removeAt. position and size are kept
 * in step, so elements can be removed during iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedIterator<T> implements Iterator<T>, IteratorMarker {
   public int position;
   public boolean canRemove;
   public int size;

   public IndexedIterator(int size) {
      this.size = size;
   }

   public abstract T get(int index);

   public abstract void removeAt(int index);

   @Override
   public final boolean hasNext() {
      boolean hasMore;
      if(this.position < this.size) {
         hasMore = true;
      } else {
         hasMore = false;
      }

      return hasMore;
   }

   @Override
   public final T next() {
      // canRemove becomes true only after an element has been returned, which allows exactly one
      // remove per next.
      if(this.hasNext()) {
         T element = this.get(this.position);
         ++this.position;
         this.canRemove = true;
         return element;
      } else {
         IterationErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      if(this.canRemove) {
         // Stepping position back before removeAt makes the next call to next return the element
         // that moved into the freed slot; shrinking size keeps hasNext correct.
         --this.position;
         this.removeAt(this.position);
         --this.size;
         this.canRemove = false;
      } else {
         StateErrors.fail("Call next() before removing an element.");
      }
   }
}
