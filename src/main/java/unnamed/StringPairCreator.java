/*
 * Parcelable creator that rebuilds a StringPair from its serialized field layout.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StringPair from a parcel: field 1 is the first string, field 2 the second; other fields are skipped. */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelUtil.validateObjectHeader(in);
        String first = null;
        String second = null;
        while (in.dataPosition() < end) {
            int header = in.readInt();
            // The field number is the low 16 bits of the header; the whole header is handed to the
            // string reader or the skipper.
            int field = (char) header;
            if (field == 1) {
                first = ParcelUtil.readString(in, header);
            } else if (field != 2) {
                ParcelUtil.skipUnknownField(in, header);
            } else {
                second = ParcelUtil.readString(in, header);
            }
        }
        // A missing field leaves its string null; ensureAtEnd checks that the loop stopped exactly
        // at the object's end.
        ParcelUtil.ensureAtEnd(in, end);
        return new StringPair(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringPair[size];
    }
}
