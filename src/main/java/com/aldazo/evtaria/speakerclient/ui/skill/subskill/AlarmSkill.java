/*
 * Alarm skill part with empty load, resume and view-setup hooks and a null container view; the
 * other SubSkillBase calls fall through to SimpleSkill.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

/**
 * 闹钟技能的实现
 */

public class AlarmSkill extends SimpleSkill {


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
