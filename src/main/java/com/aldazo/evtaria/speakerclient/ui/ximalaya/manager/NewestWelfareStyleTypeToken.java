package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;

/**
 * @Description: 新的福利型样式
 */

class NewestWelfareStyleTypeToken extends TypeToken<NewestWelfareStyleModel>{}
