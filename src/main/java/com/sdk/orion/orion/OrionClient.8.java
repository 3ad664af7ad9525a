package com.sdk.orion.orion;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import com.zalrovo.RequestMethod;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandCreateResponse;
import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.bean.XYOpenPlatform.XYDeviceResultBeanV2;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.SkillListCallBack;
import com.sdk.orion.callback.XYOpenPlatformCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.InverseControlDomainUtil;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import java.util.List;

public class OrionClient {

    /**
     * Lazy holder: the JVM runs this static block once, when Holder is first initialized, so the
     * single OrionClient is created then, without explicit locking.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static OrionClient orionClient;

        static {
            // Every AppMethodBeat.i has an AppMethodBeat.o with the same number on each exit path.
            // Keep the pair matched if a method gains an early return or a throw.
            AppMethodBeat.i(82582);
            orionClient = new OrionClient();
            AppMethodBeat.o(82582);
        }
    }

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private OrionClient() {
    }

    /**
     * Each of the four values is saved only when it is non-null and non-empty. A null or empty
     * field leaves whatever was saved earlier in place. sdkConfig itself must not be null.
     */
    public void startConfig(SdkConfigBean sdkConfig) {
        AppMethodBeat.i(82633);
        if (sdkConfig.getOvsClientId() != null && !sdkConfig.getOvsClientId().isEmpty()) {
            Constant.saveOvsClientId(sdkConfig.getOvsClientId());
        }
        if (sdkConfig.getOvsClientSecret() != null && !sdkConfig.getOvsClientSecret().isEmpty()) {
            Constant.saveOvsSecret(sdkConfig.getOvsClientSecret());
        }
        if (sdkConfig.getUClientId() != null && !sdkConfig.getUClientId().isEmpty()) {
            Constant.saveUClientId(sdkConfig.getUClientId());
        }
        if (sdkConfig.getUClientSecret() != null && !sdkConfig.getUClientSecret().isEmpty()) {
            Constant.saveUSecret(sdkConfig.getUClientSecret());
        }
        AppMethodBeat.o(82633);
    }

