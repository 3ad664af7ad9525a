/*
 * Subclasses Gson's TypeToken to capture VIPRightsCssModel as a type for Gson deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsCssModel;

class VipRightsCssTypeToken extends TypeToken<VIPRightsCssModel> {
    VipRightsCssTypeToken() {
    }
}
