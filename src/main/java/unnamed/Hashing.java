/*
 * One step of a field-by-field hash: adds the value's hash (0 for null) and multiplies by the factor.
 */
package unnamed;

public final class Hashing {
    private Hashing() {
    }

    public static int combine(int hash, int factor, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }
}
