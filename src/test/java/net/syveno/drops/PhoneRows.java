package net.syveno.drops;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import unnamed.MethodChannel;

/* The host's contacts provider for the runs: one row whose data1 the run sets; keeps its cursor. */
public class PhoneRows extends ContentProvider {
    static String phone;
    static MatrixCursor last;

    @Override public boolean onCreate() { return true; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        last = new MatrixCursor(projection);
        last.addRow(new Object[] {phone});
        return last;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

    /* The engine's end of a channel call: records each answer as text. */
    static final class Replies implements MethodChannel.Result {
        final List<String> got = new ArrayList<>();
        @Override public void success(Object r) { got.add("success " + r); }
        @Override public void error(String code, String msg, Object d) { got.add("error " + code); }
        @Override public void notImplemented() { got.add("notImplemented"); }
    }
}
