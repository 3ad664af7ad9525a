package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.PlayHistoryStyleModel;

/**
 * 收听记录数据样式
 */
class PlayHistoryStyleTypeToken extends TypeToken<PlayHistoryStyleModel> {
}
