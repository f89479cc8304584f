/*
 * Rebuilds a ListItem from a Parcel written in a header-per-field layout. It reads the object
 * header to find where the object ends, then reads one field header at a time until that position,
 * keeping field 1 as a typed list of ListItemEntry and skipping every other field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListItemCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtil.validateObjectHeader(parcel);
    ArrayList entries = null;

    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id is held in the low 16 bits of the header
      if ((header & '\uffff') != 1) {
        ParcelUtil.skipUnknownField(parcel, header);
      } else {
        // If field 1 appears more than once, the last list read wins; if it never appears, entries
        // stays null.
        entries = ParcelUtil.createTypedList(parcel, header, ListItemEntry.CREATOR);
      }
    }

    ParcelUtil.ensureAtEnd(parcel, end);
    return new ListItem(entries);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ListItem[size];
  }
}
