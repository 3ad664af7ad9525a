/*
 * Handles the server reply that lists device types for SmartHomeDeviceTypeListFragment. Gson
 * parses the JSON string into SmartDeviceType objects, using DeviceTypeListToken for the generic
 * list type. Entries flagged common or air condition are dropped, one empty SmartDeviceType is
 * appended, and the list is given to the fragment's adapter. Missing or empty data and request
 * failures both switch the fragment to its retry view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

class DeviceTypeListCallback extends ContentCallBack<String> {
    final SmartHomeDeviceTypeListFragment fragment;

    DeviceTypeListCallback(SmartHomeDeviceTypeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(5858);
        // Gson returns null for a null or empty JSON string, and the check below treats that like
        // an empty list.
        List<SmartDeviceType> dataBeans = new Gson().fromJson(result,
                new DeviceTypeListToken(this).getType());
        if (dataBeans != null && !dataBeans.isEmpty()) {
            List<SmartDeviceType> commons = new ArrayList<>();
            for (SmartDeviceType type : dataBeans) {
                if (type.isCommonOrAirCondition()) {
                    commons.add(type);
                }
            }
            // The matches are collected first and removed afterwards, because removing inside the
            // for-each loop would throw ConcurrentModificationException.
            dataBeans.removeAll(commons);
            // Appended after filtering, so the blank item is always last. For example, three types
            // that are all common leave a list holding only this item.
            dataBeans.add(new SmartDeviceType());
            fragment.adapter.setList(dataBeans);
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.showContentView();
        } else {
            fragment.showRetryView();
        }
        AppMethodBeat.o(5858);
    }

    @Override
    public void onFailed(int code, String message) {
        AppMethodBeat.i(5859);
        fragment.showToast("获取数据失败，请重试");
        fragment.showRetryView();
        AppMethodBeat.o(5859);
    }
}
