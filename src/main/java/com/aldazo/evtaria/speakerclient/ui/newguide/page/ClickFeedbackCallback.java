/*
 * Handles the reply to the beginner click-feedback request. On success it marks the interest step
 * as shown in two places: a separate preference flag, and a field inside the cached beginner-init
 * JSON. On success or failure it re-enables the mini player and leaves the guide for home,
 * reaching the router through the listener's page.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.bean.BeginnerClickFeedbackBean;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;

class ClickFeedbackCallback extends JsonXYCallback<BeginnerClickFeedbackBean> {
    /**
     * Kept only to reach the guide home page's router when the reply arrives.
     */
    final FeedbackClickListener listener;

    ClickFeedbackCallback(FeedbackClickListener homeFragmentlistener) {
        this.listener = homeFragmentlistener;
    }

    /**
     * The flag is written before the JSON is touched, so it is stored even if the cached JSON
     * cannot be read or parsed.
     */
    public void onFeedbackReceived(BeginnerClickFeedbackBean beginnerClickFeedbackBean) {
        PreferenceFactory.getService().interestShowed().put(true);
        Log.v("test_guide_r", "onSucceed interestShowed:" + PreferenceFactory.getService().interestShowed().get());
        // The stored JSON is read, changed in one field and written back whole. Any exception in
        // these steps is caught, so the mini player and the exit to home still run.
        try {
            String guideString = (String) PreferenceFactory.getService().beginnerInitJson().get();
            BeginnerInitBean beginnerInitBean = new Gson().fromJson(guideString, BeginnerInitBean.class);
            beginnerInitBean.setInterest_showed(true);
            PreferenceFactory.getService().beginnerInitJson().put(new Gson().toJson(beginnerInitBean));
        } catch (Exception e) {
            e.printStackTrace();
        }
        OrionMiniPlayerUtil.setShowEnabled(true);
        this.listener.page.router.exitToHome();
    }

    @Override
    public void onFailed(int errorCode, String errMsg) {
        Log.v("test_guide_r", "getBeginnerClickFeedback onFailed i:" + errorCode + ", s:" + errMsg);
        OrionMiniPlayerUtil.setShowEnabled(true);
        this.listener.page.router.exitToHome();
    }

    @Override
    public void onSucceed(BeginnerClickFeedbackBean beginnerClickFeedbackBean) {
        onFeedbackReceived((BeginnerClickFeedbackBean) beginnerClickFeedbackBean);
    }
}
