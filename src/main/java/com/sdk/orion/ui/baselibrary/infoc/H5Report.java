package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Report rows that H5 pages send through the JS bridge (reportWebInfo): a JSON object naming its
 * table ("table") and its columns ("data", or else the object's other keys). A row without a table
 * or that isn't JSON is dropped.
 */
public class H5Report {

    public static void report(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        try {
            JSONObject object = new JSONObject(jsonData);
            String table = object.optString("table");
            if (TextUtils.isEmpty(table)) {
                return;
            }
            JSONObject columns = object.optJSONObject("data");
            if (columns == null) {
                columns = object;
            }
            Map<String, String> params = new HashMap<>();
            Iterator<String> keys = columns.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (columns != object || !"table".equals(key)) {
                    TableUtils.setValue(params, key, columns.optString(key));
                }
            }
            SupportWrapper.report(table, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
