/*
 * Throws IllegalArgumentException naming a value that is negative.
 */
package unnamed;

public final class CollectionChecks {
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
