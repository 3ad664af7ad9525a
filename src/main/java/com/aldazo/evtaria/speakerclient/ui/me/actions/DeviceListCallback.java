/*
 * Handles the device list reply for MePresenterImpl. On success it runs the view's check, stores
 * the list in AccountManager and shows it. On failure it shows the list AccountManager already
 * holds.
 */
package com.aldazo.evtaria.speakerclient.ui.me.actions;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;

import java.util.List;

class DeviceListCallback extends XYDeviceListCallBack {
    final MePresenterImpl presenter;

    DeviceListCallback(MePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(List<SpeakerInfo> list) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90803);
        // checkSpeakerList runs before the list is stored, and showDevices after.
        presenter.getMeView().checkSpeakerList(list);
        // Stored exactly as received, including a null or empty list.
        AccountManager.setSpeakerList(list);
        if (list != null && list.isEmpty());
        // The view receives the raw reply, null included, which MeView's contract allows.
        presenter.getMeView().showDevices(list);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90803);
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(90807);
        // Uses the same getSpeakerList2 source that loadDevices shows when there is no network.
        presenter.getMeView().showDevices(AccountManager.getSpeakerList2());
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(90807);
    }
}
