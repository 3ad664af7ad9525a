/*
 * Builds the six-column click record for the xy_m_click table and hands it to SupportWrapper.
 * TableUtils turns every null or empty argument into an empty string, so all six columns are
 * present in each record.
 */
package com.sdk.orion.ui.baselibrary.infoc.table;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class XYMClickTable {
    private static final String TABLE = "xy_m_click";

    public static void report(String page, String itemType, String itemId, String block, String function) {
        // In this five-argument form, block_id is still sent, as an empty string.
        report(page, itemType, itemId, block, function, "");
    }

    public static void report(String page, String itemType, String itemId, String block, String function, String blockId) {
        Map<String, String> params = new HashMap<>(5);
        TableUtils.setValue(params, "page", page);
        TableUtils.setValue(params, "item_type", itemType);
        TableUtils.setValue(params, "item_id", itemId);
        TableUtils.setValue(params, "block", block);
        TableUtils.setValue(params, "function", function);
        TableUtils.setValue(params, "block_id", blockId);
        SupportWrapper.report(TABLE, params);
    }
}
