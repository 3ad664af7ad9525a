/*
 * Sends one xy_m_active event through XySupportWrapper, with active fixed to "1" and the selected
 * speaker's SN from AccountManager.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class ActiveReport {

    public static void report() {
        Map<String, String> params = new HashMap<>(2);
        params.put("active", "1");
        params.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        XySupportWrapper.report("xy_m_active", params);
    }
}
