/*
 * Forwards a single track from the SDK to a ResultCallback. onSuccess casts the payload to
 * TrackListBean.Track, and handleTrack reports it, or calls onFail when it is null.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackCallback implements IDataCallBack {
    final ResultCallback callback;

    TrackCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void handleTrack(@Nullable TrackListBean.Track result) {
        AppMethodBeat.i(119650);
        if (result != null) {
            callback.onSuccess(result);
        } else {
            // Unlike the history and search callbacks, a null track is reported as a failure
            // rather than dropped.
            callback.onFail("track is null");
        }
        AppMethodBeat.o(119650);
    }

    @Override
    public void onError(int code, String message) {
        AppMethodBeat.i(119651);
        // The SDK's code and message are discarded here.
        callback.onFail("网络请求错误");
        AppMethodBeat.o(119651);
    }

    @Override
    public void onSuccess(@Nullable Object o) {
        AppMethodBeat.i(119652);
        handleTrack((TrackListBean.Track) o);
        AppMethodBeat.o(119652);
    }
}
