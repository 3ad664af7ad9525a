/*
 * Persists a freshly loaded category list and decides whether the caller hears about it. Each
 * loaded list is serialized with Gson and stored under the "categories" key in PreferenceStore.
 * The caller is notified only when the constructor was given a null list. When a list was
 * supplied, the load just refreshes the stored copy.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.utils.PreferenceStore;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CategoryListSaveCallback implements ResultCallback {
    final CategoryList categories;
    final ResultCallback callback;
    final Context context;

    CategoryListSaveCallback(Context context, CategoryList categoryList, ResultCallback resultCallback) {
        this.context = context;
        this.categories = categoryList;
        this.callback = resultCallback;
    }

    public void onCategoriesLoaded(@NonNull CategoryList categoryList) {
        AppMethodBeat.i(119073);
        String json = new Gson().toJson(categoryList);
        // Stored before the null check, so the saved copy is updated even when the caller is not
        // notified.
        PreferenceStore.getInstance(this.context).putString("categories", json);
        if (this.categories == null) {
            this.callback.onSuccess(categoryList);
        }
        AppMethodBeat.o(119073);
    }

    /**
     * The stored list is left unchanged; as on success, the caller is told only when no list was
     * supplied up front.
     */
    @Override
    public void onFail(String errmsg) {
        if (this.categories == null) {
            this.callback.onFail(errmsg);
        }
    }

    @Override
    public void onSuccess(@NonNull Object data) {
        AppMethodBeat.i(119075);
        onCategoriesLoaded((CategoryList) data);
        AppMethodBeat.o(119075);
    }
}
