/*
 * Sends network-setup analytics events through LogEventReport under the category "联网".
 * reportNetworkClick chains into reportNetworkEnv, just as the login reporter does.
 * reportNetworkStart builds one detail string from the Wi-Fi name, a masked password and a
 * hidden-network note. The remaining methods pass the caller's session ID, result and event
 * strings through unchanged.
 */
package com.aldazo.evtaria.speakerclient.report.event;

import com.aldazo.evtaria.speakerclient.utils.EnvironmentUtils;
import com.sdk.orion.ui.baselibrary.infoc.LogEventReport;

public class NetworkReporter {
    /** 上报点击了开始联网（进入wifi页面）,并上报当前联网环境 */
    public static void reportNetworkClick() {
        LogEventReport.report("", "点击开始联网按钮进入wifi输入页事件", "", "联网", "", "");
        reportNetworkEnv();
    }

    /** 上报当前联网环境 */
    public static void reportNetworkEnv() {
        LogEventReport.report("", "当前联网环境为： " + EnvironmentUtils.getEnvName(), "", "联网", "", "");
    }

    /** 上报联网开始事件 */
    public static void reportNetworkStart(String wifiName, String wifiPwd, boolean isWifiMasked) {
        // the password itself is never reported
        String maskedPwd = wifiPwd == null || wifiPwd.isEmpty() ? wifiPwd : "******";
        // A null password stays null and an empty one stays empty, so the text reads "password:
        // null" or "password: " for those cases. Any other password appears as six asterisks,
        // whatever its length. " wifi已隐藏" is appended only when isWifiMasked is true.
        LogEventReport.report("", "开始联网", "wifiName：" + wifiName + " password: " + maskedPwd + (isWifiMasked ? " wifi已隐藏" : ""), "联网", "", "");
    }

    /** 上报联网中途退出事件 */
    public static void reportNetworkInterrupted() {
        // Unlike the other methods, this one fills the last argument with a fixed event text and
        // leaves the result empty.
        LogEventReport.report("", "联网过程中事件", "", "联网", "", "配网过程中退出");
    }

    /** 上报联网结果 */
    public static void reportNetworkResult(String result, String event) {
        LogEventReport.report("", "联网结果", "", "联网", result, event);
    }

    /** 联网成功后获取设备列表 */
    public static void reportDeviceListFetched(String sessionID, String result, String event) {
        LogEventReport.report(sessionID, "联网成功后获取设备列表", "", "联网", result, event);
    }

    /** 上报调用setInfo接口 */
    public static void reportSetInfoCall(String sessionID, String result, String event) {
        LogEventReport.report(sessionID, "调用接口setInfo", "", "联网", result, event);
    }
}
