/*
 * Runnable that calls goLogin on the stored skill with the stored activity whenever it is run.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.app.Activity;

class GoLoginRunnable implements Runnable {
    final BaseSmartHomeSkill skill;
    final Activity activity;

    GoLoginRunnable(BaseSmartHomeSkill skill, Activity activity) {
        this.skill = skill;
        this.activity = activity;
    }

    @Override
    public void run() {
        skill.goLogin(activity);
    }
}
