/*
 * Gson type token that captures VIPXimaLectureCookieModel as the target type for JSON parsing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPXimaLectureCookieModel;

class VipXimaLectureCookieTypeToken extends TypeToken<VIPXimaLectureCookieModel> {}
