/*
 * Reads the name and value columns of every remaining cursor row into a map, then closes the
 * cursor.
 */
package com.ximalaya.ting.httpclient.internal.cursor;

import android.database.Cursor;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CursorMapHelper {
    public CursorMapHelper() {
    }

    public static Map<String, String> readMap(Cursor cursor) {
        AppMethodBeat.i(77588);
        // Stays null when the cursor has no remaining rows, so callers get null rather than an
        // empty map.
        Map<String, String> map = null;

        try {
            // Reading starts after the cursor's current position; a fresh cursor sits before the
            // first row, so all rows are read.
            while(cursor.moveToNext()) {
                if (map == null) {
                    map = new HashMap<String, String>();
                }

                // A repeated name overwrites the earlier entry, so the last row wins.
                map.put(cursor.getString(cursor.getColumnIndex("name")), cursor.getString(cursor.getColumnIndex("value")));
            }
        } finally {
            cursor.close();
            AppMethodBeat.o(77588);
        }

        return map;
    }
}
