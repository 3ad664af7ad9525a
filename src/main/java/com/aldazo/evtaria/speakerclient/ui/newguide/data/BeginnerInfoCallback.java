/*
 * Handles the SDK response to BeginnerInfoManager.fetchBeginnerInfo by copying its music, fm and
 * child sections into the manager's package-private fields and caching the whole response in
 * preferences. It then tells the optional listener. A null response still reports success, and the
 * manager keeps its earlier values.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.data;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.callback.JsonXYCallback;

class BeginnerInfoCallback extends JsonXYCallback<BeginnerInfoListBean> {

    final BeginnerInfoManager.BeginnerInfoListener listener;
    final BeginnerInfoManager manager;

    BeginnerInfoCallback(BeginnerInfoManager manager,
                         BeginnerInfoManager.BeginnerInfoListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public void handleBeginnerInfo(BeginnerInfoListBean beginnerInfoBean) {
        Log.v("test_wifi_connect", "loadBeginnerList : " + new Gson().toJson(beginnerInfoBean));
        if (beginnerInfoBean != null) {
            manager.music = beginnerInfoBean.getMusic();
            manager.fm = beginnerInfoBean.getFm();
            manager.child = beginnerInfoBean.getChild();
            // Cache the response as JSON so it can be restored later
            PreferenceFactory.getService().getBeginnerInfoPref().put(new Gson().toJson(beginnerInfoBean));
        }

        // Also reached when the response is null, so onSucceed does not promise that new data
        // arrived.
        if (listener != null) {
            listener.onSucceed();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailed(code, msg);
        }
    }

    @Override
    public void onSucceed(BeginnerInfoListBean result) {
        // Success goes through handleBeginnerInfo, which updates the manager before telling the
        // listener.
        handleBeginnerInfo((BeginnerInfoListBean) result);
    }
}
