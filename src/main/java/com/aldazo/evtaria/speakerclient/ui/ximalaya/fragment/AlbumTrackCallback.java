/*
 * Stores a loaded track in the album detail fragment's albumTrack field. A failure is ignored, and
 * the field keeps whatever it held before.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;

class AlbumTrackCallback implements ResultCallback {

    final AlbumDetailFragment fragment;

    AlbumTrackCallback(AlbumDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object value) {
        this.onTrackLoaded((TrackListBean.Track) value);
    }

    @Override
    public void onFail(String errorMessage) {

    }

    public void onTrackLoaded(@NonNull TrackListBean.Track tracks) {
        // A null result leaves the earlier track in place rather than clearing it.
        if (tracks != null) {
            fragment.albumTrack = tracks;
        }
    }
}
