/*
 * Records the web view's vertical offset on the fragment and switches pull-to-refresh on or off by
 * position. Each event is then forwarded to the fragment's optional scrollListener.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ximalaya.ting.android.hybridview.ScrollWebView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ScrollListenerAdapter implements ScrollWebView.ScrollListener {

    final NativeHybridFragment fragment;

    ScrollListenerAdapter(NativeHybridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOverScrolled2(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        AppMethodBeat.i(94041);
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onOverScrolled2(scrollX, scrollY, clampedX, clampedY);
        }
        AppMethodBeat.o(94041);
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AppMethodBeat.i(94038);
        // Stored before anything else, so pendingFlags tracks scrollY even when no outer listener
        // is set.
        fragment.pendingFlags = scrollY;
        if (fragment.finishOnCrash) {
            if (fragment.getPullToRefreshView() != null) {
                // With finishOnCrash set, pull-to-refresh works only near the top: scrollY 9 keeps
                // PULL_FROM_START, while 10 or more disables it.
                if (scrollY >= 10) {
                    fragment.getPullToRefreshView().setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    fragment.getPullToRefreshView().setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }
        if (fragment.scrollListener != null) {
            fragment.scrollListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
        AppMethodBeat.o(94038);
    }
}
