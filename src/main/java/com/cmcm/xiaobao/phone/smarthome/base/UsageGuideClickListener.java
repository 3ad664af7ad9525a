/*
 * Opens the usage-guide URL in a web view screen from the skill's activity, titled with the
 * usage-guide label. It then reports a detail click with code "9".
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.widget.web.WebViewFragment;

/**
 * 使用说明点击跳转
 */
class UsageGuideClickListener implements View.OnClickListener {
    final BaseSmartHomeSkill skill;
    final String url;

    UsageGuideClickListener(BaseSmartHomeSkill skill, String url) {
        this.skill = skill;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        WebViewFragment.startWebViewActivity(skill.mActivity, "使用说明", url);
        NewSmartHomeReporter.reportDetailClickData("9");
    }
}
