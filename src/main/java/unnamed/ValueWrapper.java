package unnamed;

/** A ValueProvider that always hands out the value it wraps. */
public final class ValueWrapper implements ValueProvider {
    private final Object value;

    private ValueWrapper(Object value) {
        this.value = value;
    }

    public static ValueWrapper wrap(Object value) {
        return new ValueWrapper(value);
    }

    @Override
    public Object get() {
        return value;
    }
}
