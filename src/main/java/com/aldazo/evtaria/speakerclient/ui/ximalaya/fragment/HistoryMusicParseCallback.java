/*
 * Turns a raw JSON string answer from ChildrenSongApi into a HistoryMusicList with a fresh Gson
 * instance and passes it to the wrapped callback's onSucceed. Failures are forwarded to that
 * callback with their code and message unchanged, so it sees one result type for both paths.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HistoryMusicParseCallback extends JsonXYCallback<String> {
    final HistoryMusicFragment.MusicApi.ChildrenSongApi api;
    final JsonXYCallback callback;

    HistoryMusicParseCallback(HistoryMusicFragment.MusicApi.ChildrenSongApi api, JsonXYCallback callback) {
        this.api = api;
        this.callback = callback;
    }

    public void onSucceed(String json) {
        AppMethodBeat.i(117290);
        // JSON that does not match HistoryMusicList makes Gson throw JsonSyntaxException here, and
        // then the wrapped callback receives neither a success nor a failure.
        this.callback.onSucceed((HistoryMusicList) new Gson().fromJson(json, HistoryMusicList.class));
        AppMethodBeat.o(117290);
    }

    @Override // com.sdk.orion.callback.JsonXYCallback
    public void onFailed(int code, String msg) {
        AppMethodBeat.i(117292);
        this.callback.onFailed(code, msg);
        AppMethodBeat.o(117292);
    }

}
