package com.sdk.orion.ui.baselibrary.infoc;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMClickTable;
import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

/** The speaker personality page: shown (from where) and its items clicked. */
public class PersonalPageViewReport {
    private static final String PAGE = "个性化页";

    public static void report(String source) {
        XYMPageViewTable.report("native", PAGE, source);
    }

    public static void reportCLick(String itemId) {
        reportCLick(itemId, "");
    }

    public static void reportCLick(String itemId, String function) {
        XYMClickTable.report(PAGE, "个性化", itemId, "", function, "");
    }

    /** "me" and "device" are the two pages that open it; anything else gives "". */
    public static String switchSource(String source) {
        if (TextUtils.isEmpty(source)) return "";
        if (source.equals("me")) return "我的页";
        if (source.equals("device")) return "设备页";
        return "";
    }
}
