/*
 * Confirm button handler of the logout dialog. It starts the skill's logout for the stored
 * activity, whichever button index arrives.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 退出登录确认
 */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    LogoutConfirmListener(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        skill.logout(activity);
    }
}
