/*
 * Throws IllegalArgumentException.
 */
package unnamed;

public final class ArgumentErrors {
    /**
     * Always throws, with no message; it never returns.
     */
    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }
}
