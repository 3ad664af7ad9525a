/*
 * Receives the JSON string that FloorListCallback has AsyncGson build from freshly loaded floors.
 * It writes that string into the content-floor cache under the callback's cacheKey, where
 * FloorListCacheRunnable later reads it.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CacheSaveCallback implements AsyncGson.IResult {
    final FloorListCallback floorCallback;

    CacheSaveCallback(FloorListCallback floorListCallback) {
        this.floorCallback = floorListCallback;
    }

    public void saveResult(String cachedContent) {
        AppMethodBeat.i(120039);
        PreferenceFactory.getService().getContentFloorCache().setKey(this.floorCallback.cacheKey).put(cachedContent);
        AppMethodBeat.o(120039);
    }

    @Override
    public void postResult(Object result) {
        AppMethodBeat.i(120040);
        saveResult((String) result);
        AppMethodBeat.o(120040);
    }

    @Override
    public void postException(Exception e) {
    }
}
