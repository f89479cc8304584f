/*
 * Pool task that starts a session: it refreshes the server config through QuaroNo.initApiClient.
 */
package unnamed;

import android.content.Context;

import com.quarono.lib.QuaroNo;

public final class SessionStartTask implements Runnable {
    private final Context context;

    /** The int only tells the call sites apart. */
    public SessionStartTask(Context context, int site) {
        this.context = context;
    }

    @Override
    public void run() {
        QuaroNo.initApiClient(context);
    }
}
