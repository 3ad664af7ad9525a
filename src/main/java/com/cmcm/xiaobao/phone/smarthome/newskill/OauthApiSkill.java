/*
 * Binds and unbinds a smart-home platform account through the Orion SDK. goLogin installs
 * PlatformLoginForm on the proxy and then sends a bind-login request built from the client id, the
 * Orion token, the device id and the skill's ids. LoginResponseListener receives the result and
 * calls back into updateSkillState and synchDevice. logout sends the removeAccount action for this
 * platform id, and LogoutCallback passes the outcome to the inherited logoutSuccess or logoutFail.
 */
package com.cmcm.xiaobao.phone.smarthome.newskill;

import android.app.Activity;
import android.util.Log;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.platform.PlatformLoginForm;
import com.cmcm.xiaobao.phone.smarthome.widget.BLSyncDialog;
import com.cmcm.xiaobao.phone.smarthome.widget.CustomDialog;
import com.sdk.orion.bean.PlatformLoginBean;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.plantform.PlantFormProxy;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;

public class OauthApiSkill extends BaseSmartHomeSkill {


    public OauthApiSkill() {
        LOG_TAG = "OauthApiSkill";
    }



    @Override
    protected String getPlatFormId() {
        return mSkill.getOvs_platform_id();
    }

    @Override
    protected int getSupportDevicesText() {
        return SmartHomeStrings.bl_support_device;
    }
    @Override
    protected void goLogin(Activity activity) {

        // The form is set first so the proxy already holds it when bindLogin runs on the next
        // statement.
        PlantFormProxy.getInstance().setPlantForm(new PlatformLoginForm());

        Log.d("test", "网络加载成功，更新Cache缓存l1v");

        // The numeric skill id goes out as text, e.g. 42 becomes "42". The listener keeps both
        // this skill and the activity, so a success can update state and open the sync dialog on
        // that activity.
        PlantFormProxy.getInstance().bindLogin(activity, PlatformLoginBean.newBuilder()
                .clientId(Constant.getUClientId())
                .accessToken(Constant.getOrionToken())
                .deviceId(ConfigHolder.getInstance().getValue(BaseApp.getAppContext()))
                .skillId(String.valueOf(mSkill.getOvs_skill_id()))
                .platformId(mSkill.getOvs_platform_id())
                .sourceFlag("0")
                .build(), new LoginResponseListener(this, activity));
    }

    @Override
    protected void logout(Activity activity) {
        // The endpoint and platform id come from this class's own overrides, so changing
        // getLogoutAction changes the call made here.
        OrionClient.getInstance().getSmartHomeSdk(getLogoutAction(),new PlantFormAuthType(getPlatFormId()),new LogoutCallback(this, activity));
    }

    @Override
    protected String getLogoutAction() {
        return "/SmartHome/removeAccount";
    }

    /**
     * Opens a BLSyncDialog for this platform and skill on the given activity.
     * LoginResponseListener calls it right after setting state 2.
     */
    final void synchDevice(Activity activity) {
        CustomDialog customDialog = new BLSyncDialog(activity,mSkill.getOvs_platform_id(),mSkill);
        customDialog.show();
    }
    /**
     * Fills in the activity from getActivity, so package classes such as LoginResponseListener
     * only pass the state.
     */
    final void updateSkillState(int skillState) {
        updateSkillState(skillState, getActivity());
    }

    // Nested so that it may reach the protected members inherited from BaseSmartHomeSkill
    static class LogoutCallback extends ContentCallBack<String> {
        final OauthApiSkill skill;
        final Activity activity;

        LogoutCallback(OauthApiSkill skill, Activity activity) {
            this.skill = skill;
            this.activity = activity;
        }

        @Override
        public void onSucceed(String data) {
            // The returned data is ignored; any success reply counts as a finished logout.
            skill.log("logout success");
            skill.logoutSuccess(activity);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            skill.log("Logout error and msg = " + errorMsg);
            // The error code is not used; only the message is logged before logoutFail.
            skill.logoutFail();
        }
    }
}
