/*
 * Parses a play-history response by building a PlayHistoryListV2 from the raw string and returning
 * it as the SDK's PlayHistoryList type. success delegates to success_2.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history.PlayHistoryListV2;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class PlayHistoryRequestCallback implements BaseRequest.IRequestCallBack<PlayHistoryList> {
    PlayHistoryRequestCallback() {
    }

    @Override
    // com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest.IRequestCallBack
    public PlayHistoryList success(String response) throws Exception {
        AppMethodBeat.i(120090);
        PlayHistoryList success_2 = success_2(response);
        AppMethodBeat.o(120090);
        return success_2;
    }

    public PlayHistoryList success_2(String response) throws Exception {
        AppMethodBeat.i(120089);
        // There is no empty check here. The string goes straight to the PlayHistoryListV2
        // constructor, so its handling of empty or malformed input decides the outcome, and any
        // exception it throws propagates.
        PlayHistoryListV2 playHistoryListV2 = new PlayHistoryListV2(response);
        AppMethodBeat.o(120089);
        return playHistoryListV2;
    }
}
