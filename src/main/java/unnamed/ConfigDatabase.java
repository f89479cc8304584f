/* The SQLite table of stored EES configs, one row per app id. */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ConfigDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "ees_config";

    public ConfigDatabase(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (app_id TEXT PRIMARY KEY, data BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The stored config of an app, or null when none is stored. */
    public StoredConfig readConfig(String appId) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"data"}, "app_id = ?",
                new String[]{appId}, null, null, null)) {
            return cursor.moveToFirst() ? new StoredConfig(cursor.getBlob(0)) : null;
        }
    }
}
