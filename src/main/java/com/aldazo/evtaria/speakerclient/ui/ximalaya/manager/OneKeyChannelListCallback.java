/*
 * Parses the raw response string of a one-key channel-list request into an OneKeyChannel.ListWrap.
 * success delegates to parseResponse, which gets the list type from OneKeyChannelListTypeToken. It
 * then converts the response body with BaseResponse.getResponseBodyStringToObject and wraps the
 * resulting list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Type;
import java.util.List;

class OneKeyChannelListCallback implements BaseRequest.IRequestCallBack{

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120959);
        OneKeyChannel.ListWrap wrap = parseResponse(response);
        AppMethodBeat.o(120959);
        return wrap;
    }

    public OneKeyChannel.ListWrap parseResponse(String response) throws Exception {
        AppMethodBeat.i(120958);
        Type type = new OneKeyChannelListTypeToken(this).getType();
        // The unchecked cast trusts that the converter returns a list of channels. Any exception
        // the converter throws propagates out of success.
        List<OneKeyChannel> data = (List<OneKeyChannel>) BaseResponse.getResponseBodyStringToObject(type, response);
        OneKeyChannel.ListWrap wrap = new OneKeyChannel.ListWrap(data);
        AppMethodBeat.o(120958);
        return wrap;
    }
}
