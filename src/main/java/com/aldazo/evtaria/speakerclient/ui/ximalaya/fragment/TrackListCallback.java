/*
 * Receives the first track page requested by VoiceListFragment.loadData and writes it into that
 * fragment; both success and failure end the pull-to-refresh animation.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;

class TrackListCallback implements ResultCallback {
    final VoiceListFragment fragment;

    TrackListCallback(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    public void onTrackListLoaded(TrackListBean body) {
        // Skipped entirely when the fragment has no context or the body is null, so nothing is
        // applied and the header is not closed.
        if (fragment.getContext() != null && body != null) {
            // The page counters are stored before handleTrackList, which compares them to choose
            // the footer state.
            fragment.currentPage = body.getCurrent_page();
            fragment.totalPages = body.getTotal_page();
            fragment.handleTrackList(body, true);
            fragment.refreshComplete();
        }
    }

    @Override
    public void onFail(String result) {
        fragment.refreshComplete();
    }

    @Override
    public void onSuccess(Object body) {
        onTrackListLoaded((TrackListBean) body);
    }
}
