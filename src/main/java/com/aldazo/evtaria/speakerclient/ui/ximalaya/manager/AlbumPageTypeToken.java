/*
 * Captures DataModel<AlbumListModel> as a Gson TypeToken subclass for use by AlbumListPageRequest
 * when it parses responses.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumListModel;

class AlbumPageTypeToken extends TypeToken<DataModel<AlbumListModel>> {
    final AlbumListPageRequest owner;

    AlbumPageTypeToken(AlbumListPageRequest owner) {
        this.owner = owner;
    }
}
