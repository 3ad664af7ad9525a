/*
 * Contract for a skill's customised detail section: supplies an optional container view and its
 * placement, receives skill data and device tips, and gets load, resume, view-setup and destroy
 * callbacks.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.subskill;

import android.app.Activity;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;

/**
 * 根据小雅技能进行一些定制化显示
 */

public interface SubSkillBase {

    View getContainerView();

    boolean isContainerViewAbove();

    void setSkillItemBean(SkillItemBean.DataBean dataBean);

    void setSupportDeviceTips(String tips);

    /**
     * 加载技能数据
     */
    void onLoadData(Activity activity);

    void onResume(Activity activity);

    void initView(Activity activity);

    void onDestroy();

    void setActivity(Activity activity);
}
