/*
 * Sends xy_m_mobileaction events through XySupportWrapper. Each event carries a single click field
 * holding one of the numeric string codes declared in the class, such as "1" for login.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class ClickReporter {

    //xy_m_mobileaction 点击上报
    public static void report(String click) {
        Map<String, String> params = new HashMap<>(1);
        // Any string is accepted; the class's CLICK_ constants supply codes "1" to "14".
        params.put("click", click);
        XySupportWrapper.report("xy_m_mobileaction", params);
    }

    // 点击登录
    public static final String CLICK_LOGIN = "1";
    // 点击注册
    public static final String CLICK_REGISTER = "2";
    // 点击开始连接
    public static final String CLICK_BEGIN_CONNECT = "3";
    // 点击更换连接设备
    public static final String CLICK_EXIT_NETWORK = "4";
    // 点击重新连接手机
    public static final String CLICK_RE_CONNECT = "5";
    // 功能视图点击事件
    public static final String CLICK_FUNCTIONS = "6";
    // 视频
    public static final String CLICK_VIDEO = "7";
    // 热门命令
    public static final String CLICK_HOT_COMMAND = "8";
    // 常用操作
    public static final String CLICK_COMMON_CONTROL = "9";
    // 留言
    public static final String CLICK_BUTTON_NOTE = "10";
    // 请求纠错
    public static final String CLICK_REQUEST_CORRECT = "11";
    // 请求纠错提交
    public static final String CLICK_REQUEST_CORRECT_SUBMIT = "12";
    // 响应纠错
    public static final String CLICK_RESPONSE_CORRECT = "13";
    // 响应纠错提交
    public static final String CLICK_RESPONSE_CORRECT_SUBMIT = "14";

}
