/*
 * A span that sets a small label (such as ruby text) over the spanned text, at a position.
 */
package unnamed;

public final class LabelSpan {
    public static final String KEY_LABEL = "label";
    public static final String KEY_POSITION = "position";

    public final String label;
    public final int position;

    public LabelSpan(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
