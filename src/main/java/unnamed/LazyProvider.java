package unnamed;

/** A component whose value a deferred lookup has made available. */
public final class LazyProvider {
    private final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
