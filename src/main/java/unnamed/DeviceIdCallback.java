/*
 * Carries the context that the install-referrer answer is reported with.
 */
package unnamed;

import android.content.Context;

public final class DeviceIdCallback {
    public final Context context;

    /** The int only tells the call sites apart. */
    public DeviceIdCallback(Context context, int site) {
        this.context = context;
    }
}