    /**
     * The common request arrives asynchronously through XYRequestCallBack. The intent is added
     * only inside onResponse, and a failure to build the request goes straight to the caller's
     * callback.
     */
    public void getDeviceList(JsonXYCallback<XYDeviceResultBeanV2> jsonXYCallback) {
        AppMethodBeat.i(82733);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82515);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(82515);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82514);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_LIST, new Slots.MobileDeviceId()));

                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(82514);
            }
        });

        AppMethodBeat.o(82733);
    }

    /**
     * Uses product id 2, which is resolved through Constant.getProductId like any other id.
     */
    public void getDeviceCode(JsonXYCallback<XYAuthorizeBean> jsonXYCallback) {
        AppMethodBeat.i(82734);
        getDeviceCode(2, jsonXYCallback);
        AppMethodBeat.o(82734);
    }

    /**
     * The prepared common request is not used here. It only gates this call, and a separate signed
     * POST is built in its place.
     */
    public void getDeviceCode(int productId, JsonXYCallback<XYAuthorizeBean> jsonXYCallback) {
        AppMethodBeat.i(82736);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78286);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78286);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78284);
                final StringRequest deviceCodeRequest = new StringRequest(Urls.getXMDeviceCode(), RequestMethod.POST);
                XMRequestBean requestBean = new XMRequestBean();
                // The secret is looked up by the current os client id, so that id must be set
                // before the request is ready.
                requestBean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
                XMRequestBean.ParamsBean mParams = new XMRequestBean.ParamsBean();
                mParams.setOs_client_id(Constant.getOsClientId());
                mParams.setOs_access_token(Constant.getAccessToken());
                mParams.setSn(Constant.getSpeakerSn());
                mParams.setDevice_type(1);
                // productId is not sent raw; it goes through Constant.getProductId first.
                mParams.setProduct_id(Constant.getProductId(productId));
                mParams.setDevice_id(Constant.getXYDeviceID());
                // Integer.parseInt throws NumberFormatException if Constant.os_type is not a
                // decimal integer. That throw happens inside onResponse, so the callback never
                // hears of it.
                mParams.setSysType(Integer.parseInt(Constant.os_type));
                mParams.setAppVersion(PublicMethod.getVersion(getOrionContext()));
                mParams.setSysVersion(Build.VERSION.RELEASE);
                mParams.setSpeakerVersion(Constant.speakerVersion);
                mParams.setRomVersion(Constant.getRomVersion());
                // dt is captured when the common request becomes ready, not when getDeviceCode was
                // called.
                mParams.setDt(PublicMethod.getSystemTimelong());
                requestBean.setParams(mParams);
                // sign() must run after setParams and after every field is set, dt included. Any
                // field set afterwards is not covered by the signature.
                requestBean.sign();

                // The body is the signed parameter string from getParamStr, sent with a
                // form-urlencoded content type.
                deviceCodeRequest.setDefineRequestBodyForJson(requestBean.getParamStr());
                deviceCodeRequest.setContentType("application/x-www-form-urlencoded");
                AsyncRequestExecutor.INSTANCE.execute(0, deviceCodeRequest, jsonXYCallback);
                AppMethodBeat.o(78284);
            }
        });
        AppMethodBeat.o(82736);
    }

    /**
     * Built directly, without the common request. The osClientId argument is sent as product_id,
     * while os_client_id always comes from Constant.
     */
    public void getSkillList(String osClientId, SkillListCallBack onGetSkillListListener) {
        AppMethodBeat.i(82724);
        StringRequest stringRequest = new StringRequest(Urls.getSkillList(), RequestMethod.GET);
        XMRequestBean requestBean = new XMRequestBean();
        requestBean.setOsClientSecret(Constant.getOsClientSecret());
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setProduct_id(osClientId);
        paramsBean.setOs_access_token(Constant.getAccessToken());
        requestBean.setParams(paramsBean);
        // This path signs with signV2, not sign(). The signed values must be in place before
        // appendQueryParam copies them onto the GET request.
        requestBean.signV2();
        requestBean.appendQueryParam(stringRequest);
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, onGetSkillListListener);
        AppMethodBeat.o(82724);
    }

    /**
     * Unlike the other getSkillList, this one goes through the common request and the
     * GET_SKILL_LIST intent.
     */
    public void getSkillList(JsonXYCallback<List<SkillListBean>> jsonXYCallback) {
        AppMethodBeat.i(83029);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78379);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78379);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78377);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_LIST, new Slots.SlotsCommonParams()));

                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78377);
            }
        });
        AppMethodBeat.o(83029);
    }

    public void getSkillDetail(String skillId, int type, JsonXYCallback<SkillDetailData> jsonXYCallback) {
        AppMethodBeat.i(83045);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78434);
                // skillId and type are captured from the enclosing call and read only when the
                // request is ready.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SKILL_LIST_DETAIL, new Slots.SkillDetail(skillId, type)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78434);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78435);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78435);
            }
        });
        AppMethodBeat.o(83045);
    }

    public void getSpeakerStatus(String speakerDeviceId, String uniqueId, JsonXYCallback<SpeakerStatus> jsonXYCallback) {
        AppMethodBeat.i(82783);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80938);
                // The phone's own device id is always labeled "android" and sent with the speaker
                // id and uniqueId.
                Slots.DeviceInfo mMobileDeviceBean = new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android");
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_STATUS,
                        new Slots.SpeakerStatus(speakerDeviceId, uniqueId, mMobileDeviceBean)));

                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(80938);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80941);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(80941);
            }
        });
        AppMethodBeat.o(82783);
    }

    public void inverseControl(String action, String cmd, Slots.InverseControl.ActionValue actionValue, String playMethod,
                               JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82803);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80964);
                // Mutates the caller's actionValue. play_mode is overwritten from action when the
                // request is ready, not at call time.
                actionValue.setPlay_mode(InverseControlDomainUtil.getPlayMode(action));
                // cmd is sent after mapping through InverseControlDomainUtil.getCmd, not as given.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.INVERSE_CONTROL,
                        new Slots.InverseControl(action, InverseControlDomainUtil.getCmd(cmd), actionValue, playMethod)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(80964);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80967);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(80967);
            }
        });
        AppMethodBeat.o(82803);
    }

    public void inverseControlAction(String actionType, String deviceIdOfSpeaker, String action, Slots.InverseControlAction.ActionValue actionValue, String intent, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82796);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80949);
                // TextUtils.isEmpty treats null and "" alike. In both cases domain and intent on
                // actionValue are left as the caller set them.
                if (!TextUtils.isEmpty(intent)) {
                    actionValue.domain = "general_command";
                    actionValue.intent = intent;
                }
                // Runs after the general_command override, so setDomainIntent receives the
                // already-modified actionValue. This mutates the caller's object.
                InverseControlDomainUtil.setDomainIntent(action, actionValue);
                Slots.DeviceInfo mMobileDeviceBean = new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android");
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.INVERSE_CONTROL_ACTION,
                        new Slots.InverseControlAction(actionType, action, actionValue, deviceIdOfSpeaker, mMobileDeviceBean)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(80949);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80951);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(80951);
            }
        });
        AppMethodBeat.o(82796);
    }

    /**
     * Builds its own signed POST without the common request. It does not read the saved access
     * token or speaker serial, so it can run before either is stored.
     */
    public void loginOpenPlatform(String thirdUid, String thirdDeviceId, String thirdAccessToken,
                                  String thirdRefreshToken, String thirdScope, int thirdAccessTokenExpiresTime, XYOpenPlatformCallBack jsonXYCallback) {
        AppMethodBeat.i(82730);
        final StringRequest stringRequest = new StringRequest(Urls.getXMAppLogin(), RequestMethod.POST);
        XMRequestBean requestBean = new XMRequestBean();
        requestBean.setThirdUid(thirdUid);
        requestBean.setThirdAccessToken(thirdAccessToken);
        requestBean.setThirdRefreshToken(thirdRefreshToken);
        requestBean.setThirdScope(thirdScope);
        // The third-party values sit on the request bean itself, outside ParamsBean.
        requestBean.setThirdAccessTokenExpiresTime(thirdAccessTokenExpiresTime);
        requestBean.setOsClientSecret("YOUR_OS_CLIENT_SECRET");
        XMRequestBean.ParamsBean mParams = new XMRequestBean.ParamsBean();
        mParams.setOs_client_id("YOUR_OS_CLIENT_ID");
        // The token, serial, speaker version and rom version go out as empty strings, not null.
        mParams.setOs_access_token("");
        mParams.setSn("");
        mParams.setDevice_type(1);
        mParams.setDevice_id(thirdDeviceId);
        mParams.setSysType(Integer.parseInt(Constant.os_type));
        mParams.setAppVersion(PublicMethod.getVersion(getOrionContext()));
        mParams.setSysVersion(Build.VERSION.RELEASE);
        mParams.setSpeakerVersion("");
        mParams.setRomVersion("");
        mParams.setDt(PublicMethod.getSystemTimelong());
        requestBean.setParams(mParams);
        // Must follow setParams. Fields set after this line are not covered by the signature.
        requestBean.sign();

        stringRequest.setDefineRequestBodyForJson(requestBean.getParamStr());
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, jsonXYCallback);
        AppMethodBeat.o(82730);
    }

    /**
     * Uses domain 0 for the common request.
     */
    public void uploadUserInfo(String requestKey, String accessToken, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82999);
        uploadUserInfo(requestKey, 0, accessToken, jsonXYCallback);
        AppMethodBeat.o(82999);
    }

    public void uploadUserInfo(String requestKey, int domain, String accessToken, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83002);
        // The domain selects which common request is prepared. The rest of the flow is the same as
        // the other intents.
        OrionRequest.getXYOSCommonRequest(domain, new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82573);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WIFI_UPLOAD_USERINFO,
                        new Slots.UserInfo(requestKey, accessToken)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(82573);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82575);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(82575);
            }
        });
        AppMethodBeat.o(83002);
    }

    /**
     * loginUrl is used exactly as given for a GET. No common parameters or signature are added.
     */
    public void xmLogin(String loginUrl, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83101);
        StringRequest stringRequest = new StringRequest(loginUrl, RequestMethod.GET);
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, jsonXYCallback);
        AppMethodBeat.o(83101);
    }

    // 切换ask-free模式状态
    public void switchAskFreeStatus(String status, JsonXYCallback<AskFreeBean> jsonXYCallback) {
        AppMethodBeat.i(82954);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81558);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ASK_FREE_SWITCH,
                        new Slots.SwitchAskFreeStatus(status)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81558);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81559);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(81559);
            }
        });
        AppMethodBeat.o(82954);
    }

    public void wakeWordScore(WakeWordCheckBean.WakeWordBean wakeWordBean,
                              JsonXYCallback<WakeWordOperateStatusBean> jsonXYCallback) {
        AppMethodBeat.i(82911);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81430);
                // The bean's getters are read when the request is ready, so changes made to
                // wakeWordBean before then are what gets sent.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_SCORE,
                        new Slots.WakeWordScore(wakeWordBean.getWake_word(), wakeWordBean.getWake_word_speaker(),
                                wakeWordBean.getWake_word_spelling())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81430);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        AppMethodBeat.o(82911);
    }

    public void switchWakeWord(int wakeWordId, JsonXYCallback<WakeWordOperateRspBean> jsonXYCallback) {
        AppMethodBeat.i(82913);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81450);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_SWITCH,
                        new Slots.WakeWordSwitch(wakeWordId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81450);
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
        AppMethodBeat.o(82913);
    }

    public void switchWakeUp(String phoneNumber, int isOpen, String password, long dealine, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82942);
        // Unlike the other methods, the slots are built eagerly, so phoneNumber, password, isOpen
        // and dealine are fixed at call time.
        Slots.WakeUpChildBean wakeUpChildBean = new Slots.WakeUpChildBean(phoneNumber, password, isOpen, dealine);
        final Slots.WakeUpSwitch wakeUpSwitch = new Slots.WakeUpSwitch(wakeUpChildBean);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81504);
                // The wake-up switch is sent under the GET_SAY_BED_SWITCH intent.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SAY_BED_SWITCH, wakeUpSwitch));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81504);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81506);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(81506);
            }
        });
        AppMethodBeat.o(82942);
    }

    public void unbindVoip(JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83050);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78476);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78476);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78475);
                // This intent carries no slots, only the action.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UNBIND_VOIP));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78475);
            }
        });
        AppMethodBeat.o(83050);
    }

    public void unbindMiot(JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83053);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78498);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78498);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78497);
                // This intent carries no slots, only the action.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UNBIND_MIOT));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78497);
            }
        });
        AppMethodBeat.o(83053);
    }

    public void videoSwitchState(Object slots, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83092);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78737);
                // slots is passed through as-is, with no type check. Its shape must match what
                // VIDEO_SWITCH_STATE expects.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_SWITCH_STATE, slots));

                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78737);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78740);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(78740);
            }
        });
        AppMethodBeat.o(83092);
    }

    public void updateCommand(int id, String commandName, int commandType, CommandCUCBean commandUpdateExceptNameAndSwitchBean,
                              JsonXYCallback<CommandCreateResponse> jsonXYCallback) {
        AppMethodBeat.i(82883);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81382);
                // Name and type travel as separate fields beside the CommandCUCBean, and are read
                // only when the request is ready.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_UPDATE,
                        new Slots.CommandUpdate(id, commandName, commandType, commandUpdateExceptNameAndSwitchBean)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81382);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81384);
                jsonXYCallback.onFailed(code, message);
                AppMethodBeat.o(81384);
            }
        });
        AppMethodBeat.o(82883);
    }

}
