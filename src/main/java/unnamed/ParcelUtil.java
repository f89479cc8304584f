/*
 * Reads what ParcelWriter writes: an object header, then one field at a time by its header. A
 * header whose size runs past the parcel's end, and a read that does not end where the object
 * ends, fail with BadParcelableException.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Each reader is given a field header the caller has already read and gets the size through
 * readSize. For variable-size fields it notes the start, reads through the platform call, then
 * moves the position to start plus size, which skips any trailing bytes inside the field.
 * validateObjectHeader opens an object, and ensureAtEnd checks it once the caller's field loop
 * stops.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** Reads an object header; returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        // The size is read before the id check, so a long-form header has its extra size int
        // consumed even when the check then fails.
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Only the low 16 bits hold the id; the high 16 hold the size or the long-form marker.
        if ((header & 0xFFFF) != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        // end < start catches int overflow, e.g. start 100 with a size near Integer.MAX_VALUE
        // wraps negative.
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static int readSize(Parcel parcel, int header) {
        // When all high 16 bits are set, the size is the next int; otherwise it is the high 16
        // bits taken unsigned, e.g. 0x00040001 gives size 4 for field 1.
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int readInt(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        // An int field must be exactly 4 bytes; any other size means the writer and reader
        // disagree on the field's type.
        if (size != 4) {
            throw new BadParcelableException("Expected size 4 got " + size);
        }
        return parcel.readInt();
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        return readInt(parcel, header) != 0;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        // Size zero means null; nothing follows, so the position is already at the next field.
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        // Jumps to the field's recorded end rather than trusting where readString stopped.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder binder = parcel.readStrongBinder();
        parcel.setDataPosition(start + size);
        return binder;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(start + size);
        return list;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
