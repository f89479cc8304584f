/* One entry of a ListItem: a string, parcelled as field 1. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ListItemEntry extends ParcelableBase {
    public static final Parcelable.Creator<ListItemEntry> CREATOR = new Parcelable.Creator<ListItemEntry>() {
        @Override
        public ListItemEntry createFromParcel(Parcel parcel) {
            // The returned value is the position the field loop reads up to, and each field starts
            // with an int header.
            int end = ParcelUtil.validateObjectHeader(parcel);
            // The value stays null when the parcel has no field 1.
            String value = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of a header are the field id. Only id 1 is read as the string,
                // and every other id is skipped, so extra fields don't break reading.
                if ((header & 0xFFFF) == 1) {
                    value = ParcelUtil.readString(parcel, header);
                } else {
                    ParcelUtil.skipUnknownField(parcel, header);
                }
            }
            ParcelUtil.ensureAtEnd(parcel, end);
            return new ListItemEntry(value);
        }

        @Override
        public ListItemEntry[] newArray(int size) {
            return new ListItemEntry[size];
        }
    };

    public final String value;

    public ListItemEntry(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field id written here must match the id 1 that createFromParcel reads back.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, value);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
