/*
 * A media format as a segment index reads it: its id and its bitrate in bits per second.
 */
package unnamed;

public final class Format {
    public final String id;
    public final int bitrate;

    public Format(String id, int bitrate) {
        this.id = id;
        this.bitrate = bitrate;
    }
}
