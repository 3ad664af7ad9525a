/*
 * Deserializes the BigCoffeeOrAudiobookModel response body with Gson for the SDK request pipeline.
 * The object returned by success is what BigCoffeeDataCallback later casts.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BigCoffeeRequest implements BaseRequest.IRequestCallBack {
    BigCoffeeRequest() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120818);
        BigCoffeeOrAudiobookModel model = parseResponse(response);
        AppMethodBeat.o(120818);
        return model;
    }

    public BigCoffeeOrAudiobookModel parseResponse(String response) throws Exception {
        AppMethodBeat.i(120816);
        BigCoffeeOrAudiobookModel model = null;
        // An empty body, as judged by ByteUtil.isEmpty, yields null, and BigCoffeeDataCallback
        // turns that null into onFail.
        if (!ByteUtil.isEmpty(response)) {
            model = new Gson().fromJson(response, BigCoffeeOrAudiobookModel.class);
        }
        AppMethodBeat.o(120816);
        return model;
    }
}
