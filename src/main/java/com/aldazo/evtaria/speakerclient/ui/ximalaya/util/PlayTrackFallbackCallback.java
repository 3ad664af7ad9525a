/*
 * Success handler with the same body as PlayTrackCallback: a successful request stores the track
 * id as text in PlaybackStatusManager. Failed and not-supported results are silently discarded.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayTrackFallbackCallback implements OrionInverseControlCallback {
    final TrackListBean.Track track;

    PlayTrackFallbackCallback(TrackListBean.Track track) {
        this.track = track;
    }

    public void onSuccess(int statusCode, String msg) {
        AppMethodBeat.i(122442);
        // Concatenating with "" gives the decimal text of the id, for example 57 becomes "57".
        PlaybackStatusManager.getInstance().setState(this.track.getId() + "");
        AppMethodBeat.o(122442);
    }

    public void onFailed(int statusCode, String errorMsg) {
    }

    public void onNotSupport() {
    }
}
