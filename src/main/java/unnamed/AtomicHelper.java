/*
 * Declares the atomic steps a future's lock-free state needs: compare-and-set on its value,
 * listener head and waiter head, plus plain writes to a waiter's next link and thread.
 */
package unnamed;

/* Compare-and-set and plain writes on a future's fields. */
public abstract class AtomicHelper {
    public AtomicHelper(int unused) {
    }

    public abstract void putNext(Waiter node, Waiter next);

    public abstract void putThread(Waiter node, Thread thread);

    public abstract boolean compareAndSetListeners(FutureBase future, Listener expect, Listener update);

    public abstract boolean compareAndSetValue(FutureBase future, Object expect, Object update);

    public abstract boolean compareAndSetWaiters(FutureBase future, Waiter expect, Waiter update);
}
