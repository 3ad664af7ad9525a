/*
 * Gson TypeToken subclass that names VIPRightsStyleModel as the type for Gson to produce.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPRightsStyleModel;

class VipRightsStyleType extends TypeToken<VIPRightsStyleModel> {
}
