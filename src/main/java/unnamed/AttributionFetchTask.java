/*
 * Pool task that runs one attribution fetch for the given QuaroNo instance.
 */
package unnamed;

import com.quarono.lib.QuaroNo;

public final class AttributionFetchTask implements Runnable {
    private final QuaroNo link;

    /** The int only tells the call sites apart. */
    public AttributionFetchTask(QuaroNo link, int site) {
        this.link = link;
    }

    @Override
    public void run() {
        QuaroNo.fetchAttributionNow(link);
    }
}
