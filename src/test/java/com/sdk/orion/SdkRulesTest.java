/*
 * Checks OrionClient rules that apply to any request rather than to one feature: a missing access
 * token, an address where nothing answers, and the account's device list. The first two cases use
 * the alarm-list fetch, whose outcome lands in a Call that is read after await.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.XYOpenPlatform.XYDeviceResultBeanV2;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.cloud.AccountIntents;

/** The SDK's request rules: sign-in needed, unreachable cloud, the account's speakers. */
@RunWith(RobolectricTestRunner.class)
public class SdkRulesTest extends CloudTestBase {

    /**
     * Uses the alarm list as an ordinary signed-in request; when the client or the network refuses
     * it, the returned Call carries code and msg.
     */
    private Call<List<MyAlarmBean>> alarms() {
        Call<List<MyAlarmBean>> call = new Call<List<MyAlarmBean>>() {};
        OrionClient.getInstance().getAlarmListXY(call);
        return await(call);
    }

    @Test
    public void signedOutCallsFailWithoutSending() {
        // With an empty saved token the client answers NOT_LOGIN itself, and the null lastIntent
        // for SN shows that nothing reached the cloud.
        Constant.saveAccessToken("");
        assertEquals(Integer.valueOf(OrionRequest.NOT_LOGIN), alarms().code);
        assertNull(cloud.lastIntent(SN));
    }

    @Test
    public void unreachableCloudIsANetworkFailure() {
        // Pointing the cloud URL at port 1 on the loopback address makes the request fail at the
        // network level, with code 701411 and the message checked below.
        System.setProperty("speaker.cloud.url", "http://127.0.0.1:1");
        Call<List<MyAlarmBean>> call = alarms();
        assertEquals(Integer.valueOf(701411), call.code);
        assertEquals("网络好像不好", call.msg);
    }

    @Test
    public void deviceListShowsTheAccountsSpeakers() {
        // Binds SN to token-1 under the name 客厅, which is then expected as the first entry's name;
        // unbindAll at the end removes this binding for token-1.
        AccountIntents.bind("token-1", SN, "客厅", "prod-1", "N_PROD1_XY");
        Call<XYDeviceResultBeanV2> list = new Call<XYDeviceResultBeanV2>() {};
        OrionClient.getInstance().getDeviceList(list);
        await(list);
        assertEquals("客厅", list.value.getSpeakerList().get(0).name);
        AccountIntents.unbindAll("token-1");
    }
}
