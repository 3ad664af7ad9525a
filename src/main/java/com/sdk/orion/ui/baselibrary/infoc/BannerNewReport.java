package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A banner shown ("expose") or tapped ("click"): its id, the page it is on and its 1-based place. */
public class BannerNewReport {

    public static void report(String action, String bannerId, String page, int position) {
        Map<String, String> map = new HashMap<>(4);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "banner_id", bannerId);
        TableUtils.setValue(map, "page", page);
        TableUtils.setValue(map, "position", String.valueOf(position));
        SupportWrapper.report("xy_m_banner_new", map);
    }
}
