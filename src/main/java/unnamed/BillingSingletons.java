/*
 * Static holders shared across the process: an atomic counter, a volatile BillingClientHolder slot
 * that starts as null, and a lock object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class BillingSingletons {
    public static final AtomicInteger counter = new AtomicInteger();
    public static volatile BillingClientHolder instance = null;
    public static final Object lock;

    static {
        lock = new Object();
    }
}
