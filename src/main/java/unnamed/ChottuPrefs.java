/*
 * Reads and writes the SDK's own entries in the "chottu_prefs" SharedPreferences file.
 */
package unnamed;

import android.content.Context;

public final class ChottuPrefs {
    private ChottuPrefs() {}

    /**
     * Returns null until a device_id is stored; ChottuApi sends that to its device-bound calls.
     */
    public static String getStoredDeviceId(Context context) {
        return context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE).getString("device_id", null);
    }

    /**
     * Reads false when opt_out was never written.
     */
    public static boolean isOptedOut(Context context) {
        return context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE).getBoolean("opt_out", false);
    }

    /**
     * apply makes the flag visible at once but writes it to disk in the background.
     */
    public static void markAttributionDone(Context context) {
        context.getSharedPreferences("chottu_prefs", Context.MODE_PRIVATE)
                .edit().putBoolean("attribution_done", true).apply();
    }
}
