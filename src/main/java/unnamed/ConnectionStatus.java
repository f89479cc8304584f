/* A connection's status code and message, parcelled as fields 1 and 2; equal when both are. */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ConnectionStatus extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionStatus> CREATOR = new Parcelable.Creator<ConnectionStatus>() {
        @Override
        public ConnectionStatus createFromParcel(Parcel parcel) {
            // end marks where this object's fields stop; the loop below reads one field per pass
            // until the parcel position reaches it.
            int end = ParcelUtil.validateObjectHeader(parcel);
            // Fields missing from the parcel keep these defaults: code 0 and message null.
            int code = 0;
            String message = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // The low 16 bits of each header are the field id, and the whole header is passed
                // on so the reader can find the field's size; unknown ids are skipped rather than
                // failing the read.
                switch (header & 0xFFFF) {
                    case 1:
                        code = ParcelUtil.readInt(parcel, header);
                        break;
                    case 2:
                        message = ParcelUtil.readString(parcel, header);
                        break;
                    default:
                        ParcelUtil.skipUnknownField(parcel, header);
                }
            }
            ParcelUtil.ensureAtEnd(parcel, end);
            return new ConnectionStatus(code, message);
        }

        @Override
        public ConnectionStatus[] newArray(int size) {
            return new ConnectionStatus[size];
        }
    };

    public final int code;
    public final String message;

    public ConnectionStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // start is handed back to finishObjectHeader after the fields are written, so the header
        // must be opened before any field.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The int field is written by hand: a header for field 1 with size 4, one int, then the
        // value, which case 1 of the reader reads back.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeString(parcel, 2, message);
        ParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes two null messages equal, and hashCode uses the same two fields, so
        // equal statuses get equal hashes.
        return o instanceof ConnectionStatus && ((ConnectionStatus) o).code == code
                && Objects.equals(((ConnectionStatus) o).message, message);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, message);
    }
}
