/*
 * Link span that, when tapped, opens the app's web view with a privacy agreement title and loads
 * the activity page URL from the shared URL configuration.
 */
package com.aldazo.evtaria.xmlogin.account;

import android.content.Context;
import android.view.View;

import com.aldazo.evtaria.xmlogin.config.UrlConfig;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

class PrivacyPolicySpan extends LoginUtil.ColoredClickableSpan {
    PrivacyPolicySpan(Context context) {
        super(context);
    }

    // 实现超链接点击逻辑
    @Override
    public void onClick(View widget) {
        BaseApplication.mAppInstance.startWebViewActivity("小雅隐私协议", UrlConfig.getInstance().getActivityPageUrl());
    }
}
