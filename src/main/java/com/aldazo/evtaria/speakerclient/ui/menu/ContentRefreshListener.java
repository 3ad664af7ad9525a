/*
 * Starts a content reload on ContentFragment whenever a swipe-to-refresh gesture fires; the
 * listener keeps no state of its own.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ContentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ContentFragment contentFragment;

    ContentRefreshListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onRefresh() {
        AppMethodBeat.i(92091);
        contentFragment.reloadContent();
        AppMethodBeat.o(92091);
    }
}
