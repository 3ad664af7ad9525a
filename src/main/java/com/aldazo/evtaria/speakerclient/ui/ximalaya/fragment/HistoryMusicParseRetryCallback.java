/*
 * Wraps a callback for HistoryPlaylistApi answers: the JSON string is parsed into a
 * HistoryMusicList by a new Gson instance before it reaches the wrapped callback's onSucceed.
 * Error codes and messages pass straight through to that callback's onFailed.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryMusicParseRetryCallback extends JsonXYCallback<String> {
    final HistoryMusicFragment.MusicApi.HistoryPlaylistApi api;
    final JsonXYCallback callback;

    HistoryMusicParseRetryCallback(HistoryMusicFragment.MusicApi.HistoryPlaylistApi api, JsonXYCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    public void onSucceed(String json) {
        AppMethodBeat.i(117307);
        // If the JSON does not fit the HistoryMusicList shape, Gson throws JsonSyntaxException, so
        // the wrapped callback is never told about this answer.
        this.callback.onSucceed((HistoryMusicList) new Gson().fromJson(json, HistoryMusicList.class));
        AppMethodBeat.o(117307);
    }

    @Override // com.sdk.orion.callback.JsonXYCallback
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(117309);
        this.callback.onFailed(code, msg);
        AppMethodBeat.o(117309);
    }

}
