/*
 * Handles the home-page tab request with a three-step fallback. A non-null model is passed to the
 * caller and then cached as Gson JSON in the home-page tab cache. On error, the cached JSON is
 * tried first, then the bundled asset "channelList.json" via
 * XimalayaApiClient.loadHomePageTabsFromAssets. The caller gets onFail with the original message
 * only when both yield nothing.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HomePageTabCallback implements IDataCallBack {
    final ResultCallback callback;

    HomePageTabCallback(ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    public void onTabsLoaded(HomePageTabModel model) {
        AppMethodBeat.i(120017);
        if (model != null) {
            this.callback.onSuccess(model);
            PreferenceFactory.getService().getHomePageTabCache().put(new Gson().toJson(model));
        }
        AppMethodBeat.o(120017);
    }

    @Override
    public void onError(int code, String errmsg) {
        HomePageTabModel tabModel;
        AppMethodBeat.i(120019);
        // Gson returns null for a null string, so an empty cache falls through to the asset step;
        // a malformed entry is caught below and does the same.
        String cachedModel = (String) PreferenceFactory.getService().getHomePageTabCache().get();
        try {
            tabModel = new Gson().fromJson(cachedModel, HomePageTabModel.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            tabModel = null;
        }
        if (tabModel != null) {
            this.callback.onSuccess(tabModel);
        } else {
            HomePageTabModel localModel = XimalayaApiClient.loadHomePageTabsFromAssets("channelList.json");
            if (localModel != null) {
                this.callback.onSuccess(localModel);
            } else {
                this.callback.onFail(errmsg);
            }
        }
        AppMethodBeat.o(120019);
    }

    @Override
    public void onSuccess(Object data) {
        AppMethodBeat.i(120021);
        onTabsLoaded((HomePageTabModel) data);
        AppMethodBeat.o(120021);
    }
}
