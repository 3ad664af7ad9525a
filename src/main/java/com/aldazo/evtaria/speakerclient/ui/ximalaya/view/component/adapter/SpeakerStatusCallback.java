/*
 * Receives a speaker status result and writes an online or offline label into the bound TextView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.widget.TextView;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SpeakerStatusCallback extends JsonXYCallback<SpeakerStatus> {
    final TextView statusView;
    final ContentTopSpeakerListAdapter adapter;
    SpeakerStatusCallback(ContentTopSpeakerListAdapter adapter, TextView statusView) {
        super();
        this.adapter = adapter;
        this.statusView = statusView;
    }
    @Override
    public void onSucceed(SpeakerStatus status) {
        AppMethodBeat.i(123789);
        // A null status counts as offline, so the label reads device offline (设备离线) rather than
        // failing.
        boolean online = false;
        if (status != null) {
            online = status.isNetworOk();
        }
        statusView.setText(online ? "设备在线" : "设备离线");
        AppMethodBeat.o(123789);
    }
    /**
     * A failure leaves the label with whatever text it already had.
     */
    @Override
    public void onFailed(int errorCode, String error) {
    }
}
