package unnamed;

import android.util.SparseArray;

/** Backend error names by their numeric code, as the auth calls report them. */
public final class ErrorTable {
    public static final SparseArray<String> ENTRIES = new SparseArray<>();

    private ErrorTable() {
    }
}
