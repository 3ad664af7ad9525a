package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;

import java.util.List;

/**
 * 专辑列表数据样式
 */
class AlbumListTypeToken extends TypeToken<List<AlbumModel>> {
}
