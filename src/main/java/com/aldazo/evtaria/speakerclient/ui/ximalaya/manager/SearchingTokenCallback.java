/*
 * Continuation for a search-suggestion request that needs a new token. When the refresh succeeds,
 * XimalayaApiClient.searchSuggest runs again with the SearchingModel kept from the first attempt,
 * and its results go to the stored callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchingTokenCallback implements ResultCallback {
    final SearchingModel searchingModel;
    final ResultCallback callback;

    SearchingTokenCallback(SearchingModel searchingModel, ResultCallback callback) {
        this.searchingModel = searchingModel;
        this.callback = callback;
    }

    public void retryWithSearching(@NonNull String refreshedToken) {
        AppMethodBeat.i(118929);
        XimalayaApiClient.searchSuggest(searchingModel, callback);
        AppMethodBeat.o(118929);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(118931);
        // The refresh's own error message is discarded and replaced by a constant string.
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118931);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(118933);
        retryWithSearching((String) result);
        AppMethodBeat.o(118933);
    }
}
