/*
 * Handles the SDK result for the VIP floor request. A parsed VIPFloorModel goes to the caller's
 * onSuccess and is then serialized by AsyncGson, with CacheResultCallback storing the JSON in the
 * preference cache. On an SDK error it calls XimalayaApiClient.runVipFloorAsync with the stored
 * parser and callback instead of reporting a failure.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.util.AsyncGson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipFloorCallback implements IDataCallBack {
    final ResultCallback callback;
    /**
     * Keeps the request parser so that the error path can pass it to runVipFloorAsync.
     */
    final BaseRequest.IRequestCallBack requestCallback;

    VipFloorCallback(ResultCallback callback, BaseRequest.IRequestCallBack requestCallback) {
        this.callback = callback;
        this.requestCallback = requestCallback;
    }

    public void dispatchVipFloor(VIPFloorModel model) {
        AppMethodBeat.i(120878);
        // A null model produces no callback and nothing is cached.
        if (model != null) {
            callback.onSuccess(model);
            // cache the serialized result
            new AsyncGson<>().toJson(model, new CacheResultCallback(this));
        }
        AppMethodBeat.o(120878);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        AppMethodBeat.i(120880);
        // onFail is not called here; the error code and message are dropped, and the saved parser
        // and callback go to runVipFloorAsync.
        XimalayaApiClient.runVipFloorAsync(requestCallback, callback);
        AppMethodBeat.o(120880);
    }

    @Override
    public void onSuccess(Object result) {
        AppMethodBeat.i(120882);
        dispatchVipFloor((VIPFloorModel) result);
        AppMethodBeat.o(120882);
    }
}
