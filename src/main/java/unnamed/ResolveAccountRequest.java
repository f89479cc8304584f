/*
 * A parcelable request carrying a version, an account-accessor binder, a ConnectionStatus and two
 * flags. equals compares only the extras and the accessor interfaces obtained from both binders.
 * writeToParcel writes the fields under numbered headers 1 to 5, and CREATOR reads them back.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResolveAccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
    public final int version;
    public final IBinder accountAccessorBinder;
    public final ConnectionStatus extras;
    public final boolean useDefaultAccount;
    public final boolean isSelf;

    public ResolveAccountRequest(int version, IBinder accountAccessorBinder, ConnectionStatus extras, boolean useDefaultAccount, boolean isSelf) {
        this.version = version;
        this.accountAccessorBinder = accountAccessorBinder;
        this.extras = extras;
        this.useDefaultAccount = useDefaultAccount;
        this.isSelf = isSelf;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != null) {
            if (this == o) {
                return true;
            } else if (!(o instanceof ResolveAccountRequest)) {
                return false;
            } else {
                ResolveAccountRequest other = (ResolveAccountRequest) o;
                // extras must be non-null here or a NullPointerException is thrown. version,
                // useDefaultAccount and isSelf are never compared, so requests that differ only in
                // them are equal.
                if (!extras.equals(other.extras)) {
                    return false;
                }
                IAccountAccessor otherAccessor = null;
                IBinder binder = this.accountAccessorBinder;
                IAccountAccessor ownAccessor;
                // A binder becomes an IAccountAccessor by using the local interface when
                // queryLocalInterface returns one and otherwise wrapping the binder in an
                // AccountAccessorProxy; a null binder gives a null accessor.
                if (binder == null) {
                    ownAccessor = null;
                } else {
                    IInterface internal = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    ownAccessor = internal instanceof IAccountAccessor ? (IAccountAccessor) internal : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
                IBinder otherBinder = other.accountAccessorBinder;
                if (otherBinder != null) {
                    IInterface internal = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                    otherAccessor = internal instanceof IAccountAccessor ? (IAccountAccessor) internal : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor");
                }
                // Both accessors were derived the same way above, so two requests with null
                // binders compare as equal on this point.
                if (!ObjectsUtil.equal(ownAccessor, otherAccessor)) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to finishObjectHeader at the end, which closes the
        // object around the fields written in between.
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        // Each int field gets a header with its field id and a size of 4, followed by the value;
        // booleans are written as the ints 1 or 0.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.version);
        // The binder and the extras go through ParcelWriter helpers under field ids 2 and 3.
        ParcelWriter.writeIBinder(dest, 2, this.accountAccessorBinder);
        ParcelWriter.writeParcelable(dest, 3, this.extras, flags);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.useDefaultAccount ? 1 : 0);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.isSelf ? 1 : 0);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
