/*
 * Reminder skill part with empty load, resume and view-setup hooks and a null container view;
 * other calls use SimpleSkill defaults.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

/**
 * 小雅提醒技能的实现
 */

public class ReminderSkill extends SimpleSkill {

    @Override
    public void onLoadData(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public View getContainerView() {
        return null;
    }

    @Override
    public void initView(Activity activity) {

    }

}
