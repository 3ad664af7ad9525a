/*
 * Captures DataModel<AlbumListModel> as a Gson TypeToken subclass, so AlbumListRequest can
 * deserialize with the generic payload type intact.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;

class AlbumListResponseTypeToken extends TypeToken<DataModel<AlbumListModel>> {
    final AlbumListRequest parent;

    AlbumListResponseTypeToken(AlbumListRequest request) {
        this.parent = request;
    }
}
