/* Argument and state checks that throw at once. */
package unnamed;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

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
