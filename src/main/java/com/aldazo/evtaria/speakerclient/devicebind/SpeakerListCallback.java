/*
 * Receives the result of a device-list request for one presenter and one activity. A response is
 * handed straight to SpeakerCheckPresenter.handleDeviceList. A failure is only logged and recorded
 * through AppLogger.infoAndRecord, so nothing reaches the presenter.
 */
package com.aldazo.evtaria.speakerclient.devicebind;

import android.app.Activity;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SpeakerListCallback extends XYDeviceListCallBack {
    final SpeakerCheckPresenter presenter;
    final Activity activity;

    SpeakerListCallback(SpeakerCheckPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        AppMethodBeat.i(60449);
        AppLogger.infoAndRecord("获取音响设备列表", "失败msg:" + msg);
        AppMethodBeat.o(60449);
    }

    @Override
    public void onResponse(List<SpeakerInfo> result) {
        AppMethodBeat.i(60448);
        // Passes along the activity captured at construction so that the unbind dialog can be
        // built on it.
        presenter.handleDeviceList(result, activity);
        AppMethodBeat.o(60448);
    }}
