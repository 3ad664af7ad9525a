/*
 * Each public method pairs one action with its slots object and passes both, with a result type
 * and the caller's callback, to the private invoke. invoke first waits for the common request
 * parameters, then adds the intent and its signature, posts the map and parses the reply. If the
 * common parameters cannot be fetched, the callback gets onError. A reply becomes either the
 * callback's model type or, for Boolean actions, a flag that only says whether the reply held a
 * response object.
 */
package com.sylador.ting.android.smartdevice.tws;

import com.google.gson.JsonElement;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.constants.UrlBleConnect;
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYOsBean;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.Action;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.IntentActions;
import com.sylador.ting.android.framework.smartdevice.util.sign.SignatureUtil;
import com.sylador.ting.android.smartdevice.bleconnect.connect.http.XYRequestCallBack;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYTokenCheckManager;
import com.sylador.ting.android.smartdevice.util.common.CommonParamsUtil;
import com.sylador.ting.android.smartdevice.tws.model.RandomKeyInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSOtaVersionInfo;
import com.sylador.ting.android.smartdevice.tws.model.TWSRegisteredInfo;
import com.sylador.ting.android.smartdevice.tws.model.TwsListenBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * The headset's cloud requests, as BleConnectRequest makes its own: the common signed XY OS
 * parameters with one intent (IntentActions' TWS actions and the slots of Slots), posted to the
 * UCenter invoke URL; the reply's response.data is the result.
 */
public class TWSConnectRequest extends CommonRequestM {

    /** The firmware check of the lower ear's version; the actions list has no entry for it. */
    static final Action GET_TWS_OTA_INFO = new Action("BizSpeaker", "getTwsOtaInfo", 2);

    /**
     * The method is generic in T only through the callback, and the parser casts its result to T
     * unchecked, so resultType must match the callback's type.
     */
    private static <T> void invoke(Action action, Object slots, Type resultType, IDataCallBack<T> callback) {
        // The common parameters are fetched first, and nothing is posted until they arrive.
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(HashMap<String, String> map) {
                // The intent goes in before sig because the signature is computed over the whole
                // map, intent included.
                map.put("intent", CommonParamsUtil.getXYIntent(action, slots));
                map.put("sig", SignatureUtil.domainIntentSig(map));
                // The lambda turns the raw reply text into the value handed to the callback.
                basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map, callback, response -> {
                    XYOsBean bean = GsonSingleton.get().fromJson(response, XYOsBean.class);
                    // data is null when the reply parses to nothing or has no response.
                    JsonElement data = bean == null || bean.getResponse() == null ? null : bean.getResponse().getData();
                    // Boolean actions ignore data: a reply that parses to a bean with a response
                    // gives true, and one with no response gives false.
                    if (resultType == Boolean.class) {
                        return (T) Boolean.valueOf(bean != null && bean.getResponse() != null);
                    }
                    // Other types are parsed from data, and missing data gives null rather than an
                    // error.
                    return data == null ? null : GsonSingleton.get().fromJson(data, resultType);
                });
            }

            @Override
            public void onFailed(int code, String message) {
                // Failing to get the common parameters reaches the caller as onError with no
                // request sent.
                callback.onError(code, message);
            }
        });
    }

    public static void getTwsKey(String productId, IDataCallBack<RandomKeyInfo> callback) {
        invoke(IntentActions.GET_TWS_KEY, new Slots.TWSGetKey(productId), RandomKeyInfo.class, callback);
    }

    public static void getTwsRegisteredState(String snLeft, String snRight, IDataCallBack<TWSRegisteredInfo> callback) {
        invoke(IntentActions.GET_TWS_REGISTERED_STATE, new Slots.TWSRegisteredState(snLeft, snRight), TWSRegisteredInfo.class, callback);
    }

    public static void registerTws(Slots.TWSRegister register, IDataCallBack<TWSRegisteredInfo> callback) {
        invoke(IntentActions.REGISTER_TWS_HEADSET, register, TWSRegisteredInfo.class, callback);
    }

    public static void getTwsHeadsetDetail(String twsId, IDataCallBack<TWSDetailInfo> callback) {
        invoke(IntentActions.GET_TWS_DETAIL, new Slots.TwsId(twsId), TWSDetailInfo.class, callback);
    }

    public static void deleteTws(String twsId, IDataCallBack<Boolean> callback) {
        // The Boolean result only says that the server answered with a response object, as worked
        // out in invoke.
        invoke(IntentActions.DELETE_TWS, new Slots.TwsId(twsId), Boolean.class, callback);
    }

    public static void uploadTwsBatteryBatch(List<Slots.TWSBatteryBatch.SnCapacity> list, IDataCallBack<Boolean> callback) {
        invoke(IntentActions.SET_TWS_BATTERY_BATCH, new Slots.TWSBatteryBatch(list), Boolean.class, callback);
    }

    public static void updateTwsInfo(Slots.TWSUpdateInfo info, IDataCallBack<Boolean> callback) {
        invoke(IntentActions.SET_TWS_UPDATE, info, Boolean.class, callback);
    }

    public static void getScenePage(String snLeft, String snRight, IDataCallBack<TwsListenBean> callback) {
        // Uses the same two-serial-number slots as the registered-state query.
        invoke(IntentActions.GET_TWS_SCENE_MODE, new Slots.TWSRegisteredState(snLeft, snRight), TwsListenBean.class, callback);
    }

    /**
     * This is the only request whose slots are a plain map, holding version and sn, and the only
     * one sent with the action declared in this class.
     */
    public static void getTwsOTAInfoByServer(String localVersion, String sn, IDataCallBack<TWSOtaVersionInfo> callback) {
        HashMap<String, String> slots = new HashMap<>();
        slots.put("version", localVersion);
        slots.put("sn", sn);
        invoke(GET_TWS_OTA_INFO, slots, TWSOtaVersionInfo.class, callback);
    }

    /** The beginner guide of the headset's two serial numbers. */
    public static void getBeginnerInit(String snLeft, String snRight, IDataCallBack<BeginnerInitBean> callback) {
        // Uses the same left and right serial-number slots as getTwsRegisteredState.
        invoke(IntentActions.BEGINNER_INIT, new Slots.TWSRegisteredState(snLeft, snRight), BeginnerInitBean.class, callback);
    }
}
