/*
 * Captures NewestWelfareStyleModel as a Gson TypeToken, giving its full generic Type for typed
 * deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;

class NewestWelfareStyleModelToken extends TypeToken<NewestWelfareStyleModel>{}
