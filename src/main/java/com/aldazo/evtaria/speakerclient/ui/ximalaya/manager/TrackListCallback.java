/*
 * Adapts SDK callbacks for a track-list request to a ResultCallback. It logs each outcome under
 * the XMLYApi tag, forwards a non-null TrackListBean to onSuccess, and reports failures through
 * onFail.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.util.Log;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackListCallback implements IDataCallBack {
    final ResultCallback callback;

    TrackListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void dispatchTrackList(@Nullable TrackListBean trackListBean) {
        AppMethodBeat.i(119949);
        Log.d("XMLYApi", "getAlbumByUid.onSuccess: " + trackListBean);
        if (trackListBean != null) {
            callback.onSuccess(trackListBean);
        } else {
            // A null bean fails with its own message, different from the network-error text that
            // onError uses, so callers can tell an empty reply from a transport error.
            callback.onFail("subscribeAlbumList is null");
        }
        AppMethodBeat.o(119949);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(119950);
        // The code and message are logged before being dropped, because the caller receives only
        // the fixed failure text.
        Log.d("XMLYApi", "getAlbumByUid.onFail: code = " + errorCode + ", msg = " + errorMsg);
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119950);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(119951);
        dispatchTrackList((TrackListBean) result);
        AppMethodBeat.o(119951);
    }
}
