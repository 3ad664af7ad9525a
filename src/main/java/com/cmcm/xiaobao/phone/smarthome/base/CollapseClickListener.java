/*
 * Expands the intro on click. It shows the full skill text with a 100-line cap, hides the "more"
 * label, and clears the tag that IntroToggleListener treats as collapsed.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

/**
 * 点击“更多”时展开完整介绍
 */
class CollapseClickListener implements View.OnClickListener {

    final BaseSmartHomeSkill skill;

    CollapseClickListener(BaseSmartHomeSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onClick(View v) {
        skill.mIntroTv.setText(skill.mSkillInfo);
        skill.mIntroTv.setMaxLines(100);
        skill.mIntroMoreTv.setVisibility(View.GONE);
        skill.mIntroTv.setTag(null);
    }
}
