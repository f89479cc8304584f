/*
 * Reads the install referrer from the Play referrer service and hands the answer to an
 * InstallReferrerCallback, which reports the referrer's cid through QuaroNo.startDeviceIdRetrieval.
 * A timeout posted on handler makes a service that never answers still end in one report with no
 * referrer, on the SDK's pool. finish() ends the connection.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.quarono.lib.QuaroNo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceIdFetcher {
    static final long TIMEOUT_MS = 3000;
    public Handler handler;
    public Runnable timeoutTask;
    public InstallReferrerClient referrerClient;

    public void fetch(Context context, DeviceIdCallback callback) {
        AtomicBoolean hasResponded = new AtomicBoolean(false);
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> {
            if (hasResponded.compareAndSet(false, true)) {
                QuaroNo.startDeviceIdRetrieval(callback.context, null);
            }
            finish();
        };
        referrerClient = InstallReferrerClient.newBuilder(context).build();
        InstallReferrerCallback setup = new InstallReferrerCallback(this, hasResponded, callback);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        referrerClient.startConnection(setup::onSetupFinished);
    }

    public void finish() {
        handler.removeCallbacks(timeoutTask);
        referrerClient.endConnection();
    }
}
