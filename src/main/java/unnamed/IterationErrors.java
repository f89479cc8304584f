/*
 * Throws NoSuchElementException for an iterator past its end.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class IterationErrors {
    public static void noSuchElement() {
        throw new NoSuchElementException();
    }
}
