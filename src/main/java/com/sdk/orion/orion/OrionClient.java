/*
 * Client facade for the SDK's back-end calls: one lazily created singleton whose public methods
 * each start an asynchronous request and report the outcome to the caller's callback. Most methods
 * ask OrionRequest.getXYOSCommonRequest for a prepared request. When it calls back with
 * onResponse, they add an "intent" parameter built by CommonParamsUtil from an IntentActions
 * constant and a Slots object, then hand the request to AsyncRequestExecutor; when it calls back
 * with onFailed, the code and message go straight to the caller. A second group builds
 * StringRequests to fixed Urls endpoints itself, adding a client id, a timestamp and a SignUtil or
 * XMRequestBean signature over those same values. init is expected to run first: it stores the
 * Context that getOrionContext and the version lookups read, initializes the HTTP library and
 * registers a connectivity logger.
 */
package com.sdk.orion.orion;

import android.annotation.SuppressLint;
import android.content.Context;
import com.zalrovo.RequestMethod;
import com.zalrovo.download.DownloadQueue;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.AuthorizeParamsBean;
import com.sdk.orion.bean.BindWeiXinParamsBean;
import com.sdk.orion.bean.CommandCUCBean;
import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.bean.CommandCreateResponse;
import com.sdk.orion.bean.CommandMarketCollectBean;
import com.sdk.orion.bean.ConnectedStatus;
import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.HammerMusicBean;
import com.sdk.orion.bean.MyAlarmCheckBean;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.callback.AuthorizeCallBack;
import com.sdk.orion.callback.BindLoginCallBack;
import com.sdk.orion.callback.BindMuseLoginCallBack;
import com.sdk.orion.callback.BindWeiXinCallBack;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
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
import java.util.List;
import com.zalrovo.NoHttp;
import com.zalrovo.download.DownloadListener;
import com.zalrovo.download.DownloadRequest;
import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.BeginnerClickFeedbackBean;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.DropFromPalyListBean;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.bean.VideoRemainingTimeiBean;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.callback.XYFeedbackCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.bean.CommandMarketDetailBean;
import com.sdk.orion.bean.CommandMarketListBean;
import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.bean.EQOrderBean;
import com.sdk.orion.bean.FeedBackOptionResponseBean;
import com.sdk.orion.bean.HammerMusicCollectionList;
import com.sdk.orion.bean.HourSetBean;
import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.PersonalityCurrentBean;
import com.sdk.orion.bean.PersonalityListBean;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.bean.XYOpenPlatform.XMRequestBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.OpenPlatformCallBack;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.zalrovo.tools.service.Config;
import com.zalrovo.tools.service.ServiceApiInvokeTool;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.bean.PersonalitySetStatusBean;
import com.sdk.orion.bean.PlatformParamsBean;
import com.sdk.orion.bean.PlatformResponseBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.bean.SkillListWithStyleBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.bean.SpeakerNetListBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.bean.SuggestInfos;
import com.sdk.orion.bean.VideoRecentlyCallBean;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.callback.PlatformCallback;
import com.sdk.orion.callback.RefreshTokenCallback;
import com.sdk.orion.callback.SkillCenterListCallBack;
import com.sdk.orion.callback.SkillCenterListDetailCallBack;
import com.sdk.orion.callback.SkillDetailCallBack;
import com.sdk.orion.callback.SkillListCallBack;
import com.sdk.orion.callback.SpeakerUpgradeCallback;
import com.sdk.orion.utils.GsonSingleton;
import java.util.HashMap;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import com.zalrovo.InitializationConfig;
import com.zalrovo.cache.DBCacheStore;
import com.zalrovo.cookie.DBCookieStore;
import com.zalrovo.tools.NetUtils;
import com.sdk.orion.bean.HomeQueryInfo;
import com.sdk.orion.bean.SpeakerUpdateInfo;
import com.sdk.orion.bean.SuggestTemplate;
import com.sdk.orion.bean.SuggestUnreadNum;
import com.sdk.orion.bean.TrafficInfo;
import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.bean.UserBindInfo;
import com.sdk.orion.bean.VIPOnStartBean;
import com.sdk.orion.bean.VideoUserSig;
import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.bean.WakeWordCheckBean.WakeWordBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.bean.XmChildrenStatusBean;
import com.sdk.orion.callback.GetUserIDCallback;
import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.InverseControlDomainUtil;
import android.os.Build;
import com.google.gson.Gson;
import com.sdk.orion.bean.MyAlarmModifyBean;
import com.sdk.orion.bean.PlatformRemoveResponseBean;
import com.sdk.orion.bean.PushServiceRegisterBean;
import com.sdk.orion.bean.ScreenAuthorizationBean;
import com.sdk.orion.bean.SuggestRead;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.sdk.orion.callback.MobileRegisterXYCallBack;
import com.sdk.orion.callback.PlatformRemoveCallback;
import com.sdk.orion.callback.XYLogoutCallBack;
import com.sdk.orion.callback.XYOpenPlatformCallBack;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;
import com.sdk.orion.utils.Action;
import androidx.annotation.NonNull;
import com.sdk.orion.bean.AppConfigBean;
import com.sdk.orion.bean.BeginnerSetBean;
import com.sdk.orion.bean.MyAlarmSetBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneSetBean;
import com.sdk.orion.bean.PersonalitySetRespBean;
import com.sdk.orion.bean.SpeakerUpdateDetectBean;
import com.sdk.orion.bean.SpeedSetBean;
import com.sdk.orion.bean.WakeUpDateCreator;
import com.sdk.orion.bean.WakeUpSetAlarmBean;
import com.sdk.orion.bean.WakeUpValueBean;
import com.sdk.orion.bean.XYOpenPlatform.XYStatusBesn;
import com.sdk.orion.callback.XYDeviceDeleteCallBack;
import com.sdk.orion.callback.XYSpeakerUpdateCallback;
import com.sdk.orion.bean.SdkConfigBean;
import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.XYOpenPlatform.XYAuthorizeBean;
import com.sdk.orion.bean.XYOpenPlatform.XYDeviceResultBeanV2;

public class OrionClient {

    /**
     * Log tag; in this class it is read only by the connectivity receiver that init registers.
     */
    private static final String TAG = OrionClient.class.getSimpleName();

    /**
     * Null until the first downloadFile call creates it with NoHttp.newDownloadQueue(3). After
     * that the same queue is reused for every later download, so downloads started by separate
     * calls all go through this one queue.
     */
    private DownloadQueue mDownloadQueue;
    /**
     * Assigned only in init. getOrionContext returns it, and getSkillCenterDetailXY,
     * getSkillCenterXY and the token and device-code builders pass it on to
     * PublicMethod.getVersion, so those calls depend on init having stored a Context first.
     */
    private Context mContext;

    /**
     * Initialization-on-demand holder. The JVM initializes Holder, and so builds the OrionClient,
     * the first time getInstance reads the field, and class initialization runs only once even if
     * threads race. The lint suppression is there because this static field keeps an object that
     * holds a Context.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static OrionClient orionClient = new OrionClient();
    }

    /**
     * Every public entry point goes through this single instance. The constructor is private and
     * declared near the end of the class, so no other instance can be made.
     */
    public static OrionClient getInstance() {
        return Holder.orionClient;
    }


    /**
     * Returns the Context passed to init, or null if init has not run yet. Static, so helpers that
     * have no reference to the client can still reach the stored Context.
     */
    public static Context getOrionContext() {
        return getInstance().mContext;
    }

