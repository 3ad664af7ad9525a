/*
 * Handles the device-list response for SubSmarthomeFragment. Gson parses the JSON string into
 * SmartHomeDataBean objects, the fragment's deviceList is cleared and refilled through
 * organizeDevices, and the result goes to setDeviceData. The refresh flag says whether a
 * pull-to-refresh started the request, so finishRefresh is called only in that case. A failed
 * request, or an exception while organizing, switches the fragment to its retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class DeviceListCallback extends ContentCallBack<String> {
    final SubSmarthomeFragment fragment;
    final boolean refresh;


    DeviceListCallback(SubSmarthomeFragment subSmarthomeFragment, boolean refresh) {
        this.fragment = subSmarthomeFragment;
        this.refresh = refresh;
    }


    @Override 
    public void onFailed(int errorCode, String message) {
        AppMethodBeat.i(13469);
        if (this.refresh) {
            this.fragment.finishRefresh();
        }
        this.fragment.showRetryView();
        AppMethodBeat.o(13469);
    }

    @Override
    public void onSucceed(String response) {
        AppMethodBeat.i(13466);
        // DeviceListTypeToken supplies the generic List<SmartHomeDataBean> type, which a plain
        // class literal cannot express.
        List<SmartHomeDataBean> list = (List) new Gson().fromJson(response, new DeviceListTypeToken(this).getType());
        this.fragment.showContentView();
        if (this.refresh) {
            this.fragment.finishRefresh();
        }
        // Clearing happens first, so an empty or null response still ends with an empty list being
        // passed to setDeviceData.
        this.fragment.deviceList.clear();
        if (list == null || list.isEmpty()) {
            com.cmcm.xiaobao.phone.commons.log.LogUtil.d(SubSmarthomeFragment.TAG, "device empty");
        } else {
            try {
                this.fragment.organizeDevices(list);
            } catch (Exception e) {
                com.cmcm.xiaobao.phone.commons.log.LogUtil.d(SubSmarthomeFragment.TAG, "organize devices failed: " + e);
                if (this.refresh) {
                    this.fragment.finishRefresh();
                }
                this.fragment.showRetryView();
                // This early return must also call AppMethodBeat.o with the entry id, matching the
                // normal exit below.
                AppMethodBeat.o(13466);
                return;
            }
        }
        this.fragment.setDeviceData(this.fragment.deviceList);
        this.fragment.showContentView();
        AppMethodBeat.o(13466);
    }
}
