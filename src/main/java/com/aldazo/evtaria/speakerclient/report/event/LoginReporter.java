/*
 * Sends login analytics events through LogEventReport, each tagged with the category "登录" and
 * passing an empty string for the fields it does not fill. reportLoginClick also sends the
 * environment event, so one click always produces two reports. The auth and mobileRegister methods
 * pass the caller's result and event strings through unchanged.
 */
package com.aldazo.evtaria.speakerclient.report.event;

import com.aldazo.evtaria.speakerclient.utils.EnvironmentUtils;
import com.sdk.orion.ui.baselibrary.infoc.LogEventReport;

public class LoginReporter {
    /** 上报点击了登录入口 */
    public static void reportLoginClick() {
        LogEventReport.report("", "点击登录按钮开始事件", "", "登录", "", "");
        // Runs after the click event, so the environment report follows the click report.
        reportLoginEnv();
    }

    /** 上报当前的登录环境 */
    public static void reportLoginEnv() {
        LogEventReport.report("", "当前登录环境为： " + EnvironmentUtils.getEnvName(), "", "登录", "", "");
    }

    /** 小雅授权登录授权结果 */
    public static void reportAuthResult(String result, String event) {
        LogEventReport.report("", "小雅授权登录授权结果", "", "登录", result, event);
    }

    /** 调用mobileRegister接口 */
    public static void reportMobileRegister(String sessionID, String result, String event) {
        LogEventReport.report(sessionID, "调用mobileRegister接口", "", "登录", result, event);
    }
}
