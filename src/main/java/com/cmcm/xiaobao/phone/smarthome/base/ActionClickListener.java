/*
 * Click handler that forwards a view click to the skill's action method, passing the activity
 * captured when the listener was built.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    ActionClickListener(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        skill.action(activity);
    }
}
