/*
 * Subclasses TypeToken so getType() yields List<SmartHomeDataBean> for Gson; owner is only stored.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class SmartHomeDataListTypeToken extends TypeToken<List<SmartHomeDataBean>> {

    final BLDeviceStudyCallback owner;

    SmartHomeDataListTypeToken(BLDeviceStudyCallback owner) {
        this.owner = owner;
    }
}
