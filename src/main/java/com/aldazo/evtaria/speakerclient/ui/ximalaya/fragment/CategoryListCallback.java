/*
 * Receives the category fetch result for a CategoryFragment. On success the response's categories
 * replace the fragment's shared categories list, leaving out one excluded name, and the fragment
 * is asked to show them.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class CategoryListCallback implements ResultCallback {
    final CategoryFragment categoryFragment;

    CategoryListCallback(CategoryFragment categoryFragment) {
        this.categoryFragment = categoryFragment;
    }

    @Override
    public void onSuccess(@NonNull Object res) {
        AppMethodBeat.i(116228);
        // The cast assumes the fetcher delivers a CategoryList; any other type throws
        // ClassCastException.
        handleCategories((CategoryList) res);
        AppMethodBeat.o(116228);
    }

    @Override
    public void onFail(String error) {
    }

    public void handleCategories(@NonNull CategoryList categoryList) {
        AppMethodBeat.i(116226);
        List<Category> categories = categoryList.getCategories();
        // A null or empty category list leaves the fragment's existing list and display unchanged
        // instead of blanking them.
        if (categories != null && !categories.isEmpty()) {
            categoryFragment.categories.clear();
            for (Category category : categories) {
                // Categories whose name equals this literal are skipped; calling equals on the
                // literal also tolerates a null name.
                if (!"其他".equals(category.getCategoryName())) {
                    categoryFragment.categories.add(category);
                }
            }
            categoryFragment.showCategories();
        }
        AppMethodBeat.o(116226);
    }
}
