/*
 * Lets the result list ask SearchFragment for more results, and marks the fragment as loading
 * more.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchLoadMoreListener implements LoadMoreListView.LoadMoreListener {
    final SearchFragment fragment;

    SearchLoadMoreListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }


    /**
     * The flag is set after the fragment call returns. SearchResultCallback reads it to decide
     * whether to keep existing items and append, and whether to reset the footer's load state.
     */
    @Override
    public void loadMore() {
        AppMethodBeat.i(108485);
        SearchFragment.access$9400(this.fragment);
        this.fragment.isLoadMore = true;
        AppMethodBeat.o(108485);
    }

    @Override
    public void initFooter(View view) {
    }
}
