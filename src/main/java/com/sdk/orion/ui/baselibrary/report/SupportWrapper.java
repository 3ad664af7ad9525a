package com.sdk.orion.ui.baselibrary.report;

import android.content.Context;

import com.sdk.orion.utils.GrabLogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage reports (table + columns). Reports are kept in order (the last MAX) and written to the
 * SDK log; sending them on needs the reporting service, which this build does not have.
 */
public class SupportWrapper {

    public static final int MAX = 200;
    private static final List<Map<String, String>> sReports = new ArrayList<>();
    private static Object sHelper;

    /** helper: the host's reporting settings (InfocSupportHelper). */
    public static void init(Object helper, Context context) {
        sHelper = helper;
    }

    public static void report(String table, Map<String, String> params) {
        Map<String, String> row = new LinkedHashMap<>();
        row.put("table", table);
        if (params != null) row.putAll(params);
        synchronized (sReports) {
            sReports.add(row);
            if (sReports.size() > MAX) sReports.remove(0);
        }
        GrabLogUtils.write("report " + row);
    }

    /** The kept reports, oldest first. */
    public static List<Map<String, String>> reports() {
        synchronized (sReports) {
            return Collections.unmodifiableList(new ArrayList<>(sReports));
        }
    }
}
