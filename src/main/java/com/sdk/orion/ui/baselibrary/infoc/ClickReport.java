package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMClickTable;

/**
 * A click on a page element: page, item type, item id, block, function (missing ones are "").
 */
public class ClickReport {

    public static void report(String... args) {
        String[] v = new String[6];
        for (int i = 0; i < v.length; i++) v[i] = args != null && i < args.length ? args[i] : "";
        if (args != null && args.length == 2) {
            // page and function
            v[4] = args[1];
            v[1] = "";
        }
        XYMClickTable.report(v[0], v[1], v[2], v[3], v[4], v[5]);
    }
}
