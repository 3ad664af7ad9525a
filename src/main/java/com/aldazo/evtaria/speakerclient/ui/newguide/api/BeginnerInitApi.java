/*
 * Singleton that holds the BeginnerInitBean. loadBeginnerInit sends the current latitude and
 * longitude from AMapLocationManager to OrionClient.getBeginnerInit. On a non-null result it
 * caches the bean and writes four values to shared prefs: the loaded flag, the bean as JSON, and
 * the vip and interest flags. It then passes those two flags to the listener. A null result clears
 * the cache and reaches the listener as failure code 1001.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.api;

import android.util.Log;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.utils.location.AMapLocationManager;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

public class BeginnerInitApi {

    private BeginnerInitBean mBeginnerInitBean; // 初始化信息

    private BeginnerInitApi() {
    }

    public static BeginnerInitApi getInstance() {
        return ProviderHolder.M_INSTANCE;
    }

    public BeginnerInitBean getBeginnerInitBean() {
        return mBeginnerInitBean;
    }

    /**
     * A parse exception is caught and keeps the previous bean; a null string sets the bean to
     * null.
     */
    public void setBeginnerInitBean(String bean) {
        try {
            mBeginnerInitBean = new Gson().fromJson(bean, BeginnerInitBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBeginnerInitBean(BeginnerInitBean bean){
        mBeginnerInitBean = bean;
    }

    public void loadBeginnerInit(BeginnerInitListener listener) {
        OrionClient.getInstance().getBeginnerInit(AMapLocationManager.getInstance().getLatitude(),
                AMapLocationManager.getInstance().getLongitude(), new JsonXYCallback<BeginnerInitBean>() {
                    @Override
                    public void onSucceed(BeginnerInitBean beginnerInitBean) {
                        Log.v("test_wifi_connect", "loadBeginnerInit : " + new Gson().toJson(beginnerInitBean));
                        // The response is assigned before the null check, so a null response
                        // replaces any bean cached earlier.
                        mBeginnerInitBean = beginnerInitBean;
                        if (mBeginnerInitBean != null) {
                            // The prefs are written before the listener runs, so the listener
                            // already sees the saved flags.
                            SimpleSharedPref.getService().beginnerLoaded().put(true);
                            SimpleSharedPref.getService().beginnerInitInfo().put(new Gson().toJson(beginnerInitBean));
                            SimpleSharedPref.getService().vipShowed().put(mBeginnerInitBean.isVip_showed());
                            SimpleSharedPref.getService().interestShowed().put(mBeginnerInitBean.isInterest_showed());
                            if (listener != null) {
                                listener.onSuccess(mBeginnerInitBean.isVip_showed(), mBeginnerInitBean.isInterest_showed());
                            }
                        } else {
                            // This calls this callback's own onFailed, so the listener gets code
                            // 1001 the same way as a network failure.
                            onFailed(1001, "beginner init is null");
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(code, message);
                        }
                    }
                });
    }

    public interface BeginnerInitListener {
        void onSuccess(boolean isVipShow, boolean isInterestShow);
        void onFailed(int code, String message);
    }

    private static class ProviderHolder {
        private static final BeginnerInitApi M_INSTANCE = new BeginnerInitApi();
    }

}
