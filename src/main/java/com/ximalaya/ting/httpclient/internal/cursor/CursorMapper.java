/*
 * Converts a cursor of name/value rows into a map the same way as CursorMapHelper.readMap.
 */
package com.ximalaya.ting.httpclient.internal.cursor;

import android.database.Cursor;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CursorMapper {

    public static Map<String, String> readMap(Cursor cursor) {
        AppMethodBeat.i(77583);
        // Created only when a row exists, so an exhausted or empty cursor returns null instead of
        // an empty map.
        Map<String, String> attrs = null;
        try {
            while (cursor.moveToNext()) {
                if (attrs == null) {
                    attrs = new HashMap<String, String>();
                }
                // Each row adds one entry keyed by its name column, and a duplicate name keeps the
                // value from the later row.
                attrs.put(
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("value"))
                );
            }
        } finally {
            // The cursor is closed in finally, even when a read throws, so callers must not use it
            // after this call.
            cursor.close();
            AppMethodBeat.o(77583);
        }
        return attrs;
    }

    public CursorMapper() {
    }
}
