/*
 * Plays the first track of a loaded batch of tracks. onSuccess casts the result to a
 * BatchTrackList and passes it to playFirstTrack, which hands the track at index 0 to
 * OrionPlayUtil. Errors are ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.OrionPlayUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayFirstTrackCallback implements IDataCallBack {
    final HistoryXmFragment fragment;

    PlayFirstTrackCallback(HistoryXmFragment fragment) {
        this.fragment = fragment;
    }

    public void playFirstTrack(@Nullable BatchTrackList batchTrackList) {
        AppMethodBeat.i(117435);
        // A null batch, a null track list and an empty list are all skipped, so nothing plays and
        // no exception is thrown.
        if (batchTrackList!=null && batchTrackList.getTracks() != null && !batchTrackList.getTracks().isEmpty()) {
            OrionPlayUtil.playSdkTrack((Track) batchTrackList.getTracks().get(0));
        }
        AppMethodBeat.o(117435);
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(117440);
        playFirstTrack((BatchTrackList)result);
        AppMethodBeat.o(117440);
    }
}
