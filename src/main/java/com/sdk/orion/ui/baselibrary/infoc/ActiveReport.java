package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMActiveTable;

/** The SDK's daily-active row: active "1" with the selected speaker's SN. */
public class ActiveReport {

    public static void report() {
        XYMActiveTable.report();
    }
}
