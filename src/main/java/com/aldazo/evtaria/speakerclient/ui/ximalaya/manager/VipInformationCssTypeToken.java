/*
 * Subclasses Gson's TypeToken to capture VIPInformationCssModel as a type for Gson
 * deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationCssModel;

class VipInformationCssTypeToken extends TypeToken<VIPInformationCssModel> {
    VipInformationCssTypeToken() {
    }
}
