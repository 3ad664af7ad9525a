/*
 * Logout button handler on the skill detail page. It opens the skill's logout confirmation dialog
 * and then reports a detail click with code "10".
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;

/**
 * 技能详情页注销按钮点击事件
 */
class LogoutClickListener implements View.OnClickListener {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    LogoutClickListener(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        skill.showLogoutDialog(activity);
        NewSmartHomeReporter.reportDetailClickData("10");
    }

}
