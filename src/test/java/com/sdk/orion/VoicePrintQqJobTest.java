/*
 * Exercises OrionClient's voiceprint calls and the account binding from the app's side, while
 * VoiceprintIntents and XiaoWeiIntents act for the speaker or check its state. The voiceprint
 * calls take a SkillDataCallBack and the account calls take a XiaoWeiJsonCallback; in both cases
 * the reply is forwarded into a Call so that await can wait on it. The voiceprint flow depends on
 * order. The add returns the id. The registration step moves only after the speaker reports the
 * recording, and the list stays empty until then.
 */
package com.sdk.orion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sdk.orion.bean.OrionSdkVoicePrintBean;
import com.sdk.orion.bean.XiaoWeiAccountBean;
import com.sdk.orion.bean.XiaoWeiAccountStatusBean;
import com.sdk.orion.callback.SkillDataCallBack;
import com.sdk.orion.callback.XiaoWeiJsonCallback;
import com.sdk.orion.orion.OrionClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.cloud.VoiceprintIntents;
import standin.cloud.XiaoWeiIntents;

/** Record a voiceprint; bind the QQ-music account. */
@RunWith(RobolectricTestRunner.class)
public class VoicePrintQqJobTest extends CloudTestBase {


    /**
     * Turns a callback-style call into a Call. send receives a callback that forwards success and
     * failure to the Call, and only the awaited value is returned, so callers assert on bean
     * fields such as rst_code or step.
     */
    private OrionSdkVoicePrintBean voice(java.util.function.Consumer<SkillDataCallBack<OrionSdkVoicePrintBean>> send) {
        Call<OrionSdkVoicePrintBean> call = new Call<OrionSdkVoicePrintBean>() {};
        send.accept(new SkillDataCallBack<OrionSdkVoicePrintBean>() {
            @Override
            public void onSucceed(OrionSdkVoicePrintBean bean) {
                call.onSucceed(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                call.onFailed(code, msg);
            }
        });
        return await(call).value;
    }

    @Test
    public void recordAVoiceprint() {
        // The add succeeds with rst_code 0, and its id ties together every later status, contact
        // and delete call for this voiceprint.
        OrionSdkVoicePrintBean added = voice(cb -> OrionClient.getInstance().getVoicePrintAdd("妈妈", "female", "30", cb));
        assertEquals(0, added.rst_code);
        // Before the speaker records, the registration status is at step 1 and the list does not
        // yet include the new voiceprint.
        assertEquals(1, voice(cb -> OrionClient.getInstance().getVoicePrintRegistStatusInfo(added.id, 0, cb)).step);
        assertEquals(0, voice(cb -> OrionClient.getInstance().getVoicePrintList(cb)).voiceprint_list.size());

        // Once the speaker reports a recording for this id, the status moves to step 2 and the
        // entry appears in the list with its nickname.
        VoiceprintIntents.speakerRecorded(speaker, added.id);
        assertEquals(2, voice(cb -> OrionClient.getInstance().getVoicePrintRegistStatusInfo(added.id, 0, cb)).step);
        OrionSdkVoicePrintBean list = voice(cb -> OrionClient.getInstance().getVoicePrintList(cb));
        assertEquals("妈妈", list.voiceprint_list.get(0).nick_name);
        assertFalse(voice(cb -> OrionClient.getInstance().getWechatContractInfo(added.id, cb)).enable);

        // Adding the same nickname again comes back as a bean with rst_code 1002.
        OrionSdkVoicePrintBean same = voice(cb -> OrionClient.getInstance().getVoicePrintAdd("妈妈", "female", "30", cb));
        assertEquals(1002, same.rst_code);
        // Deleting by id returns rst_code 0 and empties the list again.
        assertEquals(0, voice(cb -> OrionClient.getInstance().getVoicePrintDel(added.id, cb)).rst_code);
        assertEquals(0, voice(cb -> OrionClient.getInstance().getVoicePrintList(cb)).voiceprint_list.size());
    }

    @Test
    public void bindQqMusicThenStatus() {
        Call<XiaoWeiAccountBean> bind = new Call<XiaoWeiAccountBean>() {};
        // The account callbacks are forwarded into a Call in the same way voice() does for
        // voiceprints.
        OrionClient.getInstance().bindXiaoWeiAccount("qq-token", "qq-refresh", 0, "open-1", new XiaoWeiJsonCallback<XiaoWeiAccountBean>() {
            @Override
            public void onSucceed(XiaoWeiAccountBean bean) {
                bind.onSucceed(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                bind.onFailed(code, msg);
            }
        });
        // A successful bind carries its code as the string "200", and the speaker side then
        // reports itself bound.
        assertEquals("200", await(bind).value.getCode());
        assertTrue(XiaoWeiIntents.isBound(speaker));

        Call<XiaoWeiAccountStatusBean> status = new Call<XiaoWeiAccountStatusBean>() {};
        OrionClient.getInstance().getXiaoWeiAccountStatus(new XiaoWeiJsonCallback<XiaoWeiAccountStatusBean>() {
            @Override
            public void onSucceed(XiaoWeiAccountStatusBean bean) {
                status.onSucceed(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                status.onFailed(code, msg);
            }
        });
        // After the bind, the status call, which takes no arguments, reads the login state as
        // AVAILABLE and the vip state as NO.
        assertEquals("AVAILABLE", await(status).value.getData().getQq_login_state());
        assertEquals("NO", status.value.getData().getQq_vip_state());
    }
}
