/*
 * Parses the raw personal-service switch response into a DataModel of
 * UserPersonalServiceSwitchModel, and success returns parseResponse's result unchanged.
 * UserServiceSwitchTypeToken supplies the full generic type, so Gson builds the nested switch
 * model instead of a generic map.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import app.device.ByteUtil;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Type;

class UserServiceSwitchParser implements BaseRequest.IRequestCallBack {

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120966);
        DataModel<UserPersonalServiceSwitchModel> dataModel = parseResponse(response);
        AppMethodBeat.o(120966);
        return dataModel;
    }

    /**
     * When ByteUtil.isEmpty reports the response empty, null is returned without parsing.
     * Malformed JSON makes Gson throw JsonSyntaxException out of this method.
     */
    public DataModel<UserPersonalServiceSwitchModel> parseResponse(String response) throws Exception {
        AppMethodBeat.i(120965);
        DataModel<UserPersonalServiceSwitchModel> dataModel = null;
        if (!ByteUtil.isEmpty(response)) {
            // A new token and a new Gson instance are built on each call, so parsing keeps no
            // state between responses.
            Type type = new UserServiceSwitchTypeToken(this).getType();
            dataModel = new Gson().fromJson(response, type);
        }
        AppMethodBeat.o(120965);
        return dataModel;
    }
}
