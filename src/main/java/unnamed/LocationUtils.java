/*
 * Reports whether Android marks a Location as mock; Location.isMock needs API level 31.
 */
package unnamed;

import android.location.Location;

public final class LocationUtils {
    public static boolean isMockLocation(Location location) {
        return location.isMock();
    }
}
