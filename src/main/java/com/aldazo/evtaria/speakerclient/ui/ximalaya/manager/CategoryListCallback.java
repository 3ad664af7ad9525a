/*
 * Bridges the SDK's category-list callback to a ResultCallback. onSuccess casts the payload to
 * CategoryList and hands it to handleCategories, which logs each category's name and id before
 * forwarding it. onError reports a fixed failure text to the caller and then passes the code to
 * XmlyRequestHelper.handleErrorCode.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CategoryListCallback implements IDataCallBack {
    final ResultCallback callback;

    CategoryListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null list becomes onFail, so each call ends in one outcome. Each category is logged first,
     * and a null getCategories list skips that logging before onSuccess.
     */
    public void handleCategories(CategoryList result) {
        AppMethodBeat.i(121049);
        Log.d("XMLYSdk", "getCategories.onSuccess: " + result);
        if (result != null) {
            if (result.getCategories() != null) {
                for (Category category : result.getCategories()) {
                    Log.d("XMLYSdk", category.getCategoryName() + ", " + category.getId());
                }
            }
            callback.onSuccess(result);
        } else {
            callback.onFail("categoryList is null");
        }
        AppMethodBeat.o(121049);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(121050);
        Log.d("XMLYSdk", "getCategories.onFail: code = " + code + ", msg = " + message);
        // The caller is told first, and the error code goes to XmlyRequestHelper.handleErrorCode
        // after that. The SDK's own message only reaches the log.
        callback.onFail("网络请求错误");
        XmlyRequestHelper.handleErrorCode(code);
        AppMethodBeat.o(121050);
    }

    @Override
    public void onSuccess(Object object) {
        AppMethodBeat.i(121051);
        // A payload of another type throws ClassCastException here instead of reaching onFail.
        handleCategories((CategoryList) object);
        AppMethodBeat.o(121051);
    }
}
