/*
 * Pool task that resolves an app link given as a URI into the given task.
 */
package unnamed;

import android.net.Uri;

import com.quarono.lib.QuaroNo;

public final class AppLinkUriTask implements Runnable {
    private final QuaroNo.QuaroNoTask<QuaroNo.AppLinkData> task;
    private final Uri uri;

    /** The int only tells the call sites apart. */
    public AppLinkUriTask(int site, QuaroNo.QuaroNoTask<QuaroNo.AppLinkData> task, Uri uri) {
        this.task = task;
        this.uri = uri;
    }

    @Override
    public void run() {
        QuaroNo.resolveAppLinkFromUri(task, uri);
    }
}
