package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.sdk.orion.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * An alarm added, edited or deleted (action "0" to "4"): its time, ring or scene steps, repeat and
 * date, plus the scene's step domain and step category (0 for a plain alarm).
 */
public class MyAlarmReporter {

    public static void report(String action, String alarmTime, String alarmType, String alarmRepeat, String alarmDate,
                              int stepType, int eventUtter) {
        Map<String, String> map = new HashMap<>(8);
        TableUtils.setValue(map, "action", action);
        TableUtils.setValue(map, "alarm_time", alarmTime);
        TableUtils.setValue(map, "alarm_type", alarmType);
        TableUtils.setValue(map, "alarm_repeat", alarmRepeat);
        TableUtils.setValue(map, "alarm_date", alarmDate);
        TableUtils.setValue(map, "step_type", String.valueOf(stepType));
        TableUtils.setValue(map, "event_utter", String.valueOf(eventUtter));
        TableUtils.setValue(map, "SN", Constant.getSpeakerSn());
        SupportWrapper.report("xy_m_my_alarm", map);
    }
}
