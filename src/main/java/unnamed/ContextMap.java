/*
 * A map from identity-compared Keys to values that is treated as read-only, with a Builder that
 * copies on the first write. The Builder holds either the source ContextMap or its own private
 * copy: ensureMutable copies the source once and then drops it, and build wraps the copy in a new
 * ContextMap and goes back to holding that result. Later puts therefore copy again and never
 * change a map already built. Because Keys compare by identity, two Keys with the same name are
 * separate entries.
 */
package unnamed;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ContextMap
{
   /**
    * A single shared instance with no entries.
    */
   public static final ContextMap EMPTY = new ContextMap(new IdentityHashMap());
   public final IdentityHashMap<Key<?>, Object> values;

   public ContextMap(IdentityHashMap<Key<?>, Object> values)
   {
      this.values = values;
   }

   @Override
   public final boolean equals(Object o)
   {
      if (this == o) {
         return true;
      }
      if (o != null) {
         Class<?> otherClass = o.getClass();
         if (ContextMap.class == otherClass) {
            IdentityHashMap<Key<?>, Object> otherValues = ((ContextMap) o).values;
            IdentityHashMap<Key<?>, Object> ownValues = this.values;
            // Maps of different sizes are rejected before any entry is looked up.
            if (ownValues.size() != otherValues.size()) {
               return false;
            }
            for (Map.Entry<Key<?>, Object> entry : ownValues.entrySet()) {
               // containsKey is checked first because get returns null both for a missing key and
               // for a key stored with null.
               if (!otherValues.containsKey(entry.getKey())) {
                  return false;
               }
               if (!Objects.equals(entry.getValue(), otherValues.get(entry.getKey()))) {
                  return false;
               }
            }
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode()
   {
      Iterator<Map.Entry<Key<?>, Object>> iterator = this.values.entrySet().iterator();
      int hash = 0;
      while (iterator.hasNext()) {
         Map.Entry<Key<?>, Object> entry = iterator.next();
         // The per-entry hashes are summed, so the result does not depend on iteration order,
         // which matches equals ignoring order.
         hash += Objects.hash(entry.getKey(), entry.getValue());
      }
      return hash;
   }

   @Override
   public final String toString()
   {
      return this.values.toString();
   }

   public static final class Builder
   {
      public IdentityHashMap<Key<?>, Object> mutableValues;
      public ContextMap source;

      public Builder(ContextMap source)
      {
         this.source = source;
      }

      public final ContextMap build()
      {
         // A build with no puts since the last build returns the very same source instance.
         if (this.mutableValues != null) {
            this.source = new ContextMap(this.mutableValues);
            this.mutableValues = null;
         }
         return this.source;
      }

      public final IdentityHashMap<Key<?>, Object> ensureMutable(int capacity)
      {

         if (mutableValues == null) {
            IdentityHashMap map = source.values;
            // The copy is sized for the existing entries plus the requested extra room.
            mutableValues = new IdentityHashMap<Key<?>, Object>(map.size() + capacity);
            mutableValues.putAll(map);
            // Clearing source means build must take the copy, and later calls keep writing to that
            // copy.
            source = null;
         }

         return mutableValues;
      }

      public final void put(final Key key, final Object value)
      {
         ensureMutable(1).put(key, value);
      }
   }

   /**
    * Key does not override equals or hashCode, so keys match only by identity; name is used only
    * by toString.
    */
   public static final class Key<T>
   {
      public final String name;

      public Key(String name)
      {
         this.name = name;
      }

      @Override
      public final String toString()
      {
         return this.name;
      }
   }
}
