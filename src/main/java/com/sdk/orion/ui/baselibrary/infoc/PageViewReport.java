package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

/**
 * A page shown: page, source, item type, item id... A full row of nine values names its kernel
 * type first; shorter ones are native pages.
 */
public class PageViewReport {

    public static void report(String... args) {
        if (args == null) return;
        if (args.length >= 9) {
            XYMPageViewTable.report(args);
            return;
        }
        String[] row = new String[args.length + 1];
        row[0] = "native";
        System.arraycopy(args, 0, row, 1, args.length);
        XYMPageViewTable.report(row);
    }
}
