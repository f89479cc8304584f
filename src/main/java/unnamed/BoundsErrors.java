/*
 * Throws IndexOutOfBoundsException with the message given.
 */
package unnamed;

public final class BoundsErrors {
    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
