/*
 * A ContentProvider that backs the disk cache with a SQLite database holding request, param and
 * header tables. initUris builds the three content URIs from the app's package name and registers
 * them with the shared UriMatcher. Until it runs, the static URIs are null and no URI matches.
 * Each insert, query, update and delete resolves the URI to a table through tableName and passes
 * the remaining arguments straight to SQLiteDatabase.
 */
package com.ximalaya.ting.httpclient.internal;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ximalaya.ting.httpclient.internal.cursor.CacheEntry;

public class Provider extends ContentProvider {

    static Uri requestUri;
    static Uri paramUri;

    static  Uri headerUri;

    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    public static void initUris(Context context) {
        String appPackageName = context.getApplicationContext().getPackageName();
        // The authority is the package name plus a fixed suffix, e.g.
        // "com.example.app.com.ximalaya.ting.httpclient", so each host app gets its own authority.
        String appAuthority = appPackageName + ".com.ximalaya.ting.httpclient";
        requestUri = Uri.parse("content://" + appAuthority + "/request");
        paramUri = Uri.parse("content://" + appAuthority + "/param");
        headerUri = Uri.parse("content://" + appAuthority + "/header");
        // The codes 0, 1 and 2 must stay in step with the cases in tableName.
        uriMatcher.addURI(appAuthority, "request", 0);
        uriMatcher.addURI(appAuthority, "param", 1);
        uriMatcher.addURI(appAuthority, "header", 2);
    }

    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        // Opened once when the provider is created and reused by every operation for the
        // provider's lifetime.
        database = dbHelper.getWritableDatabase();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = tableName(uri);
        return database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    private String tableName(Uri uri) {
        String tableName = null;
        // A URI that matches none of the registered paths leaves tableName null.
        switch (uriMatcher.match(uri)) {
            case 0:
                tableName = "request";
                break;
            case 1:
                tableName = "param";
                break;
            case 2:
                tableName = "header";
                break;
        }
        return tableName;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = tableName(uri);
        long id = database.insert(tableName, null, values);
        // SQLiteDatabase.insert returns the new row id, or -1 on failure. That number is appended
        // to the URI, and DiskCache parses it back with ContentUris.parseId.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = tableName(uri);
        int rows = database.delete(tableName, selection, selectionArgs);
        return rows;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName = tableName(uri);
        int rows = database.update(tableName, values, selection, selectionArgs);
        return rows;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // The name must match the file DiskCache measures in trim. Version 1 with an empty
            // onUpgrade means the schema is only created, never migrated.
            super(context, "http_client_cache", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CacheEntry.createTable);
            // request_id refers to request.id without a foreign key, so DiskCache deletes these
            // rows itself whenever their request row is replaced or evicted.
            db.execSQL("CREATE TABLE param (id INTEGER PRIMARY KEY, request_id INTEGER, name TEXT, value TEXT)");
            db.execSQL("CREATE TABLE header (id INTEGER PRIMARY KEY, request_id INTEGER, name TEXT, value TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

    }
}
