package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** A skill-page banner event: action ("1" a tap), the banner's title and id, and where it showed. */
public class BannerReport {
    private static final String TABLE = "xy_m_banner";

    public static void report(String action, String title, String bannerId, String source) {
        Map<String, String> map = new HashMap<>(4);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "title", title);
        TableUtils.setValue(map, "banner_id", bannerId);
        TableUtils.setValue(map, "source", source);
        SupportWrapper.report(TABLE, map);
    }

    /** A tap on a banner of the skill list page (source "1"; the smart-home page reports "2"). */
    public static void reportClick(SkillBannerBean bean) {
        report("1", bean.getTitle(), bean.getBannerId(), "1");
    }

    /** A banner of the skill list page shown (action "2"). */
    public static void reportShow(SkillBannerBean bean) {
        report("2", bean.getTitle(), bean.getBannerId(), "1");
    }
}
