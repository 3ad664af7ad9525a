/*
 * Receives the device list request result for the device list fragment. Success parses the JSON
 * into SmartHomeDataBean items and hands them on together with the refresh flag given at
 * construction; failure logs and shows the retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

class BLDeviceStudyCallback extends ContentCallBack<String> {

    final BLDeviceListFragment fragment;
    final boolean refresh;

    BLDeviceStudyCallback(BLDeviceListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(4734);
        Gson gson = new Gson();
        ArrayList<SmartHomeDataBean> deviceList = gson.fromJson(result, new SmartHomeDataListTypeToken(this).getType());
        fragment.logMessage("getDeviceStudyList success.");

        // refresh is passed through unchanged; this callback does not read it itself.
        fragment.handleDeviceList(deviceList, refresh);
        AppMethodBeat.o(4734);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(4735);
        fragment.logMessage("getDeviceStudyList error.");
        fragment.showRetryView();
        AppMethodBeat.o(4735);
    }
}
