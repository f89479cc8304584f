/*
 * A lock-based compare-and-set for a future's listeners, value and waiters fields. Each
 * compare-and-set takes the future's monitor, compares the field by reference with ==, and writes
 * the update only on a match, returning whether it wrote. putNext and putThread write a Waiter's
 * fields without taking any lock.
 */
package unnamed;

public final class AtomicHelperImpl extends AtomicHelper {
    public AtomicHelperImpl() {
        super(0);
    }

    @Override
    public final void putNext(Waiter node, Waiter next) {
        node.next = next;
    }

    @Override
    public final void putThread(Waiter node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean compareAndSetListeners(FutureBase future, Listener expect, Listener update) {
        synchronized (future) {
            // The comparison is by reference, so an equal but distinct object counts as a
            // mismatch.
            if (future.listeners == expect) {
                future.listeners = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetValue(FutureBase future, Object expect, Object update) {
        synchronized (future) {
            if (future.value == expect) {
                future.value = update;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean compareAndSetWaiters(FutureBase future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters == expect) {
                future.waiters = update;
            } else {
                return false;
            }
        }
        return true;
    }
}
