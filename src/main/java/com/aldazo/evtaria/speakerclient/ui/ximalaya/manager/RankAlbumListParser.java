/*
 * Converts a response string into a RankAlbumList for the SDK request hook. success delegates to
 * parseRankAlbumList and returns its result, which may be null, as an Object.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.model.ranks.RankAlbumList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RankAlbumListParser implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String s) throws Exception {
        AppMethodBeat.i(119993);
        RankAlbumList rankAlbumList = parseRankAlbumList(s);
        AppMethodBeat.o(119993);
        return rankAlbumList;
    }

    /**
     * Emptiness is checked with ByteUtil.isEmpty, not TextUtils; when it reports empty, null is
     * returned and Gson is skipped.
     */
    public RankAlbumList parseRankAlbumList(String json) throws Exception {
        AppMethodBeat.i(119991);
        RankAlbumList rankAlbumList = null;
        if (!ByteUtil.isEmpty(json)) {
            Gson gson = new Gson();
            // Malformed JSON makes fromJson throw, and the exception passes out through success to
            // whatever invoked the hook.
            rankAlbumList = gson.fromJson(json, RankAlbumList.class);
        }
        AppMethodBeat.o(119991);
        return rankAlbumList;
    }
}
