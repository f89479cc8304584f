package unnamed;

/* A data store's cached value with the version it was read at. */
public final class CacheState {
    public final Object value;
    public final int version;

    public CacheState(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
