/* A status code carried beside a result, parcelled as field 1. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes its code as an object holding a single four-byte field 1, and reads it back through
 * ParcelUtil. The creator loops over fields until the object's end, keeping the last field 1 it
 * sees and skipping every other id, so extra fields from a writer do not break reading.
 */
public final class ParcelableStatus extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableStatus> CREATOR = new Parcelable.Creator<ParcelableStatus>() {
        @Override
        public ParcelableStatus createFromParcel(Parcel parcel) {
            int end = ParcelUtil.validateObjectHeader(parcel);
            // Stays 0 when the parcel has no field 1.
            int code = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((header & 0xFFFF) == 1) {
                    code = ParcelUtil.readInt(parcel, header);
                } else {
                    ParcelUtil.skipUnknownField(parcel, header);
                }
            }
            ParcelUtil.ensureAtEnd(parcel, end);
            return new ParcelableStatus(code);
        }

        @Override
        public ParcelableStatus[] newArray(int size) {
            return new ParcelableStatus[size];
        }
    };

    public final int code;

    public ParcelableStatus(int code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // A fixed short header of size 4 is enough because an int always takes 4 bytes;
        // ParcelUtil.readInt rejects any other size.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
