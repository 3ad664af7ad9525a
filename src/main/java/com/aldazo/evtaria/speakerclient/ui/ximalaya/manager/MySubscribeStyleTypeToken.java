package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.MySubscribeStyleModel;

/**
 * 我的订阅数据样式
 */
class MySubscribeStyleTypeToken extends TypeToken<MySubscribeStyleModel> {

}
