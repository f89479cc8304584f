/*
 * While the app is in the foreground, records the time in the app's preferences at once and then every
 * INTERVAL_MS on the main thread; the owner removes runnable from handler to stop it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

public final class ActivityScheduler {
    public static final long INTERVAL_MS = 60_000L;

    public final FirebaseApp app;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable runnable = this::beat;

    public ActivityScheduler(FirebaseApp app) {
        this.app = app;
    }

    public void schedule() {
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private void beat() {
        app.applicationContext.getSharedPreferences("com.google.firebase.foreground", Context.MODE_PRIVATE).edit()
                .putLong("last_foreground_ms", System.currentTimeMillis()).apply();
        handler.postDelayed(runnable, INTERVAL_MS);
    }
}
