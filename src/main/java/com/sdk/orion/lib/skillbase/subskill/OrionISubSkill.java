package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;

import java.io.Serializable;

/**
 * 技能列表内的子技能
 */
public interface OrionISubSkill extends Serializable {
    /**
     * The setters only hand over the host activity, parameters and skill bean. OrionSimpleSkill
     * keeps them in fields for subclasses.
     */
    void setActivity(Activity activity);

    void setParameter(Bundle bundle);

    void setSkillItemBean(SkillListBean.DataBean skill) ;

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

    /**
     * This receives SkillDetailData.DataBean, while the skill-center variant gets a whole
     * SkillCenterDetailBean.
     */
    void dataLoaded(SkillDetailData.DataBean detailDataBean);

    /**
     * OrionSimpleSkill ignores these tips unless a subclass overrides this.
     */
    void setSupportDeviceTips(String tips);

    /**
     * 自定义容器控件
     * @return
     */
    View getContainerView();

    /**
     * 容器是否放在技能卡片之上
     * @return
     */
    boolean isContainerViewAbove();

    /**
     * 是否显示展开收起
     * @return
     */
    boolean isDividerAndExpandTvVisible();

    /**
     * activity onActivityResult
     * @param requestCode
     * @param resultCode
     * @param data
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * OrionSimpleSkill does nothing here by default.
     */
    void onDestroy();
}
