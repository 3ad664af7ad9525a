/*
 * Receives the guide steps: success parses the JSON into a list of SmartHomeGuideBean and passes
 * it to showGuides, while failure switches the fragment to its retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeGuideBean;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class SmartHomeGuideCallback extends ContentCallBack<String> {

    final SmartHomeGuideFragment fragment;

    SmartHomeGuideCallback(SmartHomeGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(6219);
        Gson gson = new Gson();
        // Gson needs the TypeToken subclass to build a List<SmartHomeGuideBean> rather than a list
        // of generic maps.
        List<SmartHomeGuideBean> items = gson.fromJson(result, new SmartHomeGuideListTypeToken(this).getType());

        fragment.showGuides(items);
        AppMethodBeat.o(6219);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(6221);

        fragment.showRetryView();
        AppMethodBeat.o(6221);
    }
}
