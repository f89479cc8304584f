package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a StringPair from a parcel: field 1 is the first string, field 2 the second; other fields are skipped. */
public final class StringPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int validateObjectHeader = ParcelUtil.validateObjectHeader(in);
        String str = null;
        String str2 = null;
        while (in.dataPosition() < validateObjectHeader) {
            int readHeader = in.readInt();
            int i = (char) readHeader;
            if (i == 1) {
                str = ParcelUtil.readString(in, readHeader);
            } else if (i != 2) {
                ParcelUtil.skipUnknownField(in, readHeader);
            } else {
                str2 = ParcelUtil.readString(in, readHeader);
            }
        }
        ParcelUtil.ensureAtEnd(in, validateObjectHeader);
        return new StringPair(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringPair[i];
    }
}
