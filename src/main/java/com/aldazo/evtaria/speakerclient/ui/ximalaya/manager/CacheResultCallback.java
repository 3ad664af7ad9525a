/*
 * Receives the JSON string that AsyncGson produces from a VIP floor model and writes it into the
 * preference service's cache. VipFloorCallback creates one of these after each successful
 * dispatch.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class CacheResultCallback implements AsyncGson.IResult {
    final VipFloorCallback owner;

    CacheResultCallback(VipFloorCallback owner) {
        this.owner = owner;
    }

    public void putCache(String json) {
        AppMethodBeat.i(120863);
        PreferenceFactory.getService().getCache().put(json);
        AppMethodBeat.o(120863);
    }

    @Override
    public void postResult(Object result) {
        AppMethodBeat.i(120864);
        putCache((String) result);
        AppMethodBeat.o(120864);
    }

    /**
     * Serialization exceptions are ignored, and because put is never called, the previously cached
     * value stays as it was.
     */
    @Override
    public void postException(Exception exception) {
    }
}
