package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;

/**
 * 默认推荐数据类型定义
 */
class DefaultRecommendModelToken extends TypeToken<DefaultRecommendModel> {
}
