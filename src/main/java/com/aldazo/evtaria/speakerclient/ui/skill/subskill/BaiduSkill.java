/*
 * Baidu skill part whose load, resume and view-setup hooks do nothing and whose container view is
 * null; the remaining SubSkillBase calls fall through to SimpleSkill defaults.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

/**
 * 百度技能的实现
 */

public class BaiduSkill extends SimpleSkill {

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

    private void loginBaidu() {
    }

    @Override
    public void initView(Activity activity) {

    }
}
