/*
 * Receives the discount info response, logs it under the tag XMLYApi and forwards it to a
 * ResultCallback. The DataModel wrapper is unwrapped so that only the AlbumPayDiscountInfo inside
 * reaches onSuccess. A null wrapper, null data, or any SDK error all end in onFail.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayDiscountInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DiscountInfoCallback implements IDataCallBack {
    final ResultCallback callback;

    DiscountInfoCallback(ResultCallback cb) {
        this.callback = cb;
    }

    public void handleDiscountInfo(@Nullable DataModel<AlbumPayDiscountInfo> discountInfo) {
        AppMethodBeat.i(119959);
        Log.d("XMLYApi", "getDiscountInfo.onSuccess: " + discountInfo);
        // Both checks are needed: a parsed wrapper can still carry a null data field, and that
        // case is reported as a failure instead of passing null on.
        if (discountInfo != null && discountInfo.getData() != null) {
            AlbumPayDiscountInfo info = discountInfo.getData();
            callback.onSuccess(info);
        } else {
            callback.onFail("discountInfo is null");
        }
        AppMethodBeat.o(119959);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(119961);
        Log.d("XMLYApi", "discountInfo.onFail: code = " + code + ", msg = " + message);
        callback.onFail("\u7f51\u7edc\u8bf7\u6c42\u9519\u8bef");
        AppMethodBeat.o(119961);
    }

    @Override
    public void onSuccess(@Nullable Object value) {
        AppMethodBeat.i(119963);
        handleDiscountInfo((DataModel) value);
        AppMethodBeat.o(119963);
    }
}
