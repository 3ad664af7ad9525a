/*
 * Handles the result of a platform bind-login started by OauthApiSkill.goLogin. On success it
 * shows a toast, moves the skill to state 2, opens the device sync dialog and reports a click
 * event. On error it only shows the server's message, so the skill state is left unchanged.
 */
package com.cmcm.xiaobao.phone.smarthome.newskill;

import android.app.Activity;
import android.widget.Toast;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.sdk.orion.bean.PlatformLoginResponseBean;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;

class LoginResponseListener implements ResponseCallBackListener<PlatformLoginResponseBean> {
    final OauthApiSkill skill;
    final Activity activity;

    LoginResponseListener(OauthApiSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onSuccess(PlatformLoginResponseBean responseBean) {
        Toast.makeText(activity, SmartHomeStrings.smarthome_skill_others_login_success, Toast.LENGTH_SHORT).show();
        skill.updateSkillState(2);
        skill.synchDevice(activity);
        NewSmartHomeReporter.reportDetailClickData("5");
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        Toast.makeText(skill.mActivity, errorMsg, Toast.LENGTH_SHORT).show();
    }
}
