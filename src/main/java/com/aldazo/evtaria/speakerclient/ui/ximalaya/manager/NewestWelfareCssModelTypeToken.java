package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareCssModel;

/**
 * This is the same captured type as EveryoneListenCssTypeToken, so Gson treats the two alike.
 */
class NewestWelfareCssModelTypeToken extends TypeToken<NewestWelfareCssModel> {}
