/*
 * Holds a string key with a set of distinct byte arrays. The set is stored as a single byte[]
 * until a second value arrives, and as a byte[][] after that. addUnique adds a value without
 * locks, by building a new array and swapping it in with compare-and-set.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ByteArrayEntry implements Comparable {
   public static final AtomicReferenceFieldUpdater CONTENTS_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ByteArrayEntry.class, Object.class, "b");
   public final String key;
   // Either a single byte[] or a byte[][]; CONTENTS_UPDATER finds this field by its name
   public volatile Object b;

   public ByteArrayEntry(String key, byte[] value) {
      this.key = key;
      this.b = value;
   }

   /**
    * Values are compared by content. After a lost race the outer loop rescans from index, which
    * points just past the entries already checked; this works because entries are only ever
    * appended.
    */
   public final void addUnique(byte[] value) {
      int index = 0;
      while(true) {
         Object current = this.b;
         byte[][] updated;
         if(current instanceof byte[]) {
            byte[] single = (byte[])current;
            if(Arrays.equals(value, single)) {
               return;
            }

            updated = new byte[2][];
            updated[0] = single;
            updated[1] = value;
            index = 1;
         } else {
            byte[][] values = (byte[][])current;

            while(true) {
               int length = values.length;
               if(index >= length) {
                  updated = Arrays.copyOf(values, length + 1);
                  updated[length] = value;
                  index = length;
                  break;
               }

               if(Arrays.equals(value, values[index])) {
                  return;
               }

               ++index;
            }
         }

         AtomicReferenceFieldUpdater updater = CONTENTS_UPDATER;

         // The swap is retried while b still holds the array that was scanned; once b has changed,
         // the outer loop starts over from the new contents.
         do {
            if(updater.compareAndSet(this, current, updated)) {
               return;
            }
         } while(updater.get(this) == current);
      }
   }

   @Override
   public final int compareTo(Object other) {
      // Expects a String key, so passing another ByteArrayEntry throws ClassCastException.
      return this.key.compareTo((String)other);
   }
}
