/* Validates request arguments, throwing at once. */
package unnamed;

/**
 * Each check throws at once and otherwise returns its argument unchanged, so a call can wrap a
 * value in place; an empty string fails checkNotEmpty just as null does.
 */
public final class Validation {
    private Validation() {
    }

    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
