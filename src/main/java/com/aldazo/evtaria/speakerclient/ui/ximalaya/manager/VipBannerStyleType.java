/*
 * Gson TypeToken subclass that names VIPBannerStyleModel as the target type for deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleModel;

class VipBannerStyleType extends TypeToken<VIPBannerStyleModel> {
}
