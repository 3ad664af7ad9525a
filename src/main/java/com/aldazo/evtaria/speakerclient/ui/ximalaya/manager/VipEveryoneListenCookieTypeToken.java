/*
 * Gson type token that captures VIPEveryoneListenCookieModel as the target type for JSON parsing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPEveryoneListenCookieModel;

class VipEveryoneListenCookieTypeToken extends TypeToken<VIPEveryoneListenCookieModel> {}
