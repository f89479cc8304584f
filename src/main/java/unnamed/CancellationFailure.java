/* A failure raised because the operation was cancelled. */
package unnamed;

public class CancellationFailure extends Exception {
    public CancellationFailure(String message) {
        super(message);
    }
}
