/*
 * Handles a track-list fetch for VoiceListFragment. A success is cast to TrackListBean and applied
 * only if it is for a later page than the fragment holds. It then updates the page counters and
 * list and ends the refresh. A failure is logged and also ends the refresh.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VoiceListTrackCallback implements ResultCallback {
    final VoiceListFragment voiceListFragment;

    VoiceListTrackCallback(VoiceListFragment voiceListFragment) {
        this.voiceListFragment = voiceListFragment;
    }


    @Override
    public void onSuccess (Object res){
        AppMethodBeat.i(118801);
        handleTracks((TrackListBean) res);
        AppMethodBeat.o(118801);
    }

    @Override
    public void onFail (String error){
        AppMethodBeat.i(118800);
        AppLogger.error(VoiceListFragment.TAG, error);
        this.voiceListFragment.refreshComplete();
        AppMethodBeat.o(118800);
    }

    public void handleTracks(TrackListBean response) {
        AppMethodBeat.i(118799);
        // A detached fragment with no context, or a null response, is dropped, and refreshComplete
        // is not called on this path.
        if (this.voiceListFragment.getContext() == null || response == null) {
            AppMethodBeat.o(118799);
        } else if (response.getCurrent_page() > this.voiceListFragment.currentPage) {
            this.voiceListFragment.currentPage = response.getCurrent_page();
            this.voiceListFragment.totalPages = response.getTotal_page();
            this.voiceListFragment.handleTrackList(response, false);
            this.voiceListFragment.refreshComplete();
            AppMethodBeat.o(118799);
        } else {
            AppMethodBeat.o(118799);
        }
    }
}