    /**
     * 创建自定义指令
     *
     * @param commandText       指令文本
     * @param isExample         是否为示例
     * @param commandCreateBean 指令内容
     * @param callBack          回调
     */
    public void addCommand(String commandText, int isExample, CommandCUCBean commandCreateBean,
                           JsonXYCallback<CommandCreateResponse> callBack) {
        // Sends the COMMAND_CREATE intent with the three arguments wrapped unchanged in a
        // Slots.CommandCreate. The callback receives either the failure from preparing the request
        // or, through AsyncRequestExecutor, the reply typed as CommandCreateResponse.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // The intent can only be attached inside onResponse, because the prepared request
                // exists only once getXYOSCommonRequest hands it over. Every intent method below
                // follows this pattern.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_CREATE,
                        new Slots.CommandCreate(commandText, isExample, commandCreateBean)));
                // Every execute call made from a getXYOSCommonRequest onResponse in this class
                // passes 0 as the first argument. Calls that build their own request without that
                // preparation step pass 1, -1 or 2 instead.
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure to prepare the request is forwarded with its code and message
                // unchanged. The caller therefore gets it through the same callback that would
                // otherwise receive the result.
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 添加唤醒词
     *
     * @param wakeWord         唤醒词
     * @param wakeWordSpelling 唤醒词拼音
     * @param wakeWordSpeaker  唤醒词发音人
     * @param callBack         回调
     */
    public void addWakeWord(String wakeWord, String wakeWordSpelling, String wakeWordSpeaker,
                            JsonXYCallback<WakeWordOperateRspBean> callBack) {
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // The word, its spelling and its speaker go into Slots.WakeWordAdd in that order
                // for WAKE_WORD_ADD. This method checks none of them itself, so empty or null
                // strings are passed on to the slot as given.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_ADD,
                        new Slots.WakeWordAdd(wakeWord, wakeWordSpelling, wakeWordSpeaker)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 授权
     *
     * @param callBack 回调
     */
    public void authorize(AuthorizeCallBack callBack) {
        // Two-stage flow. getUCenterRequest is called for Urls.getAuthorize(), and only when it
        // reports onResponse does this method build and send its own authorize request to the same
        // URL. When it reports onFailed, nothing is sent.
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            public void onResponse(StringRequest request) {
                // A new StringRequest to the authorize URL is created here. Its parameters and
                // signature are then filled from one ParamsUtil snapshot.
                StringRequest authorizeRequest = new StringRequest(Urls.getAuthorize());
                // Same dealHeader treatment with argument 2 as the other signed user-center calls,
                // such as bindLogin, getUserID and refreshToken.
                OrionSwitchUtil.dealHeader(authorizeRequest, 2);
                // All values sent below, including the timestamp, come from this one bean, and the
                // sign is computed from the same bean. The transmitted fields and the signed
                // fields therefore share one snapshot and cannot drift apart.
                AuthorizeParamsBean authorizeParams = ParamsUtil.getAuthorizeParams();
                // format is fixed to "json". sign is derived by passing the whole bean through
                // getAuthorizeSign and then createSign, rather than by hashing the added fields
                // one by one.
                authorizeRequest.add("response_type", authorizeParams.getResponse_type())
                        .add("client_id", authorizeParams.getClient_id())
                        .add("access_token", authorizeParams.getAccess_token()).add("scope", authorizeParams.getScope())
                        .add("format", "json").add("timestamp", authorizeParams.getTimestamp())
                        .add("sign", SignUtil.createSign(SignUtil.getAuthorizeSign(authorizeParams)));
                // Executed with argument 1 and the caller's AuthorizeCallBack, so the caller hears
                // the authorize response directly.
                AsyncRequestExecutor.INSTANCE.execute(1, authorizeRequest, callBack);
            }
        });
    }

    /**
     * 绑定登录
     *
     * @param sessionId   会话ID
     * @param mobile      手机号
     * @param originAppId 来源应用ID
     * @param callBack    回调
     */
    public void bindLogin(String sessionId, String mobile, String originAppId, BindLoginCallBack callBack) {
        // One timestamp string is captured first and used both for the timestamp field and inside
        // the sign input, so the two always match. Reading the clock twice could give two
        // different values and a signature that no longer fits the request.
        String systemTimeString = PublicMethod.getSystemTimeString();
        StringRequest request = new StringRequest(Urls.getBindLogin());
        OrionSwitchUtil.dealHeader(request, 2);
        // getSignParams receives client id, session id, mobile, origin app id and timestamp in
        // that order. A field added here without also being passed to getSignParams is sent but
        // not covered by the signature.
        request.add("client_id", Constant.getUClientId()).add("session_id", sessionId).add("mobile", mobile)
                .add("origin_appid", originAppId).add("timestamp", systemTimeString)
                .add("sign", SignUtil.createSign(
                        SignUtil.getSignParams(Constant.getUClientId(), sessionId, mobile, originAppId, systemTimeString)));
        // There is no preparation step, so nothing can fail before the request is queued, and the
        // callback hears only from the executor.
        AsyncRequestExecutor.INSTANCE.execute(1, request, callBack);
    }

    /**
     * 通过 oauth_code 绑定登录
     *
     * @param oauthCode 授权码
     * @param callBack  回调
     */
    public void bindMuseLogin(String oauthCode, BindMuseLoginCallBack callBack) {
        // Same single-timestamp pattern as bindLogin, but sent as a POST and signed over client
        // id, oauth code and timestamp through getMuseParams.
        String systemTimeString = PublicMethod.getSystemTimeString();
        StringRequest request = new StringRequest(Urls.getBindMuseLogin(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        request.add("client_id", Constant.getUClientId()).add("oauth_code", oauthCode)
                .add("timestamp", systemTimeString)
                .add("sign", SignUtil.createSign(SignUtil.getMuseParams(Constant.getUClientId(), oauthCode, systemTimeString)));
        AsyncRequestExecutor.INSTANCE.execute(1, request, callBack);
    }

    /**
     * 绑定微信
     *
     * @param callBack 回调
     */
    public void bindWeiXin(String code, String access_token, String platform_id, String skill_id,
                           BindWeiXinCallBack callBack) {
        // Like authorize, the real request is built only after getUCenterRequest reports
        // onResponse for Urls.getWeiXinAuth(). A failure there is forwarded as is.
        OrionRequest.getUCenterRequest(Urls.getWeiXinAuth(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // A POST to the same URL. No dealHeader call is made for this request, unlike
                // authorize and bindLogin.
                StringRequest weiXinRequest = new StringRequest(Urls.getWeiXinAuth(), RequestMethod.POST);
                BindWeiXinParamsBean bindWeiXinParams = ParamsUtil.getBindWeiXinParams();
                // The caller's four values are copied into the bean before signing, because
                // getBindWeiXinSign reads the bean. The same values are also added to the request
                // directly below, so the two places must be changed together.
                bindWeiXinParams.setCode(code);
                bindWeiXinParams.setAccess_token(access_token);
                bindWeiXinParams.setSkill_id(skill_id);
                bindWeiXinParams.setPlatform_id(platform_id);
                // client_id and timestamp come from the ParamsUtil bean and the rest from the
                // arguments. sign is computed from the bean after the setters above, so it covers
                // the caller's code, token, skill id and platform id.
                weiXinRequest.add("code", code).add("access_token", access_token)
                        .add("client_id", bindWeiXinParams.getClient_id()).add("skill_id", skill_id)
                        .add("platform_id", platform_id).add("timestamp", bindWeiXinParams.getTimestamp())
                        .add("sign", SignUtil.createSign(SignUtil.getBindWeiXinSign(bindWeiXinParams)));
                // Executed with argument 1, like the other signed user-center requests.
                AsyncRequestExecutor.INSTANCE.execute(1, weiXinRequest, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 检查指令资源
     *
     * @param callBack 回调
     */
    public void checkCommandResource(String commandText, int isExample, CommandCUCBean commandCheckBean,
                                     JsonXYCallback<CommandCheckResponse> callBack) {
        // Reuses Slots.CommandCreate, the slot type addCommand sends, under
        // COMMAND_RESOURCE_CHECK. A draft can therefore be checked with the same payload shape
        // that would later create it.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // commandCheckBean fills the position addCommand fills with its create bean;
                // isExample goes through unchanged as an int.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_RESOURCE_CHECK,
                        new Slots.CommandCreate(commandText, isExample, commandCheckBean)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 检查指令文本
     *
     * @param callBack 回调
     */
    public void checkCommandWord(String commandText, JsonXYCallback<CommandCheckResponse> callBack) {
        // Only the text is checked. Slots.CommandWordCheck carries commandText alone, under
        // COMMAND_WORD_CHECK, and the reply is typed as CommandCheckResponse, the same type
        // checkCommandResource returns.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_WORD_CHECK,
                        new Slots.CommandWordCheck(commandText)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 启动检查
     *
     * @param callBack 回调
     */
    public void checkOnStart(JsonXYCallback<OnStartBean> callBack) {
        // Sends ON_START with an empty Slots.OnStart. getVIPOnStart sends the same slot type under
        // VIP_ON_START.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ON_START, new Slots.OnStart()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }
        });
    }

    /**
     * The caller-built CheckSimpleStep is passed straight through as the slot for
     * CHECK_SIMPLE_STEP. getXYIntent is only called inside onResponse, so changes the caller makes
     * to that object before the prepared request arrives may still be sent.
     */
    public void checkSimpleStepXY(Slots.CheckSimpleStep checkSimpleStep, JsonXYCallback<MyAlarmCheckBean> callBack) {
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.CHECK_SIMPLE_STEP, checkSimpleStep));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 检查唤醒词
     *
     * @param callBack 回调
     */
    public void checkWakeWord(String wakeWord, JsonXYCallback<WakeWordCheckBean> callBack) {
        // Sends one candidate word in Slots.WakeWordCheck under WAKE_WORD_CHECK. The reply type
        // WakeWordCheckBean contains the nested WakeWordBean that wakeWordScore takes as input.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_CHECK,
                        new Slots.WakeWordCheck(wakeWord)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 清除连接状态
     *
     * @param callBack 回调
     */
    public void clearConnectedStatus(String requestKey, JsonXYCallback<ConnectedStatus> callBack) {
        // Builds the same Slots.ConnectedStatus(requestKey) that requestConnectedStatus builds.
        // Only the action differs (WIFI_CLEAR_CONNECTEDSTATUS here, WIFI_REQUEST_CONNECTEDSTATUS
        // there), so both calls are keyed by the same value.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WIFI_CLEAR_CONNECTEDSTATUS,
                        new Slots.ConnectedStatus(requestKey)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 收藏指令市场中的指令
     *
     * @param callBack 回调
     */
    public void collectCommandMarketById(int marketCommandId, JsonXYCallback<CommandMarketCollectBean> callBack) {
        // Only the market command id travels, in Slots.CommandMarketCollect under
        // COMMAND_MARKET_COLLECT. getCommandMarketDetail uses the same int id.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_MARKET_COLLECT,
                        new Slots.CommandMarketCollect(marketCommandId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 歌曲添加到收藏
     *
     * @param hammerMusicBean 音乐实体类
     * @param callBack        回调
     */
    public void addMusicCollection(HammerMusicBean hammerMusicBean, JsonXYCallback<HammerMessageBean> callBack) {
        // The four add*Collection methods build the identical payload and differ only in their
        // IntentActions constant.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Seven bean fields are copied in a fixed order: track id, artist, album, title,
                // album id, source, category. The bean is first read here inside onResponse, so a
                // null bean fails at this point rather than when the method is called.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HAMMER_MUSIC_ADD_COLLECTION,
                        new Slots.HammerMusicCollectParams(hammerMusicBean.getTrack_id(), hammerMusicBean.getArtist(), hammerMusicBean.getAlbum(), hammerMusicBean.getTitle(),
                                hammerMusicBean.getAlbum_id(), hammerMusicBean.getSource(), hammerMusicBean.getCategory())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 儿童歌曲添加到收藏
     *
     * @param hammerMusicBean 音乐实体类
     * @param callBack        回调
     */
    public void addChildrenSongCollection(HammerMusicBean hammerMusicBean, JsonXYCallback<HammerMessageBean> callBack) {
        // Same seven-field HammerMusicCollectParams as addMusicCollection, sent under
        // HAMMER_CHILDRENSONG_ADD_COLLECTION.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HAMMER_CHILDRENSONG_ADD_COLLECTION,
                        new Slots.HammerMusicCollectParams(hammerMusicBean.getTrack_id(), hammerMusicBean.getArtist(), hammerMusicBean.getAlbum(), hammerMusicBean.getTitle(),
                                hammerMusicBean.getAlbum_id(), hammerMusicBean.getSource(), hammerMusicBean.getCategory())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }


    /**
     * FM节目添加到收藏
     *
     * @param hammerMusicBean 音乐实体类
     * @param callBack        回调
     */
    public void addFmCollection(HammerMusicBean hammerMusicBean, JsonXYCallback<HammerMessageBean> callBack) {
        // Same payload as addMusicCollection, sent under HAMMER_FM_ADD_COLLECTION.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HAMMER_FM_ADD_COLLECTION,
                        new Slots.HammerMusicCollectParams(hammerMusicBean.getTrack_id(), hammerMusicBean.getArtist(), hammerMusicBean.getAlbum(), hammerMusicBean.getTitle(),
                                hammerMusicBean.getAlbum_id(), hammerMusicBean.getSource(), hammerMusicBean.getCategory())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 故事添加到收藏
     *
     * @param hammerMusicBean 音乐实体类
     * @param callBack        回调
     */
    public void addChildrenStoryCollection(HammerMusicBean hammerMusicBean, JsonXYCallback<HammerMessageBean> callBack) {
        // Same payload as addMusicCollection, sent under HAMMER_CHILDRENSTORY_ADD_COLLECTION.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HAMMER_CHILDRENSTORY_ADD_COLLECTION,
                        new Slots.HammerMusicCollectParams(hammerMusicBean.getTrack_id(), hammerMusicBean.getArtist(), hammerMusicBean.getAlbum(), hammerMusicBean.getTitle(),
                                hammerMusicBean.getAlbum_id(), hammerMusicBean.getSource(), hammerMusicBean.getCategory())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * 儿童歌曲删除收藏
     *
     * @param delCollectionItems 要删除的收藏项
     * @param callBack           回调
     */
    public void delChildrenSongCollection(List<Slots.DelCollectionItem> delCollectionItems, JsonXYCallback<HammerMessageBean> callBack) {
        // The whole list is wrapped in Slots.DelCollection, so several items are removed with one
        // request. An empty list is not caught here and is sent as it is.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DEL_COLLECTION_CHILDREN_SONG,
                        new Slots.DelCollection(delCollectionItems)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }


    /**
     * 儿童故事删除收藏
     *
     * @param delCollectionItems 要删除的收藏项
     * @param callBack           回调
     */
    public void delChildrenStoryCollection(List<Slots.DelCollectionItem> delCollectionItems, JsonXYCallback<HammerMessageBean> callBack) {
        // Same DelCollection wrapping as the children-song variant, under
        // DEL_COLLECTION_CHILDREN_STORY.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DEL_COLLECTION_CHILDREN_STORY,
                        new Slots.DelCollection(delCollectionItems)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }



    /**
     * 删除电台收藏
     */
    public void delFmCollection(List<Slots.DelCollectionItem> list, JsonXYCallback<HammerMessageBean> callback) {
        // From here on most bodies and callbacks open with an AppMethodBeat.i call and close with
        // an AppMethodBeat.o call carrying the same number. A new exit path added to such a body
        // needs its own matching closing call.
        AppMethodBeat.i(82878);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81301);
                // The list goes into Slots.DelCollection under DEL_COLLECTION_FM; the music
                // variant below differs only in its action.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DEL_COLLECTION_FM,
                        new Slots.DelCollection(list)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81301);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81302);
                callback.onFailed(code, message);
                AppMethodBeat.o(81302);
            }
        });
        AppMethodBeat.o(82878);
    }

    /**
     * 删除音乐收藏
     */
    public void delMusicCollection(List<Slots.DelCollectionItem> list, JsonXYCallback<HammerMessageBean> callback) {
        // Same DelCollection shape as delFmCollection, under DEL_COLLECTION_MUSIC.
        AppMethodBeat.i(82877);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81294);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DEL_COLLECTION_MUSIC,
                        new Slots.DelCollection(list)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81294);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81297);
                callback.onFailed(code, message);
                AppMethodBeat.o(81297);
            }
        });
        AppMethodBeat.o(82877);
    }

    /**
     * 删除唤醒词
     */
    public void deletWakeWord(int id, JsonXYCallback<WakeWordOperateRspBean> callback) {
        // Deletion is by numeric id in Slots.WakeWordDel; the word text is not sent. The reply
        // type is the same WakeWordOperateRspBean that addWakeWord and switchWakeWord return.
        AppMethodBeat.i(82914);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81458);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_DELETE,
                        new Slots.WakeWordDel(id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81458);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81460);
                callback.onFailed(code, message);
                AppMethodBeat.o(81460);
            }
        });
        AppMethodBeat.o(82914);
    }

    /**
     * 删除闹钟
     */
    public void deleteAlarmXY(long alarmId, JsonXYCallback<MyAlarmDelBean> callback) {
        // alarmId is a long here, while getAlarmDetail near the end of the class takes an int.
        // getAlarmDetailXY also takes a long.
        AppMethodBeat.i(82752);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80842);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DELETE_ALARM,
                        new Slots.AlarmDelete(alarmId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80842);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80845);
                callback.onFailed(code, message);
                AppMethodBeat.o(80845);
            }
        });
        AppMethodBeat.o(82752);
    }

    /**
     * 按编号删除指令
     */
    public void deleteCommandById(int commandId, JsonXYCallback<CommandDeleteResponse> callback) {
        // The id alone goes into Slots.CommandDeleteById under COMMAND_DELETE; updateCommand takes
        // the same kind of id.
        AppMethodBeat.i(82881);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81342);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_DELETE,
                        new Slots.CommandDeleteById(commandId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81342);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81345);
                callback.onFailed(code, message);
                AppMethodBeat.o(81345);
            }
        });
        AppMethodBeat.o(82881);
    }

    /**
     * 取消收藏歌曲
     */
    public void deleteMusicCollection(String trackId, String source, String sub_source,
            JsonXYCallback<HammerMessageBean> callback) {
        // Uses the three-argument HammerMusicCollectParams (track id, source, sub_source) rather
        // than the seven-field form the add methods use, so removal needs only those identifiers.
        AppMethodBeat.i(83061);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78545);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HAMMER_MUSIC_DELETE_COLLECTION,
                        new Slots.HammerMusicCollectParams(trackId, source, sub_source)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78545);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78548);
                callback.onFailed(code, message);
                AppMethodBeat.o(78548);
            }
        });
        AppMethodBeat.o(83061);
    }

    /**
     * 发起呼叫
     */
    public void doCall(Object doctor, JsonXYCallback<VideoCallBean> callback) {
        // The doctor object is used as the slot for VIDEO_CALL_CALL without any typing or checks
        // here. What is sent depends entirely on the object the caller built and how getXYIntent
        // handles it.
        AppMethodBeat.i(83088);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78714);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_CALL_CALL, doctor));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78714);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78717);
                callback.onFailed(code, message);
                AppMethodBeat.o(78717);
            }
        });
        AppMethodBeat.o(83088);
    }

    /**
     * 下载文件，下载队列在首次使用时创建
     */
    public void downloadFile(String url, String fileFolder, String fileName, DownloadListener listener) {
        AppMethodBeat.i(82697);
        // A GET download of url into fileFolder/fileName. The two boolean flags are passed
        // positionally, as DownloadRequest defines them.
        DownloadRequest request = new DownloadRequest(url, RequestMethod.GET, fileFolder, fileName, true, true);
        // Lazy creation. The first call makes the queue and every later call reuses it, so one
        // queue serves all downloads for the life of the singleton.
        if (mDownloadQueue == null) {
            mDownloadQueue = NoHttp.newDownloadQueue(3);
        }
        // The listener passed here receives the events for this download only. The request object
        // is new on each call.
        mDownloadQueue.add(0, request, listener);
        AppMethodBeat.o(82697);
    }

    /**
     * 从儿歌历史播放列表中移除
     */
    public void dropChildrenSongFromHistoryPlaylist(List<DropFromPalyListBean> dropFromHistoryPlayListBeans,
            JsonXYCallback<String> callback) {
        // The three drop methods wrap their list in Slots.DropFromPalyList and differ only in
        // their action: children-song history, play history, or the current play list.
        AppMethodBeat.i(82988);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82551);
                // The reply is typed as a raw String, so the caller parses any body it needs.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DROP_FROM_CHILDREN_SONG_HISTORY_PLAY_LIST,
                        new Slots.DropFromPalyList(dropFromHistoryPlayListBeans)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82551);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82552);
                callback.onFailed(code, message);
                AppMethodBeat.o(82552);
            }
        });
        AppMethodBeat.o(82988);
    }

    /**
     * 从历史播放列表中移除
     */
    public void dropFromHistoryPlaylist(List<DropFromPalyListBean> dropFromHistoryPlayListBeans,
            JsonXYCallback<String> callback) {
        // Same DropFromPalyList payload under DROP_FROM_HISTORY_PLAY_LIST.
        AppMethodBeat.i(82985);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82546);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DROP_FROM_HISTORY_PLAY_LIST,
                        new Slots.DropFromPalyList(dropFromHistoryPlayListBeans)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82546);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82547);
                callback.onFailed(code, message);
                AppMethodBeat.o(82547);
            }
        });
        AppMethodBeat.o(82985);
    }

    /**
     * 从播放列表中移除
     */
    public void dropFromPlaylist(List<DropFromPalyListBean> dropFromPlayListBeans, JsonXYCallback<String> callback) {
        // Same DropFromPalyList payload under DROP_FROM_PLAY_LIST, for the current play list
        // rather than the history.
        AppMethodBeat.i(82984);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82542);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DROP_FROM_PLAY_LIST,
                        new Slots.DropFromPalyList(dropFromPlayListBeans)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82542);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82544);
                callback.onFailed(code, message);
                AppMethodBeat.o(82544);
            }
        });
        AppMethodBeat.o(82984);
    }

    /**
     * 反馈消息
     */
    public void feedback(Slots.Feedback feedback, final XYFeedbackCallback callback) {
        // The caller-built Slots.Feedback is the slot for FEEDBACK. The result goes to an
        // XYFeedbackCallback, not to a typed JsonXYCallback.
        AppMethodBeat.i(83016);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78308);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.FEEDBACK, feedback));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78308);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78309);
                callback.onFailed(code, message);
                AppMethodBeat.o(78309);
            }
        });
        AppMethodBeat.o(83016);
    }

    /**
     * 反馈历史记录
     */
    public void feedbackHistoryXY(String historyId, String type, String text, VoidCallBack callback) {
        // historyId, type and text go into Slots.FeedbackHistory in that order under
        // FEEDBACKH_ISTORY. The callback is a VoidCallBack, so no result object is typed for the
        // caller.
        AppMethodBeat.i(82807);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80983);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.FEEDBACKH_ISTORY,
                        new Slots.FeedbackHistory(historyId, type, text)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80983);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80985);
                callback.onFailed(code, message);
                AppMethodBeat.o(80985);
            }
        });
        AppMethodBeat.o(82807);
    }

    /**
     * 获取闹钟详情
     */
    public void getAlarmDetailXY(long alarmId, JsonXYCallback<MyAlarmDetailBean> callback) {
        // The long id goes into Slots.AlarmDetail under ALARM_DETAIL. getAlarmDetail near the end
        // sends the same slot type with an int id through sendIntent.
        AppMethodBeat.i(82751);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78801);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ALARM_DETAIL,
                        new Slots.AlarmDetail(alarmId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78801);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78802);
                callback.onFailed(code, message);
                AppMethodBeat.o(78802);
            }
        });
        AppMethodBeat.o(82751);
    }

    /**
     * 获取闹钟列表
     */
    public void getAlarmListXY(JsonXYCallback<List<MyAlarmBean>> callback) {
        // Sends an empty Slots.AlarmList. The reply is typed as a list of MyAlarmBean, whose
        // entries can feed getAlarmDetailXY or deleteAlarmXY.
        AppMethodBeat.i(82749);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78795);
                callback.onFailed(code, message);
                AppMethodBeat.o(78795);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78794);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ALARM_LIST,
                        new Slots.AlarmList()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78794);
            }
        });
        AppMethodBeat.o(82749);
    }

    /**
     * 获取客户端密钥
     */
    public void getAppClientSecret(JsonXYCallback<String> callback) {
        // Prepared through getXYOSClientSecret rather than getXYOSCommonRequest, and sent with the
        // one-argument getXYIntent, so no slots are attached. getXmChildrenLoginStatus and
        // quitXmChildren use the same preparation call.
        AppMethodBeat.i(83049);
        OrionRequest.getXYOSClientSecret(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78469);
                callback.onFailed(code, message);
                AppMethodBeat.o(78469);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78467);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_CLENT_SECRET));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78467);
            }
        });
        AppMethodBeat.o(83049);
    }

    /**
     * 获取免唤醒状态
     */
    public void getAskFreeStatus(JsonXYCallback<AskFreeBean> callback) {
        // Sends ASK_FREE_STATUS with an empty Slots.AskFreeStatus. switchAskFreeStatus writes the
        // value that this reads.
        AppMethodBeat.i(82952);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81546);
                callback.onFailed(code, message);
                AppMethodBeat.o(81546);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81544);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ASK_FREE_STATUS,
                        new Slots.AskFreeStatus()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81544);
            }
        });
        AppMethodBeat.o(82952);
    }

    /**
     * 获取电池信息
     */
    public void getBatteryInfo(JsonXYCallback<BatteryInfo> callback) {
        // No slots: the one-argument getXYIntent is used for GET_BATTERY_INFO.
        AppMethodBeat.i(83054);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78503);
                callback.onFailed(code, message);
                AppMethodBeat.o(78503);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78501);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_BATTERY_INFO));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78501);
            }
        });
        AppMethodBeat.o(83054);
    }

    /**
     * 新手引导按钮点击反馈
     */
    public void getBeginnerClickFeedback(int clickBtnId, JsonXYCallback<BeginnerClickFeedbackBean> callback) {
        // The clicked button id is the only payload, in Slots.BeginnerClickFeedback.
        AppMethodBeat.i(82992);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82557);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_CLICK_FEEDBACK,
                        new Slots.BeginnerClickFeedback(clickBtnId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82557);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82559);
                callback.onFailed(code, message);
                AppMethodBeat.o(82559);
            }
        });
        AppMethodBeat.o(82992);
    }

    /**
     * 获取新手引导信息列表
     */
    public void getBeginnerInfoList(JsonXYCallback<BeginnerInfoListBean> callback) {
        // The beginner list is requested with the generic Slots.SlotsCommonParams rather than a
        // dedicated slot type.
        AppMethodBeat.i(82995);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82562);
                callback.onFailed(code, message);
                AppMethodBeat.o(82562);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82560);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_INFO_LIST,
                        new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82560);
            }
        });
        AppMethodBeat.o(82995);
    }

    /**
     * 新手引导初始化，携带经纬度
     */
    public void getBeginnerInit(float lat, float lng, JsonXYCallback<BeginnerInitBean> callback) {
        // lat and lng are floats passed unchanged into Slots.BeginnerInit. No range check is made
        // here, so a value such as 0,0 is sent like any other location.
        AppMethodBeat.i(82991);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82555);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_INIT,
                        new Slots.BeginnerInit(lat, lng)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82555);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(82556);
                callback.onFailed(code, message);
                AppMethodBeat.o(82556);
            }
        });
        AppMethodBeat.o(82991);
    }

    /**
     * 获取视频通话剩余时长
     */
    public void getCallServiceTime(JsonXYCallback<VideoRemainingTimeiBean> callback) {
        // A plain new Slots() is the slot, the same as in getUserSig and getRecentlyContact.
        AppMethodBeat.i(83086);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(78705);
                callback.onFailed(code, message);
                AppMethodBeat.o(78705);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78702);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_CALL_REMAINING_TIME,
                        new Slots()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78702);
            }
        });
        AppMethodBeat.o(83086);
    }

    /**
     * 获取儿童模式
     */
    public void getChildModeXY(JsonXYCallback<ChildModeBean> callback) {
        // No slots: GET_CHILD_MODE is sent with the one-argument getXYIntent. setChildModeXY
        // writes the value with an int type.
        AppMethodBeat.i(82764);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(80904);
                callback.onFailed(code, message);
                AppMethodBeat.o(80904);
            }

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80902);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_CHILD_MODE));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80902);
            }
        });
        AppMethodBeat.o(82764);
    }
    // access_token
    @Deprecated
    public void getDeviceCode(String accessToken, final OpenPlatformCallBack callBack){
        // Builds and signs the request at once, without a preparation step. XMRequestBean carries
        // the secret, and ParamsBean carries the client id, the product id and the caller's access
        // token.
        AppMethodBeat.i(82717);
        StringRequest mRequest = new StringRequest(Urls.getXMDeviceCode()
                , RequestMethod.POST);
        XMRequestBean xmRequestBean = new XMRequestBean();
        xmRequestBean.setOsClientSecret(Constant.getOsClientSecret());

        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setProduct_id(Constant.getProductId());
        paramsBean.setOs_access_token(accessToken);

        xmRequestBean.setParams(paramsBean);

        // sign() is called only after every field and the params bean are set. The string
        // getParamStr returns afterwards is the body that is sent.
        xmRequestBean.sign();
        // The signed string is set as the raw body while the content type is declared as
        // form-urlencoded.
        mRequest.setDefineRequestBodyForJson(xmRequestBean.getParamStr());
        mRequest.setContentType("application/x-www-form-urlencoded");

        // Executed with argument 1. The newer getDeviceCode(int, …) further down executes its
        // device-code request with 0.
        AsyncRequestExecutor.INSTANCE.execute(1, mRequest, callBack);
        AppMethodBeat.o(82717);
    }

    /**
     * Two getDeviceList overloads send the same ACCOUNT_SPEAKER_LIST intent with an empty
     * Slots.MobileDeviceId and differ only in callback type. getSpeakerList uses the
     * JsonXYCallback overload.
     */
    public void getDeviceList(XYDeviceListCallBack callBack){
        AppMethodBeat.i(82732);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81564);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_LIST ,new Slots.MobileDeviceId()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81564);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81566);
                callBack.onFailed(code,msg);
                AppMethodBeat.o(81566);
            }
        });
        AppMethodBeat.o(82732);
    }

    /**
     * The command list is fetched with the generic SlotsCommonParams. Ids from it feed
     * deleteCommandById and updateCommand.
     */
    public void getCommandList(JsonXYCallback<CommandListBean> jsonXYCallback){
        AppMethodBeat.i(82884);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81392);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_LIST ,new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81392);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81393);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81393);
            }
        });
        AppMethodBeat.o(82884);
    }

    /**
     * Sends an empty Slots.CommandMarketList. Entries in the reply carry the market id that
     * getCommandMarketDetail and collectCommandMarketById take.
     */
    public void getCommandMarketList(JsonXYCallback<CommandMarketListBean> callback){
        AppMethodBeat.i(82892);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81408);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_MARKET_LIST ,new Slots.CommandMarketList()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81408);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81409);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81409);
            }
        });
        AppMethodBeat.o(82892);
    }
    /**
     * The market command id goes into Slots.CommandMarketDetail under COMMAND_MARKET_DETAIL.
     */
    public void getCommandMarketDetail(int marketCommandId,JsonXYCallback<CommandMarketDetailBean> callback){
        AppMethodBeat.i(82897);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81412);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_MARKET_DETAIL ,new Slots.CommandMarketDetail(marketCommandId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81412);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81413);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81413);
            }
        });
        AppMethodBeat.o(82897);
    }

    /**
     * Sends an empty Slots.SpeakerHiRecommands. The reply is typed as the nested
     * SpeakerHistory.Recommands.
     */
    public void getHiRecommand(JsonXYCallback<SpeakerHistory.Recommands> callback){
        AppMethodBeat.i(82836);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81213);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HI_RECOMMAND ,new Slots.SpeakerHiRecommands()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81213);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81214);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81214);
            }
        });
        AppMethodBeat.o(82836);
    }
    /**
     * The reply is typed as Slots.CellphoneBean, the same class setFindPhoneNumberXY sends as its
     * slot, so the read and write sides share one shape.
     */
    public void getFindPhoneNumber(JsonXYCallback<Slots.CellphoneBean> callback){
        AppMethodBeat.i(82813);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81023);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_CELLPHONE_NUMBER ,new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81023);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81026);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81026);
            }
        });
        AppMethodBeat.o(82813);
    }
    /**
     * Reads the phone number under GET_EXPOST_PHONE. setExpostPhoneNumber writes it together with
     * a verify code.
     */
    public void getExpostPhoneNumber(JsonXYCallback<Slots.CellphoneBean> callback){
        AppMethodBeat.i(82818);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81201);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_EXPOST_PHONE ,new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81201);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81202);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81202);
            }
        });
        AppMethodBeat.o(82818);
    }
    /**
     * The reply is a raw String, so the caller decides how to parse the list.
     */
    public void getExpostList(JsonXYCallback<String> callback){
        AppMethodBeat.i(82822);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81207);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_EXPOST_LIST ,new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81207);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81208);
                callback.onFailed(code,msg);
                AppMethodBeat.o(81208);
            }
        });
        AppMethodBeat.o(82822);
    }

    /**
     * Uses the two-argument SkillDetailView(typeId, productNo). getEQDetail builds the same slot
     * type from typeId alone.
     */
    public void getOrderDetailMessage(int typeId,String productNo,JsonXYCallback<EQOrderBean> callBack){
        AppMethodBeat.i(82811);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80998);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_EQ_ORDER_DETAIL ,new Slots.SkillDetailView(typeId,productNo)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(80998);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(80999);
                callBack.onFailed(code,msg);
                AppMethodBeat.o(80999);
            }
        });
        AppMethodBeat.o(82811);
    }



    /** The EQ lessons skill's page (skill type 29 or 30): its lessons and their sessions. */
    public void getEQDetail(int typeId, JsonXYCallback<EQDetailBean> callBack) {
        // The same Slots.SkillDetailView type as getOrderDetailMessage, built without a product
        // number, under GET_SKILL_EQ_DETAIL. This method has no AppMethodBeat calls.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_EQ_DETAIL, new Slots.SkillDetailView(typeId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }
        });
    }

    /**
     * historyId and the list of selected option ids go together into Slots.MusicFeedBack. The
     * reply is typed as FeedBackOptionResponseBean.
     */
    public void getMusicFeedback(String historyId, List<Integer> seletIdData, JsonXYCallback<FeedBackOptionResponseBean> jsonXYCallback) {
        AppMethodBeat.i(82804);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80971);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.MUSIC_FEEDBACK,new Slots.MusicFeedBack(historyId,seletIdData)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(80971);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(80973);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(80973);
            }
        });
        AppMethodBeat.o(82804);
    }

    /**
     * 获取儿歌合辑
     */
    public void getChildrenSongCollection(String page, String pageSize,String category,JsonXYCallback<HammerMusicCollectionList> jsonXYCallback){
        // page and pageSize are Strings passed without parsing, so the paging values are whatever
        // text the caller supplies. getMusicCollection, getFmCollection and
        // getChildrenStoryCollection build the same Slots.Collection.
        AppMethodBeat.i(82874);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81264);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_COLLECTION_CHILDREN_SONG,new Slots.Collection(page, pageSize,category)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81264);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81275);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81275);
            }
        });
        AppMethodBeat.o(82874);

    }
    /**
     * 获取儿童故事合辑
     */
    public void getChildrenStoryCollection(String page, String pageSize,String category,JsonXYCallback<HammerMusicCollectionList> jsonXYCallback){
        // Same Collection slot as the other three getters, under GET_COLLECTION_CHILDREN_STORY.
        AppMethodBeat.i(82876);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81283);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_COLLECTION_CHILDREN_STORY,new Slots.Collection(page, pageSize,category)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81283);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81286);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81286);
            }
        });
        AppMethodBeat.o(82876);

    }


    /**
     * 获取播放历史
     */
    public void getHistoryPlaylist(JsonXYCallback<String> jsonXYCallback){
        // No slots, and the reply is a raw String. The drop methods above remove entries from this
        // history.
        AppMethodBeat.i(82981);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82525);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.HISTORY_PLAYLIST));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(82525);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(82527);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(82527);
            }
        });
        AppMethodBeat.o(82981);
    }
    /**
     * 获取儿歌历史播放列表
     */
    public void getChildrenSongHistoryPlaylist(JsonXYCallback<String> jsonXYCallback){
        // No slots; the children-song counterpart of getHistoryPlaylist.
        AppMethodBeat.i(82983);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82536);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.CHILDREN_SONG_HISTORY_PLAYLIST));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(82536);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(82537);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(82537);
            }
        });
        AppMethodBeat.o(82983);
    }
    /**
     * Uses the generic SlotsCommonParams. The reply is typed as MediaPlayerInfoBean.
     */
    public void getMediaPlayerInfo(JsonXYCallback<MediaPlayerInfoBean> jsonXYCallback){
        AppMethodBeat.i(83034);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78390);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_MEDIA_PLAYER_INFO,new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78390);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(78392);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(78392);
            }
        });
        AppMethodBeat.o(83034);
    }

    /**
     * The history id goes into Slots.HistoryIdToOrder. The reply is typed as a single
     * XYSpeakerHistory.ListBean entry, the same entry type getQueryHistoryList returns in bulk.
     */
    public void getHistoryIdToOrder(String historyId,JsonXYCallback<XYSpeakerHistory.ListBean> jsonXYCallback){
        AppMethodBeat.i(83031);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78381);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_HISTORY_TO_ORDER,new Slots.HistoryIdToOrder(historyId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78381);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(78382);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(78382);
            }
        });
        AppMethodBeat.o(83031);
    }

    /**
     * No slots. unbindMiot near the end sends the matching UNBIND_MIOT action.
     */
    public void getMiotBindkey(JsonXYCallback<String> jsonXYCallback){
        AppMethodBeat.i(83052);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78491);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_MIOT_BINDKEY));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78491);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(78495);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(78495);
            }
        });
        AppMethodBeat.o(83052);
    }

    /**
     * Same Collection slot as the other collection getters, under GET_COLLECTION_FM.
     */
    public void getFmCollection(String page, String pageSize,String category,JsonXYCallback<HammerMusicCollectionList> jsonXYCallback){
        AppMethodBeat.i(82872);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81231);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_COLLECTION_FM,new Slots.Collection(page, pageSize,category)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81231);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81245);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81245);
            }
        });
        AppMethodBeat.o(82872);

    }

    /**
     * 获取个性化模式列表
     */

    public void getPersonalityList(JsonXYCallback<PersonalityListBean> jsonXYCallback){
        // The speaker serial number is read from Constant when onResponse runs, not when this
        // method is called. If the current speaker changes in between, the list for the new
        // speaker is requested.
        AppMethodBeat.i(82956);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81569);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_PERSONALITY_LIST,new Slots.VoicePrintSn(Constant.getSpeakerSn())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81569);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81571);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81571);
            }
        });
        AppMethodBeat.o(82956);

    }

    /**
     * 获取个性化模式当前状态
     */
    public void getPersonalityCurrConf(JsonXYCallback<PersonalityCurrentBean> jsonXYCallback) {
        // Same VoicePrintSn(sn) slot as getPersonalityList, with the sn read at onResponse time,
        // under GET_PERSONALITY_CURR_CONF.
        AppMethodBeat.i(82959);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81577);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_PERSONALITY_CURR_CONF,new Slots.VoicePrintSn(Constant.getSpeakerSn())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81577);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81578);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81578);
            }
        });
        AppMethodBeat.o(82959);

    }
    /**
     * 获取时间设置
     */
    public void getHourSet(JsonXYCallback<HourSetBean> jsonXYCallback) {
        // Reads the setting under GET_APP_SET with Slots.getAppSet. setHourStartEnd writes the
        // start, end and on/off values, and both reply with HourSetBean.
        AppMethodBeat.i(82974);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81612);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_APP_SET,new Slots.getAppSet()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81612);
            }

            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81613);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81613);
            }
        });
        AppMethodBeat.o(82974);

    }
    /**
     * Same Collection slot as the other collection getters, under the plain GET_COLLECTION action.
     */
    public void getMusicCollection(String page, String pageSize,String category,JsonXYCallback<HammerMusicCollectionList> jsonXYCallback){

        AppMethodBeat.i(82869);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81215);
                request.add("intent",CommonParamsUtil.getXYIntent(IntentActions.GET_COLLECTION,new Slots.Collection(page, pageSize,category)));
                    AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81215);
            }
            @Override
            public void onFailed(int code, String msg) {
                AppMethodBeat.i(81216);
                jsonXYCallback.onFailed(code,msg);
                AppMethodBeat.o(81216);
            }
        });
        AppMethodBeat.o(82869);


    }

	/**
	 * requestId and the current speaker sn, read at onResponse time, go into
	 * Slots.PersonalitySetStatus. The reply is typed as PersonalitySetStatusBean.
	 */
	public void getPersonalitySetStatus(final long requestId, final JsonXYCallback<PersonalitySetStatusBean> callback) {
		 AppMethodBeat.i(82968);
		OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
			@Override
			public void onResponse(StringRequest request) {
				 AppMethodBeat.i(81590);
				request.add("intent",
						CommonParamsUtil.getXYIntent(IntentActions.GET_PERSONALITY_SET_STATUS,
                                new Slots.PersonalitySetStatus(Constant.getSpeakerSn(), requestId)));
				AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
				 AppMethodBeat.o(81590);
			}

			@Override
			public void onFailed(int errorCode,String errorMessage) {
				 AppMethodBeat.i(81592);
				callback.onFailed(errorCode,errorMessage);
				 AppMethodBeat.o(81592);
			}
		});
		 AppMethodBeat.o(82968);
	}

    /**
     * 获取平台绑定信息
     *
     * @param accessToken 用户Token
     * @param skillId     技能ID
     * @param platformId  平台ID
     */
    public void getPlatformBindInfo(String accessToken, String skillId, String platformId,
                                            PlatformCallback<PlatformResponseBean> orionRequestCallBack) {
         // No preparation step: the params bean, the sign and the request are all built
         // synchronously on the caller's thread before the request is queued.
         AppMethodBeat.i(82688);
		StringRequest stringRequest = new StringRequest(Urls.getOrionPlatformInfoUrl());
        OrionSwitchUtil.dealHeader(stringRequest, 2);
		PlatformParamsBean paramsBean = ParamsUtil.getPlatformParams();
        // The sign input is client id, access token, skill id, platform id and timestamp, in that
        // order. removePlatformBind signs the same five values with the same helper.
        String signStr = SignUtil.getPlatformBindInfoSign(paramsBean.getClient_id(), accessToken,
                skillId, platformId, paramsBean.getTimestamp());
        String sign = SignUtil.createSign(signStr);

		// client_id and timestamp come from the same paramsBean instance that was signed, so the
		// sent values and the signed values always match.
		stringRequest.add("access_token", accessToken)
				.add("client_id", paramsBean.getClient_id())
				.add("timestamp", paramsBean.getTimestamp())
				.add("skill_id", skillId)
                .add("platform_id", platformId)
                .add("sign", sign);

		// Executed with -1. getRefreshToken, qqNativeLogin, refreshToken and removePlatformBind
		// pass the same value.
		AsyncRequestExecutor.INSTANCE.execute(-1, stringRequest, orionRequestCallBack);
		 AppMethodBeat.o(82688);
	}

    /**
     * No slots: GET_POWER_OFF is sent with the one-argument getXYIntent. setPowerOff writes the
     * value with an int rid.
     */
    public void getPowerOff(final JsonXYCallback<PowerOffBean> callback) {
         AppMethodBeat.i(82972);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81606);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81606);

            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81605);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_POWER_OFF));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(81605);
            }
        });
         AppMethodBeat.o(82972);
    }

    /**
     * 获取历史数据
     *
     * @param offset            时间点向后的条目数
     * @param number            查询结果集大小
     * @param timeLine          时间点
     * @param speakerId         智能音箱 ID
     * @param speakerDeviceId   智能音箱 deviceId
     */
    public void getQueryHistoryList(final int offset, final int number, final long timeLine,
                                    final String speakerId, final String speakerDeviceId,
                                    final JsonXYCallback<XYSpeakerHistory> callback) {
         // All five paging and speaker arguments go unchanged into Slots.QueryHistory under
         // ACCOUNT_SPEAKER_HISTORY. homeCoverHistory returns the same XYSpeakerHistory type, with
         // the sn as its only input.
         AppMethodBeat.i(82809);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80989);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_HISTORY,
                                new Slots.QueryHistory(offset, number, timeLine,
                                        speakerId, speakerDeviceId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request,
                        callback);
                 AppMethodBeat.o(80989);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(80991);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(80991);
            }
        });
         AppMethodBeat.o(82809);
    }

    /**
     * Sends a plain new Slots() under VIDEO_GETRECENTLYCONTACT.
     */
    public void getRecentlyContact(final JsonXYCallback<VideoRecentlyCallBean> callback) {
         AppMethodBeat.i(83093);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(78747);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(78747);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78744);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.VIDEO_GETRECENTLYCONTACT, new Slots()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78744);
            }
        });
         AppMethodBeat.o(83093);
    }

    /**
     * Differs from refreshToken only in taking the refresh token from the caller. It overwrites
     * the token that ParamsUtil.getRefreshParams() supplied before anything is signed.
     */
    public void getRefreshToken(String refreshToken, RefreshTokenCallback refreshJsonXYCallback) {
         AppMethodBeat.i(82655);
        StringRequest stringRequest = new StringRequest(Urls.getRefreshToken(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(stringRequest, 2);
        RefreshTokenParamsBean refreshTokenParams = ParamsUtil.getRefreshParams();
        refreshTokenParams.setRefresh_token(refreshToken);
        // The sign is computed after setRefresh_token. Computing it earlier would sign the stored
        // token while sending the caller's token.
        String sign = SignUtil.createSign(SignUtil.getRefreshSign(refreshTokenParams));
        stringRequest.add("grant_type", refreshTokenParams.getGrant_type())
                .add("refresh_token", refreshTokenParams.getRefresh_token())
                .add("client_id", refreshTokenParams.getClient_id())
                .add("client_secret", refreshTokenParams.getClient_secret())
                .add("timestamp", refreshTokenParams.getTimestamp())
                .add("sign", sign);
        // Executed with -1 and the caller's RefreshTokenCallback, the same pairing refreshToken
        // uses.
        AsyncRequestExecutor.INSTANCE.execute(-1, stringRequest, refreshJsonXYCallback);
         AppMethodBeat.o(82655);
    }

    /**
     * Builds the same SKILL_DETAIL request as getSkillCenterDetailXY, but the app and speaker
     * version positions receive the fixed strings "1.9.0" and "1.8.82" instead of the values read
     * at run time.
     */
    public void getSkillCenterDetailTest(final String skill_id, final String skillVersion,
                                         final String platform_id,
                                         final JsonXYCallback<SkillCenterDetailBean> jsonCallback) {
         AppMethodBeat.i(83047);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78446);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_DETAIL,
                                new Slots.SkillCenterDetail(
                                        skill_id, skillVersion, "1.9.0","1.8.82", platform_id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78446);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78448);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78448);
            }
        });
         AppMethodBeat.o(83047);
    }

    /***
     *@param  skill_id 技能ID
     *@param  skillVersion 技能版本号
     *@param  platform_id 平台ID
     *@param jsonCallback 技能详情回调
     */
    public void getSkillCenterDetailXY(final String skill_id, final String skillVersion,
                                       final String platform_id,
                                       final SkillCenterListDetailCallBack jsonCallback) {
         // Reads the app version from mContext through PublicMethod.getVersion and the speaker
         // version from Constant, both at onResponse time, so init must already have stored a
         // Context.
         AppMethodBeat.i(82743);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78775);
                // Argument order into Slots.SkillCenterDetail: skill id, skill version, app
                // version, speaker version, platform id.
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_DETAIL,
                                new Slots.SkillCenterDetail(
                                        skill_id, skillVersion, PublicMethod.getVersion(mContext),
                                        Constant.getSpeakerVersion(), platform_id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78775);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78776);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78776);
            }
        });
         AppMethodBeat.o(82743);
    }

    /**
     * The app version from mContext and the speaker version from Constant go into
     * Slots.SkillCenter under GET_SKILL_CENTER.
     */
    public void getSkillCenterXY(final SkillCenterListCallBack jsonCallback) {
         AppMethodBeat.i(82742);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78681);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78681);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78678);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_CENTER,
                                new Slots.SkillCenter(PublicMethod.getVersion(mContext), Constant.getSpeakerVersion()))
                );
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78678);
            }
        });
         AppMethodBeat.o(82742);
    }

    /**
     * 获取技能详情
     */
    public void getSkillDetail(String skillId, String version, SkillDetailCallBack callBack) {
         // A GET whose parameters travel as query parameters: signV2 signs the bean and
         // appendQueryParam writes it into the request. skillId and version are custom fields on
         // the bean, not ParamsBean fields.
         AppMethodBeat.i(82728);
        StringRequest stringRequest = new StringRequest(Urls.getSkillDetail(), RequestMethod.GET);
        XMRequestBean xmRequestBean = new XMRequestBean();
        xmRequestBean.setOsClientSecret(Constant.getOsClientSecret());
        xmRequestBean.putCustomField("skillId", skillId);
        xmRequestBean.putCustomField("version", version);

        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setOs_access_token(Constant.getAccessToken());
        xmRequestBean.setParams(paramsBean);

        // signV2 runs after setParams and the custom fields, so appendQueryParam then adds the
        // signed form. getSkillList(String, …) follows the same order.
        xmRequestBean.signV2();
        xmRequestBean.appendQueryParam(stringRequest);
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callBack);
         AppMethodBeat.o(82728);
    }

    /**
     * Only the skill id is sent, in Slots.SkillHistoryVersion. The reply is typed as a list of
     * SkillHistoryBean.
     */
    public void getSkillHistoryVersionXY(final String skill_id, final JsonXYCallback<List<SkillHistoryBean>> jsonCallback) {
         AppMethodBeat.i(82747);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78788);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SKILL_HISTORY_VERSION,
                                new Slots.SkillHistoryVersion(skill_id))
                );
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonCallback);
                 AppMethodBeat.o(78788);
            }

            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78790);
                jsonCallback.onFailed(error, msg);
                 AppMethodBeat.o(78790);
            }
        });
         AppMethodBeat.o(82747);
    }

    /**
     * Delegates to getSkillList(String, …) with Constant.getProductId(). That overload writes its
     * String argument into product_id.
     */
    public void getSkillList(SkillListCallBack callBack) {
         AppMethodBeat.i(82720);
        getSkillList( Constant.getProductId(), callBack);
         AppMethodBeat.o(82720);
    }

    /**
     * The slot is Slots.SpeakSn. The reply is typed as SkillListWithStyleBean.
     */
    public void getSkillListWithStyle(final JsonXYCallback<SkillListWithStyleBean> callback) {
         AppMethodBeat.i(83046);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78441);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78441);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78438);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SKILL_LIST_WITH_STYLE, new Slots.SpeakSn()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78438);
            }

        });
         AppMethodBeat.o(83046);
    }

    /**
     * The same GET_BANNER_LIST intent and Slots.SpeakSnAndTab as getBannerList near the end of the
     * class. Only the callback type differs.
     */
    public void getSmartBannerList(final JsonXYCallback<List<BannerListBean>> callback) {
         AppMethodBeat.i(82949);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81530);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81530);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81524);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_BANNER_LIST, new Slots.SpeakSnAndTab()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(81524);
            }
        });
         AppMethodBeat.o(82949);
    }

    public void getSmartHomeSdk(final String ct, final Object object,
                                final ContentCallBack<String> callback) {
         AppMethodBeat.i(82701);
        // getUCenterRequest for the authorize URL acts as the gate. Only on its onResponse is the
        // smart-home request built and sent; its failure is forwarded as is.
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80928);
                // ct is appended directly to Urls.getSmartHomeUrl() with no separator, so the
                // caller supplies the exact suffix, including any leading slash the URL needs.
                StringRequest stringRequest = new StringRequest(Urls.getSmartHomeUrl() + ct);
                OrionSwitchUtil.dealHeader(stringRequest, 3);
                String json;
                // A null object becomes the empty JSON object "{}", so the data field and the sign
                // input are never null. Any other object is serialized with the shared Gson
                // instance.
                if (object == null) {
                    json = "{}";
                } else {
                    json = GsonSingleton.get().toJson(object);
                }
                // params is fetched once and used both as the sign input and as the sent field, so
                // the value sent is the value that was signed.
                String params = ServiceApiInvokeTool.getCommentArguments();
                String sign = ServiceApiInvokeTool.getSign(json, params);
                stringRequest.add("data", json)
                        .add("appid", Config.getInstance().getApp_id())
                        .add("params", params)
                        .add("sign", sign);
                // Executed with argument 1 and the caller's ContentCallBack<String>.
                AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                 AppMethodBeat.o(80928);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(80929);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(80929);
            }
        });
         AppMethodBeat.o(82701);
    }

    public void getSmartHomeSdkPost(final String ct, final Object object,
                                    final ContentCallBack<String> callback) {
         // POST twin of getSmartHomeSdk. The gate, the body construction, the null-object rule and
         // the signing are identical; only the request method differs.
         AppMethodBeat.i(82704);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(81010);
                StringRequest stringRequest = new StringRequest(Urls.getSmartHomeUrl() + ct, RequestMethod.POST);
                OrionSwitchUtil.dealHeader(stringRequest, 3);
                String json;
                if (object == null) {
                    json = "{}";
                } else {
                    json = GsonSingleton.get().toJson(object);
                }
                String params = ServiceApiInvokeTool.getCommentArguments();
                String sign = ServiceApiInvokeTool.getSign(json, params);
                stringRequest.add("data", json)
                        .add("appid", Config.getInstance().getApp_id())
                        .add("params", params)
                        .add("sign", sign);

                AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                 AppMethodBeat.o(81010);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                 AppMethodBeat.i(81014);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(81014);
            }
        });
         AppMethodBeat.o(82704);
    }

    /**
     * Sends an empty Slots.SpeakerMsg under ACCOUNT_SPEAKER_INFO. The reply is typed as
     * SpeakerInfo, the type speakerUpdate and mobileControlSpeakerUpdate take.
     */
    public void getSpeakerInfo(final JsonXYCallback<SpeakerInfo> callback) {
         AppMethodBeat.i(82778);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(80935);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(80935);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(80934);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_INFO, new Slots.SpeakerMsg()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(80934);
            }
        });
         AppMethodBeat.o(82778);
    }

    public void getSpeakerMinVersion(final SpeakerUpgradeCallback callback) {
         AppMethodBeat.i(83068);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {

                    @Override
                    public void onResponse(StringRequest request) {
                         AppMethodBeat.i(78594);
                        // The OTA check uses the speaker OTA base (Urls.getSpeakerOtaUrl), with the
                        // path segments check and getMinVersion appended in that order.
                        // It is sent only after the authorize request succeeds.
                        StringRequest stringRequest = new StringRequest(Urls.getSpeakerOtaUrl());
                        stringRequest.path("check")
                                .path("getMinVersion");
                        // The parameters go in as one map: update client id, update channel id and
                        // the current speaker sn. speakerOta at the end of the class sends the
                        // same three keys plus product and an optional type.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("client_id", Constant.getUpdateClientId());
                        map.put("channel_id", Constant.getUpdateChannelId());
                        map.put("sn", Constant.getSpeakerSn());
                        stringRequest.add(map);
                        // Executed with argument 1 and the caller's SpeakerUpgradeCallback. This
                        // callback type is used here without a type argument, while speakerOta
                        // uses it with SpeakerUpgradeBean.
                        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, callback);
                         AppMethodBeat.o(78594);
                    }

                    @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        });
         AppMethodBeat.o(83068);
    }

    /**
     * No slots: SPEAKER_NET_LIST is sent with the one-argument getXYIntent. The reply is typed as
     * a list of SpeakerNetListBean.
     */
    public void getSpeakerNetList(final JsonXYCallback<List<SpeakerNetListBean>> callback) {
         AppMethodBeat.i(83076);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78643);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78643);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78640);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SPEAKER_NET_LIST));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78640);
            }
        });
         AppMethodBeat.o(83076);
    }

    /*** 获取音箱状态
     * @param device_id    智能音箱deviceId
     * @param jsonCallback json回调
     */
    public void getSpeakerStatus(String device_id, final JsonXYCallback<SpeakerStatus> jsonCallback) {
         // Delegates with an empty uniqueId, so the three-argument overload builds
         // Slots.SpeakerStatus with "" in that position.
         AppMethodBeat.i(82780);
        getSpeakerStatus(device_id, "", jsonCallback);
         AppMethodBeat.o(82780);
    }

    /**
     * Uses the generic SlotsCommonParams. setSpeedPlay writes the chosen speed as a String.
     */
    public void getSpeedPlayList(final JsonXYCallback<SpeedPlayBean> callback) {
         AppMethodBeat.i(83041);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int error, String msg) {
                 AppMethodBeat.i(78409);
                callback.onFailed(error, msg);
                 AppMethodBeat.o(78409);
            }

            @Override
            public void onResponse(StringRequest request) {
                 AppMethodBeat.i(78407);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.GET_SPEED_PLAY_LIST, new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0,request, callback);
                 AppMethodBeat.o(78407);
            }
        });
         AppMethodBeat.o(83041);
    }

    /**
     * lastCursor and pageSize are ints, unlike the String paging of the collection methods, and go
     * into Slots.SuggestList.
     */
    public void getSuggestList(final int lastCursor, final int pageSize, final JsonXYCallback<SuggestInfos> callback) {
         AppMethodBeat.i(83021);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request){
                 AppMethodBeat.i(78327);
                request.add("intent",
                        CommonParamsUtil.getXYIntent(IntentActions.SUGGEST_LIST,
                                new Slots.SuggestList(lastCursor, pageSize)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                 AppMethodBeat.o(78327);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage){
                 AppMethodBeat.i(78328);
                callback.onFailed(errorCode, errorMessage);
                 AppMethodBeat.o(78328);
            }
        });
         AppMethodBeat.o(83021);
    }


    /**
     * 概念模板
     *
     * @param callback
     */
    public void getSuggestTemplate(final JsonXYCallback<SuggestTemplate> callback) {
        // No slots: SUGGEST_TEMPLATE is sent with the one-argument getXYIntent.
        AppMethodBeat.i(83017);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78311);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SUGGEST_TEMPLATE));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78311);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78312);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78312);
            }
        });
        AppMethodBeat.o(83017);
    }

    /**
     * 获取提示未读信息
     *
     * @param callback
     */
    public void getSuggestUnreadNum(final JsonXYCallback<SuggestUnreadNum> callback) {
        // No slots. postSuggestRead marks single items read by suggest id.
        AppMethodBeat.i(83019);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78318);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SUGGEST_UNREAD_NUM));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78318);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78319);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78319);
            }
        });
        AppMethodBeat.o(83019);
    }

    /**
     * 获取地址信息
     *
     * @param callback
     */
    public void getTrafficAddress(final JsonXYCallback<TrafficInfo> callback) {
        // Reads the address with SlotsCommonParams. setTrafficAddress writes a TrafficInfo wrapped
        // in Slots.TrafficInfoBean.
        AppMethodBeat.i(82834);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81211);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.TRAFFIC_GET_ADDRESS, new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81211);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(81212);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(81212);
            }
        });
        AppMethodBeat.o(82834);
    }

    /**
     * 获取升级H5
     *
     * @param callback
     */
    public void getUpdataH5(final JsonXYCallback<SpeakerUpdateInfo> callback) {
        // Slots.UpdateH5 gets three fixed values, "1", "android" and "1.0.0", followed by the
        // speaker sn and speaker version read from Constant at onResponse time. Only those last
        // two vary between calls.
        AppMethodBeat.i(82806);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80975);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_UPGRADE, new Slots.UpdateH5("1", "android", "1.0.0", Constant.getSpeakerSn(), Constant.getSpeakerVersion())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80975);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(80976);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(80976);
            }
        });
        AppMethodBeat.o(82806);
    }

    /**
     * 获取上传签名
     */
    public void getUploadSign(final SignCallBack signCallBack, final String fileId) {
        // The parameter order is callback first and fileId second, unlike most methods here, which
        // take the callback last.
        AppMethodBeat.i(82709);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81390);
                // Built only after the authorize gate succeeds: the path
                // /spkapi/tools/qcosSignature is appended to the speaker service base URL. No
                // dealHeader or sign call is made for this request.
                StringRequest request1 = new StringRequest(Urls.getSpeakerServiceUrl() + "/spkapi/tools/qcosSignature");
                request1.add("type", "multi");
                request1.add("fileId", fileId);
                // The only execute call in the class that passes argument 2. The SignCallBack
                // receives the reply.
                AsyncRequestExecutor.INSTANCE.execute(2, request1, signCallBack);
                AppMethodBeat.o(81390);
            }

            @Override
            public void onFailed(int error, String errorMessage) {
                signCallBack.onFailed(error, errorMessage);
            }
        });
        AppMethodBeat.o(82709);
    }

    /**
     * 获取使用帮助列表
     *
     * @param object
     * @param callback
     */
    public void getUsageHelperList(final Object object, final JsonXYCallback<UseHelpIBean> callback) {
        // The caller's object is the slot for USAGE_HELPER, passed through without typing or
        // checks.
        AppMethodBeat.i(83095);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78755);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.USAGE_HELPER, object));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78755);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78758);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78758);
            }
        });
        AppMethodBeat.o(83095);
    }

    /**
     * 获取用户绑定信息
     *
     * @param callback
     */
    public void getUserBindInfo(final JsonXYCallback<UserBindInfo> callback) {
        // No slots. The reply is typed as UserBindInfo.
        AppMethodBeat.i(83024);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78343);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_ACCOUNT_BIND_INFO));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78343);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78345);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78345);
            }
        });
        AppMethodBeat.o(83024);
    }

    /**
     * 获取用户id
     */
    public void getUserID(GetUserIDCallback userIdCallBack) {
        // The timestamp is captured once and used for both the field and the sign. getUserSign
        // receives only that timestamp, while client id and access token are read from Constant
        // and sent alongside.
        AppMethodBeat.i(82643);
        String timeStamp = PublicMethod.getSystemTimeString();
        StringRequest mRequest = new StringRequest(Urls.getUserId());
        OrionSwitchUtil.dealHeader(mRequest, 2);
        mRequest.add("client_id", Constant.getUClientId())
                .add("timestamp", timeStamp)
                .add("access_token", Constant.getAccessToken())
                .add("sign", SignUtil.createSign(SignUtil.getUserSign(timeStamp)));
        // Executed with argument 1 and the GetUserIDCallback.
        AsyncRequestExecutor.INSTANCE.execute(1, mRequest, userIdCallBack);
        AppMethodBeat.o(82643);
    }

    /**
     * 获取视频通话userSig
     *
     * @param callback
     */
    public void getUserSig(final JsonXYCallback<VideoUserSig> callback) {
        // Sends a plain new Slots() under VIDEO_CALL_USERSIG. The reply is typed as VideoUserSig.
        AppMethodBeat.i(83084);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78692);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_CALL_USERSIG, new Slots()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78692);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78694);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78694);
            }
        });
        AppMethodBeat.o(83084);
    }

    /**
     * 数据回传
     */
    public void getVIPOnStart(final JsonXYCallback<VIPOnStartBean> callback) {
        // The same empty Slots.OnStart as checkOnStart, under VIP_ON_START. The reply is typed as
        // VIPOnStartBean.
        AppMethodBeat.i(82776);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80920);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIP_ON_START, new Slots.OnStart()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80920);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(80921);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(80921);
            }
        });
        AppMethodBeat.o(82776);
    }

    /**
     * 获取voip H5 token
     *
     * @param callback
     */
    public void getVoipH5Token(final JsonXYCallback<String> callback) {
        // No slots. The reply is the token as a raw String.
        AppMethodBeat.i(83043);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78427);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_VOIP_H5_TOKEN));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78427);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78429);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78429);
            }
        });
        AppMethodBeat.o(83043);
    }

    /**
     * 获取voip h5Url
     *
     * @param callback
     */
    public void getVoipH5urlAndDeviceList(final JsonXYCallback<String> callback) {
        // No slots. The reply is a raw String the caller parses.
        AppMethodBeat.i(83037);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78396);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_VOIP_H5URL_DEVICELIST));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78396);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78403);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78403);
            }
        });
        AppMethodBeat.o(83037);
    }

    /**
     * 获取音箱端唤醒列表
     *
     * @param callback
     */
    public void getWakeUpList(final JsonXYCallback<List<WakeUpListBean>> callback) {
        // Reads the list under GET_SAY_BAD with SlotsCommonParams. saveWakeUp writes under
        // GET_SAY_BED_MODIFY and switchWakeUp under GET_SAY_BED_SWITCH.
        AppMethodBeat.i(82929);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81483);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SAY_BAD, new Slots.SlotsCommonParams()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81483);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(81484);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(81484);
            }
        });
        AppMethodBeat.o(82929);
    }

    /**
     * 获取唤醒词列表
     *
     * @param callback
     */
    public void getWakeWordList(final JsonXYCallback<List<com.sdk.orion.bean.WakeWordBean>> callback) {
        // The generic parameter is written fully qualified because the simple name WakeWordBean
        // already refers to the imported nested WakeWordCheckBean.WakeWordBean. The sn is read at
        // onResponse time and sent in Slots.SmartHome.
        AppMethodBeat.i(82904);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81420);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_LIST, new Slots.SmartHome(Constant.getSpeakerSn())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81420);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(81422);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(81422);
            }
        });
        AppMethodBeat.o(82904);
    }

    /**
     * 获取唤醒词状态
     *
     * @param txid
     * @param callback
     */
    public void getWakeWordStatus(final int txid, final JsonXYCallback<WakeWordOperateStatusBean> callback) {
        // Looked up by the transaction id txid. rollbackWakeWord takes the same id and returns the
        // same WakeWordOperateStatusBean type.
        AppMethodBeat.i(82927);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81479);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_TX_RST, new Slots.WakeWordTxRst(txid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81479);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        });
        AppMethodBeat.o(82927);
    }

    /**
     * 获取喜猫儿童登录状态
     *
     * @param skillId
     * @param forceLogin
     * @param sn
     * @param callback
     */
    public void getXmChildrenLoginStatus(final String skillId, final boolean forceLogin, final String sn, final JsonXYCallback<XmChildrenStatusBean> callback) {
        // Prepared through getXYOSClientSecret. The three-argument XmChildrenLoginStatus carries
        // skill id, forceLogin and sn, while quitXmChildren uses the two-argument form without
        // forceLogin.
        AppMethodBeat.i(83097);
        OrionRequest.getXYOSClientSecret(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78765);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_XI_MAO_LOGIN_STATUS, new Slots.XmChildrenLoginStatus(skillId, forceLogin, sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78765);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78767);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78767);
            }
        });
        AppMethodBeat.o(83097);
    }

    /**
     * 获取音箱行为历史
     *
     * @param callback
     */
    public void homeCoverHistory(final JsonXYCallback<XYSpeakerHistory> callback) {
        // The sn is read at onResponse time into Slots.VoicePrintSn. The reply is typed as
        // XYSpeakerHistory, like getQueryHistoryList.
        AppMethodBeat.i(83033);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78384);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HOME_COVER_HISTORY, new Slots.VoicePrintSn(Constant.getSpeakerSn())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78384);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(78385);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(78385);
            }
        });
        AppMethodBeat.o(83033);
    }

    /**
     * 获取音箱当前播放内容
     *
     * @param callback
     */
    public void homeQueryInfo(final JsonXYCallback<HomeQueryInfo> callback) {
        // Same VoicePrintSn(sn) slot as homeCoverHistory, under HOME_QUERY_INFO. The reply is
        // typed as HomeQueryInfo.
        AppMethodBeat.i(82980);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82490);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.HOME_QUERY_INFO, new Slots.VoicePrintSn(Constant.getSpeakerSn())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82490);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(82492);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(82492);
            }
        });
        AppMethodBeat.o(82980);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        // Order matters: the Context is stored first because registerReceiver below is called on
        // mContext, not on the parameter.
        AppMethodBeat.i(82624);
        // The Context is kept as given. Calling init again replaces it and registers one more
        // receiver, so two receivers would then log each change.
        this.mContext = context;
        // 初始化 nohttp 不启用缓存
        InitializationConfig config = InitializationConfig.newBuilder(context)
                .cacheStore(new DBCacheStore(context).setEnable(false))
                .cookieStore(new DBCookieStore(context).setEnable(false))
                .build();
        // Besides the cache store, the cookie store is also built with setEnable(false) before the
        // library is initialized with this config.
        NoHttp.initialize(config);
        /**
         * 网络监听
         */
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            // Skips the first connectivity broadcast. Android delivers CONNECTIVITY_ACTION as a
            // sticky broadcast, so registering at once yields an event that reports the current
            // state rather than a change.
            private boolean isFirst = true;

            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(78275);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    // When the extra is null, nothing runs, not even the isFirst reset. The first
                    // event that carries a non-null NetworkInfo is the one that gets filtered.
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    if (networkInfo != null) {
                        if (isFirst) {
                            Log.i(TAG, "首次监听，暂时过滤");
                            isFirst = false;
                            // The closing AppMethodBeat call is repeated here so this early exit
                            // has one, like the normal exit at the end.
                            AppMethodBeat.o(78275);
                            return;
                        }
                        // Connected and available: only Wi-Fi and mobile types are logged, so for
                        // example a connected Ethernet network produces no log line. Any other
                        // state is logged as a disconnect, whatever its type.
                        if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                String prospectiveStatus = NetUtils.getNetworkByType(networkInfo) + "连上";
                                Log.i(TAG, prospectiveStatus);
                                // Each status line goes both to Logcat and to GrabLogUtils, built
                                // from the network type name plus a connected or disconnected
                                // suffix.
                                GrabLogUtils.write(prospectiveStatus);
                            }
                        } else {
                            String prospectiveStatus = NetUtils.getNetworkByType(networkInfo) + "断开";
                            Log.i(TAG, prospectiveStatus);
                            GrabLogUtils.write(prospectiveStatus);
                        }
                    }
                }
                AppMethodBeat.o(78275);
            }
        };
        // The filter matches only CONNECTIVITY_ACTION, but onReceive checks the action again
        // before reading the extra.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(broadcastReceiver, filter);
        AppMethodBeat.o(82624);
    }

    //***********对外接口（反控）*********//

    /**
     * 说出想要进行的操作
     *
     * @param actionKey
     * @param actionValue
     * @param cmd_id
     * @param callback
     */
    public void inverseControl(final String actionKey, final Slots.InverseControl.ActionValue actionValue, final String cmd_id, final JsonXYCallback<String> callback) {
        // Delegates with actionKey in both the action and the cmd positions and with cmd_id as
        // playMethod. The overload further down maps cmd through InverseControlDomainUtil.getCmd
        // and sets the play mode from the action.
        AppMethodBeat.i(82799);
        inverseControl(actionKey, actionKey, actionValue, cmd_id, callback);
        AppMethodBeat.o(82799);
    }

    /**
     * 反控
     *
     * @param actionKey
     * @param speakerDeviceId
     * @param action
     * @param actionValue domain  意为技能id
     *                    intent  意为action类型
     * @param callback
     */
    public void inverseControlAction(final String actionKey, final String speakerDeviceId, final String action, final Slots.InverseControlAction.ActionValue actionValue, final JsonXYCallback<String> callback) {
        // Delegates with an empty intent string. The six-argument overload then leaves
        // actionValue.domain and actionValue.intent as the caller set them before setDomainIntent
        // runs.
        AppMethodBeat.i(82792);
        inverseControlAction(actionKey, speakerDeviceId, action, actionValue, "", callback);
        AppMethodBeat.o(82792);
    }

    /**
     * 反控
     *
     * @param actionKey
     * @param speakerDeviceId
     * @param action
     * @param actionValue     domain  意为技能id
     *                        intent  意为action类型
     * @param intent
     * @param callback
     */
    public void inverseControlUpgrade(final String actionKey, final String speakerDeviceId, final String action, final Slots.InverseControlAction.ActionValue actionValue, final String intent, final JsonXYCallback<String> callback) {
        AppMethodBeat.i(82798);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80961);
                // A non-empty intent sets the domain to "general_command" and stores the intent.
                // This changes the caller's own actionValue object, so an ActionValue reused later
                // still carries these values.
                if (!TextUtils.isEmpty(intent)) {
                    actionValue.domain = "general_command";
                    actionValue.intent = intent;
                }
                // setDomainIntent runs after that override and receives the action name together
                // with the possibly changed actionValue. Whatever it leaves in the object is what
                // the slot carries.
                InverseControlDomainUtil.setDomainIntent(action, actionValue);
                // The phone's device id is paired with the fixed platform string "android".
                // inverseControlAction and getSpeakerStatus build the same DeviceInfo.
                Slots.DeviceInfo deviceInfo = new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android");
                // Same steps as inverseControlAction except for the INVERSE_CONTROL_UPGRADE
                // action. Argument order into InverseControlAction: key, action, value, speaker
                // device id, phone device info.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.INVERSE_CONTROL_UPGRADE, new Slots.InverseControlAction(actionKey, action, actionValue, speakerDeviceId, deviceInfo)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(80961);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AppMethodBeat.i(80963);
                callback.onFailed(errorCode, errorMessage);
                AppMethodBeat.o(80963);
            }
        });
        AppMethodBeat.o(82798);
    }


    /**
     * All five arguments go unchanged into the five-argument Slots.LoginAuthorization under
     * LOGIN_AUTHORIZATION. The reply is a raw String.
     */
    public void loginAuthorization(final String loginKey, final int authorized,
                                          final String nickname, final String auth_code,
                                          final String ip, final JsonXYCallback<String> callback) {
        AppMethodBeat.i(83080);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78652);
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
        // Sends only the key, in the one-argument LoginAuthorization, under GET_BIND_PROGRESS. One
        // call sends one request; any repetition is left to the caller.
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
        // The ptf id, third-party uid and token sit on the XMRequestBean itself, while only the os
        // client id sits in ParamsBean. The bean is signed and then posted as the raw body, with
        // argument 1.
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

        // Signing happens after all fields and params are set, so getParamStr yields the signed
        // string that becomes the body.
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
        // The two-argument MobileDeviceId carries the caller's mobile id and device id under
        // ACCOUNT_LOGOUT.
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
        // The speaker is saved to Constant before the request is even prepared. It is cleared
        // again only if preparation fails; failures that arrive later through the executor go to
        // the callback and leave the saved info in place.
        Constant.saveTempSpeakerInfo(speakerInfo);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78351);
                // productId, osClientId and sn are read from the public fields of speakerInfo at
                // onResponse time.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UPDATE_SELECTED_SPEAKER,
                        new Slots.SpeakerUpdate(speakerInfo.productId, speakerInfo.osClientId, speakerInfo.sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78351);
            }

            @Override
            public void onFailed(int type, String message) {
                AppMethodBeat.i(78354);
                // The temporary speaker info is cleared before the caller is told, so the callback
                // already sees Constant without it.
                Constant.clearSpeakerInfo();
                callback.onFailed(type, message);
                AppMethodBeat.o(78354);
            }
        });
        AppMethodBeat.o(83026);
    }

    /**
     * The device id comes from PublicMethod.getDeviceId() when onResponse runs. mobileRegister
     * near the end sends the same intent and slot through sendIntent.
     */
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

    /**
     * Takes the same caller-built Slots.AlarmSet as setAlarmXY; only the action (MODIFY_ALARM
     * here, SET_ALARM there) and the reply type differ.
     */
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

    /**
     * The single suggest id goes into Slots.SuggestRead. getSuggestUnreadNum reports the count
     * these calls reduce.
     */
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

    /**
     * The device id from PublicMethod goes into Slots.PushServiceRegister. The reply is typed as
     * PushServiceRegisterBean.
     */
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
        // The sign helper receives client id, token, skill id, platform id, timestamp, qq token,
        // expiresIn, refresh token, open id and trace id, in that order. The order in which fields
        // are added to the request differs and is independent of it.
        AppMethodBeat.i(82673);
        StringRequest request = new StringRequest(Urls.getOrionQQNativeLoginUrl(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        // client id and timestamp come from one PlatformParamsBean, used both for the sent fields
        // and for the sign input.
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
        // Executed with -1, like the other platform calls getPlatformBindInfo and
        // removePlatformBind.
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
        // Prepared through getXYOSClientSecret and sent with the two-argument
        // XmChildrenLoginStatus (skill id, sn). The reply type is the same as
        // getXmChildrenLoginStatus.
        AppMethodBeat.i(83099);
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
        // The secret is looked up per os client id through getMapOsClientSecret, while the
        // two-argument loginOpenPlatform uses getOsClientSecret. The stored refresh token goes on
        // the bean and the current access token in the params.
        AppMethodBeat.i(82737);
        StringRequest request = new StringRequest(Urls.getXMRefresgToken(), RequestMethod.POST);
        XMRequestBean bean = new XMRequestBean();
        bean.setOsRefreshToken(Constant.getRefreshToken());
        bean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setOs_access_token(Constant.getAccessToken());
        paramsBean.setProduct_id(Constant.getProductId());
        paramsBean.setSn(Constant.getSpeakerSn());
        paramsBean.setDevice_type(1);
        paramsBean.setDevice_id(PublicMethod.getDeviceId());
        // Integer.parseInt throws NumberFormatException right here, on the caller's thread, if
        // Constant.os_type is not numeric. refreshThirdToken, getDeviceCode and loginOpenPlatform
        // parse it the same way.
        paramsBean.setSysType(Integer.parseInt(Constant.os_type));
        paramsBean.setAppVersion(PublicMethod.getVersion(getOrionContext()));
        paramsBean.setSysVersion(Build.VERSION.RELEASE);
        paramsBean.setSpeakerVersion(Constant.speakerVersion);
        paramsBean.setRomVersion(Constant.getRomVersion());
        // dt is the current time, set last, before setParams and sign() run.
        paramsBean.setDt(PublicMethod.getSystemTimelong());
        bean.setParams(paramsBean);
        // Signed only after setParams, then posted as the raw body with form content type and
        // argument 1.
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
        // Built only after getXYOSCommonRequest succeeds. Unlike refreshOpenPlatformToken, the
        // signed bean is not sent as one raw body.
        AppMethodBeat.i(82739);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78371);
                StringRequest refreshRequest = new StringRequest(Urls.getXMRefreshInfo());
                XMRequestBean bean = new XMRequestBean();
                bean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
                XMRequestBean.ParamsBean refreshParamsBean = new XMRequestBean.ParamsBean();
                refreshParamsBean.setOs_client_id(Constant.getOsClientId());
                refreshParamsBean.setOs_access_token(Constant.getAccessToken());
                refreshParamsBean.setSn(Constant.getSpeakerSn());
                refreshParamsBean.setDevice_type(1);
                // The device id comes from Constant.getXYDeviceID(), while
                // refreshOpenPlatformToken uses PublicMethod.getDeviceId().
                refreshParamsBean.setDevice_id(Constant.getXYDeviceID());
                refreshParamsBean.setSysType(Integer.parseInt(Constant.os_type));
                refreshParamsBean.setAppVersion(PublicMethod.getVersion(getOrionContext()));
                refreshParamsBean.setSysVersion(Build.VERSION.RELEASE);
                refreshParamsBean.setSpeakerVersion(Constant.speakerVersion);
                refreshParamsBean.setRomVersion(Constant.getRomVersion());
                refreshParamsBean.setDt(PublicMethod.getSystemTimelong());
                refreshParamsBean.setProduct_id(Constant.getProductId());
                bean.setParams(refreshParamsBean);
                // The platform id is chosen from the caller's type through Constant.getPTFID and
                // set before sign() is called.
                bean.setPtfId(Constant.getPTFID(type));
                bean.sign();

                // Three separate fields are sent: params as Gson JSON, ptfId and sig. sig is read
                // from the bean after sign(), so the signature must already exist at this point.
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

    /** Runs callback.onResponse() at once while the access token is unexpired, else after refreshing it. */
    public void checkToken(RefreshTokenCallback callback) {
        // Both conditions are needed: a non-empty token and a current time below the stored
        // expiry. For example, with an expiry of 1000, a time of 999 calls back at once, while
        // 1000 or later refreshes.
        if (!TextUtils.isEmpty(Constant.getAccessToken()) && PublicMethod.getSystemTimelong() < Constant.getExpiresIn()) {
            callback.onResponse();
        } else {
            // The refresh reports to the same callback through the executor, so the caller handles
            // both paths in one RefreshTokenCallback.
            refreshToken(callback);
        }
    }

    public void refreshToken(RefreshTokenCallback callback) {
        AppMethodBeat.i(82653);
        // Uses the refresh token that ParamsUtil holds, not a caller value; getRefreshToken is the
        // variant that takes one.
        StringRequest request = new StringRequest(Urls.getRefreshToken(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        RefreshTokenParamsBean refreshParamsBean = ParamsUtil.getRefreshParams();
        // Every field and the sign come from one RefreshTokenParamsBean snapshot, so the timestamp
        // sent is the one that was signed.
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
        // Same five-value signature as getPlatformBindInfo, with client id and timestamp taken
        // from one PlatformParamsBean. Sent to Urls.getOrionPlatformRemoveUrl() with -1.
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
        // Same ConnectedStatus(requestKey) slot as clearConnectedStatus, under
        // WIFI_REQUEST_CONNECTEDSTATUS.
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
        // Generic entry point: the caller supplies the Action and a list object, and
        // CommonParamsUtil.getIntentList builds the whole intent, instead of getXYIntent with an
        // IntentActions constant.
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
        // Object variant of the generic entry: getIntentObject builds the intent, and the result
        // goes to a JsonXYFlutterCallback rather than a JsonXYCallback.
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
        // String variant: the caller's JSON string is passed to getIntentString as it is, with no
        // parsing here.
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


    /**
     * 唤醒词回滚
     *
     * @param txid     事务ID
     * @param callback 回调
     */
    public void rollbackWakeWord(int txid, JsonXYCallback<WakeWordOperateStatusBean> callback) {
        // Rolls back the wake-word transaction identified by txid. The onFailed branch here has no
        // AppMethodBeat calls.
        AppMethodBeat.i(82923);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81465);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_TX_ROLLBACK, new Slots.WakeWordTxRollback(txid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81465);
            }

            @Override
            public void onFailed(int result, String message) {
                callback.onFailed(result, message);
            }
        });
        AppMethodBeat.o(82923);
    }

    /**
     * 闹钟设置
     *
     * @param wakeUpCreator 闹钟设置创建者
     * @param wakeWord      唤醒设置值
     * @param xyCallBack    回调
     */

    public void saveWakeUp(@NonNull WakeUpDateCreator wakeUpCreator, WakeUpValueBean wakeWord, String saveName, String soundUrl, String soundId, JsonXYCallback<WakeUpSetAlarmBean> xyCallBack) {
        AppMethodBeat.i(82938);
        // The slot is built before the request is prepared, so wakeUpCreator.getShowTime() is read
        // at call time and a null creator fails at once. The type is fixed to "TIME" and the sound
        // name, url and id go into a nested SoundInfo.
        final Slots.WakeUpBean wakeUpBean = new Slots.WakeUpBean("TIME", wakeUpCreator.getShowTime(), wakeWord, new Slots.WakeUpBean.SoundInfo(saveName, soundUrl, soundId));
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81497);
                // The object captured above is sent under GET_SAY_BED_MODIFY. getWakeUpList reads
                // the same data under GET_SAY_BAD.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.GET_SAY_BED_MODIFY, wakeUpBean));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(81497);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81499);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(81499);
            }
        });
        AppMethodBeat.o(82938);
    }

    /**
     * 大屏Start
     */
    public void screenSpeakerStart(String url, String k, JsonXYCallback<String> xyCallBack) {
        AppMethodBeat.i(83079);
        // A POST to the caller-supplied url with k and the fixed from value "xyapp". No header
        // treatment or signature is added.
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.add("k", k).add("from", "xyapp");
        request.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, request, xyCallBack);
        AppMethodBeat.o(83079);
    }

    /**
     * The caller's state object is the slot for VIDEO_UPDATE_RECORD, passed through untyped.
     * videoSwitchState follows the same pattern with VIDEO_SWITCH_STATE.
     */
    public void setState(Object state, JsonXYCallback<String> xyCallBack) {
        AppMethodBeat.i(83089);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78727);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.VIDEO_UPDATE_RECORD, state));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(78727);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78730);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(78730);
            }
        });
        AppMethodBeat.o(83089);
    }


    /**
     * 家庭地址设定
     *
     * @param info     地址信息
     * @param xyCallBack 回调
     */
    public void setTrafficAddress(TrafficInfo info, JsonXYCallback<Object> xyCallBack) {
        // The TrafficInfo is wrapped in Slots.TrafficInfoBean, and the reply is typed as a plain
        // Object. getTrafficAddress reads the value back as TrafficInfo.
        AppMethodBeat.i(82830);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81209);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.TRAFFIC_SET_ADDRESS, new Slots.TrafficInfoBean(info)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(81209);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81210);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(81210);
            }
        });
        AppMethodBeat.o(82830);
    }

    /**
     * 发送验证码
     *
     * @param phoneNum 手机号
     * @param callBack 回调
     */

    public void sendExpostVerifyCode(String phoneNum, JsonXYCallback<String> callBack) {
        // Only the phone number goes into Slots.MobileVerifyCodeParams under SEND_VERIFY_CODE. The
        // reply is a raw String.
        AppMethodBeat.i(82821);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81205);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SEND_VERIFY_CODE, new Slots.MobileVerifyCodeParams(phoneNum)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81205);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81206);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81206);
            }
        });
        AppMethodBeat.o(82821);
    }

    /**
     * 设置报博手机
     *
     * @param phoneCheck 手机号
     * @param verifyCode 验证码
     * @param callBack   回调
     */

    public void setExpostPhoneNumber(String phoneCheck, String verifyCode, JsonXYCallback<String> callBack) {
        // Phone and code are paired in Slots.ExpostPhoneParams under SET_EXPOST_PHONE.
        // getExpostPhoneNumber reads the stored number back.
        AppMethodBeat.i(82819);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81203);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_EXPOST_PHONE, new Slots.ExpostPhoneParams(phoneCheck, verifyCode)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81203);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81204);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81204);
            }
        });
        AppMethodBeat.o(82819);
    }

    /**
     * 设置找手机手机号
     *
     * @param num    手机号
     * @param callBack 回调
     */

    public void setFindPhoneNumberXY(String num, JsonXYCallback<XYStatusBesn> callBack) {
        // The number is wrapped in Slots.CellphoneBean, the same type getFindPhoneNumber returns.
        // The reply is typed as XYStatusBesn.
        AppMethodBeat.i(82816);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81032);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_CELLPHONE_NUMBER, new Slots.CellphoneBean(num)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(81032);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81034);
                callBack.onFailed(result, message);
                AppMethodBeat.o(81034);
            }
        });
        AppMethodBeat.o(82816);
    }


    /**
     * 设置应用key
     *
     * @param appConfig key、secret 和平台id
     */
    public void setAppConfig(AppConfigBean appConfig) {
        // Entirely local: the app key and secret are stored through Constant and the ptf id is
        // set; no request is made. A null appConfig throws at once.
        AppMethodBeat.i(82629);
        Constant.saveXMLYAppKey(appConfig.getAppKey());

        Constant.saveXMLYAppSecret(appConfig.getAppSecret());

        // The ptf id stored here is what loginOpenPlatform later reads through
        // Constant.getPtfId().
        Constant.setPtfId(appConfig.getPtfId());
        AppMethodBeat.o(82629);

    }


    /**
     * 设置儿童模式
     *
     * @param type       标记
     * @param xyCallBack 回调
     */

    public void setChildModeXY(int type, JsonXYCallback<ChildModeBean> xyCallBack) {
        // The int type goes into Slots.ChildMode under SET_CHILD_MODE, and the reply has the same
        // ChildModeBean type that getChildModeXY returns.
        AppMethodBeat.i(82770);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80908);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_CHILD_MODE, new Slots.ChildMode(type)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80908);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80910);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80910);
            }
        });
        AppMethodBeat.o(82770);
    }


    /**
     * 简单场景设置
     *
     * @param list 场景列表
     * @param xyCallBack 回调
     */

    public void setSimpleSceneXY(List<Slots.SimpleScene> list, JsonXYCallback<MyAlarmSimpleSceneSetBean> xyCallBack) {
        // The list itself is the slot; no wrapper class is built, unlike the delete methods that
        // wrap their lists in DelCollection.
        AppMethodBeat.i(82759);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80892);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_SIMPLE_SCENE, list));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80892);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80894);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80894);
            }
        });
        AppMethodBeat.o(82759);
    }

    /**
     * 简单场景详情
     *
     * @param id       场景id
     * @param xyCallBack 回调
     */

    public void simpleSceneDetailXY(int id, JsonXYCallback<MyAlarmSimpleSceneDetailBean> xyCallBack) {
        // The scene id goes into Slots.SimpleSceneDetail. The reply is typed as
        // MyAlarmSimpleSceneDetailBean.
        AppMethodBeat.i(82753);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80857);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SIMPLE_SCENE_DETAIL, new Slots.SimpleSceneDetail(id)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, xyCallBack);
                AppMethodBeat.o(80857);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80860);
                xyCallBack.onFailed(result, message);
                AppMethodBeat.o(80860);
            }
        });
        AppMethodBeat.o(82753);
    }

    /**
     * 设置闹钟
     *
     * @param alarmSet   闹钟设置内容
     * @param setAlarmXY 回调
     */
    public void setAlarmXY(Slots.AlarmSet alarmSet, JsonXYCallback<MyAlarmSetBean> setAlarmXY) {
        // The caller-built AlarmSet is the slot for SET_ALARM; modifyAlarmXY sends the same type
        // under MODIFY_ALARM.
        AppMethodBeat.i(82754);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80871);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_ALARM, alarmSet));
                AsyncRequestExecutor.INSTANCE.execute(0, request, setAlarmXY);
                AppMethodBeat.o(80871);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(80872);
                setAlarmXY.onFailed(result, message);
                AppMethodBeat.o(80872);
            }
        });
        AppMethodBeat.o(82754);
    }


    /**
     * 查询音箱更新状态
     *
     * @param callBack 回调
     */
    public void speakerUpdateDetect(JsonXYCallback<SpeakerUpdateDetectBean> callBack) {
        // Sends an empty Slots.SpeakerUpdateDetect. The reply is typed as SpeakerUpdateDetectBean.
        AppMethodBeat.i(83057);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78511);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SPEAKER_UPDATE_DETECT, new Slots.SpeakerUpdateDetect()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
                AppMethodBeat.o(78511);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78512);
                callBack.onFailed(result, message);
                AppMethodBeat.o(78512);
            }
        });
        AppMethodBeat.o(83057);
    }


    /**
     * 设置TTS播放速度
     *
     * @param speed    速度
     * @param callback 回调
     */
    public void setSpeedPlay(String speed, JsonXYCallback<SpeedSetBean> callback) {
        // speed is a String passed unchanged into Slots.SpeedPlaySet; no parsing or range check is
        // done here.
        AppMethodBeat.i(83055);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78505);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_SPEED_PLAY, new Slots.SpeedPlaySet(speed)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78505);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78506);
                callback.onFailed(result, message);
                AppMethodBeat.o(78506);
            }
        });
        AppMethodBeat.o(83055);
    }

    /**
     * 设置MIC监听状态
     *
     * @param on       是否打开
     * @param callback 回调
     */
    public void setMicStatus(boolean on, JsonXYCallback<String> callback) {
        // The boolean goes into Slots.ModifyMicroPhone under SET_MIC_STATUS. The reply is a raw
        // String.
        AppMethodBeat.i(83058);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78517);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_MIC_STATUS, new Slots.ModifyMicroPhone(on)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78517);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78518);
                callback.onFailed(result, message);
                AppMethodBeat.o(78518);
            }
        });
        AppMethodBeat.o(83058);
    }

    /**
     * 设置新手信息
     *
     * @param beginnerInfo 新手信息
     * @param callback     回调
     */
    public void setBeginnerInfo(Slots.BeginnerInfoSet beginnerInfo, JsonXYCallback<BeginnerSetBean> callback) {
        // The caller-built BeginnerInfoSet is the slot for BEGINNER_INFO_SET, passed through
        // unchanged.
        AppMethodBeat.i(82996);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82566);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.BEGINNER_INFO_SET, beginnerInfo));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82566);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(82568);
                callback.onFailed(result, message);
                AppMethodBeat.o(82568);
            }
        });
        AppMethodBeat.o(82996);
    }

    /**
     * 设置起止时间
     *
     * @param start    开始时间
     * @param end      结束时间
     * @param open     是否打开
     * @param callback 回调
     */
    public void setHourStartEnd(int start, int end, boolean open, JsonXYCallback<HourSetBean> callback) {
        // start, end and open go into ModifyHourAppSet in that order. No check here enforces any
        // relation between start and end.
        AppMethodBeat.i(82976);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82471);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_START_END, new Slots.ModifyHourAppSet(start, end, open)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(82471);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(82473);
                callback.onFailed(result, message);
                AppMethodBeat.o(82473);
            }
        });
        AppMethodBeat.o(82976);
    }

    /**
     * 设置个性（当前音箱）
     *
     * @param personalityId 个性id
     * @param ttsSpeed      TTS速度
     * @param ttsPit        TTS音调
     * @param callback      回调
     */
    public void setPersonality(int personalityId, int ttsSpeed, int ttsPit, JsonXYCallback<PersonalitySetRespBean> callback) {
        // The sn is read at onResponse time and put first in Slots.PersonalitySet, ahead of the
        // personality id, TTS speed and pitch.
        AppMethodBeat.i(82965);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81581);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.PERSONALITY_SET, new Slots.PersonalitySet(Constant.getSpeakerSn(), personalityId, ttsSpeed, ttsPit)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81581);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81584);
                callback.onFailed(result, message);
                AppMethodBeat.o(81584);
            }
        });
        AppMethodBeat.o(82965);
    }

    /**
     * 设置关机
     *
     * @param rid      id
     * @param callback 回调
     */
    public void setPowerOff(int rid, JsonXYCallback<PowerOffBean> callback) {
        // The single int rid goes into Slots.PowerOffSet. getPowerOff reads the value back with
        // the same PowerOffBean type.
        AppMethodBeat.i(82970);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81599);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SET_POWER_OFF, new Slots.PowerOffSet(rid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81599);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(81601);
                callback.onFailed(result, message);
                AppMethodBeat.o(81601);
            }
        });
        AppMethodBeat.o(82970);
    }

    /**
     * 技能反馈
     *
     * @param skillId  技能id
     * @param score    评分
     * @param text     反馈内容
     * @param callback 回调
     */
    public void skillFeedbackXY(String skillId, String score, String text, JsonXYCallback<String> callback) {
        // score is a String and travels unchanged, together with the skill id and text, in
        // Slots.SkillFeedback.
        AppMethodBeat.i(82746);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78782);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.SKILL_FEED_BACK, new Slots.SkillFeedback(skillId, score, text)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78782);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78784);
                callback.onFailed(result, message);
                AppMethodBeat.o(78784);
            }
        });
        AppMethodBeat.o(82746);
    }

    /**
     * 删除音箱
     *
     * @param mClientId 客户端id
     * @param sn        音箱序列号
     * @param callback  回调
     */
    public void speakerDeleteXY(String mClientId, String sn, XYDeviceDeleteCallBack callback) {
        // The client id and sn go into Slots.SpeakerDeviceId; the result goes to an
        // XYDeviceDeleteCallBack.
        AppMethodBeat.i(82740);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78462);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_DELETE, new Slots.SpeakerDeviceId(mClientId, sn)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78462);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78464);
                callback.onFailed(result, message);
                AppMethodBeat.o(78464);
            }
        });
        AppMethodBeat.o(82740);
    }

    /**
     * 更新音箱信息
     *
     * @param speakerInfo 音箱信息
     * @param callback    回调
     */
    public void speakerUpdate(SpeakerInfo speakerInfo, XYSpeakerUpdateCallback callback) {
        AppMethodBeat.i(83027);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78363);
                // Nine public fields of speakerInfo are copied positionally: speakerId,
                // speakerDeviceId, name, version, model, sn, ssid, imei, osVersion. The order must
                // follow the Slots.SpeakerInfo constructor.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UPDATE_SPEAKER_INFO, new Slots.SpeakerInfo(speakerInfo.speakerId, speakerInfo.speakerDeviceId, speakerInfo.name,
                        speakerInfo.version, speakerInfo.model, speakerInfo.sn, speakerInfo.ssid, speakerInfo.imei, speakerInfo.osVersion)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(78363);
            }

            @Override
            public void onFailed(int result, String message) {
                AppMethodBeat.i(78364);
                callback.onFailed(result, message);
                AppMethodBeat.o(78364);
            }
        });
        AppMethodBeat.o(83027);
    }

    /**
     * Private so that Holder keeps the only instance. Nothing is set up here; init does that.
     */
    private OrionClient() {
    }

    public void startConfig(SdkConfigBean sdkConfig) {
        AppMethodBeat.i(82633);
        // Each of the four values is stored only when it is non-null and non-empty. An empty
        // string therefore keeps whatever Constant already holds instead of clearing it.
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
     * Same ACCOUNT_SPEAKER_LIST intent as the XYDeviceListCallBack overload above, with the reply
     * typed as XYDeviceResultBeanV2. getSpeakerList wraps this overload.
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
     * Delegates with productId 2, which the overload turns into the product id through
     * Constant.getProductId(2).
     */
    public void getDeviceCode(JsonXYCallback<XYAuthorizeBean> jsonXYCallback) {
        AppMethodBeat.i(82734);
        getDeviceCode(2, jsonXYCallback);
        AppMethodBeat.o(82734);
    }

    public void getDeviceCode(int productId, JsonXYCallback<XYAuthorizeBean> jsonXYCallback) {
        AppMethodBeat.i(82736);
        // getXYOSCommonRequest acts as a gate here. Inside its onResponse a separate signed POST
        // to Urls.getXMDeviceCode() is built and sent.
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
                requestBean.setOsClientSecret(Constant.getMapOsClientSecret(Constant.getOsClientId()));
                XMRequestBean.ParamsBean mParams = new XMRequestBean.ParamsBean();
                mParams.setOs_client_id(Constant.getOsClientId());
                mParams.setOs_access_token(Constant.getAccessToken());
                mParams.setSn(Constant.getSpeakerSn());
                mParams.setDevice_type(1);
                // The int argument is mapped through Constant.getProductId(productId). The
                // deprecated getDeviceCode(String, …) uses the no-argument
                // Constant.getProductId().
                mParams.setProduct_id(Constant.getProductId(productId));
                mParams.setDevice_id(Constant.getXYDeviceID());
                mParams.setSysType(Integer.parseInt(Constant.os_type));
                mParams.setAppVersion(PublicMethod.getVersion(getOrionContext()));
                mParams.setSysVersion(Build.VERSION.RELEASE);
                mParams.setSpeakerVersion(Constant.speakerVersion);
                mParams.setRomVersion(Constant.getRomVersion());
                mParams.setDt(PublicMethod.getSystemTimelong());
                requestBean.setParams(mParams);
                // sign() runs after every ParamsBean field and setParams. The signed string from
                // getParamStr becomes the raw body.
                requestBean.sign();

                deviceCodeRequest.setDefineRequestBodyForJson(requestBean.getParamStr());
                deviceCodeRequest.setContentType("application/x-www-form-urlencoded");
                // Executed with 0, although this request is built directly against a Urls
                // endpoint; the deprecated overload uses 1.
                AsyncRequestExecutor.INSTANCE.execute(0, deviceCodeRequest, jsonXYCallback);
                AppMethodBeat.o(78284);
            }
        });
        AppMethodBeat.o(82736);
    }

    public void getSkillList(String osClientId, SkillListCallBack onGetSkillListListener) {
        AppMethodBeat.i(82724);
        // The String argument is written into product_id, and the secret, client id and access
        // token come from Constant. The bean is signed with signV2 and its values are appended as
        // query parameters of this GET.
        StringRequest stringRequest = new StringRequest(Urls.getSkillList(), RequestMethod.GET);
        XMRequestBean requestBean = new XMRequestBean();
        requestBean.setOsClientSecret(Constant.getOsClientSecret());
        XMRequestBean.ParamsBean paramsBean = new XMRequestBean.ParamsBean();
        paramsBean.setOs_client_id(Constant.getOsClientId());
        paramsBean.setProduct_id(osClientId);
        paramsBean.setOs_access_token(Constant.getAccessToken());
        requestBean.setParams(paramsBean);
        requestBean.signV2();
        requestBean.appendQueryParam(stringRequest);
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, onGetSkillListListener);
        AppMethodBeat.o(82724);
    }

    public void getSkillList(JsonXYCallback<List<SkillListBean>> jsonXYCallback) {
        AppMethodBeat.i(83029);
        // The intent-based skill list, sent with SlotsCommonParams. This is distinct from the
        // signed GET overloads above, which reach Urls.getSkillList() directly.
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

    /**
     * skillId and the int type go into Slots.SkillDetail under SKILL_LIST_DETAIL, unlike the
     * signed GET getSkillDetail(String, String, …).
     */
    public void getSkillDetail(String skillId, int type, JsonXYCallback<SkillDetailData> jsonXYCallback) {
        AppMethodBeat.i(83045);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78434);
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
                // The phone's device id is paired with "android" and sent as the third part of
                // Slots.SpeakerStatus, after the speaker device id and uniqueId.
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
                // The caller's actionValue is changed first: its play mode is set from the action
                // name. The cmd is then mapped through getCmd before the slot is built.
                actionValue.setPlay_mode(InverseControlDomainUtil.getPlayMode(action));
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
                // A non-empty intent changes the caller's actionValue to domain "general_command"
                // with that intent, before setDomainIntent adjusts it from the action name.
                if (!TextUtils.isEmpty(intent)) {
                    actionValue.domain = "general_command";
                    actionValue.intent = intent;
                }
                InverseControlDomainUtil.setDomainIntent(action, actionValue);
                Slots.DeviceInfo mMobileDeviceBean = new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android");
                // Parameter order differs from the slot: actionType goes first, action second,
                // then the value, then deviceIdOfSpeaker, then the phone DeviceInfo.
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

    public void loginOpenPlatform(String thirdUid, String thirdDeviceId, String thirdAccessToken,
                                  String thirdRefreshToken, String thirdScope, int thirdAccessTokenExpiresTime, XYOpenPlatformCallBack jsonXYCallback) {
        AppMethodBeat.i(82730);
        // Posted to Urls.getXMAppLogin(). The third-party uid, tokens, scope and expiry are set on
        // the bean itself.
        final StringRequest stringRequest = new StringRequest(Urls.getXMAppLogin(), RequestMethod.POST);
        XMRequestBean requestBean = new XMRequestBean();
        requestBean.setThirdUid(thirdUid);
        requestBean.setThirdAccessToken(thirdAccessToken);
        requestBean.setThirdRefreshToken(thirdRefreshToken);
        requestBean.setThirdScope(thirdScope);
        requestBean.setThirdAccessTokenExpiresTime(thirdAccessTokenExpiresTime);
        // Unlike the two-argument loginOpenPlatform, the secret and os client id are the literal
        // strings written here rather than values from Constant. Access token, sn, speaker version
        // and ROM version are sent as empty strings.
        requestBean.setOsClientSecret("YOUR_OS_CLIENT_SECRET");
        XMRequestBean.ParamsBean mParams = new XMRequestBean.ParamsBean();
        mParams.setOs_client_id("YOUR_OS_CLIENT_ID");
        mParams.setOs_access_token("");
        mParams.setSn("");
        mParams.setDevice_type(1);
        // The caller's thirdDeviceId is used as the device id, instead of the value from
        // PublicMethod or Constant used elsewhere.
        mParams.setDevice_id(thirdDeviceId);
        mParams.setSysType(Integer.parseInt(Constant.os_type));
        mParams.setAppVersion(PublicMethod.getVersion(getOrionContext()));
        mParams.setSysVersion(Build.VERSION.RELEASE);
        mParams.setSpeakerVersion("");
        mParams.setRomVersion("");
        mParams.setDt(PublicMethod.getSystemTimelong());
        requestBean.setParams(mParams);
        // sign() runs after setParams, and the signed string is posted as the raw body with
        // argument 1.
        requestBean.sign();

        stringRequest.setDefineRequestBodyForJson(requestBean.getParamStr());
        stringRequest.setContentType("application/x-www-form-urlencoded");
        AsyncRequestExecutor.INSTANCE.execute(1, stringRequest, jsonXYCallback);
        AppMethodBeat.o(82730);
    }

    public void uploadUserInfo(String requestKey, String accessToken, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82999);
        // Delegates with domain 0 to the overload that takes a domain.
        uploadUserInfo(requestKey, 0, accessToken, jsonXYCallback);
        AppMethodBeat.o(82999);
    }

    public void uploadUserInfo(String requestKey, int domain, String accessToken, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83002);
        // The only call in this class to the getXYOSCommonRequest overload that takes a domain
        // argument; the rest of the flow matches the other intent methods.
        OrionRequest.getXYOSCommonRequest(domain, new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82573);
                // requestKey and accessToken go into Slots.UserInfo under WIFI_UPLOAD_USERINFO.
                // The reply is a raw String.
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

    public void xmLogin(String loginUrl, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83101);
        // A GET to a caller-supplied URL with no parameters, header treatment or signature,
        // executed with argument 1.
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
                // The status string goes into Slots.SwitchAskFreeStatus without validation.
                // getAskFreeStatus reads the state back with the same AskFreeBean type.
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
                // The order into WakeWordScore is word, speaker, spelling, while addWakeWord's
                // order is word, spelling, speaker. Changing either call needs care not to swap
                // the two.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_SCORE,
                        new Slots.WakeWordScore(wakeWordBean.getWake_word(), wakeWordBean.getWake_word_speaker(),
                                wakeWordBean.getWake_word_spelling())));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81430);
            }

            @Override
            public void onFailed(int code, String message) {
                jsonXYCallback.onFailed(code, message);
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
                // Switching is by wake word id only, in Slots.WakeWordSwitch. The reply type
                // matches addWakeWord and deletWakeWord.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_SWITCH,
                        new Slots.WakeWordSwitch(wakeWordId)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(81450);
            }

            @Override
            public void onFailed(int code, String message) {
                jsonXYCallback.onFailed(code, message);
            }
        });
        AppMethodBeat.o(82913);
    }

    public void switchWakeUp(String phoneNumber, int isOpen, String password, long dealine, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(82942);
        // WakeUpChildBean takes phone, password, isOpen, deadline, which is a different order from
        // this method's parameters (phone, isOpen, password, deadline). The slot is built at call
        // time, before the request is prepared.
        Slots.WakeUpChildBean wakeUpChildBean = new Slots.WakeUpChildBean(phoneNumber, password, isOpen, dealine);
        final Slots.WakeUpSwitch wakeUpSwitch = new Slots.WakeUpSwitch(wakeUpChildBean);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81504);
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

    /**
     * No slots: UNBIND_VOIP is sent with the one-argument getXYIntent.
     */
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
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UNBIND_VOIP));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78475);
            }
        });
        AppMethodBeat.o(83050);
    }

    /**
     * No slots: UNBIND_MIOT is sent with the one-argument getXYIntent. getMiotBindkey is the read
     * counterpart.
     */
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
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.UNBIND_MIOT));
                AsyncRequestExecutor.INSTANCE.execute(0, request, jsonXYCallback);
                AppMethodBeat.o(78497);
            }
        });
        AppMethodBeat.o(83053);
    }

    /**
     * The caller's slots object is passed untyped under VIDEO_SWITCH_STATE, like setState does for
     * VIDEO_UPDATE_RECORD.
     */
    public void videoSwitchState(Object slots, JsonXYCallback<String> jsonXYCallback) {
        AppMethodBeat.i(83092);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {

            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78737);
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
                // id, name, type and the bean go into Slots.CommandUpdate in that order. The reply
                // has the same CommandCreateResponse type as addCommand.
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

    /**
     * Sends one XYOS intent with its slots (none when slots is null); a failure to prepare the
     * request goes to the callback's onFailed.
     */
    private void sendIntent(final com.sdk.orion.utils.Action action, final Object slots,
                            final com.zalrovo.rest.OnResponseListener<?> callback) {
        // Shared body for the one-line methods that follow. It also takes any OnResponseListener
        // subtype, so their different callback classes can all use it.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // A null slots value selects the one-argument getXYIntent, the form the no-slot
                // methods above call directly; any other value selects the two-argument form.
                request.add("intent", slots == null ? CommonParamsUtil.getXYIntent(action)
                        : CommonParamsUtil.getXYIntent(action, slots));
                // The callback goes to the executor unchanged and is also the target of
                // preparation failures, so each caller gets both kinds of outcome through one
                // object.
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }

    /** 声纹列表 */
    public void getVoicePrintList(com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // The sn is read from Constant when this method runs, before sendIntent, unlike the older
        // methods that read it inside onResponse.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_LIST, new Slots.VoicePrintSn(Constant.getSpeakerSn()), callback);
    }

    /** 开始注册声纹 */
    public void getVoicePrintAdd(String nickname, String sex, String ageBracket,
                                 com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // The sn, nickname, sex and age bracket are captured at call time into Slots.VoicePrintAdd
        // under FREE_PAY_VOICE_PRINT_ADD.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_ADD,
                new Slots.VoicePrintAdd(Constant.getSpeakerSn(), nickname, sex, ageBracket), callback);
    }

    /** 放弃注册声纹 */
    public void getVoicePrintStopAdd(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // The voice print id and the sn read now go into Slots.VoicePrintIdSn, the slot several
        // methods below share.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_STOP_ADD, new Slots.VoicePrintIdSn(voicePrintId, Constant.getSpeakerSn()), callback);
    }

    /** 声纹注册进度 */
    public void getVoicePrintRegistStatusInfo(int voicePrintId, int context,
                                              com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // The voice print id and the int context go into Slots.VoicePrintIdContext; the sn is not
        // sent here.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_REGAUTHINFO, new Slots.VoicePrintIdContext(voicePrintId, context), callback);
    }

    /** 中止语音支付授权 */
    public void getVoicePrintAuthorizationStop(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Same VoicePrintIdSn slot as getVoicePrintStopAdd, under
        // FREE_PAY_VOICE_PRINT_AGREEMENT_STOP.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_AGREEMENT_STOP, new Slots.VoicePrintIdSn(voicePrintId, Constant.getSpeakerSn()), callback);
    }

    /** 微信代扣签约信息 */
    public void getWechatContractInfo(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Constant.os_type is passed here as the String it is, while the token and device-code
        // builders parse it to an int.
        sendIntent(IntentActions.FREE_PAY_WWECHAT_CONTRACT_INFO,
                new Slots.VoicePrintIdType(voicePrintId, Constant.os_type, Constant.getSpeakerSn()), callback);
    }

    /** 声纹与音箱的支付关系 */
    public void getVoicePrintSpeakerRel(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Same VoicePrintIdSn slot, under FREE_PAY_VOICE_PRINT_SPEAKER_REL.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_SPEAKER_REL, new Slots.VoicePrintIdSn(voicePrintId, Constant.getSpeakerSn()), callback);
    }

    /** 修改声纹昵称 */
    public void updateVoicePrintNickName(int voicePrintId, String nickname,
                                         com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Only the id and the new nickname are sent, in Slots.VoicePrintIdNickname; the sn is not
        // included.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_UPDATE_NICKNAME, new Slots.VoicePrintIdNickname(voicePrintId, nickname), callback);
    }

    /** 删除声纹 */
    public void getVoicePrintDel(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Same VoicePrintIdSn slot, under FREE_PAY_VOICE_PRINT_DEL.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_DEL, new Slots.VoicePrintIdSn(voicePrintId, Constant.getSpeakerSn()), callback);
    }

    /** 解除声纹与音箱的支付关系 */
    public void delVoicePrintAuthorization(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Same VoicePrintIdSn slot, under FREE_PAY_WWECHAT_AFREEMENT_DEL.
        sendIntent(IntentActions.FREE_PAY_WWECHAT_AFREEMENT_DEL, new Slots.VoicePrintIdSn(voicePrintId, Constant.getSpeakerSn()), callback);
    }

    /** 声纹账号信息（删除页） */
    public void delVoicePrintAccountInfo(int voicePrintId, com.sdk.orion.callback.SkillDataCallBack<com.sdk.orion.bean.OrionSdkVoicePrintBean> callback) {
        // Only the id is sent, in Slots.VoicePrintId; no sn is attached.
        sendIntent(IntentActions.FREE_PAY_VOICE_PRINT_ACCOUNT_INFO, new Slots.VoicePrintId(voicePrintId), callback);
    }

    /** 语音支付广告图 */
    public void getVoiceAdPic(com.sdk.orion.callback.JsonCallback<com.sdk.orion.bean.OrionSdkVoicePrintAdPic> callback) {
        // Passing null makes sendIntent use the one-argument getXYIntent, so no slots are
        // attached.
        sendIntent(IntentActions.FREE_PAY_BIZAPP_VOICEPAY_AD_PIC, null, callback);
    }

    /** 绑定QQ音乐（小微）账号 */
    public void bindXiaoWeiAccount(String accessToken, String refreshToken, int expiresIn, String openId,
                                   com.sdk.orion.callback.XiaoWeiJsonCallback<com.sdk.orion.bean.XiaoWeiAccountBean> callback) {
        // Binding and unbinding share the GET_XIAOWEI_ACCOUNT action; the literal "bind" here
        // versus "unbind" below selects which one happens.
        sendIntent(IntentActions.GET_XIAOWEI_ACCOUNT, new Slots.XiaoWeiAccount(accessToken, refreshToken, expiresIn, openId, "bind"), callback);
    }

    /** 解绑QQ音乐（小微）账号 */
    public void unbindXiaoWeiAccount(com.sdk.orion.callback.XiaoWeiJsonCallback<com.sdk.orion.bean.XiaoWeiAccountBean> callback) {
        // Only the "unbind" marker is sent; no tokens are needed to unbind.
        sendIntent(IntentActions.GET_XIAOWEI_ACCOUNT, new Slots.UnbindXiaoWeiAccount("unbind"), callback);
    }

    /** QQ音乐账号登录与会员状态 */
    public void getXiaoWeiAccountStatus(com.sdk.orion.callback.XiaoWeiJsonCallback<com.sdk.orion.bean.XiaoWeiAccountStatusBean> callback) {
        // Sends an empty Slots.XiaoWeiAccountStatus. The reply type differs from the bind calls.
        sendIntent(IntentActions.GET_XIAOWEI_ACCOUNT_STATUS, new Slots.XiaoWeiAccountStatus(), callback);
    }

    /** QQ音乐会员信息 */
    public void getXiaoWeiVipInfo(com.sdk.orion.callback.XiaoWeiJsonCallback<com.sdk.orion.bean.XiaoWeiVipInfoBean> callback) {
        // Sends an empty Slots.XiaoWeiVipInfo under GET_XIAOWEI_VIP_INFO.
        sendIntent(IntentActions.GET_XIAOWEI_VIP_INFO, new Slots.XiaoWeiVipInfo(), callback);
    }

    /** QQ音乐会员购买地址 */
    public void getXiaoWeiPayInfo(com.sdk.orion.callback.JsonCallback<com.sdk.orion.bean.XiaoWeiPayInfoBean> callback) {
        // Sends an empty Slots.XiaoWeiPayInfo. The callback is a plain JsonCallback, not a
        // XiaoWeiJsonCallback.
        sendIntent(IntentActions.GET_XIAOWEI_PAY_INFO, new Slots.XiaoWeiPayInfo(), callback);
    }
    /** 闹钟详情（OVS 读取方式） */
    public void getAlarmDetail(int alarmId, com.sdk.orion.callback.JsonCallback<MyAlarmDetailBean> callback) {
        // int alarmId, while getAlarmDetailXY takes a long; both build Slots.AlarmDetail under
        // ALARM_DETAIL.
        sendIntent(IntentActions.ALARM_DETAIL, new Slots.AlarmDetail(alarmId), callback);
    }

    /** 用户绑定的音箱列表：设备列表里的音箱 */
    public void getSpeakerList(final com.sdk.orion.callback.JsonCallback<List<SpeakerInfo>> callback) {
        // Adapts the XYDeviceResultBeanV2 overload of getDeviceList. A null result gives the
        // caller null; otherwise the caller gets the result's getSpeakerList().
        getDeviceList(new JsonXYCallback<XYDeviceResultBeanV2>() {
            @Override
            public void onSucceed(XYDeviceResultBeanV2 result) {
                callback.onSucceed(result == null ? null : result.getSpeakerList());
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failures from getDeviceList, whether from preparation or from the request
                // itself, reach the caller with their code and message unchanged.
                callback.onFailed(code, msg);
            }
        });
    }

    /** 横幅列表（智能家居页） */
    public void getBannerList(com.sdk.orion.callback.JsonCallback<List<BannerListBean>> callback) {
        // Same intent and slot as getSmartBannerList; only the callback class differs.
        sendIntent(IntentActions.GET_BANNER_LIST, new Slots.SpeakSnAndTab(), callback);
    }

    /** 手机注册（OVS 读取方式）：成功后 MobileRegisterCallBack 保存设备号并取用户 id */
    public void mobileRegister(com.sdk.orion.callback.MobileRegisterCallBack callback) {
        // The device id is read at call time here, unlike mobileRegisterXY, which reads it inside
        // onResponse.
        sendIntent(IntentActions.MOBILE_REGISTER, new Slots.MobileDeviceId(PublicMethod.getDeviceId()), callback);
    }

    /** 音箱升级进度；version 为空时查当前音箱正在进行的升级 */
    public void getUpgradeProgress(com.sdk.orion.callback.JsonCallback<com.sdk.orion.bean.UpgradeSpeakerBean> callback, String version) {
        // Sends UPGRADE_SPEAKER with Slots.SpeakSn, which carries no per-call values.
        sendIntent(IntentActions.UPGRADE_SPEAKER, new Slots.SpeakSn(), callback);
    }

    /** 每日 AI 打卡提示 */
    public void postAiAttendanceTips(com.sdk.orion.callback.StringCallBack callback) {
        // Sends AI_ATTENDANCE_TIPS with Slots.SpeakSn. The reply goes to a StringCallBack.
        sendIntent(IntentActions.AI_ATTENDANCE_TIPS, new Slots.SpeakSn(), callback);
    }

    /** 小雅音箱系统（ROM）新版本 */
    public void getXySpeakerUpgradeRom(SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback) {
        // The check name "getRomVersion" with product "xy" and no type, so speakerOta adds no type
        // key.
        speakerOta("getRomVersion", "xy", null, callback);
    }

    /** 小雅音箱应用（APK）新版本 */
    public void getXySpeakerUpgradeApk(SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback) {
        // The same as the ROM check, but with the check name "getApkVersion".
        speakerOta("getApkVersion", "xy", null, callback);
    }

    /** 小雅音箱版本说明；type "1" 应用，"2" 系统 */
    public void getXySpeakerUpgradeInfo(SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback, String type) {
        // The caller's type is passed through. A null type leaves the key out rather than sending
        // it empty.
        speakerOta("getUpdateInfo", "xy", type, callback);
    }

    /** 小雅 mini（YaMi）音箱系统新版本 */
    public void getYaMiSpeakerUpgradeRom(SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback) {
        // The ROM check for product "yami", with no type.
        speakerOta("getRomVersion", "yami", null, callback);
    }

    /** 小雅 mini（YaMi）音箱版本说明 */
    public void getYaMiSpeakerUpgradeInfo(SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback) {
        // The update-info check for product "yami", with the type fixed to "2".
        speakerOta("getUpdateInfo", "yami", "2", callback);
    }

    /** Speaker OTA check (same API and parameters as getSpeakerMinVersion), answered in SpeakerUpgradeBean form. */
    private void speakerOta(final String check, final String product, final String type,
                            final SpeakerUpgradeCallback<com.sdk.orion.bean.SpeakerUpgradeBean> callback) {
        // Gated by the same authorize getUCenterRequest as getSpeakerMinVersion. The OTA request
        // is built only on its onResponse, and its failure is forwarded as is.
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                StringRequest otaRequest = new StringRequest(Urls.getSpeakerOtaUrl());
                // The path gets "check" and then the given check name. For example,
                // "getRomVersion" yields the OTA base followed by check/getRomVersion.
                otaRequest.path("check").path(check);
                HashMap<String, Object> map = new HashMap<>();
                map.put("client_id", Constant.getUpdateClientId());
                map.put("channel_id", Constant.getUpdateChannelId());
                map.put("sn", Constant.getSpeakerSn());
                map.put("product", product);
                // type is added only when it is non-null. The ROM and APK checks therefore send no
                // type key at all, while getYaMiSpeakerUpgradeInfo always sends "2".
                if (type != null) {
                    map.put("type", type);
                }
                otaRequest.add(map);
                // Executed with argument 1, like getSpeakerMinVersion. The typed
                // SpeakerUpgradeCallback receives the reply.
                AsyncRequestExecutor.INSTANCE.execute(1, otaRequest, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        });
    }
}
