/* A list of entries, parcelled as field 1 (ListItemCreator reads it back). */
package unnamed;

import android.os.Parcel;

import java.util.List;

public final class ListItem extends ParcelableBase {
    public final List<ListItemEntry> entries;

    public ListItem(List<ListItemEntry> entries) {
        this.entries = entries;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeTypedList(parcel, 1, entries);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
