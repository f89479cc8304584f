/*
 * Wraps one Firestore value so that two wrappers compare, hash and print by the wrapped object; a
 * null value equals only another null-holding wrapper, hashes to 0 and prints as "null".
 */
package unnamed;

import java.util.Objects;

/** One Firestore value, as the backend sends it. */
public final class ProtoValue {
    public final Object value;

    public ProtoValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProtoValue && Objects.equals(value, ((ProtoValue) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
