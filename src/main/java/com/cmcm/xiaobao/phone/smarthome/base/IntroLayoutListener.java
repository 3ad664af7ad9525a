/*
 * Layout listener that collapses the skill intro to three lines the first time it renders longer
 * than that. It also marks the intro expandable and shows the "more" label.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 技能介绍超过3行时折叠，并允许点击展开
 */
class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final BaseSmartHomeSkill skill;

    IntroLayoutListener(BaseSmartHomeSkill skill) {
        this.skill = skill;
    }

    @Override
    public void onGlobalLayout() {
        // Once mExpandable is set, later layout passes return early, so an intro the user has
        // expanded is not collapsed again.
        if (skill.mExpandable) {
            return;
        }
        if (skill.mIntroTv.getTag() == null && skill.mIntroTv.getLineCount() > 3) {
            skill.mIntroTv.setMaxLines(3);
            skill.mExpandable = true;
            skill.mIntroMoreTv.setVisibility(View.VISIBLE);

            skill.mIntroTv.setTag(new Object());
        }
    }
}
