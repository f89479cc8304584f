/*
 * One representation of a media stream, identified by its Format; a MultiSegmentRepresentation is
 * one served as several segments.
 */
package unnamed;

public abstract class Representation {
    public final Format format;

    public Representation(Format format) {
        this.format = format;
    }

    public static final class MultiSegmentRepresentation extends Representation {
        public MultiSegmentRepresentation(Format format) {
            super(format);
        }
    }
}
