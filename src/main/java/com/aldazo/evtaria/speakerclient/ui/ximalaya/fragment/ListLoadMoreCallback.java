/*
 * Bridges LoadMoreListView's load-more listener to BaseListFragment. The list hands its footer
 * view to the fragment's initListFooter for setup. A load-more request runs the fragment's
 * loadMoreData, which subclasses such as the rank list override to fetch the next page.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ListLoadMoreCallback implements LoadMoreListView.LoadMoreListener {
    final BaseListFragment fragment;

    ListLoadMoreCallback(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initFooter(View footer) {
        AppMethodBeat.i(116086);
        this.fragment.initListFooter(footer);
        AppMethodBeat.o(116086);
    }

    @Override
    public void loadMore() {
        AppMethodBeat.i(116084);
        this.fragment.loadMoreData();
        AppMethodBeat.o(116084);
    }
}
