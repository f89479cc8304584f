/*
 * Pool task that runs one attribution fetch for the given QuaroNo instance.
 */
package unnamed;

import com.quarono.lib.QuaroNo;

public final class AttributionFetchTask implements Runnable {
    private final QuaroNo sdk;

    /** The int only tells the call sites apart. */
    public AttributionFetchTask(QuaroNo sdk, int site) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        QuaroNo.fetchAttributionNow(sdk);
    }
}
