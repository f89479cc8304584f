/*
 * Monotonic clock built on Android's elapsed realtime since boot, which counts deep sleep,
 * converted from milliseconds to nanoseconds.
 */
package unnamed;

import android.os.SystemClock;

public final class ElapsedRealtimeClock extends MonotonicClock {
    public ElapsedRealtimeClock() {
    }

    @Override
    public final long elapsedNanos() {
        return SystemClock.elapsedRealtime() * 1000000;
    }
}
