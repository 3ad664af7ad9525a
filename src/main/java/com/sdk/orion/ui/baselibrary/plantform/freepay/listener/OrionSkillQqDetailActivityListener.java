package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

import android.content.Context;

import com.sdk.orion.bean.SkillListBean;

/**
 * 跳转技能的详情页面
 */
public interface OrionSkillQqDetailActivityListener {
    /**
     * Declares one callback that receives an Android Context and one SkillListBean.DataBean entry.
     */
    void openSkillQqDetailActivity(Context context, SkillListBean.DataBean dataBean);
}
