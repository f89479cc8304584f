/* Stops on a state that must not happen, with its message. */
package unnamed;

public final class IllegalStates {
    private IllegalStates() {
    }

    public static void fail(String message, Throwable cause) {
        throw new IllegalStateException(message, cause);
    }
}
