package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ConnectReporter {

    /**
     * Codes 0 to 4 are sent as "result"; 4 covers the app exiting or going to the background
     * during setup.
     */
    public static final String RESULT_BEGIN = "0";// 0开始配网
    public static final String RESULT_SUCCESS = "1";// 1配网成功
    public static final String RESULT_TIME_OUT = "2";// 2配网智能辅助超时
    public static final String RESULT_FAILED = "3";// 3配网失败
    public static final String RESULT_SIGN_OUT = "4";// 4配网过程中APP退出/切后台


    /**
     * @param result 参数意义：0：开始配网 1：配网成功 2：配网智能辅助超时 3：配网失败 4：配网过程中APP退出/切后台
     * @param reason 当结果为：2：失败  3：失败  4：成功   必填
     */
    public static void report(String result, String reason) {
        // Both fields are always sent, and reason is stored as given, null included.
        Map<String, String> map = new HashMap<>(2);
        map.put("result", result);
        map.put("reason", reason);
        XySupportWrapper.report("xy_m_connect", map);
    }
}
