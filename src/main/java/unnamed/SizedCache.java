/*
 * A cache of at most maxSize entries, dropping the least recently used; a miss asks load for the value
 * and keeps what it gives. store.map is read and written under lock.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class SizedCache {
    public final Object lock = new Object();
    public final Store store;

    protected SizedCache(int maxSize) {
        this.store = new Store(maxSize);
    }

    /** The value for a key not in the cache, or null for none. */
    public abstract Object load(Object key);

    public final Object get(Object key) {
        synchronized (lock) {
            Object value = store.map.get(key);
            if (value != null) {
                return value;
            }
        }
        Object loaded = load(key);
        if (loaded != null) {
            put(key, loaded);
        }
        return loaded;
    }

    public final void put(Object key, Object value) {
        synchronized (lock) {
            if (value == null) {
                store.map.remove(key);
            } else {
                store.map.put(key, value);
            }
        }
    }

    /** The entries, in access order, trimmed to maxSize. */
    public static final class Store {
        public final LinkedHashMap<Object, Object> map;

        Store(int maxSize) {
            map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(java.util.Map.Entry<Object, Object> eldest) {
                    return size() > maxSize;
                }
            };
        }
    }
}
