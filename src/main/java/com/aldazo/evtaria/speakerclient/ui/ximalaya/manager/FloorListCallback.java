/*
 * Handles a network content-floor load for one cache key. A non-null result goes to the caller and
 * is then serialized by AsyncGson, with CacheSaveCallback writing the JSON into the cache. On
 * error, the same key, parser and caller are passed to XimalayaApiClient.loadChannelFloorsAsync.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FloorListCallback implements IDataCallBack {
    final String cacheKey;
    final ResultCallback callback;
    final BaseRequest.IRequestCallBack requestCallback;

    FloorListCallback(ResultCallback resultCallback, String cacheKey, BaseRequest.IRequestCallBack requestCallback) {
        this.callback = resultCallback;
        this.cacheKey = cacheKey;
        this.requestCallback = requestCallback;
    }

    public void onFloorsLoaded(ContentFloorData floorData) {
        AppMethodBeat.i(120046);
        if (floorData != null) {
            // The caller is served before caching starts, so delivery does not wait on
            // serialization.
            this.callback.onSuccess(floorData);
            new AsyncGson<>().toJson(floorData, new CacheSaveCallback(this));
        }
        AppMethodBeat.o(120046);
    }

    @Override
    public void onError(int code, String errmsg) {
        AppMethodBeat.i(120049);
        XimalayaApiClient.loadChannelFloorsAsync(this.cacheKey, this.requestCallback, this.callback);
        AppMethodBeat.o(120049);
    }

    @Override
    public void onSuccess(Object data) {
        AppMethodBeat.i(120051);
        onFloorsLoaded((ContentFloorData) data);
        AppMethodBeat.o(120051);
    }
}
