package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class BillingSingletons {
    public static final AtomicInteger counter = new AtomicInteger();
    public static volatile BillingClientHolder instance = null;
    public static final Object lock;

    static {
        new AtomicReference();
        lock = new Object();
    }
}
