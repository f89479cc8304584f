/*
 * Holds the one share call that waits for the chooser's result. A second share while one waits
 * is refused on its own result. When the chooser's activity result comes back, the held call is
 * answered with the component that SharablePendingIntent recorded, or "" when the chooser was
 * dismissed (the record is cleared as each share starts).
 */
package unnamed;

import android.content.Intent;

import net.syveno.sharable.SharablePendingIntent;

public final class ShareCallbackGuard {
    /** The request code the chooser is started with when a result is wanted. */
    public static final int REQUEST_CODE = 0x5A4E;

    private MethodChannel.Result callback;

    public boolean setCallback(MethodChannel.Result result) {
        if (callback != null) {
            result.error("Share callback error",
                    "an earlier share is still waiting for its result; await it before sharing again", null);
            return false;
        }
        SharablePendingIntent.lastChosenComponent = "";
        callback = result;
        return true;
    }

    /** Lets go of the held call without answering it, for a share that failed before the chooser. */
    public void clear() {
        callback = null;
    }

    /** Answers the held call when the chooser's result arrives; returns whether it was one. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return false;
        }
        MethodChannel.Result result = callback;
        callback = null;
        result.success(SharablePendingIntent.lastChosenComponent);
        return true;
    }
}
