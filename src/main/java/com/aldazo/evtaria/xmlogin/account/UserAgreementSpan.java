/*
 * Link span that, when tapped, opens the app's web view with a user agreement title and loads the
 * marketing URL from the shared URL configuration.
 */
package com.aldazo.evtaria.xmlogin.account;

import android.content.Context;
import android.view.View;

import com.aldazo.evtaria.xmlogin.config.UrlConfig;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;

class UserAgreementSpan extends LoginUtil.ColoredClickableSpan {
    UserAgreementSpan(Context context) {
        super(context);
    }

    @Override
    public void onClick(View widget) {
        BaseApplication.mAppInstance.startWebViewActivity("小雅用户协议", UrlConfig.getInstance().getMarketingUrl());
    }
}
