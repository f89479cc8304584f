/* An object that can be written into a Parcel. */
package unnamed;

import android.os.Parcelable;

public interface ParcelableEntity extends Parcelable {
}
