/*
 * Pool task that resolves the app link carried by an intent into the given task.
 */
package unnamed;

import android.content.Intent;

import com.quarono.lib.QuaroNo;

public final class AppLinkDataTask implements Runnable {
    private final QuaroNo.QuaroNoTask<QuaroNo.AppLinkData> task;
    private final Intent intent;

    /** The int only tells the call sites apart. */
    public AppLinkDataTask(int site, QuaroNo.QuaroNoTask<QuaroNo.AppLinkData> task, Intent intent) {
        this.task = task;
        this.intent = intent;
    }

    @Override
    public void run() {
        QuaroNo.resolveAppLinkFromIntent(task, intent);
    }
}
