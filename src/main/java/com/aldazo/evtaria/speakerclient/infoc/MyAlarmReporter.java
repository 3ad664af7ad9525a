/*
 * Reports alarm actions as event xy_m_my_alarm. Each report carries an action code from the
 * constants, the alarm's time, type, repeat rule and date, and the selected speaker's SN, which is
 * read from AccountManager at call time.
 */
package com.aldazo.evtaria.speakerclient.infoc;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.report.XySupportWrapper;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class MyAlarmReporter {

    public static final String ACTION_RIGHT_TOP_ADD = "0";
    public static final String ACTION_BUTTON_ADD = "1";
    public static final String ACTION_EDIT_FROM_LIST = "2";
    public static final String ACTION_EDIT_FROM_CARD = "3";
    public static final String ACTION_DELETE = "4";

    public static void report(String action,
                              String alarmTime, String alarmType, String alarmRepeat, String alarmDate) {
        Map<String, String> map = new HashMap<>(6);
        map.put("action", action);
        // Null or empty alarm fields become empty strings, so each of these four keys holds a
        // non-null value; action and SN are not normalized.
        alarmTime = TextUtils.isEmpty(alarmTime) ? "" : alarmTime;
        alarmType = TextUtils.isEmpty(alarmType) ? "" : alarmType;
        alarmRepeat = TextUtils.isEmpty(alarmRepeat) ? "" : alarmRepeat;
        alarmDate = TextUtils.isEmpty(alarmDate) ? "" : alarmDate;
        map.put("alarm_time", alarmTime);
        map.put("alarm_type", alarmType);//闹钟，闹铃
        map.put("alarm_repeat", alarmRepeat); //每天/一次/自定义
        map.put("alarm_date", alarmDate);//本地闹铃名称/线上闹铃名称/歌曲名称/声音名称
        map.put("SN", AccountManager.getSelectedSpeakerDeviceSN());
        XySupportWrapper.report("xy_m_my_alarm", map);
    }
}
