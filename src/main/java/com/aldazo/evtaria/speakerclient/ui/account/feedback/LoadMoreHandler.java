/*
 * Forwards the list view's load-more request to the owning SuggestListFragment. Footer setup is a
 * no-op, so nothing is done to the footer view here.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;

class LoadMoreHandler implements LoadMoreListView.LoadMoreListener {
    final SuggestListFragment fragment;

    LoadMoreHandler(SuggestListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void initFooter(View view) {
    }

    @Override
    public void loadMore() {
        fragment.loadMoreData();
    }
}
