/*
 * Fills SearchFragment's suggestion list from a SearchingModel response. The constructor reads the
 * search box text, so a callback belongs to the request sent with that text. showSearching
 * rebuilds searchingList from the album and record lists and caches the model under that text.
 * onFail only hides the spinner and error view.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.search.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.RecordListModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SearchingCallback implements ResultCallback {
    final SearchFragment fragment;
    private final String requestText;

    SearchingCallback(SearchFragment searchFragment) {
        this.fragment = searchFragment;
        // Reads etSearch directly, so the fragment's views must already be bound when a callback
        // is built.
        this.requestText = searchFragment.etSearch.getText().toString();
    }


    public void showSearching(SearchingModel searchingModel) {
        AppMethodBeat.i(108490);
        if (this.fragment.getActivity() == null) {
            AppMethodBeat.o(108490);
            return;
        }
        this.fragment.searchingLoading.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        // The list is cleared before the response is checked, so an empty response leaves no
        // suggestions rather than the previous ones.
        this.fragment.searchingList.clear();
        List<AlbumListModel> albumListModels = searchingModel.getAlbum_list();
        List<RecordListModel> recordListModels = searchingModel.getRecord_list();
        if ((albumListModels != null && albumListModels.size() > 0) || (recordListModels != null && recordListModels.size() > 0)) {
            if (albumListModels != null && albumListModels.size() > 0) {
                // Albums are added before records, so album entries always come first. A list that
                // is null or empty is skipped.
                this.fragment.searchingList.addAll(searchingModel.getAlbum_list());
            }
            if (recordListModels != null && recordListModels.size() > 0) {
                this.fragment.searchingList.addAll(searchingModel.getRecord_list());
            }
            // Only non-empty responses are cached. The key is the text in etSearch when the
            // request was sent, not when the response arrives.
            this.fragment.searchingCache.put(this.requestText, searchingModel);
        }
        // Runs on both the filled and the empty path, so the adapter also shows a cleared list.
        this.fragment.searchingAdapter.notifyDataSetChanged();
        AppMethodBeat.o(108490);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(108492);
        showSearching((SearchingModel) result);
        AppMethodBeat.o(108492);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(108491);
        if (this.fragment.getActivity() == null) {
            AppMethodBeat.o(108491);
            return;
        }
        // searchingList and the adapter are left untouched, so suggestions from an earlier
        // response remain in the list.
        this.fragment.searchingLoading.setVisibility(View.GONE);
        this.fragment.viewNetworkError.setVisibility(View.GONE);
        AppMethodBeat.o(108491);
    }
}
