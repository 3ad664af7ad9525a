/*
 * Toggles the intro between collapsed and expanded on each click. The text view's tag holds the
 * state: non-null means collapsed and null means expanded.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.text.TextUtils;
import android.view.View;

/**
 * 技能介绍，点击展开/收缩
 */
class IntroToggleListener implements View.OnClickListener {

    final BaseSmartHomeSkill skill;

    IntroToggleListener(BaseSmartHomeSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onClick(View v) {
        // Intros of three lines or fewer never set mExpandable, so clicks on them do nothing.
        if (!skill.mExpandable) {
            return;
        }
        if (skill.mIntroTv.getTag() == null) {
            // When there is no short text, the full text stays and is cut to three lines.
            if(!TextUtils.isEmpty(skill.mSimpleSkillInfo)){
                skill.mIntroTv.setText(skill.mSimpleSkillInfo);
            }
            skill.mIntroTv.setMaxLines(3);
            skill.mIntroMoreTv.setVisibility(View.VISIBLE);
            skill.mIntroTv.setTag(new Object());
        } else {
            skill.mIntroTv.setText(skill.mSkillInfo);
            skill.mIntroTv.setMaxLines(100);
            skill.mIntroMoreTv.setVisibility(View.GONE);
            skill.mIntroTv.setTag(null);
        }
    }
}
