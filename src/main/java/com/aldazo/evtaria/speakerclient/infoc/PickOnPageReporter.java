/*
 * Reports a pick-on page view as event xy_m_pick_on_page with the given value in the pv field;
 * PAGE_SHOW is its only code.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class PickOnPageReporter {

    public static final String PAGE_SHOW = "1";

    public static void report(String pv) {
        Map<String, String> map = new HashMap<>(1);
        map.put("pv", pv);
        XySupportWrapper.report("xy_m_pick_on_page", map);
    }

}
