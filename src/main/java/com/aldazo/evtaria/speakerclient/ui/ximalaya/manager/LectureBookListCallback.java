/*
 * Adapts the SDK's untyped data callback to a ResultCallback for an XimaLectureBookList. onSuccess
 * casts the payload and hands it to handleResponse, which forwards only a non-null list. SDK
 * errors become onFail with the fixed network-error text.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookList;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LectureBookListCallback implements IDataCallBack {
    final ResultCallback callback;

    LectureBookListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * A null list calls neither onSuccess nor onFail, so the caller gets no callback at all for
     * that case.
     */
    public void handleResponse(@Nullable XimaLectureBookList ximaLectureBookList) {
        AppMethodBeat.i(120100);
        if (ximaLectureBookList != null) {
            this.callback.onSuccess(ximaLectureBookList);
        }
        AppMethodBeat.o(120100);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onError(int code, String message) {
        AppMethodBeat.i(120101);
        this.callback.onFail("网络请求错误");
        AppMethodBeat.o(120101);
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack
    public void onSuccess(@Nullable Object object) {
        AppMethodBeat.i(120102);
        // A payload of another type throws ClassCastException on this cast.
        handleResponse((XimaLectureBookList) object);
        AppMethodBeat.o(120102);
    }
}
