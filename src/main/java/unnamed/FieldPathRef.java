/*
 * Holds a dotted field path as its list of segments. Equality and hash go by the segments in
 * order, and toString joins them with dots, so ("a", "b") prints a.b.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A field path, such as a.b, by its segments. */
public final class FieldPathRef {
    public final List<String> segments;

    public FieldPathRef(String... segments) {
        this.segments = Arrays.asList(segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPathRef && segments.equals(((FieldPathRef) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
