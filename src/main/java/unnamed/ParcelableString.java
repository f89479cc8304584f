/*
 * Holds one string, writes it into a Parcel as field 1, and bases equality and hashCode on that
 * string alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableString extends ParcelableBase {

    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableStringCreator();

    public String value;

    // Not meant to be called; always throws
    public ParcelableString() {
        super();
        throw null;
    }

    /**
     * value starts out null here.
     */
    public ParcelableString(int i) {}

    @java.lang.Override
    public final boolean equals(final java.lang.Object other){
        if (this == other){
            return true;
        }
        if (!(other instanceof ParcelableString)){
            return false;
        }
        // Equality depends only on value, so two instances holding equal strings, or both null,
        // are equal.
        if (ObjectsUtil.equal(this.value, ((ParcelableString)other).value)){
            return true;
        }else{
            return false;
        }
    }

    @java.lang.Override
    public final int hashCode(){
        // Hashing a one-element array gives 31 plus the value's hash, or 31 when value is null.
        final java.lang.Object[] arr = new java.lang.Object[1];
        arr[0] = this.value;
        return java.util.Arrays.hashCode(arr);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int param2) {
       // The position returned by beginObjectHeader is kept in param2 and handed to finishObjectHeader, so the
       // two calls must stay paired around the field writes.
       param2 = ParcelWriter.beginObjectHeader(parcel, 20293);
       ParcelWriter.writeString(parcel, 1, this.value);
       ParcelWriter.finishObjectHeader(parcel, param2);
    }

}
