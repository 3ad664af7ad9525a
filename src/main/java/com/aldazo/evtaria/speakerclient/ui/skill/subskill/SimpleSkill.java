/*
 * Default SubSkillBase: every hook is a no-op, the container view is null and not placed above,
 * and only the skill bean is kept for subclasses. The factory returns it for ids with no dedicated
 * class.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;

public class SimpleSkill implements SubSkillBase {
    /**
     * Null until setSkillItemBean runs; subclasses check it before reporting clicks.
     */
    protected SkillItemBean.DataBean mSkill;
    @Override
    public View getContainerView() {
        return null;
    }

    @Override
    public boolean isContainerViewAbove() {
        return false;
    }

    @Override
    public void setSkillItemBean(SkillItemBean.DataBean dataBean) {
        mSkill = dataBean;
    }

    @Override
    public void setSupportDeviceTips(String supportDeviceTips) {

    }

    @Override
    public void onLoadData(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void initView(Activity activity) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setActivity(Activity activity) {

    }
}
