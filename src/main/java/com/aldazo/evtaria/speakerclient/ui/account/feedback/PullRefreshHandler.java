/*
 * Bridges the pull-to-refresh frame to SuggestListFragment, so the fragment decides when a pull
 * may start and runs the refresh itself. The handler keeps no state of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class PullRefreshHandler implements PtrHandler {
    final SuggestListFragment fragment;

    PullRefreshHandler(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Returning false here keeps a pull from triggering a refresh.
        return fragment.checkCanRefresh(ptrFrameLayout, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The frame is passed along to onRefresh.
        fragment.onRefresh(ptrFrameLayout);
    }
}
