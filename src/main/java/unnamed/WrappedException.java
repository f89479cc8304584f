/*
 * Wraps any throwable as the cause of an unchecked exception.
 */
package unnamed;

public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable thr) {
        super(thr);
    }
}
