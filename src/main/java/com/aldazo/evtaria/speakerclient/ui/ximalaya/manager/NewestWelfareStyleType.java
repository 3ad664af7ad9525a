/*
 * Gson TypeToken subclass that supplies NewestWelfareStyleModel as the target type for
 * deserialization.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;

class NewestWelfareStyleType extends TypeToken<NewestWelfareStyleModel> {
}
