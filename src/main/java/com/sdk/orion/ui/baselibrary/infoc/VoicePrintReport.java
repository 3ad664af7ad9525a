/*
 * Three reports share this class. reportPageViewMessage and reportButtonMessage read the fields of
 * a PageViewMessage or ButtonMessage and write them to "xy_m_voiceprint_page" or
 * "xy_m_voiceprint_button". reportShow takes five int codes and writes them to
 * "xy_m_voiceprint_show". The message classes are built by the caller and only carry final fields.
 * Page rows and button rows share the pre_page_ and ver columns.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/** The voiceprint (free-pay) pages' reports: page views, button taps and the flow's start/end. */
public class VoicePrintReport {

    /** A page shown: its name and code, the page before it, when it opened and closed. */
    public static class PageViewMessage {
        /**
         * Times are strings and are passed through untouched; version is an int and is turned into
         * text when reported.
         */
        final String pageName, pageCode, previousName, previousCode, startTime, endTime;
        final int version;

        public PageViewMessage(String pageName, String pageCode, String previousName, String previousCode,
                               String startTime, String endTime, int version) {
            this.pageName = pageName;
            this.pageCode = pageCode;
            this.previousName = previousName;
            this.previousCode = previousCode;
            this.startTime = startTime;
            this.endTime = endTime;
            this.version = version;
        }
    }

    /** A button tapped: its name and code, the page it is on, the page before, and when. */
    public static class ButtonMessage {
        /**
         * Has the same previous-page and version fields as PageViewMessage, plus the button's name
         * and code, and a single time instead of a start/end pair.
         */
        final String buttonName, buttonCode, pageName, pageCode, previousName, previousCode, time;
        final int version;

        public ButtonMessage(String buttonName, String buttonCode, String pageName, String pageCode,
                             String previousName, String previousCode, String time, int version) {
            this.buttonName = buttonName;
            this.buttonCode = buttonCode;
            this.pageName = pageName;
            this.pageCode = pageCode;
            this.previousName = previousName;
            this.previousCode = previousCode;
            this.time = time;
            this.version = version;
        }
    }

    /**
     * m must be non-null. Seven columns are filled, with previousName and previousCode stored
     * under the pre_page_ prefix.
     */
    public static void reportPageViewMessage(PageViewMessage m) {
        Map<String, String> map = new HashMap<>(8);
        TableUtils.setValue(map, "page_name", m.pageName);
        TableUtils.setValue(map, "page_code", m.pageCode);
        TableUtils.setValue(map, "pre_page_name", m.previousName);
        TableUtils.setValue(map, "pre_page_code", m.previousCode);
        TableUtils.setValue(map, "start_time", m.startTime);
        TableUtils.setValue(map, "end_time", m.endTime);
        // The int version becomes its decimal text under the short column name ver; for example, 3
        // becomes "3".
        TableUtils.setValue(map, "ver", String.valueOf(m.version));
        SupportWrapper.report("xy_m_voiceprint_page", map);
    }

    /**
     * Mirrors reportPageViewMessage, adds button_name and button_code, and uses a single time
     * column in place of start_time and end_time.
     */
    public static void reportButtonMessage(ButtonMessage m) {
        Map<String, String> map = new HashMap<>(8);
        TableUtils.setValue(map, "button_name", m.buttonName);
        TableUtils.setValue(map, "button_code", m.buttonCode);
        TableUtils.setValue(map, "page_name", m.pageName);
        TableUtils.setValue(map, "page_code", m.pageCode);
        TableUtils.setValue(map, "pre_page_name", m.previousName);
        TableUtils.setValue(map, "pre_page_code", m.previousCode);
        TableUtils.setValue(map, "time", m.time);
        TableUtils.setValue(map, "ver", String.valueOf(m.version));
        SupportWrapper.report("xy_m_voiceprint_button", map);
    }

    /** A step of the flow: which flow, start (1) or end (2), and three detail codes. */
    public static void reportShow(int flow, int action, int step, int result, int reason) {
        // Every value here is an int, so String.valueOf never yields null, and the map is filled
        // directly with put rather than through TableUtils.setValue.
        Map<String, String> map = new HashMap<>(5);
        map.put("flow", String.valueOf(flow));
        map.put("action", String.valueOf(action));
        map.put("step", String.valueOf(step));
        map.put("result", String.valueOf(result));
        map.put("reason", String.valueOf(reason));
        SupportWrapper.report("xy_m_voiceprint_show", map);
    }
}
