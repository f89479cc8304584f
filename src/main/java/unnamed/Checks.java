/*
 * Precondition helpers: each throws when the state it is given does not hold.
 */
package unnamed;

public final class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
