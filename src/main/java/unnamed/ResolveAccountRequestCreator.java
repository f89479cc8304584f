/* Reads a ResolveAccountRequest from fields 1 to 5; other fields are skipped. */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequestCreator implements Parcelable.Creator<ResolveAccountRequest> {
    @Override
    public ResolveAccountRequest createFromParcel(Parcel parcel) {
        // Fields are read until the position returned here; the loop stops there even if fields
        // remain.
        int end = ParcelUtil.validateObjectHeader(parcel);
        // A field that never appears keeps its default: 0, null or false.
        int version = 0;
        IBinder binder = null;
        ConnectionStatus extras = null;
        boolean useDefaultAccount = false;
        boolean isSelf = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each field's header give its field number. For example, a header
            // of 0x00040004 selects case 4, useDefaultAccount.
            switch (header & 0xFFFF) {
                case 1:
                    version = ParcelUtil.readInt(parcel, header);
                    break;
                case 2:
                    binder = ParcelUtil.readIBinder(parcel, header);
                    break;
                case 3:
                    extras = ParcelUtil.createParcelable(parcel, header, ConnectionStatus.CREATOR);
                    break;
                case 4:
                    useDefaultAccount = ParcelUtil.readBoolean(parcel, header);
                    break;
                case 5:
                    isSelf = ParcelUtil.readBoolean(parcel, header);
                    break;
                default:
                    // Skipping unrecognised field numbers keeps the read going when the writer
                    // sends fields this reader does not know.
                    ParcelUtil.skipUnknownField(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new ResolveAccountRequest(version, binder, extras, useDefaultAccount, isSelf);
    }

    @Override
    public ResolveAccountRequest[] newArray(int size) {
        // Gives an array of nulls of the asked size, as Parcelable.Creator requires.
        return new ResolveAccountRequest[size];
    }
}
