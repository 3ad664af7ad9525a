/*
 * Reports payment steps for member content. report sends event xy_m_pay with an action code, the
 * pay access token and the selected speaker's SN. reportDetail sends event xy_m_pay_detail_page,
 * which also carries two order ids, a pv type and a creation time.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 小雅当前在喜马拉雅播放的会员内容的统计
 */
public class PayReporter {
    public static final String PAGE_OPEN = "0";
    public static final String PAY_SUCCESS = "1";
    public static final String CLICK = "2";
    public static final String ARRIVE = "3";

    /**
     * SHOW and SHOW_BY_CLICK both send "1".
     */
    public static final String SHOW = "1";
    public static final String SHOW_BY_CLICK = "1";
    public static final String SHOW_DIRECT = "0";

    public static void report(String action, String payAccessToken) {
        Map<String, String> map = new HashMap<>(3);
        map.put("action", action);
        // Unlike in reportDetail, the token goes in unchanged here, so a null stays null.
        map.put("payAccessToken", payAccessToken);
        map.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        XySupportWrapper.report("xy_m_pay", map);
    }

    public static void reportDetail(String action, String orderIdXmly, String orderIdOrion, String payAccessToken, String pvType, String creatTime) {
        Map<String, String> map = new HashMap<>(7);
        map.put("action", action);
        map.put("order_id_xmly", getNotNullString(orderIdXmly));
        map.put("order_id_orion", getNotNullString(orderIdOrion));
        map.put("payAccessToken", getNotNullString(payAccessToken));
        map.put("pv_type", getNotNullString(pvType));
        map.put("creat_time",getNotNullString(creatTime));
        map.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        XySupportWrapper.report("xy_m_pay_detail_page", map);
    }

    /**
     * Returns "" for null or empty input and the input otherwise, so each optional detail field
     * holds a string.
     */
    public static String getNotNullString(String data) {
        return TextUtils.isEmpty(data) ? "" : data;
    }
}
