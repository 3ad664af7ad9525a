/*
 * Gson TypeToken subclass that captures List<SmartDeviceType>, so fromJson can build a typed list.
 * The stored callback is never read here.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceTypeListToken extends TypeToken<List<SmartDeviceType>> {
    final DeviceTypeListCallback decoy;

    DeviceTypeListToken(DeviceTypeListCallback decoy) {
        this.decoy = decoy;
    }
}
