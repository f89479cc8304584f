/*
 * Throws IllegalStateException with the message given.
 */
package unnamed;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
