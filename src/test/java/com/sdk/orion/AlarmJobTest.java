/*
 * Exercises OrionClient's alarm calls against the cloud prepared by CloudTestBase, each call
 * waited on through await. workdays builds an alarm for days 1 to 5 with a "music" ring. Id 0
 * selects the constructor without an id (a new alarm), and any other id selects the one that names
 * an existing alarm. The tests cover set, list, modify and delete; a second alarm at the same time
 * being refused with 409003; and deleting an unknown id answering with is_deleted false.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Speaker alarms. */
@RunWith(RobolectricTestRunner.class)
public class AlarmJobTest extends CloudTestBase {

    private static Slots.AlarmSet workdays(long id, int hour, int minute) {
        Slots.AlarmSet.TimeBean time = new Slots.AlarmSet.TimeBean(hour, minute, 0);
        int[] week = {1, 2, 3, 4, 5};
        Slots.AlarmSet.ExtraInfoBean ring = new Slots.AlarmSet.ExtraInfoBean("music");
        // The id decides the constructor: 0 means create, anything else means the alarm being
        // modified.
        return id == 0 ? new Slots.AlarmSet(3, 0, null, time, week, 0, ring, "")
                : new Slots.AlarmSet(id, 3, 0, null, time, week, 0, ring, "");
    }

    @Test
    public void setListModifyDelete() {
        Call<MyAlarmSetBean> set = new Call<MyAlarmSetBean>() {};
        OrionClient.getInstance().setAlarmXY(workdays(0, 7, 30), set);
        await(set);
        assertTrue(set.value.isIs_set());

        Call<List<MyAlarmBean>> list = new Call<List<MyAlarmBean>>() {};
        OrionClient.getInstance().getAlarmListXY(list);
        await(list);
        assertEquals(1, list.value.size());
        // The list text is derived from the days and the time; 7 and 30 show as zero-padded
        // "07:30".
        assertEquals("工作日 07:30", list.value.get(0).getText());
        assertEquals(30, list.value.get(0).getTime().getMinute());

        Call<MyAlarmModifyBean> modify = new Call<MyAlarmModifyBean>() {};
        // Passes the original alarm's id with a new time of 8:00.
        OrionClient.getInstance().modifyAlarmXY(workdays(set.value.getAlarm_id(), 8, 0), modify);
        await(modify);
        assertTrue(modify.value.isIs_modified());
        // Modifying yields a fresh id, so the delete below must use the new id, not the one from
        // set.
        assertNotEquals(set.value.getAlarm_id(), modify.value.getNew_alarm_id());

        Call<MyAlarmDelBean> delete = new Call<MyAlarmDelBean>() {};
        OrionClient.getInstance().deleteAlarmXY(modify.value.getNew_alarm_id(), delete);
        await(delete);
        assertTrue(delete.value.is_deleted());
    }

    @Test
    public void sameTimeTwiceIsRefused() {
        Call<MyAlarmSetBean> first = new Call<MyAlarmSetBean>() {};
        OrionClient.getInstance().setAlarmXY(workdays(0, 7, 30), first);
        await(first);
        Call<MyAlarmSetBean> second = new Call<MyAlarmSetBean>() {};
        OrionClient.getInstance().setAlarmXY(workdays(0, 7, 30), second);
        await(second);
        // A refused call reaches onFailed only, so value stays null while code and msg are filled.
        assertNull(second.value);
        assertEquals(Integer.valueOf(409003), second.code);
        assertEquals("已经有相同时间的闹钟了", second.msg);
    }

    @Test
    public void deletingAnUnknownAlarmSaysSo() {
        Call<MyAlarmDelBean> delete = new Call<MyAlarmDelBean>() {};
        OrionClient.getInstance().deleteAlarmXY(424242, delete);
        await(delete);
        // The delete call itself succeeds; only its value says nothing was deleted.
        assertFalse(delete.value.is_deleted());
    }
}
