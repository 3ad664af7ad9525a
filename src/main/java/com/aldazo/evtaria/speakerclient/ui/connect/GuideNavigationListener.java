/*
 * Handles the second step after BeginnerInitResultHandler asks BeginnerInfoManager for beginner
 * info. On success it starts the GuideVipActivity guide intent from the owner's
 * WifiConnectActivity and finishes owner.activity.activity. On failure it calls openHomeActivity.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.app.Activity;
import android.content.Intent;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 新手信息拉取结果：成功进入引导页面，失败进入首页
 */
class GuideNavigationListener implements BeginnerInfoManager.BeginnerInfoListener {

    /**
     * The handler is used only to reach its activity field.
     */
    final BeginnerInitResultHandler owner;

    GuideNavigationListener(BeginnerInitResultHandler owner) {
        this.owner = owner;

    }

    @Override
    public void onSucceed() {
        AppMethodBeat.i(81622);
        //跳转引导页面
        Activity activity = owner.activity;
        Intent intent = GuideVipActivity.getGuideIntent(activity);
        activity.startActivity(intent);
        owner.activity.activity.finish();
        AppMethodBeat.o(81622);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(81623);
        //跳转到首页
        owner.activity.openHomeActivity();
        AppMethodBeat.o(81623);
    }
}
