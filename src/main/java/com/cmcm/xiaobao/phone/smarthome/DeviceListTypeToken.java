/*
 * Subclasses Gson's TypeToken so that DeviceListCallback can get the List<SmartHomeDataBean> type
 * for parsing its JSON response.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceListTypeToken extends TypeToken<List<SmartHomeDataBean>> {
    final DeviceListCallback deviceCallback;


    DeviceListTypeToken(DeviceListCallback deviceListCallback) {
        this.deviceCallback = deviceListCallback;
    }
}
