/*
 * Parses the raw personal-service settings response into a DataModel of
 * UserPersonalServiceSetModel; success returns what parseResponse builds. The full generic type
 * comes from UserServiceSetTypeToken, so Gson fills in the nested model instead of leaving the
 * data as a generic map.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Type;

class UserServiceSetParser implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(119643);
        DataModel<UserPersonalServiceSetModel> dataModel = parseResponse(response);
        AppMethodBeat.o(119643);
        return dataModel;
    }

    /**
     * A response that ByteUtil reports empty yields null without parsing. Malformed JSON makes
     * Gson throw JsonSyntaxException out of this method.
     */
    public DataModel<UserPersonalServiceSetModel> parseResponse(String response) throws Exception {
        AppMethodBeat.i(119641);
        DataModel<UserPersonalServiceSetModel> dataModel = null;
        if (!ByteUtil.isEmpty(response)) {
            // A new token and a new Gson instance are made on each call, so nothing is cached
            // between responses.
            Type type = new UserServiceSetTypeToken(this).getType();
            dataModel = new Gson().fromJson(response, type);
        }
        AppMethodBeat.o(119641);
        return dataModel;
    }
}
