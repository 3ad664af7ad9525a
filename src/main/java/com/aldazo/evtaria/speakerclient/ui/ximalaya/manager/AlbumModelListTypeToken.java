/*
 * TypeToken subclass that lets Gson recover the generic type List<AlbumModel> at runtime;
 * RecommendListRequestCallback passes itself in as the parent.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;

import java.util.List;

class AlbumModelListTypeToken extends TypeToken<List<AlbumModel>> {
    final RecommendListRequestCallback parent;

    AlbumModelListTypeToken(RecommendListRequestCallback owner) {
        super();
        this.parent = owner;
    }
}
