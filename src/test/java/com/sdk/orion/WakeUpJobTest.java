package com.sdk.orion;

import static org.junit.Assert.assertEquals;

import com.sdk.orion.bean.WakeUpDateCreator;
import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.bean.WakeUpSetAlarmBean;
import com.sdk.orion.bean.WakeUpValueBean;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Job 22: set the morning greeting to 07:00 on weekdays, then switch it off. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpJobTest extends CloudTestBase {

    private List<WakeUpListBean> list() {
        Call<List<WakeUpListBean>> call = new Call<List<WakeUpListBean>>() {};
        OrionClient.getInstance().getWakeUpList(call);
        return await(call).value;
    }

    @Test
    public void setWeekdaysThenSwitchOff() {
        WakeUpListBean morning = list().get(0);
        WakeUpDateCreator creator = new WakeUpDateCreator();
        for (int day = 1; day <= 5; day++) creator.setOneDay(day);
        creator.selectWeekText();
        creator.getTime().setHour(7);
        creator.getTime().setMinute(0);
        WakeUpValueBean value = new WakeUpValueBean();
        value.setType(3);
        value.setSub_type(4);
        value.setLoop_value(Collections.singletonList(new WakeUpValueBean.LoopValue(creator.getTime())));
        Call<WakeUpSetAlarmBean> save = new Call<WakeUpSetAlarmBean>() {};
        OrionClient.getInstance().saveWakeUp(creator, value, "" + morning.getId(), morning.getTrack_url(), "dev-1", save);
        await(save);
        assertEquals("工作日 07:00", save.value.getInfo());
        assertEquals(1, list().get(0).getIs_set());

        Call<String> off = new Call<String>() {};
        OrionClient.getInstance().switchWakeUp("" + morning.getId(), 0, "dev-1", save.value.getAlarmId().get(0), off);
        await(off);
        assertEquals(0, list().get(0).getIs_set());
    }

    @Test
    public void switchingOnAGreetingWithoutTimeFails() {
        Call<String> on = new Call<String>() {};
        OrionClient.getInstance().switchWakeUp("2", 1, "dev-1", 0, on);
        await(on);
        assertEquals("请先设置时间", on.msg);
    }
}
