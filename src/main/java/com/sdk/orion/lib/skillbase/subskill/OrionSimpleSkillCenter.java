/*
 * Gives a do-nothing OrionISubSkillCenter for skill-center items, so a subclass overrides only the
 * hooks it needs. The setters keep the activity, bundle and SkillCenterBean.SkillCollect item in
 * protected fields. Each other hook is empty, and the defaults are no container view (null),
 * container below the card (false), and divider with expand/collapse text shown (true).
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;

public class OrionSimpleSkillCenter implements OrionISubSkillCenter {
    /**
     * Protected here, whereas OrionSimpleSkill makes its skill field public.
     */
    protected SkillCenterBean.SkillCollect mSkill;
    protected Activity mActivity;
    protected Bundle mBundle;

    @Override
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public void setParameter(Bundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    public void setSkillItemBean(SkillCenterBean.SkillCollect skill) {
        this.mSkill = skill;
    }

    @Override
    public void initExtraData() {

    }

    @Override
    public void initView(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onLoadData(Activity activity) {

    }

    @Override
    public View getContainerView() {
        return null;
    }

    @Override
    public boolean isContainerViewAbove() {
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setSupportDeviceTips(String tips) {

    }

    @Override
    public boolean isDividerAndExpandTvVisible() {
        // The default keeps the divider and expand/collapse text shown.
        return true;
    }

    @Override
    public void dataLoaded(SkillCenterDetailBean detailDataBean) {
    }
}
