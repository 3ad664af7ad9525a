package com.sdk.orion.orion;
import android.os.Build;

import com.gson.Gson;
import com.zalrovo.RequestMethod;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.PlatformParamsBean;
import com.sdk.orion.bean.PlatformRemoveResponseBean;
import com.sdk.orion.bean.PlatformResponseBean;
import com.sdk.orion.bean.PushServiceRegisterBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;
import com.sdk.orion.bean.ScreenAuthorizationBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SuggestRead;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.bean.XmChildrenStatusBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.sdk.orion.callback.MobileRegisterXYCallBack;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.XYLogoutCallBack;
import com.sdk.orion.callback.XYOpenPlatformCallBack;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.sdk.orion.utils.Action;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.OrionSwitchUtil;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.ParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.SignUtil;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Each public method sends one request and reports the result through the callback it is given.
 * Intent requests start from a request prepared by OrionRequest and add only the "intent" field.
 * The open-platform and platform calls build their own StringRequest. Every AppMethodBeat.i has a
 * matching AppMethodBeat.o with the same number on every exit path, so keep the pairs together if
 * a new return is added.
 */
public class OrionClient {

    /**
     * This is the shared shape of the intent methods. onResponse adds the intent and executes with
     * 0 as the first argument, and onFailed passes the failure straight to the callback. The
     * callback is used on both paths, so it must not be null.
     */
    public void loginAuthorization(final String loginKey, final int authorized,
                                          final String nickname, final String auth_code,
                                          final String ip, final JsonXYCallback<String> callback) {
        AppMethodBeat.i(83080);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78652);
                // This Slots.LoginAuthorization constructor carries all five values. The polling
                // method below uses the one-argument form with only the login key.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.LOGIN_AUTHORIZATION,
                        new Slots.LoginAuthorization(loginKey, authorized, nickname, auth_code, ip)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78652);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78655);
                callback.onFailed(type, message);
                AppMethodBeat.o(78655);
            }
        });
        AppMethodBeat.o(83080);
    }

    /**
     * 轮询授权接口
     */
    public void loginAuthorizationLoop(final String loginKey, final JsonXYCallback<ScreenAuthorizationBean> callback) {
        // Sends a single progress query per call. Repeating it until the bind finishes is left to
        // the caller.
        AppMethodBeat.i(83083);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78666);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_BIND_PROGRESS,
                        new Slots.LoginAuthorization(loginKey)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78666);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78668);
                callback.onFailed(type, message);
                AppMethodBeat.o(78668);
            }
        });
        AppMethodBeat.o(83083);
    }

    /**
     * 开放平台第三方登录
     */
    public void loginOpenPlatform(String token, String uId, XYOpenPlatformCallBack back) {
        // The body is a signed XMRequestBean sent as a form-encoded POST and executed with 1 as
        // the first argument, the same as in refreshOpenPlatformToken.
        AppMethodBeat.i(82713);
        // 开放平台登录请求URL以及发送数据
        StringRequest request = new StringRequest(Urls.getXMThirdLogin(), RequestMethod.POST);
        XMRequestBean bean = new XMRequestBean();
        bean.setPtfId(Constant.getPtfId());
        bean.setThirdUid(uId);
        bean.setThirdAccessToken(token);
        bean.setOsClientSecret(Constant.getOsClientSecret());

        XMRequestBean.ParamsBean loginParamsBean = new XMRequestBean.ParamsBean();
        loginParamsBean.setOs_client_id(Constant.getOsClientId());
        bean.setParams(loginParamsBean);

        // Keep sign() after the last setter and before getParamStr(). Every XMRequestBean request
        // in this class follows that order.
        bean.sign();
        request.setDefineRequestBodyForJson(bean.getParamStr());
        request.setContentType("application/x-www-form-urlencoded");

        AsyncRequestExecutor.INSTANCE.execute(1, request, back);
        AppMethodBeat.o(82713);
    }

    /**
     * 注销SDK用户
     */
    public void logoutXY(final String mobileId, final String deviceId, final XYLogoutCallBack callback) {
        AppMethodBeat.i(82741);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78561);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_LOGOUT,
                        new Slots.MobileDeviceId(mobileId, deviceId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78561);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78563);
                callback.onFailed(type, message);
                AppMethodBeat.o(78563);
            }
        });

        AppMethodBeat.o(82741);
    }

    public void mobileControlSpeakerUpdate(final SpeakerInfo speakerInfo, final XYUploadSelectedSpeakerCallback callback) {
        AppMethodBeat.i(83026);
        // The speaker info is stored before the request exists. Only a failure to prepare the
        // request clears it again here. A failure reported later by the executor reaches the
        // callback without this code clearing it.
        Constant.saveTempSpeakerInfo(speakerInfo);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78351);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UPDATE_SELECTED_SPEAKER,
                        new Slots.SpeakerUpdate(speakerInfo.productId, speakerInfo.osClientId, speakerInfo.sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78351);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78354);
                Constant.clearSpeakerInfo();
                callback.onFailed(type, message);
                AppMethodBeat.o(78354);
            }
        });
        AppMethodBeat.o(83026);
    }

    public void mobileRegisterXY(final MobileRegisterXYCallBack callback) {
        AppMethodBeat.i(82731);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81443);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.MOBILE_REGISTER,
                        new Slots.MobileDeviceId(PublicMethod.getDeviceId())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81443);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(81444);
                callback.onFailed(type, message);
                AppMethodBeat.o(81444);
            }
        });
        AppMethodBeat.o(82731);
    }

    public void modifyAlarmXY(final Slots.AlarmSet slots, final JsonXYCallback<MyAlarmModifyBean> callback) {
        AppMethodBeat.i(82756);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80877);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.MODIFY_ALARM, slots));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80877);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(80878);
                callback.onFailed(type, message);
                AppMethodBeat.o(80878);
            }
        });
        AppMethodBeat.o(82756);
    }

    public void postSuggestRead(final int suggestId, final JsonXYCallback<SuggestRead> callback) {
        AppMethodBeat.i(83022);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78333);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SUGGEST_READ, new Slots.SuggestRead(suggestId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78333);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78336);
                callback.onFailed(type, message);
                AppMethodBeat.o(78336);
            }
        });
        AppMethodBeat.o(83022);
    }

    public void pushServiceRegister(final JsonXYCallback<PushServiceRegisterBean> callback) {
        AppMethodBeat.i(82977);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82483);
                request.add("intent", CommonParamsUtil.getXYIntent(
                        IntentActions.PUSH_SERVICE_REGISTER,
                        new Slots.PushServiceRegister(PublicMethod.getDeviceId())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82483);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(82485);
                callback.onFailed(type, message);
                AppMethodBeat.o(82485);
            }
        });
        AppMethodBeat.o(82977);
    }

    public void qqNativeLogin(String token, String skillId,
                                     String platformId, String qqToken,
                                     String expiresIn, String refreshToken,
                                     String openId, String traceId,
                                     PlatformCallback<PlatformResponseBean> callback) {
        AppMethodBeat.i(82673);
        StringRequest request = new StringRequest(Urls.getOrionQQNativeLoginUrl(), RequestMethod.POST);
        // dealHeader with 2 is shared by qqNativeLogin, refreshToken and removePlatformBind, and
        // all three are executed with -1.
        OrionSwitchUtil.dealHeader(request, 2);
        // The fields and the sign input both read client id and timestamp from this one bean. Keep
        // it that way so the signed values are the values sent.
        PlatformParamsBean platformParamsBean = ParamsUtil.getPlatformParams();
        request.add("access_token", token)
                .add("skill_id", skillId)
                .add("platform_id", platformId)
                .add("qq_refresh_token", refreshToken)
                .add("trace_id", traceId)
                .add("client_id", platformParamsBean.getClient_id())
                .add("timestamp", platformParamsBean.getTimestamp())
                .add("qq_access_token", qqToken)
                .add("expires_in", expiresIn)
                .add("open_id", openId)
                .add("sign", SignUtil.createSign(SignUtil.getPlatformQQNativeLogin(platformParamsBean.getClient_id(),
                        token, skillId, platformId, platformParamsBean.getTimestamp(), qqToken, expiresIn, refreshToken, openId, traceId)));
        AsyncRequestExecutor.INSTANCE.execute(-1, request, callback);
        AppMethodBeat.o(82673);
    }

    /**
     * 注销儿童账号的登录
     *
     * @param skillId 技能id
     * @param sn      sn
     */
    public void quitXmChildren(String skillId, String sn, JsonXYCallback<XmChildrenStatusBean> callback) {
        AppMethodBeat.i(83099);
        // Unlike the other intent methods, this one starts from getXYOSClientSecret. skillId and
        // sn are effectively final, which lets the callback capture them.
        OrionRequest.getXYOSClientSecret(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78771);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_XI_MAO_LOGOUT,
                        new Slots.XmChildrenLoginStatus(skillId, sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78771);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78772);
                callback.onFailed(type, message);
                AppMethodBeat.o(78772);
            }
        });
        AppMethodBeat.o(83099);
    }

    /**
     * 开放平台token过期刷新
     *
     */
    public void refreshOpenPlatformToken(XYOpenPlatformCallBack back) {
        AppMethodBeat.i(82737);
        // Apart from the callback, every value comes from stored state read at call time, so the
        // stored refresh and access tokens must already be set.
        StringRequest request = new StringRequest(Urls.getXMRefresgToken(), RequestMethod.POST);
        XMRequestBean bean = new XMRequestBean();
        bean.setOsRefreshToken(Constant.getRefreshToken());
        // The secret is looked up by the current client id through getMapOsClientSecret, not
        // through getOsClientSecret as in loginOpenPlatform.
        bean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setOs_access_token(Constant.getAccessToken());
        paramsBean.setProduct_id(Constant.getProductId());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        // The device id comes from PublicMethod.getDeviceId() here, while refreshThirdToken uses
        // Constant.getXYDeviceID().
        paramsBean.setDevice_id(PublicMethod.getDeviceId());
        // Integer.parseInt throws NumberFormatException if os_type is not a decimal integer,
        // before any request is sent.
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(getOrionContext()));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        bean.setParams(paramsBean);
        bean.sign();

        request.setDefineRequestBodyForJson(bean.getParamStr());
        request.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, request, back);
        AppMethodBeat.o(82737);
    }

    /**
     * 刷新第三方的accessToken，例如开放平台是刷新AccessToken
     */
    public void refreshThirdToken(final int type, final XYRefreshXmlyTokenCallBack callback) {
        AppMethodBeat.i(82739);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78371);
                // No RequestMethod is given, so StringRequest's default method is used.
                StringRequest refreshRequest = new StringRequest(Urls.getXMRefreshInfo());
                XMRequestBean bean = new XMRequestBean();
                bean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
                XMRequestBean.ParamsBean refreshParamsBean = new XMRequestBean.ParamsBean();
                refreshParamsBean.setOs_client_id(Constant.getOsClientId());
                refreshParamsBean.setOs_access_token(Constant.getAccessToken());
                refreshParamsBean.setSn(Constant.getSpeakerSn());
                refreshParamsBean.setDevice_type(1);
                // The device id here comes from Constant.getXYDeviceID(), unlike
                // refreshOpenPlatformToken.
                refreshParamsBean.setDevice_id(Constant.getXYDeviceID());
                refreshParamsBean.setSysType(Integer.parseInt(Constant.os_type));
                refreshParamsBean.setAppVersion(PublicMethod.getVersion(getOrionContext()));
                refreshParamsBean.setSysVersion(Build.VERSION.RELEASE);
                refreshParamsBean.setSpeakerVersion(Constant.speakerVersion);
                refreshParamsBean.setRomVersion(Constant.getRomVersion());
                refreshParamsBean.setDt(PublicMethod.getSystemTimelong());
                refreshParamsBean.setProduct_id(Constant.getProductId());
                bean.setParams(refreshParamsBean);
                // Inside onResponse, type is the method argument that selects the platform id. In
                // onFailed below, the same name is the failure type.
                bean.setPtfId(Constant.getPTFID(type));
                bean.sign();

                // The signed bean goes out as three form fields: params as JSON, then ptfId and
                // sig. It is not sent as the single body from getParamStr().
                refreshRequest.add("params", new Gson().toJson(bean.getParams()));
                refreshRequest.add("ptfId", bean.getPtfId());
                refreshRequest.add("sig", bean.getSig());
                refreshRequest.setContentType("application/x-www-form-urlencoded");
                AsyncRequestExecutor.INSTANCE.execute(0, refreshRequest, callback);
                AppMethodBeat.o(78371);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78372);
                callback.onFailed(type, message);
                AppMethodBeat.o(78372);
            }
        });
        AppMethodBeat.o(82739);
    }

    public void refreshToken(RefreshTokenCallback callback) {
        AppMethodBeat.i(82653);
        StringRequest request = new StringRequest(Urls.getRefreshToken(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        // One bean feeds both the fields and the sign input, so the signed timestamp is the one
        // that is sent.
        RefreshTokenParamsBean refreshParamsBean = ParamsUtil.getRefreshParams();
        request.add("grant_type", refreshParamsBean.getGrant_type())
                .add("refresh_token", refreshParamsBean.getRefresh_token())
                .add("client_id", refreshParamsBean.getClient_id())
                .add("client_secret", refreshParamsBean.getClient_secret())
                .add("timestamp", refreshParamsBean.getTimestamp())
                .add("sign", SignUtil.createSign(SignUtil.getRefreshSign(refreshParamsBean)));
        AsyncRequestExecutor.INSTANCE.execute(-1, request, callback);
        AppMethodBeat.o(82653);
    }

    /**
     * 解绑操作
     *
     * @param skillId    技能类型id
     * @param platformId 平台id
     * @param token      访问令牌
     * @param callback   回调
     */
    public void removePlatformBind(String token, String skillId, String platformId, PlatformRemoveCallback<PlatformRemoveResponseBean> callback) {
        AppMethodBeat.i(82692);
        // No RequestMethod is given, so this uses StringRequest's default, unlike the POST
        // requests above.
        StringRequest request = new StringRequest(Urls.getOrionPlatformRemoveUrl());
        OrionSwitchUtil.dealHeader(request, 2);
        PlatformParamsBean platformParamsBean = ParamsUtil.getPlatformParams();
        request.add("access_token", token)
                .add("client_id", platformParamsBean.getClient_id())
                .add("timestamp", platformParamsBean.getTimestamp())
                .add("skill_id", skillId)
                .add("platform_id", platformId)
                .add("sign", SignUtil.createSign(SignUtil.getPlatformBindInfoSign(platformParamsBean.getClient_id(), token, skillId, platformId, platformParamsBean.getTimestamp())));
        AsyncRequestExecutor.INSTANCE.execute(-1, request, callback);
        AppMethodBeat.o(82692);
    }

    public void requestConnectedStatus(final String requestKey,
                                              final JsonXYCallback<ConnectedStatus> callback) {
        AppMethodBeat.i(83012);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78290);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WIFI_REQUEST_CONNECTEDSTATUS,
                        new Slots.ConnectedStatus(requestKey)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78290);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78291);
                callback.onFailed(type, message);
                AppMethodBeat.o(78291);
            }
        });
        AppMethodBeat.o(83012);
    }

    /**
     * 能力数组参数请求
     *
     * @param action   intent
     * @param callback 回调
     */
    public void requestParamsList(final Object list, final Action action, final JsonXYCallback<String> callback) {
        // The three requestParams methods differ only in how the intent is built: getIntentList,
        // getIntentObject or getIntentString. The list is passed through as given.
        AppMethodBeat.i(83075);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78633);
                request.add("intent", CommonParamsUtil.getIntentList(action, list));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78633);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78635);
                callback.onFailed(type, message);
                AppMethodBeat.o(78635);
            }
        });
        AppMethodBeat.o(83075);
    }

    /**
     * 能力对象参数请求
     *
     * @param object   java
     * @param action   intent
     * @param callback 回调
     */
    public void requestParamsObject(final Object object, final Action action, final JsonXYFlutterCallback<String> callback) {
        // This is the only variant that takes a JsonXYFlutterCallback. Its failure path still
        // calls onFailed(type, message) directly.
        AppMethodBeat.i(83071);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78612);
                request.add("intent", CommonParamsUtil.getIntentObject(action, object));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78612);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78616);
                callback.onFailed(type, message);
                AppMethodBeat.o(78616);
            }
        });
        AppMethodBeat.o(83071);
    }

    /**
     * 能力字符串参数请求
     *
     * @param stringJson json字符串参数
     * @param action     intent
     * @param callback   回调
     */
    public void requestParamsString(final String stringJson, final Action action, final JsonXYCallback<String> callback) {
        AppMethodBeat.i(83073);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78623);
                request.add("intent", CommonParamsUtil.getIntentString(action, stringJson));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78623);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78625);
                callback.onFailed(type, message);
                AppMethodBeat.o(78625);
            }
        });
        AppMethodBeat.o(83073);
    }

}
