/*
 * Parses a raw response string into a BigCoffeeOrAudiobookModel with Gson. success only wraps
 * success_2, which checks for emptiness first and then deserializes.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.BigCoffeeOrAudiobookModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BigCoffeeRequestCallback implements BaseRequest.IRequestCallBack<BigCoffeeOrAudiobookModel> {
    BigCoffeeRequestCallback() {
    }

    @Override // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public BigCoffeeOrAudiobookModel success(String response) throws Exception {
        AppMethodBeat.i(120126);
        BigCoffeeOrAudiobookModel success_2 = success_2(response);
        AppMethodBeat.o(120126);
        return success_2;
    }

    public BigCoffeeOrAudiobookModel success_2(String response) throws Exception {
        BigCoffeeOrAudiobookModel bigCoffeeOrAudiobookModel;
        AppMethodBeat.i(120125);
        // An empty response short-circuits to null. The matching o call runs before the early
        // return so the i/o pair stays balanced.
        if (ByteUtil.isEmpty(response)) {
            AppMethodBeat.o(120125);
            return null;
        }
        // Malformed JSON makes Gson throw, and the exception propagates through the declared
        // throws Exception instead of turning into null.
        bigCoffeeOrAudiobookModel = (BigCoffeeOrAudiobookModel) new Gson().fromJson(response, BigCoffeeOrAudiobookModel.class);
        AppMethodBeat.o(120125);
        return bigCoffeeOrAudiobookModel;
    }
}
