/*
 * Declares the hooks a skill-center sub-skill gets from its host screen: setters hand it the
 * activity, a parameter Bundle and its SkillCenterBean.SkillCollect item, then methods forward
 * view setup, resume, data loading, loaded detail data, activity results and teardown. Extending
 * Serializable lets instances go wherever a Serializable is expected.
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;

import java.io.Serializable;

/**
 * 技能中心内的子技能
 */
public interface OrionISubSkillCenter extends Serializable {
    void setActivity(Activity activity);

    void setParameter(Bundle bundle);

    void setSkillItemBean(SkillCenterBean.SkillCollect skill) ;

    /**
     * 额外数据自行初始化
     */
    void initExtraData();

    /**
     * 初始化ui
     * @param activity
     */
    void initView(Activity activity);

    /**
     * activity onResume
     * @param activity
     */
    void onResume(Activity activity);

    /**
     * 加载数据
     * @param activity
     */
    void onLoadData(Activity activity);

    void dataLoaded(SkillCenterDetailBean detailDataBean);

    void setSupportDeviceTips(String tips);

    /**
     * Lets the sub-skill supply its own container view; isContainerViewAbove says whether it sits
     * above the skill card.
     */
    View getContainerView();

    boolean isContainerViewAbove();

    /**
     * 是否显示展开收起
     * @return
     */
    boolean isDividerAndExpandTvVisible();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();
}
