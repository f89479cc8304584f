/*
 * Visits one queued entry, given as a stream and its length; returning false stops the walk.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface PayloadVisitor {
    boolean accept(InputStream stream, int length) throws IOException;
}
