/* Reads a ParcelableString: field 1 is its value; other fields are skipped. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Validates the object header, dispatches each field on the low 16 bits of its header, and checks
 * that the loop stopped exactly at the object's end.
 */
public final class ParcelableStringCreator implements Parcelable.Creator<ParcelableString> {
    @Override
    public ParcelableString createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        // When field 1 is absent, value keeps whatever the constructor set; a field 1 of size zero
        // sets it to null.
        ParcelableString result = new ParcelableString(0);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                result.value = ParcelUtil.readString(parcel, header);
            } else {
                ParcelUtil.skipUnknownField(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return result;
    }

    @Override
    public ParcelableString[] newArray(int size) {
        return new ParcelableString[size];
    }
}
