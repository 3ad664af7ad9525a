/*
 * Reports detail-page views to XYMPageViewTable using this class's fixed kernel type and page
 * label. switchSource turns a short source key into one of the Source labels, which callers can
 * then pass as the source column.
 */
package com.sdk.orion.ui.baselibrary.infoc.record.h5;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

public class H5DetailReport {
    private static final String KERNEL_TYPE = "h5";
    private static final String PAGE = "内容详情页";
    private static final String ITEM_TYPE = "内容";

    public class Source {
        public static final String SOURCE_FEED = "内容首页feed";
        public static final String SOURCE_LIST = "内容列表页";
        public static final String SOURCE_BANNER = "内容首页banner";
        public static final String SOURCE_SEARCH = "搜索结果页";
    }

    public static void pageViewReport(String source, String itemId) {
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, source, ITEM_TYPE, itemId);
    }

    public static void pageViewReport(String source, String itemId, String itemType, String itemSource,
                                      String itemTitle) {

        // Nine arguments are passed here, so the fixed nine-parameter report overload is chosen,
        // and the price and purchase-status columns go out as empty strings.
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, source, itemType, itemId, "", "", itemSource, itemTitle);

    }

    /**
     * The match is case-sensitive: "banner" returns SOURCE_BANNER, while "Banner", any unknown
     * key, null or an empty string all return an empty string.
     */
    public static String switchSource(String source) {
        String sourceTitle = "";
        if (TextUtils.isEmpty(source)) {
            return sourceTitle;
        }

        if (source.equals("feed")) {
            sourceTitle = Source.SOURCE_FEED;
        } else if (source.equals("list")) {
            sourceTitle = Source.SOURCE_LIST;
        } else if (source.equals("banner")) {
            sourceTitle = Source.SOURCE_BANNER;
        } else if (source.equals("search")) {
            sourceTitle = Source.SOURCE_SEARCH;
        }

        return sourceTitle;
    }
}
