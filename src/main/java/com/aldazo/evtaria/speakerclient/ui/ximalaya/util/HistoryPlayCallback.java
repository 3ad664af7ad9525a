/*
 * Wraps a caller's inverse-control callback for a play-history item. On success it first marks the
 * item's track id as current in the shared PlaybackStatusManager, then passes the result on.
 * Failure and not-supported results are only forwarded. The wrapped callback may be null, in which
 * case results stop here.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryPlayCallback implements OrionInverseControlCallback {
    final HistoryMusicList.Item item;
    final OrionInverseControlCallback callback;

    HistoryPlayCallback(HistoryMusicList.Item item, OrionInverseControlCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    public void onSuccess(int statusCode, String msg) {
        AppMethodBeat.i(122449);
        // The state is recorded before the caller hears of success, so a caller reading
        // PlaybackStatusManager inside its own onSuccess already sees this track.
        PlaybackStatusManager.getInstance().setState(this.item.getTrack_id());
        if (this.callback != null) {
            this.callback.onSuccess(statusCode, msg);
        }
        AppMethodBeat.o(122449);
    }

    public void onFailed(int statusCode, String errorMsg) {
        AppMethodBeat.i(122450);
        if (this.callback != null) {
            this.callback.onFailed(statusCode, errorMsg);
        }
        AppMethodBeat.o(122450);
    }

    public void onNotSupport() {
        AppMethodBeat.i(122451);
        if (this.callback != null) {
            this.callback.onNotSupport();
        }
        AppMethodBeat.o(122451);
    }
}
