/*
 * Chooses where WifiConnectActivity goes once beginner initialization returns two flags. If both
 * are false, beginner info is fetched and GuideNavigationListener decides. If only interestShowed
 * is true, the GuideVipActivity guide intent is opened. If only vipGiftShowed is true,
 * openGuideActivity is called. If both are true, or the call fails, openHomeActivity is called.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInitApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 处理新手初始化结果
 */
class BeginnerInitResultHandler implements BeginnerInitApi.BeginnerInitListener {

    final WifiConnectActivity activity;

    BeginnerInitResultHandler(WifiConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(boolean vipGiftShowed, boolean interestShowed) {
        AppMethodBeat.i(81633);
        Log.d("test_wifi_connect", "vipShowed:" + vipGiftShowed + ", interestShowed:" + interestShowed);
        if (!vipGiftShowed) {
            if (!interestShowed) {
                BeginnerInfoManager.getInstance().fetchBeginnerInfo(new GuideNavigationListener(this));
            } else {
                //跳转引导页面
                Activity activity = this.activity;
                Intent guideIntent = GuideVipActivity.getGuideIntent(activity);
                activity.startActivity(guideIntent);
                this.activity.activity.finish();
            }
        } else {
            if (!interestShowed) {
                //兴趣引导
                this.activity.openGuideActivity();
            } else {
                //跳转到首页
                this.activity.openHomeActivity();
            }
        }
        AppMethodBeat.o(81633);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(81635);
        Log.d("test_wifi_connect", "onFailed code : " + code + ", msg" + msg);
        // Every failure code ends on the home page, so a failed initialization still moves the
        // user on.
        activity.openHomeActivity();
        AppMethodBeat.o(81635);
    }
}
