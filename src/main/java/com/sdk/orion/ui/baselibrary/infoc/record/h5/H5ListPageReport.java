/*
 * Reports list page views with this class's fixed kernel type, page and item type labels; the item
 * id passed in is the module id.
 */
package com.sdk.orion.ui.baselibrary.infoc.record.h5;

import com.sdk.orion.ui.baselibrary.infoc.table.XYMPageViewTable;

public class H5ListPageReport {
    private static final String KERNEL_TYPE = "h5";
    private static final String PAGE = "内容列表页";
    private static final String ITEM_TYPE = "模块";
    public class Source{
        public static final String SOURCE_FEED = "内容首页feed";
    }

    /**
     * Shortcut for pageViewReport with the source fixed to SOURCE_FEED.
     */
    public static void pageViewFeedReport(String itemId){
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, Source.SOURCE_FEED, ITEM_TYPE, itemId);
    }

    /**
     *
     * @param source 来源
     * @param itemId 模块id
     */
    public static void pageViewReport(String source, String itemId){
        XYMPageViewTable.report(KERNEL_TYPE, PAGE, source, ITEM_TYPE, itemId);
    }
}
