/*
 * Loads content floors from the local cache by parsing the string stored under cacheKey with the
 * given request parser. The outcome is posted to the UI thread, as FloorListDeliverRunnable on
 * success or NoCacheFailRunnable otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.sdk.orion.utils.AsyncUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FloorListCacheRunnable implements Runnable {
    final String cacheKey;
    final BaseRequest.IRequestCallBack requestCallback;
    final ResultCallback resultCallback;

    FloorListCacheRunnable(String cacheKey, BaseRequest.IRequestCallBack requestCallback, ResultCallback resultCallback) {
        this.cacheKey = cacheKey;
        this.requestCallback = requestCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void run() {
        AppMethodBeat.i(120058);
        String cachedContent = (String) PreferenceFactory.getService().getContentFloorCache().setKey(this.cacheKey).get();
        ContentFloorData floorData = null;
        // Any parse exception is printed and treated like a missing cache. A parser that returns a
        // non-null empty model for an empty string, as ContentFloorParser does, sends an absent
        // cache down the success path.
        try {
            floorData = (ContentFloorData) this.requestCallback.success(cachedContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (floorData != null) {
            AsyncUtil.runOnUi(new FloorListDeliverRunnable(this, floorData));
        } else {
            AsyncUtil.runOnUi(new NoCacheFailRunnable(this));
        }
        AppMethodBeat.o(120058);
    }
}
