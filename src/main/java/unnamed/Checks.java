/*
 * Argument and state checks that throw on failure.
 */
package unnamed;

public final class Checks {
    /* A position may be 0 to size inclusive; anything else throws IndexOutOfBoundsException. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }

    /* Throws IllegalStateException for a null reference, else returns it. */
    public static <T> T verify(T reference) {
        if (reference == null) {
            throw new IllegalStateException("expected a non-null reference");
        }
        return reference;
    }
}
