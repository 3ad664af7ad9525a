/*
 * Parses a home-page tab response body into HomePageTabModel with Gson; an empty or null body
 * gives null rather than an exception.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomePageTabParser implements BaseRequest.IRequestCallBack {
    HomePageTabParser() {
    }

    @Override
    public Object success(String response) throws Exception {
        AppMethodBeat.i(120025);
        // success returns parseResponse's result unchanged, null included.
        HomePageTabModel model = parseResponse(response);
        AppMethodBeat.o(120025);
        return model;
    }

    public HomePageTabModel parseResponse(String response) throws Exception {
        HomePageTabModel homePageTabModel;
        AppMethodBeat.i(120024);
        if (!TextUtils.isEmpty(response)) {
            // Malformed JSON is not caught here; Gson's JsonSyntaxException propagates out through
            // success, which declares Exception.
            homePageTabModel = new Gson().fromJson(response, HomePageTabModel.class);
        } else {
            homePageTabModel = null;
        }
        AppMethodBeat.o(120024);
        return homePageTabModel;
    }
}
