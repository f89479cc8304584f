/* Two strings, parcelled as fields 1 and 2 (StringPairCreator reads them back). */
package unnamed;

import android.os.Parcel;

public final class StringPair extends ParcelableBase {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned start position must reach finishObjectHeader after both fields are written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // These field numbers must match what StringPairCreator reads, so changing one means
        // changing both.
        ParcelWriter.writeString(parcel, 1, first);
        ParcelWriter.writeString(parcel, 2, second);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
