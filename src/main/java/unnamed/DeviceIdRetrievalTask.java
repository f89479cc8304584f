/*
 * Pool task that requests a device ID with the given referrer data.
 */
package unnamed;

import android.content.Context;

import com.quarono.lib.QuaroNo;

public final class DeviceIdRetrievalTask implements Runnable {
    private final Context context;
    private final String referrerData;

    /** The int only tells the call sites apart. */
    public DeviceIdRetrievalTask(int site, Context context, String referrerData) {
        this.context = context;
        this.referrerData = referrerData;
    }

    @Override
    public void run() {
        QuaroNo.onDeviceIdRetrieved(context, referrerData);
    }
}
