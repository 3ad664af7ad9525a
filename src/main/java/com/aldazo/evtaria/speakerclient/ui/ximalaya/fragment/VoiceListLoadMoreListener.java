/*
 * Connects a LoadMoreListView to the VoiceListFragment given at construction. Each loadMore
 * callback from the list makes one loadMoreData call.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Forwards load-more requests to VoiceListFragment.loadMoreData. The footer needs no setup.
 */
class VoiceListLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final VoiceListFragment voiceListFragment;

    VoiceListLoadMoreListener(VoiceListFragment voiceListFragment) {
        this.voiceListFragment = voiceListFragment;
    }

    @Override
    public void loadMore() {
        AppMethodBeat.i(118798);
        // No check is made here, so any page limit must be enforced inside loadMoreData.
        this.voiceListFragment.loadMoreData();
        AppMethodBeat.o(118798);
    }

    @Override
    public void initFooter(View footer) {
    }
}
