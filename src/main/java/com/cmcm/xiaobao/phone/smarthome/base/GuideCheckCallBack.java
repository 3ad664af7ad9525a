/*
 * Decides where to go after the guide query. It parses the JSON into guide entries, opens the
 * guide screen for the skill when any exist, and otherwise goes straight to login.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeGuideFragment;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;

import java.util.List;

/**
 * 有新手引导时进入引导页，否则直接跳转登录
 */
class GuideCheckCallBack extends ContentCallBack<String> {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    GuideCheckCallBack(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onSucceed(String response) {
        List<SmartHomeGuideBean> guideBeans = new Gson().fromJson(response,
                new GuideListTypeToken(this).getType());
        // A null list and an empty list are treated alike, so the absence of a guide always leads
        // to login.
        if (guideBeans == null || guideBeans.size() == 0) {
            skill.goLogin(activity);
        } else {
            SmartHomeGuideFragment.startSmartHomeGuide(activity, skill.mSkill);
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {
    }
}
