/*
 * Handles the bind-state query result. It parses the JSON response into a list of bind states,
 * takes the first entry's bound flag, and pushes it to the skill as state 2 or 1. It then reveals
 * the action button. A failure is only written to the log.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.model.SmartBindState;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.utils.GrabLogUtils;

import java.util.List;

/**
 * 查询绑定状态并刷新按钮
 */
class BindStateCallBack extends ContentCallBack<String> {

    final BaseSmartHomeSkill skill;
    final Activity activity;

    BindStateCallBack(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        GrabLogUtils.write(msg);
    }

    @Override
    public void onSucceed(String response) {
        List<SmartBindState> bindStates = new Gson().fromJson(response,
                new BindStateListTypeToken(this).getType());
        // A null or empty list leaves both the skill state and the button visibility unchanged.
        if (bindStates != null && !bindStates.isEmpty()) {
            boolean status = bindStates.get(0).isBound();
            // 2：已绑定，1：未绑定
            skill.updateSkillState(status ? 2 : 1, activity);
            skill.mActionBtn.setVisibility(View.VISIBLE);
        }
    }
}
