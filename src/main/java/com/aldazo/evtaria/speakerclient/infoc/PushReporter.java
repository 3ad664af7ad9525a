/*
 * Reports push message events as xy_m_push, with action, push id, push type, the selected
 * speaker's SN and a creation time from PublicMethod. The PUSH_IAMGE and PUSH_IMAGE constants are
 * also the action codes that GrabLogReport switches on when it words its push log sentence.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.PublicMethod;

import java.util.HashMap;
import java.util.Map;

public class PushReporter {

    public static final String ARRIVE_PHONE = "1";
    public static final String ARRIVE_NOTIFICATION = "2";
    public static final String ARRIVE_CLICK = "3";

    /**
     * Matches the image value, 2, in the push_type list of reportPushAction.
     */
    public static final String PUSH_IMAGE_TYPE = "2";

    public static final String PUSH_IAMGE_ARRIVE = "1";//到达
    public static final String PUSH_IAMGE_SHOW = "2";//展示
    public static final String PUSH_IMAGE_CLICK = "3";//点击

    /**
     * @param action    触发动作类型（1：到达，2：通知栏，3：点击）
     * @param push_id   推送id
     * @param push_type 推送类型（1：text；2：image；3：url；4：audio；）
     */
    public static void reportPushAction(String action, String push_id, String push_type) {
        Map<String, String> map = new HashMap<>(5);
        map.put("action", action);
        map.put("push_id", push_id);
        map.put("push_type", push_type);
        map.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        map.put("create_time", PublicMethod.getSystemTimeString());
        XySupportWrapper.report("xy_m_push", map);
    }
}
