/*
 * Reports pop-up window shows and clicks as event xy_m_pop_up_windows. It pairs the action code,
 * POP_SHOW or POP_CLICK, with the selected speaker's SN, which is read from AccountManager when
 * the report is made.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class PopupWindowReporter {

    public static final String POP_SHOW = "1";
    public static final String POP_CLICK = "2";

    public static void report(String action) {
        Map<String, String> map = new HashMap<>(2);
        map.put("action_type", action);//行为类型 1：展示 2：点击事件
        map.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        XySupportWrapper.report("xy_m_pop_up_windows", map);
    }
}
