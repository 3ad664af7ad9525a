/*
 * Gives a do-nothing OrionISubSkill that subclasses can extend, overriding only the hooks they
 * need. The three setters keep the activity, bundle and skill-list item in fields for subclasses
 * to read. Each other hook is empty, getContainerView returns null, isContainerViewAbove returns
 * false and isDividerAndExpandTvVisible returns true.
 */
package com.sdk.orion.lib.skillbase.subskill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;

public class OrionSimpleSkill implements OrionISubSkill {
    /**
     * Public, unlike the other two fields, so code outside subclasses can read the stored item
     * directly.
     */
    public SkillListBean.DataBean mSkill;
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
    public void setSkillItemBean(SkillListBean.DataBean skill) {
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
    public void dataLoaded(SkillDetailData.DataBean detailDataBean) {
    }
}
