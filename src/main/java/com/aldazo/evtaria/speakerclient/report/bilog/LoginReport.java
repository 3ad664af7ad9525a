/*
 * Forwards the first three sign-in reports to LoginReporter and sends the other three straight to
 * LogEventReport. Each of those three has its own fixed event name and the same category argument,
 * and result and event are passed through unchanged.
 */
package com.aldazo.evtaria.speakerclient.report.bilog;

import com.aldazo.evtaria.speakerclient.report.event.LoginReporter;
import com.sdk.orion.ui.baselibrary.infoc.LogEventReport;

/** Sign-in reports under the names the audio-content account sign-in uses; the shared ones are LoginReporter's. */
public class LoginReport {
    public static void reportClickLoginButton() {
        LoginReporter.reportLoginClick();
    }

    public static void reportAuthorizeResult(String result, String event) {
        LoginReporter.reportAuthResult(result, event);
    }

    public static void reportMobileRegister(String sessionID, String result, String event) {
        LoginReporter.reportMobileRegister(sessionID, result, event);
    }

    public static void reportRegister(String result, String event) {
        // Unlike the two reports below, this one has no session id and sends an empty string in
        // its place.
        LogEventReport.report("", "xmly注册结果", "", "登录", result, event);
    }

    public static void reportXmlyInfoRegister(String sessionID, String result, String event) {
        LogEventReport.report(sessionID, "调用xmly信息注册接口", "", "登录", result, event);
    }

    public static void reportGetSpeakerList(String sessionID, String result, String event) {
        LogEventReport.report(sessionID, "登录后获取设备列表", "", "登录", result, event);
    }
}
