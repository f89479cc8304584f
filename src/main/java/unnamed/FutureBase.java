/*
 * Base of the futures: holds the value (null while pending), listeners and waiters that
 * ATOMIC_HELPER updates, and describes its state through descriptor().
 */
package unnamed;

public abstract class FutureBase<T> {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelperImpl();
    public volatile Object value;
    public volatile Listener listeners;
    public volatile Waiter waiters;

    public FutureDescriptor descriptor() {
        return new FutureDescriptor(value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + descriptor() + "]";
    }

    /* The value of a future that failed. */
    public static final class Failure {
        public final Throwable cause;

        public Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
