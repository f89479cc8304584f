package unnamed;

/** Makes a new, empty cache. */
public interface CacheFactory {
    Object newCache();
}
