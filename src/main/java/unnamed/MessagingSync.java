/* Carries the delivery-metrics export setting over to the messaging service's own settings, on its executor. */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MessagingSync {
    public static final String PREFS = "com.google.firebase.messaging.sync";

    private MessagingSync() {
    }

    public static void update(Context context, Executor executor, boolean exportEnabled) {
        executor.execute(() -> context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("export_to_big_query", exportEnabled).apply());
    }
}
