/*
 * Reports a content home page view with only kernel type and page; XYMPageViewTable sends every
 * other column empty.
 */
package com.sdk.orion.ui.baselibrary.infoc.record.h5;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

public class H5HomePageReport {
    private static final String KERNEL_TYPE = "h5";
    private static final String PAGE = "内容首页";

    public static void pageViewReport(){
        XYMPageViewTable.report(KERNEL_TYPE, PAGE);
    }
}
