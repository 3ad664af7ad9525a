package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.RankListModel;

import java.util.List;

/**
 * 排行榜列表数据样式
 */
class RankListModelTypeToken extends TypeToken<List<RankListModel>> {
}
