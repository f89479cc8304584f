/*
 * Optional whose value is always present, with equality and hashing delegated to the wrapped
 * value.
 */
package unnamed;

public final class PresentOptional extends OptionalValue {
    public final WrappedValue value;

    public PresentOptional(WrappedValue value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            // It is equal only to another PresentOptional with an equal value, and this.value must
            // be non-null or the call throws.
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed constant to the wrapped value's hash.
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return TextConcat.join("Optional.of(", this.value.toString(), ")");
    }
}
