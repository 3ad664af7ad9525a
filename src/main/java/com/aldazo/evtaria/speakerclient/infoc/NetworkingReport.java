/*
 * Reports the end of device network setup as event xy_m_wifi, with the action code, the elapsed
 * time and the current setup mode.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class NetworkingReport {

    // 配网方式
    public static final String WIFI_MODE = "0";// wifi
    public static final String BLUE_MODE = "1";// 蓝牙
    /**
     * Shared mutable mode that report reads at call time. Set it to BLUE_MODE before reporting a
     * Bluetooth setup; otherwise the default WIFI_MODE is sent.
     */
    public static String CONNECT_MODE = WIFI_MODE;

    public static final String CONNECT_SUCCESS = "1";// 配网成功
    public static final String CONNECT_TOKEN_INVALID = "2";//Token失效
    public static final String CONNECT_OVEWTIME = "3";//超时
    public static final String MANUAL_EXIT = "4";//手动退出

    /**
     * @param action 触发动作类型（1：配网成功 2：token失效 3：配网超时 4：手动退出（APP返回、切后台、点击头部X））必填
     * @param time   配网操作时长，单位：s（结束时-开始时填写）必填
     */
    public static void report(String action, String time) {
        Map<String, String> map = new HashMap<>(3);
        map.put("action", action);
        map.put("time", time);
        map.put("type", CONNECT_MODE);
        XySupportWrapper.report("xy_m_wifi", map);
    }
}
