/*
 * Same wrapping as the plain history callback, kept as a separate class. A successful
 * inverse-control request marks the history item's track id as current in PlaybackStatusManager.
 * The result is then handed to the optional caller callback, and the other two outcomes are
 * forwarded untouched.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryPlayFallbackCallback implements OrionInverseControlCallback {
    final HistoryMusicList.Item item;
    final OrionInverseControlCallback callback;

    HistoryPlayFallbackCallback(HistoryMusicList.Item item, OrionInverseControlCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    public void onSuccess(int statusCode, String msg) {
        AppMethodBeat.i(122453);
        // Recording the track id comes first so listeners of the shared status see the change
        // before the caller reacts.
        PlaybackStatusManager.getInstance().setState(this.item.getTrack_id());
        if (this.callback != null) {
            this.callback.onSuccess(statusCode, msg);
        }
        AppMethodBeat.o(122453);
    }

    public void onFailed(int statusCode, String errorMsg) {
        AppMethodBeat.i(122455);
        if (this.callback != null) {
            this.callback.onFailed(statusCode, errorMsg);
        }
        AppMethodBeat.o(122455);
    }

    public void onNotSupport() {
        AppMethodBeat.i(122457);
        // Null-checked like the other two forwards, because the caller may pass no callback at
        // all.
        if (this.callback != null) {
            this.callback.onNotSupport();
        }
        AppMethodBeat.o(122457);
    }
}
