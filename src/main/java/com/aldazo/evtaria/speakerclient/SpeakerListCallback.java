/*
 * Handles the result of the device-list request during splash. A response starts the
 * speaker-status polling loop and then gives the list to the activity's onDevicesLoaded. A failure
 * picks either the login page or the guide flow, based on network state and whether a speaker is
 * selected.
 */
package com.aldazo.evtaria.speakerclient;

import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.GuideLauncher;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SpeakerListCallback extends XYDeviceListCallBack {
    final SplashActivity activity;
    SpeakerListCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        AppMethodBeat.i(53773);
        Log.d("SplashActivity", "getRegisterInfo-success");
        // Polling starts before the list is handed on, and it starts even when the list is empty.
        OrionSpeakerStatusManager.getInstance().startLoopSpeakerStatus();

        activity.onDevicesLoaded(list);
        AppMethodBeat.o(53773);
    }

    @Override
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(53778);

        Log.d("SplashActivity", "getRegisterInfo-fail:" + msg);

        boolean isNetConnected = NetworkUtils2.isNetworkConnected();

        //网络没有问题但获取到的还是错误状态
        if (isNetConnected && TextUtils.isEmpty(AccountManager.getSelectedSpeakerId())) {//要弹登录页
            // Reached only when the network is up and the selected speaker id is null or empty; a
            // network that is down, or any non-empty selected id, leads to the guide instead.
            activity.gotoLogin();
        } else {
            GuideLauncher guideLauncher = new GuideLauncher();
            guideLauncher.dispatchGuide(activity);
        }

        AppMethodBeat.o(53778);
    }
}
