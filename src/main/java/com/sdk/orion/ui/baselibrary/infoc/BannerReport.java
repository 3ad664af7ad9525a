package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A banner event: action ("1" click), the banner's title and id, and the page it is on. */
public class BannerReport {

    public static void report(String action, String title, String bannerId, String page) {
        Map<String, String> map = new HashMap<>(4);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "title", title);
        TableUtils.setValue(map, "banner_id", bannerId);
        TableUtils.setValue(map, "page", page);
        SupportWrapper.report("xy_m_banner", map);
    }
}
