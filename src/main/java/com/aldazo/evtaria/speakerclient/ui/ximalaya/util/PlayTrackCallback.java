/*
 * Success handler for a track inverse-control request: it records the track's id, as text, as
 * current in PlaybackStatusManager. Failure and not-supported results are dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayTrackCallback implements OrionInverseControlCallback {
    final TrackListBean.Track track;

    PlayTrackCallback(TrackListBean.Track track) {
        this.track = track;
    }

    public void onSuccess(int statusCode, String msg) {
        AppMethodBeat.i(122440);
        // Appending "" turns the numeric id into the string key that setState receives here.
        PlaybackStatusManager.getInstance().setState(this.track.getId() + "");
        AppMethodBeat.o(122440);
    }

    public void onFailed(int statusCode, String errorMsg) {
    }

    public void onNotSupport() {
    }
}
