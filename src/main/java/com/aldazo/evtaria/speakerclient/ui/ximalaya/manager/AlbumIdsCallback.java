/*
 * Holds three long ids and a result callback until the fallback step succeeds, then passes them in
 * the same order to XimalayaApiClient.getAlbumDiscounts.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlbumIdsCallback extends DataFetcher.FallbackCallback {
    final long first;
    final long second;
    final long third;
    final ResultCallback callback;

    /**
     * target goes to the superclass while origin is the callback that later receives the discount
     * result; they are separate parameters, so they can be different objects.
     */
    AlbumIdsCallback(ResultCallback target, long one, long two, long three, ResultCallback origin) {
        super(target);
        this.first = one;
        this.second = two;
        this.third = three;
        this.callback = origin;
    }

    public void handleSuccess(@NonNull Void value) {
        AppMethodBeat.i(118948);
        XimalayaApiClient.getAlbumDiscounts(first, second, third, callback);
        AppMethodBeat.o(118948);
    }

    @Override
    public void onSuccess(@NonNull Void value) {
        AppMethodBeat.i(118949);
        handleSuccess((Void) value);
        AppMethodBeat.o(118949);
    }
}
