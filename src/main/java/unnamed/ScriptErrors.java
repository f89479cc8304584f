/*
 * Throws IllegalArgumentException with a script error message.
 */
package unnamed;

public final class ScriptErrors {
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
