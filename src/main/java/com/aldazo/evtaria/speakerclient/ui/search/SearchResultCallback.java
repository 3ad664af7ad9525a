/*
 * Applies a search-results response to SearchFragment's views and list. onSuccess passes the model
 * to showSearchResult. That method swaps the loading and suggestion views for the results panel,
 * shows the total count, stores the page count, and either replaces or extends resultItems
 * depending on isLoadMore. onFail ends the loading state. It then either keeps current results and
 * shows a toast, or shows the network error view. Both paths return without touching views once
 * the fragment has no activity.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchResultCallback implements ResultCallback {
    final SearchFragment fragment;

    SearchResultCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    public void showSearchResult(SearchResultModel searchResultModel) {
        AppMethodBeat.i(108498);
        // A response can arrive after the fragment has left its activity. getResources below would
        // then throw, so the method returns early and isLoadingResult keeps its value.
        if (this.fragment.getActivity() == null) {
            AppMethodBeat.o(108498);
            return;
        }
        this.fragment.isLoadingResult = false;
        this.fragment.resultLoading.setVisibility(View.GONE);
        this.fragment.lvSearching.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        this.fragment.llSearchResult.setVisibility(View.VISIBLE);
        this.fragment.tvSearchResult.setVisibility(View.VISIBLE);
        // On a load-more response, the footer's load state is set to 0, where the failure path
        // sets -1.
        if (this.fragment.isLoadMore) {
            this.fragment.lvSearchResult.setLoadState(0);
        }
        String resultCountText = String.format(this.fragment.getResources().getString(R.string.search_result_num), new Object[] {
                Integer.valueOf(searchResultModel.getTotal_count())
        });
        this.fragment.totalPage = searchResultModel.getTotal_page();
        this.fragment.tvSearchResult.setText(resultCountText);
        // An empty page returns before resultItems changes, so items already shown stay in the
        // list. The count text above is still updated.
        if (searchResultModel.getItems() == null || searchResultModel.getItems().size() <= 0) {
            SearchFragment.access$10100(this.fragment);
            AppMethodBeat.o(108498);
            return;
        }
        // A fresh search replaces the list, while a load-more appends: 20 items shown plus a
        // second page of 20 gives 40.
        if (!this.fragment.isLoadMore) {
            this.fragment.resultItems.clear();
        }
        this.fragment.resultItems.addAll(searchResultModel.getItems());
        this.fragment.resultAdapter.notifyDataSetChanged();
        AppMethodBeat.o(108498);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(108504);
        showSearchResult((SearchResultModel) result);
        AppMethodBeat.o(108504);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(108500);
        // Cleared before the activity check, unlike the success path, so the flag is reset even
        // when the fragment is detached.
        this.fragment.isLoadingResult = false;
        if (this.fragment.getActivity() == null) {
            AppMethodBeat.o(108500);
            return;
        }
        this.fragment.resultLoading.setVisibility(View.GONE);
        // If results are already in the list, they stay and only a toast appears. With none, the
        // error view replaces the results panel.
        if (this.fragment.resultItems.size() > 0) {
            ToastUtil.showToast("无法连接到网络");
        } else {
            this.fragment.viewNetworkError.setVisibility(View.VISIBLE);
            this.fragment.llSearchResult.setVisibility(View.GONE);
        }
        this.fragment.lvSearchResult.setLoadState(-1);
        AppMethodBeat.o(108500);
    }
}
