package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/* An atomically updated int counter. */
public final class AtomicCounter extends AtomicInteger {
    public AtomicCounter(int initialValue) {
        super(initialValue);
    }
}
