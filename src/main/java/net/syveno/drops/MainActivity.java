/*
 * Handles the result of a contact phone pick. When request code 7301 comes back, it takes the
 * one-shot pending callback and queries the returned content URI for the data1 column. It then
 * hands the first row's value, or null, to that callback. The callback field is cleared before any
 * query runs, so a later result can't call it again.
 */
package net.syveno.drops;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import unnamed.BaseActivity;
import unnamed.CloseableUtils;
import unnamed.ContactResultCallback;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Only results with this request code are handled here; all others go only to the superclass.
     */
    private static final int PICK_CONTACT_PHONE = 7301;
    public ContactResultCallback pendingCallback;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT_PHONE) {
            ContactResultCallback pendingCall = this.pendingCallback;
            // Cleared first so every later result for this request sees no callback, even if the
            // query throws.
            this.pendingCallback = null;
            // A cancelled pick or one without a URI skips the query and
            // reports null below.
            if (resultCode == RESULT_OK && (data != null ? data.getData() : null) != null) {
                ContentResolver contentResolver = getContentResolver();
                Uri uri = data.getData();
                // Only data1 is projected; a null or empty cursor is reported as a null result.
                Cursor cursorQuery = contentResolver.query(uri, new String[]{"data1"}, null, null, null);
                try {
                    if (cursorQuery != null && cursorQuery.moveToFirst()) {
                        int colIndex = cursorQuery.getColumnIndex("data1");
                        if (pendingCall != null) {
                            String phone;
                            // A negative index means the column is absent, which gives null rather
                            // than an exception.
                            if (colIndex >= 0) {
                                phone = cursorQuery.getString(colIndex);
                            } else {
                                phone = null;
                            }
                            pendingCall.onResult(phone);
                        }
                    } else if (pendingCall != null) {
                        pendingCall.onResult(null);
                    }
                } catch (Throwable th) {
                    // The cursor is closed with the pending throwable before it propagates.
                    try {
                        throw th;
                    } finally {
                        CloseableUtils.closeFinally(cursorQuery, th);
                    }
                }
                // On the normal path the cursor is closed with no pending throwable.
                CloseableUtils.closeFinally(cursorQuery, null);
                return;
            }
            if (pendingCall != null) {
                pendingCall.onResult(null);
            }
        }
    }
}
