/*
 * Retries an album search once the token refresh completes. On success it reissues
 * XimalayaApiClient.searchAlbums with the SearchResultModel saved at construction, so results go
 * straight to the original callback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SearchResultTokenCallback implements ResultCallback {
    final SearchResultModel searchResult;
    final ResultCallback callback;

    SearchResultTokenCallback(SearchResultModel searchResult, ResultCallback callback) {
        this.searchResult = searchResult;
        this.callback = callback;
    }

    public void retryWithSearchResult(@NonNull String refreshedToken) {
        AppMethodBeat.i(118936);
        XimalayaApiClient.searchAlbums(searchResult, callback);
        AppMethodBeat.o(118936);
    }

    @Override
    public void onFail(String errMsg) {
        AppMethodBeat.i(118938);
        // A failed refresh never retries the search and reports only the fixed text, dropping
        // errMsg.
        callback.onFail("refresh token fail");
        AppMethodBeat.o(118938);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(118939);
        retryWithSearchResult((String) result);
        AppMethodBeat.o(118939);
    }
}
