/*
 * Repeats a category-list load after an earlier step succeeds with a String, calling
 * DataFetcher.loadCategoryList again with the same context, supplied list and caller. If that step
 * fails, the caller receives the fixed message "refresh token fail" instead of the step's own
 * error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CategoryListRetryCallback implements ResultCallback {
    final CategoryList categories;
    final ResultCallback callback;
    final Context context;

    CategoryListRetryCallback(Context context, CategoryList categoryList, ResultCallback resultCallback) {
        this.context = context;
        this.categories = categoryList;
        this.callback = resultCallback;
    }

    /**
     * The token argument is not passed on; the repeated call uses only the fields captured at
     * construction.
     */
    public void onTokenRefreshed(@NonNull String token) {
        AppMethodBeat.i(119065);
        DataFetcher.loadCategoryList(this.context, this.categories, this.callback);
        AppMethodBeat.o(119065);
    }

    @Override
    public void onFail(String errmsg) {
        AppMethodBeat.i(119066);
        this.callback.onFail("refresh token fail");
        AppMethodBeat.o(119066);
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119068);
        onTokenRefreshed((String) data);
        AppMethodBeat.o(119068);
    }
}
