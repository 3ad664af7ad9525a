/*
 * Receives a speaker status reply for DeviceCardFragment. If the fragment is still resumed, it
 * stores the status on the fragment and shares it with OrionSpeakerStatusManager. It then switches
 * the card between its online label and its offline layout.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.callback.JsonXYCallback;

class SpeakerStatusCallback extends JsonXYCallback<com.sdk.orion.bean.SpeakerStatus> {
    final DeviceCardFragment fragment;

    SpeakerStatusCallback(DeviceCardFragment fragment) {
        this.fragment = fragment;
    }

    public void onSucceed(com.sdk.orion.bean.SpeakerStatus status) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(89232);
        // Replies that arrive once the fragment is no longer resumed are dropped, leaving the
        // stored status and the views untouched.
        if (!fragment.resumed) {
            com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89232);
            return;
        }
        fragment.speakerStatus = status;
        if (fragment.speakerStatus != null) {
            com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager.getInstance().setLastSpeakerStatus(fragment.speakerStatus);
        }
        // A null status counts as offline. Exactly one of the online label and the offline layout
        // ends up visible.
        boolean online = status != null && status.isNetworOk();
        fragment.onlineStatusView.setText(R.string.me_accounts_status_online);
        fragment.onlineStatusView.setVisibility(online ? View.VISIBLE : View.GONE);
        fragment.offlineLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(89232);
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
    }
}
