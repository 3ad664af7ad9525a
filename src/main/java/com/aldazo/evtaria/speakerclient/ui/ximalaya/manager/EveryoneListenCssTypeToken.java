/*
 * Gson type token that captures NewestWelfareCssModel as the target type for parsing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareCssModel;

class EveryoneListenCssTypeToken extends TypeToken<NewestWelfareCssModel> {}
