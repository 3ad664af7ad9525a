package com.sylador.ting.android.smartdevice.bleconnect.newguide.api;

import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.BleConnectRequest;
import com.sylador.ting.android.smartdevice.listener.EvtaRiaActionManager;
import com.ximalaya.ting.android.opensdk.location.XmLocationManager;

/**
 * The smart-device module's holder of the beginner-guide state (whether the VIP and interest
 * pages were shown), loaded from the speaker cloud at the phone's last known position and handed
 * to the host app through EvtaRiaActionManager.
 */
public class BeginnerInitApi {

    private static final BeginnerInitApi INSTANCE = new BeginnerInitApi();

    private BeginnerInitBean mBeginnerInitBean;

    public interface BeginnerInitListener {
        void onSuccess(boolean isVipShow, boolean isInterestShow);

        void onFailed(int code, String message);
    }

    private BeginnerInitApi() {
    }

    public static BeginnerInitApi getInstance() {
        return INSTANCE;
    }

    public BeginnerInitBean getBeginnerInitBean() {
        return mBeginnerInitBean;
    }

    /** The bean the host app saved (its JSON); a bad JSON keeps the current one. */
    public void setBeginnerInitBean(String json) {
        try {
            mBeginnerInitBean = new com.google.gson.Gson().fromJson(json, BeginnerInitBean.class);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** A null answer fails with 1001; a good one is kept, handed to the host app, then reported. */
    public void loadBeginnerInit(final BeginnerInitListener listener) {
        XmLocationManager location = XmLocationManager.getInstance();
        BleConnectRequest.getBeginnerInit((float) location.getLatitude(), (float) location.getLongitude(),
                new IDataCallBack<BeginnerInitBean>() {
                    @Override
                    public void onSuccess(BeginnerInitBean bean) {
                        mBeginnerInitBean = bean;
                        if (bean == null) {
                            onError(1001, "beginner init is null");
                            return;
                        }
                        EvtaRiaActionManager.saveBeginnerInitBean(bean);
                        if (listener != null) {
                            listener.onSuccess(bean.isVip_showed(), bean.isInterest_showed());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        if (listener != null) {
                            listener.onFailed(code, message);
                        }
                    }
                });
    }
}
