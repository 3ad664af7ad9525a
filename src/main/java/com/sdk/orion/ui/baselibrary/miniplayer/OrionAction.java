/*
 * Defines the string codes for mini-player actions and maps each one to a longer command code
 * through actionKey. isLoop tells whether a play-mode code is one of the three ordering modes.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import java.util.HashMap;
import java.util.Map;

public class OrionAction {
    public static final String PAUSE = "0";
    public static final String PLAY = "1";
    public static final String VOLUME = "2";
    public static final String VOD = "3";
    public static final String NEXT = "4";
    public static final String PREVIOUS = "5";
    public static final String SINGLE = "8"; // 单曲播放
    public static final String ORDER = "9"; // 顺序播放
    public static final String RANDOM = "10"; // 随机播放
    public static final String TEXT_QUERY = "13";
    public static final String VOD_COLLECTION_MUSIC = "16";         //调用声控接口
    public static final String VOD_COLLECTION_FM = "17";            //调用声控接口
    public static final String VOD_COLLECTION_CHILDREN_SONG = "25"; //调用声控接口
    public static final String VOD_COLLECTION_CHILDREN_STORY = "26";//调用声控接口
    public static final String FORWARD = "23";                      //调用声控接口
    public static final String BACKWARD = "24";                     //调用声控接口
    public static final String SPEED_SWITCH = "27";                 //调用声控接口
    public static final String ALARM_VOLUME = "28";                 //当前音量
    public static final String TIMING_SHUTDOWN = "29";             //定时关闭
    public static final String TIMES_SPEED_PLAY = "30";             //倍速播放
    public static final String APP_UPGRADE = "19";                  //音箱新的版本

    public static String actionKey(String key) {
        // A new map is built on every call, so the isEmpty check always passes and every entry is
        // filled each time. An unknown key returns null, and so do SPEED_SWITCH and VOD, which
        // have no entries of their own.
        Map<String, String> map = new HashMap<>(20);
        if (map.isEmpty()) {
            // Several actions share one code, e.g. PAUSE, PLAY and VOLUME all give "1000002", so a
            // result cannot be traced back to a single action.
            map.put(PAUSE, "1000002");
            map.put(PLAY, "1000002");
            map.put(VOLUME, "1000002");
            map.put(PREVIOUS, "1000003");
            map.put(NEXT, "1000003");
            map.put(VOD, "1000004");
            map.put(SINGLE, "1000007");
            map.put(ORDER, "1000007");
            map.put(RANDOM, "1000007");
            map.put(TEXT_QUERY, "1000005");
            map.put(VOD_COLLECTION_MUSIC, "1000007");
            map.put(VOD_COLLECTION_FM, "1000007");
            map.put(VOD_COLLECTION_CHILDREN_SONG, "1000007");
            map.put(VOD_COLLECTION_CHILDREN_STORY, "1000007");
            map.put(FORWARD, "1000007");
            map.put(BACKWARD, "1000007");
            map.put(APP_UPGRADE, "1000006");
            map.put(ALARM_VOLUME, "1000019");
            map.put(TIMING_SHUTDOWN, "1000017");
            map.put(TIMES_SPEED_PLAY, "1000010");
        }
        return map.get(key);
    }

    /**
     * 是否是循环播放
     */
    public static boolean isLoop(String mode) {
        // Only "8", "9" and "10" count. The constant is on the left of equals, so a null mode
        // gives false instead of throwing.
        return ORDER.equals(mode) || SINGLE.equals(mode) || RANDOM.equals(mode);
    }
}
