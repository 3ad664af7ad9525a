/*
 * Sends the smart-device account, login and speaker HTTP requests, each as a static method that
 * fills a parameter map, signs it, posts it through the inherited basePostRequest and parses the
 * response body into a bean for an IDataCallBack. deviceLogin chains three requests: it exchanges
 * the current user's uid and token for an SSO token, logs in with that token to get an access
 * token, then fetches the OS client secret, storing each result in Constant or XYAccountManager.
 * getDeviceCode and refreshOpenPlatformToken read that stored secret and those tokens, so they
 * depend on login having stored them. Many requests put an "intent" entry into a common parameter
 * map and then a "sig" computed over the whole map, so the intent must be added before the
 * signature.
 */
package com.sylador.ting.android.smartdevice.bleconnect.connect.http;

import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.sylador.ting.android.framework.smartdevice.constants.UrlBleConnect;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.data.bean.BeginnerClickFeedbackBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.ConnectedStatus;
import com.sylador.ting.android.framework.smartdevice.data.bean.ScreenAuthorizationBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.Slots;
import com.sdk.orion.bean.SpeakerInfo;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMRequestBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.XMResponseBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYAuthorizeBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYDeviceResultBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.XYOsBean;
import com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager;
import com.sylador.ting.android.framework.smartdevice.manager.request.CommonRequestM;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.XYLogger;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.IntentActions;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.PublicMethod;
import com.sdk.orion.utils.GsonSingleton;
import com.sylador.ting.android.framework.smartdevice.util.sign.SignatureUtil;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYTokenCheckManager;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sylador.ting.android.smartdevice.tws.TWSManger;
import com.sylador.ting.android.smartdevice.util.DeviceUtils;
import com.sylador.ting.android.smartdevice.util.common.CommonParamsUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BleConnectRequest extends CommonRequestM {
    /**
     * Tag for the XYLogger error and info messages in this class.
     */
    private static final String TAG = "BleConnectRequest";

    /**
     * deviceLogin calls onSuccess once the account access token has been saved, and calls onFault
     * at whichever step of the chain first fails.
     */
    public interface ILoginState {
        void onSuccess();

        void onFault();
    }

    /**
     * Each step starts only inside the success callback of the step before it, so the three
     * requests run strictly in order: SSO token exchange, then account login, then the
     * client-secret fetch.
     */
    public static void deviceLogin(final ILoginState iLoginState) {
        AppMethodBeat.i(50781);
        getSsoCodeAccessToken(new IDataCallBack<XmlyAuth2SsoTokenBean>() {
            @Override
            public void onSuccess(XmlyAuth2SsoTokenBean xmlyAuth2SsoTokenBean) {
                AppMethodBeat.i(50602);
                // A null bean or a bean whose session is not valid counts as a failure, so the
                // chain stops here and the account login is never sent.
                if (null == xmlyAuth2SsoTokenBean || !xmlyAuth2SsoTokenBean.isSessionValid()) {
                    XYLogger.e(TAG, "deviceLogin-getSsoCodeAccessToken 请求接口报错 没有SsoToken");
                    iLoginState.onFault();
                    AppMethodBeat.o(50602);
                    return;
                }
                // The SSO data is stored in Constant before the account login runs, so it stays
                // stored even if that login then fails.
                Constant.saveXmlyAuth2SsoData(xmlyAuth2SsoTokenBean);
                accountAppLogin(xmlyAuth2SsoTokenBean, new IDataCallBack<XMResponseBean.ResponseBean.DataBean>() {
                    @Override
                    public void onSuccess(@Nullable XMResponseBean.ResponseBean.DataBean dataBean) {
                        AppMethodBeat.i(50590);
                        // The accountAppLogin parser can return null data, which is reported as a
                        // fault rather than saved.
                        if (dataBean == null) {
                            iLoginState.onFault();
                            AppMethodBeat.o(50590);
                            return;
                        }
                        // The access token is saved before onSuccess runs, so a listener that
                        // reads XYAccountManager in onSuccess already sees the new token.
                        XYAccountManager.saveXYAccessToken(dataBean);
                        iLoginState.onSuccess();
                        // The client-secret fetch starts after success has already been reported,
                        // so its outcome never changes the login result, and its error callback
                        // does nothing.
                        getSmartDeviceOsClientSecret(new IDataCallBack<Map<String, String>>() {
                            @Override
                            public void onSuccess(@Nullable Map<String, String> map) {
                                AppMethodBeat.i(50573);
                                // The map may be null, as the annotation allows, and is handed to
                                // Constant as it is; getDeviceCode and refreshOpenPlatformToken
                                // later look up their secret in this stored map by client id.
                                Constant.saveMapOsClientSecret(map);
                                AppMethodBeat.o(50573);
                            }

                            @Override
                            public void onError(int errorCode, String msg) {

                            }
                        });
                        AppMethodBeat.o(50590);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        AppMethodBeat.i(50594);
                        XYLogger.e(TAG, String.format("deviceLogin-accountAppLogin 请求接口报错 errorCode = %s , msg = %s",
                                errorCode, msg));
                        iLoginState.onFault();
                        AppMethodBeat.o(50594);
                    }
                });
                AppMethodBeat.o(50602);
            }

            @Override
            public void onError(int errorCode, String msg) {
                AppMethodBeat.i(50605);
                XYLogger.e(TAG, String.format("deviceLogin-getSsoCodeAccessToken 请求接口报错 errorCode = %s , msg = %s",
                        errorCode, msg));
                iLoginState.onFault();
                AppMethodBeat.o(50605);
            }
        });
        AppMethodBeat.o(50781);
    }

    /**
     * 将uid + token 以map方式提交登录
     * @param xmlyAuth2SsoTokenBean {@link XmlyAuth2SsoTokenBean}
     * @param idataCallBack 回调 {@link XMResponseBean.ResponseBean.DataBean}
     */
    public static void accountAppLogin(XmlyAuth2SsoTokenBean xmlyAuth2SsoTokenBean, IDataCallBack<XMResponseBean.ResponseBean.DataBean> idataCallBack){
        // XMRequestBean is filled only to produce the signature; the posted form is the separate
        // map built below, carrying the third-party token fields, the serialized params and that
        // signature.
        AppMethodBeat.i(50789);
        XMRequestBean requestBean = new XMRequestBean();
        requestBean.setThirdUid(xmlyAuth2SsoTokenBean.getUid());
        requestBean.setThirdAccessToken(xmlyAuth2SsoTokenBean.getToken());
        requestBean.setThirdRefreshToken(xmlyAuth2SsoTokenBean.getRefreshToken());
        requestBean.setSsoToken(XmlyUserInfoManager.getToken());
        requestBean.setThirdScope(xmlyAuth2SsoTokenBean.getScope());
        // The expiry is cast to int for the bean, while the map entry below stores the original
        // getExpiresIn() value as a string.
        requestBean.setThirdAccessTokenExpiresTime((int) xmlyAuth2SsoTokenBean.getExpiresIn());
        requestBean.setOsClientSecret("YOUR_OS_CLIENT_SECRET");

        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id("YOUR_OS_CLIENT_ID");
        // No OS access token exists before this login, so the field is sent empty.
        paramsBean.setOs_access_token("");
        paramsBean.setDevice_type(1);
        paramsBean.setDevice_id(DeviceUtils.getAndroidId(BaseApplication.mAppInstance));
        paramsBean.setSysType(1);
        paramsBean.setAppVersion(BaseDeviceUtil.getVersionName(BaseApplication.mAppInstance));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        // The current time is put in the params, so it is part of what sign() covers.
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        paramsBean.setSpeakerVersion("");
        paramsBean.setRomVersion("");
        paramsBean.setSn("");

        requestBean.setParams(paramsBean);
        // sign() runs after every field and the params are set, and getSig() below reads its
        // result.
        requestBean.sign();

        // The params are serialized from the same paramsBean object that was set on requestBean
        // before signing.
        String params = GsonSingleton.get().toJson(paramsBean);

        Map<String, String> map = new HashMap<>();
        map.put("thirdUid",xmlyAuth2SsoTokenBean.getUid());
        map.put("ssoToken", XmlyUserInfoManager.getToken());
        map.put("thirdAccessToken",xmlyAuth2SsoTokenBean.getToken());
        map.put("thirdRefreshToken",xmlyAuth2SsoTokenBean.getRefreshToken());
        map.put("thirdScope", xmlyAuth2SsoTokenBean.getScope());
        // Concatenating with an empty string turns the numeric expiry into the text sent in the
        // form.
        map.put("thirdAccessTokenExpiresTime", "" + xmlyAuth2SsoTokenBean.getExpiresIn());

        map.put("params", params);
        map.put("sig", requestBean.getSig());

        basePostRequest(
                UrlBleConnect.getXMAppLogin(),
                map,
                idataCallBack,
                (String jsonData)-> {
                    AppMethodBeat.i(50820);
                    // A body without a "response" object makes getResponse() return null, so this
                    // parser throws instead of returning data.
                    XMResponseBean bean = new Gson().fromJson(jsonData, XMResponseBean.class);
                    XMResponseBean.ResponseBean.DataBean dataBean = bean.getResponse().getData();
                    AppMethodBeat.o(50820);
                    return dataBean;
                });
        AppMethodBeat.o(50789);
    }

    /**
     * 用当前用户的uid + token换取设备SsoToken
     */
    public static void getSsoCodeAccessToken(IDataCallBack<XmlyAuth2SsoTokenBean> idataCallBack){
        AppMethodBeat.i(50785);
        // The SSO code is the current user's uid combined with their token, and it is what the
        // server exchanges for the device SSO token.
        final String ssoCode = XmlyUserInfoManager.getUidWithToken();
        // A random UUID has its dashes removed, so its 36 characters become a 32-character hex
        // nonce, for example "123e4567-e89b-12d3-a456-426614174000" becomes
        // "123e4567e89b12d3a456426614174000".
        final String nonce = UUID.randomUUID().toString().replace("-", "");

        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", UrlBleConnect.getSsoClientId());
        params.put("device_id", DeviceUtils.getAndroidId(BaseApplication.mAppInstance));
        params.put("grant_type", "mobile_exchange");
        params.put("sso_code", ssoCode);
        // The timestamp is in milliseconds since the epoch.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        params.put("nonce", nonce);
        // The signature is computed with the SSO client secret over the six entries already in the
        // map, so it has to be the last entry added.
        params.put("sig", SignatureUtil.generateSignature(UrlBleConnect.getSsoClientSecret(), params));

        // This request is sent form-urlencoded with the default timeout and a null extra body, and
        // XmlyAuth2SsoTokenBean.parseAccessToken turns the reply into the token bean.
        basePostRequest(UrlBleConnect.getSsoCodeUrl(),
                params,
                idataCallBack,
                XmlyAuth2SsoTokenBean::parseAccessToken,
                null,
                BaseCall.DEFAULT_TIMEOUT,
                "application/x-www-form-urlencoded");
        AppMethodBeat.o(50785);
    }

    /**
     * The callback parameter is named IDataCallBack, the same as its type, so inside this method
     * that name refers to the parameter.
     */
    private static void getSmartDeviceOsClientSecret(IDataCallBack<Map<String, String>> IDataCallBack) {
        AppMethodBeat.i(50791);
        // XYTokenCheckManager supplies the base parameter map asynchronously; a failure there goes
        // straight to the callback's onError with the same code and message.
        XYTokenCheckManager.getXYOSClientSecret(new XYRequestCallBack() {
            @Override
            public void onResponse(HashMap<String, String> paramsIntent) {
                AppMethodBeat.i(50666);
                // The GET_CLENT_SECRET intent is added before signing because
                // defaultClientSecretSig covers every entry in the map, including the intent.
                paramsIntent.put("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_CLENT_SECRET));
                String sign = SignatureUtil.defaultClientSecretSig(paramsIntent);
                paramsIntent.put("sig", sign);
                basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), paramsIntent, IDataCallBack, jsonData -> {
                    AppMethodBeat.i(50670);
                    XYOsBean bean = GsonSingleton.get().fromJson(jsonData, XYOsBean.class);
                    // The reply's "data" element must be a JSON object; getAsJsonObject throws if
                    // it is any other kind of element.
                    JsonObject data = bean.getResponse().getData().getAsJsonObject();
                    // Gson converts that object into a Map keyed by its field names, and
                    // deviceLogin stores the result through Constant.saveMapOsClientSecret.
                    Map info = GsonSingleton.get().fromJson(data, Map.class);
                    AppMethodBeat.o(50670);
                    return info;
                });
                AppMethodBeat.o(50666);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(50668);
                IDataCallBack.onError(code, msg);
                AppMethodBeat.o(50668);
            }
        });
        AppMethodBeat.o(50791);
    }

    /**
     * 获取设备码
     */
    public static void getDeviceCode(final int productId, final IDataCallBack<XYAuthorizeBean> dataCallBack) {
        // The posted form contains only "params" and "sig"; the parameters are rebuilt from the
        // secret, token and device values stored in Constant and XYAccountManager.
        AppMethodBeat.i(50793);
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(HashMap<String, String> map) {
                AppMethodBeat.i(50688);
                XMRequestBean requestBean = new XMRequestBean();
                // The secret is looked up by OS client id in the map saved during deviceLogin.
                requestBean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));

                XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
                paramsBean.setOs_client_id(Constant.getOsClientId());
                // The access token is the one XYAccountManager saved after accountAppLogin
                // succeeded.
                paramsBean.setOs_access_token(XYAccountManager.getAccessToken());
                paramsBean.setSn(Constant.getSpeakerSn());
                paramsBean.setDevice_type(1);
                // The caller's productId is passed through Constant.getProductId, not sent as it
                // is.
                paramsBean.setProduct_id(Constant.getProductId(productId));
                paramsBean.setDevice_id(PublicMethod.getDeviceId(BaseApplication.mAppInstance));
                // Constant.os_type is a string parsed to an int here, so a non-numeric value
                // throws NumberFormatException inside this callback.
                paramsBean.setSysType(Integer.parseInt(Constant.os_type));
                paramsBean.setAppVersion(PublicMethod.getVersion(BaseApplication.mAppInstance));
                paramsBean.setSysVersion(android.os.Build.VERSION.RELEASE);
                paramsBean.setSpeakerVersion(Constant.speakerVersion);
                paramsBean.setRomVersion(Constant.getRomVersion());
                paramsBean.setDt(PublicMethod.getSystemTimelong());

                // The params are set and signed before being serialized, and getSig() below reads
                // the signature that sign() produced.
                requestBean.setParams(paramsBean);
                requestBean.sign();
                String params = GsonSingleton.get().toJson(paramsBean);
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("params", params);
                paramsMap.put("sig", requestBean.getSig());

                basePostRequest(
                        UrlBleConnect.getXMDeviceCode(),
                        paramsMap,
                        dataCallBack,
                        new IRequestCallBack() {
                            @Override
                            public Object success(String response) throws Exception {
                                AppMethodBeat.i(50674);
                                // The parser expects response.data to hold a device code, which it
                                // logs and wraps in an XYAuthorizeBean for the caller.
                                XMResponseBean xmResponseBean = new Gson().fromJson(response, XMResponseBean.class);
                                XMResponseBean.ResponseBean.DataBean dataBean = xmResponseBean.getResponse().getData();
                                XYLogger.i(TAG, "getDeviceCode success code=" + dataBean.getDeviceCode());

                                XYAuthorizeBean xyAuthorizeBean = new XYAuthorizeBean(dataBean.getDeviceCode());
                                AppMethodBeat.o(50674);
                                return xyAuthorizeBean;
                            }
                        });
                AppMethodBeat.o(50688);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(50691);
                dataCallBack.onError(code, message);
                AppMethodBeat.o(50691);
            }
        });
        AppMethodBeat.o(50793);
    }

    /**
     * The common parameters are built synchronously here through CommonParamsUtil, not through the
     * asynchronous XYTokenCheckManager call that most other requests use, so this method has no
     * failure path before posting.
     */
    public static void requestConnectedStatus(String id, IDataCallBack<ConnectedStatus> callback) {
        AppMethodBeat.i(50796);
        HashMap<String, String> params = CommonParamsUtil.getXYOSCommonRequest();
        // The id is wrapped in a ConnectedStatus slot and encoded into the
        // WIFI_REQUEST_CONNECTEDSTATUS intent.
        String intentParams = CommonParamsUtil.getXYIntent(IntentActions.WIFI_REQUEST_CONNECTEDSTATUS, new Slots.ConnectedStatus(id));
        params.put("intent", intentParams);
        // domainIntentSig is computed after the intent is in the map, so the signature covers it.
        String sign = SignatureUtil.domainIntentSig(params);
        params.put("sig", sign);
        basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(),
                params,
                callback,
                new IRequestCallBack() {
                    @Override
                    public Object success(String jsonData) throws Exception {
                        AppMethodBeat.i(50699);
                        XYOsBean bean = GsonSingleton.get().fromJson(jsonData, XYOsBean.class);
                        // The "data" element of the reply is parsed again as a ConnectedStatus
                        // bean, and its Wi-Fi status is logged before the bean is returned.
                        ConnectedStatus connectedStatus = GsonSingleton.get().fromJson(bean.getResponse().getData(), ConnectedStatus.class);
                        Log.i("xm_evtaria", "获取设备联网信息:" + connectedStatus.getWifiStatus());
                        AppMethodBeat.o(50699);
                        return connectedStatus;
                    }
                }
        );
        AppMethodBeat.o(50796);
    }

    public static void getDeviceList(final IDataCallBack<List<SpeakerInfo>> iDataCallBack) {
        AppMethodBeat.i(50798);
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
            // A failure to build the common request is passed on to iDataCallBack as an error.
            @Override
            public void onFailed(int code, String message) {
                iDataCallBack.onError(code, message);
            }

            @Override
            public void onResponse(HashMap<String, String> map) {
                AppMethodBeat.i(50717);
                // The ACCOUNT_SPEAKER_LIST intent carries a MobileDeviceId slot, and the map is
                // signed only after the intent is added.
                String deviceListCommand = CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_LIST, new Slots.MobileDeviceId());
                map.put("intent", deviceListCommand);
                String regSign = SignatureUtil.domainIntentSig(map);
                map.put("sig", regSign);

                basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map,
                        iDataCallBack, new IRequestCallBack() {
                            @Override
                            public Object success(String response) throws Exception {
                                AppMethodBeat.i(50708);
                                XYDeviceResultBean xyDeviceResultBean = GsonSingleton.get().fromJson(response, XYDeviceResultBean.class);
                                // Each level from the parsed bean down to speaker_list is checked,
                                // so a reply missing any of them makes the parser return null
                                // instead of throwing.
                                if (xyDeviceResultBean != null && xyDeviceResultBean.getResponse() != null
                                        && xyDeviceResultBean.getResponse().getData() != null
                                        && xyDeviceResultBean.getResponse().getData().getSpeaker_list() != null) {
                                    List<SpeakerInfo> list =
                                            xyDeviceResultBean.getResponse().getData().getSpeaker_list();
                                    AppMethodBeat.o(50708);
                                    return list;
                                }
                                AppMethodBeat.o(50708);
                                return null;
                            }
                        });
                AppMethodBeat.o(50717);
            }
        });
        AppMethodBeat.o(50798);
    }

    /**
     * 开新手
     */

    public static void getBeginnerInit(float lat, float lng, IDataCallBack<BeginnerInitBean> callback) {
        AppMethodBeat.i(50801);
        // On success the intent and signature are added to the common map and posted; on failure
        // the code and message are passed unchanged to callback.onError.
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
               @Override
                public void onResponse(HashMap<String, String> map) {
                    AppMethodBeat.i(50733);
                    // The latitude and longitude are encoded into the BEGINNER_INIT intent through
                    // a BeginnerInit slot.
                    String intent = CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_INIT, new Slots.BeginnerInit(lat, lng));
                    map.put("intent", intent);
                    String sign = SignatureUtil.domainIntentSig(map);
                    map.put("sig", sign);

                   basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map, callback, new IRequestCallBack() {
                       @Override
                       public Object success(String response) throws Exception {
                           AppMethodBeat.i(50727);
                           XYOsBean bean = GsonSingleton.get().fromJson(response, XYOsBean.class);
                           // The "data" element is parsed into a BeginnerInitBean, which is passed
                           // to the callback.
                           BeginnerInitBean beginnerInitBean = GsonSingleton.get().fromJson(bean.getResponse().getData(), BeginnerInitBean.class);
                           AppMethodBeat.o(50727);
                           return beginnerInitBean;
                       }
                   });
                    AppMethodBeat.o(50733);
               }

               @Override
               public void onFailed(int code, String message) {
                    AppMethodBeat.i(50735);
                    callback.onError(code, message);
                    AppMethodBeat.o(50735);
               }
        });
        AppMethodBeat.o(50801);
    }

    public static void  getBeginnerClickFeedback(int clickBtnId, IDataCallBack<BeginnerClickFeedbackBean> callback) {
        AppMethodBeat.i(50803);
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
              @Override
              public void onResponse(HashMap<String, String> map) {
                  AppMethodBeat.i(50761);
                  // The slot pairs the clicked button id with the serial returned by
                  // TWSManger.getLeftSn(), and the signature is taken only after the intent is in
                  // the map.
                  map.put("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_CLICK_FEEDBACK, new Slots.BeginnerClickFeedback(clickBtnId, TWSManger.getInstance().getLeftSn())));
                  map.put("sig", SignatureUtil.domainIntentSig(map));

                  basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map, callback, new IRequestCallBack() {
                      @Override
                      public Object success(String response) throws Exception {
                          AppMethodBeat.i(50747);
                          XYOsBean bean = GsonSingleton.get().fromJson(response, XYOsBean.class);
                          // The feedback bean is read from the "data" element of the general
                          // XYOsBean reply.
                          BeginnerClickFeedbackBean clickFeedbackBean = GsonSingleton.get().fromJson(bean.getResponse().getData(), BeginnerClickFeedbackBean.class);
                          AppMethodBeat.o(50747);
                          return clickFeedbackBean;
                      }
                  });
                  AppMethodBeat.o(50761);
              }

              @Override
              public void onFailed(int code, String message) {
                  AppMethodBeat.i(50762);
                  callback.onError(code,message);
                  AppMethodBeat.o(50762);
              }
        });
        AppMethodBeat.o(50803);
    }

    /**
     * 刷新小雅授权access_token
     */
    public static void refreshOpenPlatformToken(IDataCallBack<XMResponseBean.ResponseBean.DataBean> iDataCallBack) {
        // The request is built from the refresh token, access token and client secret stored after
        // login, so it needs deviceLogin to have succeeded first.
        AppMethodBeat.i(50807);
        XMRequestBean xmRequestBean = new XMRequestBean();
        xmRequestBean.setOsRefreshToken(XYAccountManager.getRefreshToken());
        xmRequestBean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
        XMRequestBean.ParamsBean param = new XMRequestBean.ParamsBean();
        param.setOs_client_id(Constant.getOsClientId());
        param.setOs_access_token(XYAccountManager.getAccessToken());
        // Unlike getDeviceCode, which passes a caller product id into Constant.getProductId, this
        // call uses the no-argument form.
        param.setProduct_id(Constant.getProductId());
        //设备信息
        param.setSn(Constant.getSpeakerSn());
        param.setDevice_type(1);
        param.setDevice_id(PublicMethod.getDeviceId(BaseApplication.mAppInstance));
        param.setSysType(Integer.parseInt(Constant.os_type));
        param.setAppVersion(PublicMethod.getVersion(BaseApplication.mAppInstance));
        param.setSysVersion(android.os.Build.VERSION.RELEASE);
        param.setSpeakerVersion(Constant.speakerVersion);
        param.setRomVersion(Constant.getRomVersion());
        param.setDt(PublicMethod.getSystemTimelong());

        xmRequestBean.setParams(param);
        // The signed bean is sent as the request body through getParamStr(), so the map argument
        // below is null.
        xmRequestBean.sign();
        // An empty anonymous XYOpenPlatformCallBack parses the reply as its base class defines,
        // and the body is sent form-urlencoded with the default timeout.
        basePostRequest(UrlBleConnect.getXMRefresgToken(), null, iDataCallBack, new XYOpenPlatformCallBack() {
        }, xmRequestBean.getParamStr(), BaseCall.DEFAULT_TIMEOUT, "application/x-www-form-urlencoded");
        AppMethodBeat.o(50807);
    }

    /**
     * Posts to whatever URL the caller passes, with k and a fixed "from" value of "xyapp", and no
     * signature or common parameters.
     */
    public static void screenSpeakerStart(String authorizationUrl, String k, IDataCallBack<String> callback) {
        AppMethodBeat.i(50810);
        String url = authorizationUrl;
        HashMap<String, String> params = new HashMap<>();
        params.put("k", k);
        params.put("from", "xyapp");
        // The raw response text is handed to the callback unchanged, and 0 is passed as the
        // timeout where the other requests pass BaseCall.DEFAULT_TIMEOUT.
        basePostRequest(url, params, callback, new IRequestCallBack() {
            @Override
            public Object success(String response) throws Exception {
                AppMethodBeat.i(50769);
                AppMethodBeat.o(50769);
                return response;
            }
        }, null, 0, "application/x-www-form-urlencoded");
        AppMethodBeat.o(50810);
    }

    /**
     * The five arguments are wrapped in a LoginAuthorization slot under the LOGIN_AUTHORIZATION
     * intent, and the reply is returned to the callback as raw text without parsing.
     */
    public static void loginAuthorization(String k, int authorized, String nickname, String auth_code, String ip, IDataCallBack<String> callback) {
        AppMethodBeat.i(50814);
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
               @Override
               public void onResponse(HashMap<String, String> map) {
                   AppMethodBeat.i(50628);
                   String intent = CommonParamsUtil.getXYIntent(IntentActions.LOGIN_AUTHORIZATION, new Slots.LoginAuthorization(k, authorized, nickname, auth_code, ip));
                   map.put("intent", intent);
                   String sign = SignatureUtil.domainIntentSig(map);
                   map.put("sig", sign);

                   basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map, callback, new IRequestCallBack() {
                       @Override
                       public Object success(String response) throws Exception {
                           AppMethodBeat.i(50616);
                           AppMethodBeat.o(50616);
                           return response;
                       }
                   });
                   AppMethodBeat.o(50628);
               }

               @Override
               public void onFailed(int code, String message) {
                  AppMethodBeat.i(50629);
                  callback.onError(code, message);
                  AppMethodBeat.o(50629);
               }
        });
       AppMethodBeat.o(50814);
    }

    /**
     * Sends one GET_BIND_PROGRESS request for the given k and parses the reply's data into a
     * ScreenAuthorizationBean; each call sends a single request.
     */
    public static void loginAuthorizationLoop(String k, IDataCallBack<ScreenAuthorizationBean> callback) {
        AppMethodBeat.i(50816);
        XYTokenCheckManager.getXYOSCommonRequest(new XYRequestCallBack() {
               @Override
               public void onResponse(HashMap<String, String> map) {
                   AppMethodBeat.i(50653);
                   // This slot is built from k alone, using the single-argument form of the
                   // LoginAuthorization slot that loginAuthorization builds with five arguments.
                   String intent = CommonParamsUtil.getXYIntent(IntentActions.GET_BIND_PROGRESS, new Slots.LoginAuthorization(k));
                   map.put("intent", intent);
                   String sign = SignatureUtil.domainIntentSig(map);
                   map.put("sig", sign);

                   basePostRequest(UrlBleConnect.getXMBaseUcenterInvikeUrl(), map, callback, new IRequestCallBack() {
                       @Override
                       public Object success(String response) throws Exception {
                           AppMethodBeat.i(50639);
                           XYOsBean bean = GsonSingleton.get().fromJson(response, XYOsBean.class);
                           // Like the other intent replies, the result bean is read from the
                           // "data" element of the XYOsBean envelope.
                           ScreenAuthorizationBean screenAuthorizationBean = GsonSingleton.get().fromJson(bean.getResponse().getData(), ScreenAuthorizationBean.class);
                           AppMethodBeat.o(50639);
                           return screenAuthorizationBean;
                       }
                   });
                   AppMethodBeat.o(50653);
               }

               @Override
               public void onFailed(int code, String message) {
                   AppMethodBeat.i(50655);
                   callback.onError(code, message);
                   AppMethodBeat.o(50655);
               }
        });
        AppMethodBeat.o(50816);
    }

}
