/*
 * Throws NoSuchElementException for an iterator past its end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IteratorErrors {
    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
