package unnamed;

import java.util.NoSuchElementException;

public final class IteratorErrors {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
