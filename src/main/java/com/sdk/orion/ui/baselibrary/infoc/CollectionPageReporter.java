/*
 * Sends a one-column row, the tab code in "click", to the "xy_m_collection_page" table through
 * SupportWrapper.report.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** The favourites page's tab shown: music "1", FM "2", children's songs "3". */
public class CollectionPageReporter {
    /**
     * These three constants are the only codes defined here for the click column; report itself
     * accepts any string.
     */
    public static final String MUSIC = "1";
    public static final String FM = "2";
    public static final String CHILDREN_SONG = "3";

    public static void report(String click) {
        Map<String, String> map = new HashMap<>(1);
        TableUtils.setValue(map, "click", click);
        SupportWrapper.report("xy_m_collection_page", map);
    }
}
