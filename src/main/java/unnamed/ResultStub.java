/*
 * A Binder stub that handles one incoming call, code 1. The call carries an optional Status, a
 * description string and an optional ParcelableStatus. The status and description are passed to
 * ResultDispatcher with the target of the StatusResultHolder that this object must be.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public class ResultStub extends Binder implements IInterface {

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String error;
        ParcelableStatus parcelableStatus;
        // Codes above the user range are handled by Binder itself
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast happens before the code check, so every user-range call requires this object to
        // be a ResultHolder. Code 1 also needs it to be a StatusResultHolder, or a
        // ClassCastException is thrown.
        ResultHolder resultHolder = (ResultHolder) this;
        if (code != 1) {
            return false;
        }
        // Each parcelable is preceded by an int flag. A flag of 0 means null, and no object data
        // follows.
        Status status = data.readInt() == 0 ? null : Status.CREATOR.createFromParcel(data);
        String description = data.readString();
        if (data.readInt() == 0) {
            parcelableStatus = null;
        } else {
            parcelableStatus = ParcelableStatus.CREATOR.createFromParcel(data);
        }
        int dataAvail = data.dataAvail();
        if (dataAvail > 0) {
            // The prefix is 45 characters long, so for 12 unread bytes the builder starts with
            // capacity 2 + 45 = 47.
            StringBuilder sb = new StringBuilder(String.valueOf(dataAvail).length() + 45);
            error = StringConcat.appendInt(dataAvail, "Parcel data not fully consumed, unread size: ", sb);
        } else {
            error = null;
        }
        if (error == null) {
            ResultDispatcher.dispatch(status, description, ((StatusResultHolder) resultHolder).target);
            return true;
        }
        // Any bytes left unread make the call fail with this message instead of dispatching.
        throw new BadParcelableException(error);
    }
}
