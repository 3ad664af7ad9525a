/*
 * Reports login and registration outcomes as events xy_m_login and xy_m_register, each with a
 * result code and reason; the constants are the result codes. Login also sends input_content,
 * which is the account nickname or, when that is empty, a device brand and model pair.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginRegisterReporter {

    public static final String CLICK = "0";
    public static final String SUCCESS = "1";
    public static final String CANCEL = "2";
    public static final String FAIL = "3";

    /**
     * @param result 登录结果，0：点击登录 1：登录成功 2：取消登录 3：登录失败    必填
     * @param reason 当结果为：2：失败  3：失败 ）必填
     */
    public static void reportLogin(String result, String reason) {
        String inputContent = AccountManager.getNickName();
        // Falls back when the nickname is null or empty. For example, brand X and model Y give
        // "X|Y".
        if (TextUtils.isEmpty(inputContent)) {
            inputContent = SystemUtil.getDeviceBrand() + "|" + SystemUtil.getSystemModel();
        }
        Map<String, String> map = new HashMap<>(3);
        map.put("result", result);
        map.put("reason", reason);
        map.put("input_content", inputContent);
        XySupportWrapper.report("xy_m_login", map);
    }

    /**
     * @param result 注册所在结果，0：点击注册（获取验证码弹窗）1：注册成功 2：取消注册 3：注册失败    必填
     * @param reason 当结果为：2：失败  3：失败）必填
     */
    public static void reportRegister(String result, String reason) {
        XySupportWrapper.report("xy_m_register", getMap(result, reason));
    }

    private static Map<String, String> getMap(String result, String reason) {
        Map<String, String> map = new HashMap<>(2);
        map.put("result", result);
        // A null reason becomes an empty string here, while reportLogin passes its reason through
        // unchanged.
        map.put("reason", TextUtils.isEmpty(reason) ? "" : reason);
        return map;
    }
}
