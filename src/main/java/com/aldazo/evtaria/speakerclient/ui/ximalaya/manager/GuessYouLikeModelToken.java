package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.GuessYouLikeModel;

/**
 * 猜你喜欢类型定义
 */
class GuessYouLikeModelToken extends TypeToken<GuessYouLikeModel> {
}
