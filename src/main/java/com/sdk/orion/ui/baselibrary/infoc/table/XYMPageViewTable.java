/*
 * Builds a page-view record for the xy_m_page_view table and passes it to SupportWrapper. The
 * fixed nine-argument overload and the varargs overload fill the same nine columns, and a call
 * with exactly nine strings binds to the fixed one.
 */
package com.sdk.orion.ui.baselibrary.infoc.table;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class XYMPageViewTable {
    private static final String TABLE = "xy_m_page_view";

    public static void report(String kernelType, String page, String source, String itemType, String itemId, String itemOrigPrice, String itemPurchasedStatus,
                              String itemSource, String itemTitle) {
        Map<String, String> params = new HashMap<>(9);
        TableUtils.setValue(params, "kernel_type", kernelType);
        TableUtils.setValue(params, "page", page);
        TableUtils.setValue(params, "source", source);
        TableUtils.setValue(params, "item_type", itemType);
        TableUtils.setValue(params, "item_id", itemId);
        TableUtils.setValue(params, "item_orig_price", itemOrigPrice);
        TableUtils.setValue(params, "item_purchased_status", itemPurchasedStatus);
        TableUtils.setValue(params, "item_source", itemSource);
        TableUtils.setValue(params, "item_title", itemTitle);
        SupportWrapper.report(TABLE, params);
    }


    /**
     * Column order for the varargs report: args[i] fills columnArray[i].
     */
    private static final String[] columnArray = new String[]{"kernel_type", "page", "source", "item_type",
            "item_id", "item_orig_price", "item_purchased_status", "item_source", "item_title"};

    public static void report(String... args) {
        if (args == null) return;
        int length = columnArray.length;
        int valuesNum = args.length;
        Map<String, String> params = new HashMap<>(length);
        for (int i = 0; i < length; i++) {
            String value;
            // When there are fewer args than columns, the remaining values are null, which
            // setValue stores as "". For example, two args fill kernel_type and page, and the
            // other seven columns are sent empty. Any args past the ninth are ignored.
            if (length > valuesNum) {
                value = i > valuesNum - 1 ? null : args[i];
            } else {
                value = args[i];
            }
            TableUtils.setValue(params, columnArray[i], value);
        }
        SupportWrapper.report(TABLE, params);
    }
}
