/*
 * Gson TypeToken subclass that supplies VIPInformationStyleModel as the deserialization target
 * type.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPInformationStyleModel;

class VipInformationStyleType extends TypeToken<VIPInformationStyleModel> {
}
