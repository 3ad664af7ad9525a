/*
 * Defers the activity album list request: when the fallback step reports success, the stored model
 * and result callback are handed to XimalayaApiClient.getActivityAlbumList, so the query is sent
 * only after that step completes.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActivityAlbumListCallback extends DataFetcher.FallbackCallback {
    final AlbumListModel model;
    final ResultCallback callback;

    ActivityAlbumListCallback(ResultCallback t, AlbumListModel m, ResultCallback cb) {
        super(t);
        this.model = m;
        this.callback = cb;
    }

    /**
     * The Void argument is ignored; only the fields captured in the constructor drive the request.
     */
    public void handleSuccess(@NonNull Void v) {
        AppMethodBeat.i(118999);
        XimalayaApiClient.getActivityAlbumList(model, callback);
        AppMethodBeat.o(118999);
    }

    @Override
    public void onSuccess(@NonNull Void value) {
        AppMethodBeat.i(119001);
        handleSuccess((Void) value);
        AppMethodBeat.o(119001);
    }
}
