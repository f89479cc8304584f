/*
 * A byte range of a URI: start offset and length (-1 for unbounded).
 */
package unnamed;

public final class RangedUri {
    public final long start;
    public final long length;
    public final String uri;

    public RangedUri(long start, long length, String uri) {
        this.start = start;
        this.length = length;
        this.uri = uri;
    }
}
