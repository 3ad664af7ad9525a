/*
 * Bridges pull-to-refresh from a PtrFrameLayout to VoiceListFragment. The frame first asks
 * checkCanDoRefresh, which defers to the fragment's checkCanRefresh. When a refresh starts,
 * onRefreshBegin reloads through loadData.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class VoiceListRefreshHandler implements PtrHandler {
    final VoiceListFragment voiceListFragment;

    VoiceListRefreshHandler(VoiceListFragment voiceListFragment) {
        this.voiceListFragment = voiceListFragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View contentView, View headView) {
        AppMethodBeat.i(118740);
        boolean checkCanRefresh = this.voiceListFragment.checkCanRefresh(frame, contentView, headView);
        AppMethodBeat.o(118740);
        return checkCanRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        AppMethodBeat.i(118741);
        // The refresh is not ended here; the fragment's refreshComplete ends it, and
        // VoiceListTrackCallback calls it, for example.
        this.voiceListFragment.loadData();
        AppMethodBeat.o(118741);
    }
}
