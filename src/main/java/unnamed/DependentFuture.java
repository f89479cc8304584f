/*
 * A future completed by the work it depends on; Settable is completed from outside, once.
 */
package unnamed;

public abstract class DependentFuture<T> extends FutureBase<T> {
    public static final class Settable<T> extends DependentFuture<T> {
        public boolean setException(Throwable cause) {
            return ATOMIC_HELPER.compareAndSetValue(this, null, new Failure(cause));
        }
    }
}
