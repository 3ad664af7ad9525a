/*
 * Writes one report column into a map, skipping null maps or empty keys and storing null or empty
 * values as "".
 */
package com.sdk.orion.ui.baselibrary.infoc.table;

import android.text.TextUtils;

import java.util.Map;

public class TableUtils {
    public static void setValue(Map<String, String> map, String key, String value) {
        if (map == null || TextUtils.isEmpty(key)) return;
        map.put(key, TextUtils.isEmpty(value) ? "" : value);
    }
}
