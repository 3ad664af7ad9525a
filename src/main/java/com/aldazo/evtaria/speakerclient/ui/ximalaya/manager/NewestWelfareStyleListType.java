/*
 * Gson TypeToken for NewestWelfareStyleModel; its type argument is identical to the one in
 * NewestWelfareStyleType.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;

class NewestWelfareStyleListType extends TypeToken<NewestWelfareStyleModel> {
}
