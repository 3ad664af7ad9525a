/*
 * Callback for the unbind request. On success it logs and lets the skill handle logout success
 * with the activity. On failure it logs the message and calls logoutFail.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

import com.sdk.orion.callback.ContentCallBack;

/**
 * 取消绑定
 */
class LogoutCallBack extends ContentCallBack<String> {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    LogoutCallBack(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onSucceed(String response) {
        skill.log("logout success");
        skill.logoutSuccess(activity);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        skill.log("Logout error and msg = " + msg);
        skill.logoutFail();
    }
}
