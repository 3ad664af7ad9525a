/*
 * Handles the reply to the speaker-list request. A successful reply stores the list in
 * AccountManager and posts a PushEvent on the default EventBus. Each outcome is reported through
 * NetworkReporter with an empty first argument.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import com.aldazo.evtaria.speakerclient.report.event.NetworkReporter;
import com.aldazo.evtaria.speakerclient.push.PushEvent;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备列表获取回调.
 *
 */
class WifiDeviceListCallback extends XYDeviceListCallBack {
    // CHECKSTYLE IGNORE 1 LINE
    final WifiConnectActivity activity;

    WifiDeviceListCallback(WifiConnectActivity activity) {
        this.activity = activity;
    }

    /**
     * Failure and success both end in loadBeginnerInit(), so the account step runs whether or not the
     * speaker list loaded.
     */
    @Override
    public void onFailed(int errCode, String errMsg) {
        AppMethodBeat.i(81565);
        NetworkReporter.reportDeviceListFetched("", "失败", errMsg);
        activity.loadBeginnerInit();
        AppMethodBeat.o(81565);
    }

    @Override
    public void onResponse(List<SpeakerInfo> result) {
        AppMethodBeat.i(81562);
        NetworkReporter.reportDeviceListFetched("", "成功", "");
        // The list is stored before PushEvent is posted and before loadBeginnerInit runs.
        AccountManager.setSpeakerList(result);
        EventBus.getDefault().post(new PushEvent());
        activity.loadBeginnerInit();
        AppMethodBeat.o(81562);
    }

}
