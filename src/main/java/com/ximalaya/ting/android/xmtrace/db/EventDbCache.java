/*
 * A single SQLite-backed store of events, one text row per event in table "events", where rows are
 * numbered in insertion order by an autoincrement id. loadEvents reads up to a given number of
 * rows, oldest first. deleteEvents removes the same number of rows from the oldest end, so a
 * caller can drop a batch it has read by passing the batch size. clear empties the table.
 */
package com.ximalaya.ting.android.xmtrace.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The old on-disk event cache (one JSON row per event), drained oldest first and then cleared. */
public class EventDbCache extends SQLiteOpenHelper {
    private static final String DB_NAME = "xm_trace_events.db";
    private static final String TABLE = "events";
    private static volatile EventDbCache sInstance;

    private EventDbCache(Context context) {
        // Schema version 1 with an empty onUpgrade, so a version bump would keep the existing
        // table unchanged.
        super(context, DB_NAME, null, 1);
    }

    /**
     * Double-checked locking on a volatile field builds one instance per process. The application
     * context is kept, not the Context passed in.
     */
    public static EventDbCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (EventDbCache.class) {
                if (sInstance == null) sInstance = new EventDbCache(context.getApplicationContext());
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<String> loadEvents(int limit) {
        List<String> list = new ArrayList<>();
        // Rows come back in ascending id order, which is insertion order. The limit is passed as
        // text to the query, and try-with-resources closes the cursor even if reading a row
        // throws.
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"data"}, null, null, null, null,
                "id ASC", String.valueOf(limit))) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    /** Deletes the oldest count rows; false when it fails. */
    public boolean deleteEvents(int count) {
        try {
            // The subquery picks the ids of the count oldest rows, so a count of 0 deletes
            // nothing.
            getWritableDatabase().delete(TABLE, "id IN (SELECT id FROM " + TABLE + " ORDER BY id ASC LIMIT ?)",
                    new String[]{String.valueOf(count)});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public void clear() {
        // A null where clause deletes every row.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
