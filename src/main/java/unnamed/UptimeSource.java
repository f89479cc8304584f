package unnamed;

import android.os.SystemClock;

/** Time since boot, in milliseconds. */
public class UptimeSource {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
