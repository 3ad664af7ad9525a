package com.sdk.orion.orion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;
import com.zalrovo.InitializationConfig;
import com.zalrovo.NoHttp;
import com.zalrovo.cache.DBCacheStore;
import com.zalrovo.cookie.DBCookieStore;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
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
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.bean.WakeWordOperateStatusBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.bean.XmChildrenStatusBean;
import com.sdk.orion.callback.GetUserIDCallback;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.OrionRequestCallBack;
import com.sdk.orion.callback.SignCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.InverseControlDomainUtil;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.OrionSwitchUtil;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.PublicMethod;
import com.sdk.orion.utils.SignUtil;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import java.util.List;

/**
 * SDK 入口
 */
public class OrionClient {

    /**
     * Every request method here is asynchronous and returns before the server answers. Results
     * arrive only through the callback that is passed in.
     */
    private static final String TAG;
    private Context mContext;

    /**
     * 概念模板
     *
     * @param callback
     */
    public void getSuggestTemplate(final JsonXYCallback<SuggestTemplate> callback) {
        AppMethodBeat.i(83017);
        // The common request is prepared asynchronously, so the intent parameter is added only
        // once that request arrives in onResponse.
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
                // A failure to prepare the request is forwarded unchanged to the caller's
                // callback, so the caller still hears back even though no HTTP call was made.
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
        AppMethodBeat.i(82834);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81211);
                // A fresh SlotsCommonParams is built for each request.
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
        AppMethodBeat.i(82806);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80975);
                // The first three slot values are fixed literals. The speaker serial and version
                // are read when the request is built, not when the method is called.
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
        AppMethodBeat.i(82709);
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81390);
                StringRequest request1 = new StringRequest("https://api.speaker-service.example/spkapi/tools/qcosSignature");
                // The request carries the fixed type "multi" and the caller's fileId.
                request1.add("type", "multi");
                request1.add("fileId", fileId);
                // This request is sent only after getUCenterRequest reports success; its response
                // goes to signCallBack.
                AsyncRequestExecutor.INSTANCE.execute(2, request1, signCallBack);
                AppMethodBeat.o(81390);
            }

            @Override
            public void onFailed(int error, String errorMessage) {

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
        AppMethodBeat.i(83095);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78755);
                // The caller's object is passed as the slots exactly as given.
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
        AppMethodBeat.i(82643);
        // The timestamp is read once and used both for the "timestamp" parameter and as the input
        // to the sign. Reading the time again for either would make the two values differ.
        String timeStamp = PublicMethod.getSystemTimeString();
        StringRequest mRequest = new StringRequest(Urls.getUserId());
        // Headers are set on the request before any parameters are added.
        OrionSwitchUtil.dealHeader(mRequest, 2);
        mRequest.add("client_id", Constant.getUClientId())
                .add("timestamp", timeStamp)
                .add("access_token", Constant.getAccessToken())
                .add("sign", SignUtil.createSign(SignUtil.getUserSign(timeStamp)));
        AsyncRequestExecutor.INSTANCE.execute(1, mRequest, userIdCallBack);
        AppMethodBeat.o(82643);
    }

    /**
     * 获取视频通话userSig
     *
     * @param callback
     */
    public void getUserSig(final JsonXYCallback<VideoUserSig> callback) {
        AppMethodBeat.i(83084);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78692);
                // An empty Slots instance is sent, unlike the intent-only requests that pass no
                // slots.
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
        AppMethodBeat.i(82776);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80920);
                // A new OnStart slot is built for each request.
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
    public void getWakeWordList(final JsonXYCallback<List<WakeWordBean>> callback) {
        AppMethodBeat.i(82904);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81420);
                // The speaker serial is read inside onResponse, so a serial changed between the
                // call and the response is the one that gets sent.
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
        AppMethodBeat.i(82927);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81479);
                // The txid given by the caller is sent unchanged in the slots.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.WAKE_WORD_TX_RST, new Slots.WakeWordTxRst(txid)));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81479);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {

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
        AppMethodBeat.i(83097);
        // This is the only method here that builds its request through getXYOSClientSecret rather
        // than getXYOSCommonRequest.
        OrionRequest.getXYOSClientSecret(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78765);
                // skillId, forceLogin and sn are captured when the method is called and sent as
                // given.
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
        AppMethodBeat.i(83033);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78384);
                // The speaker serial is read when the request is built, as in homeQueryInfo.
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
        AppMethodBeat.i(82624);
        this.mContext = context;
        // 初始化 nohttp 不启用缓存
        InitializationConfig config = InitializationConfig.newBuilder(context)
                .cacheStore(new DBCacheStore(context).setEnable(false))
                .cookieStore(new DBCookieStore(context).setEnable(false))
                .build();
        // NoHttp must be initialized before any request method in this class runs, so init has to
        // be called first.
        NoHttp.initialize(config);
        /**
         * 网络监听
         */
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            // The flag belongs to this receiver instance. Each init call creates and registers a
            // new receiver, which starts with its own flag set to true.
            private boolean isFirst = true;

            @Override
            public void onReceive(Context context, Intent intent) {
                AppMethodBeat.i(78275);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                    // A broadcast without EXTRA_NETWORK_INFO is ignored entirely. It does not
                    // clear isFirst, so the next broadcast that carries network info is still
                    // treated as the first.
                    if (networkInfo != null) {
                        // Registering for the sticky CONNECTIVITY_ACTION delivers the current
                        // network state at once. That first delivery is skipped, so only later
                        // changes are logged as connects or disconnects.
                        if (isFirst) {
                            Log.i(TAG, "首次监听，暂时过滤");
                            isFirst = false;
                            // AppMethodBeat.o must run before this early return so that every
                            // AppMethodBeat.i in onReceive is matched on each exit path, as it is
                            // at the end of the method.
                            AppMethodBeat.o(78275);
                            return;
                        }
                        // A connected, available network is logged only when it is Wi-Fi or
                        // mobile; other connected types log nothing. Any state that is not both
                        // connected and available is logged as a disconnect, whatever the type.
                        if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                String prospectiveStatus = NetUtils.getNetworkByType(networkInfo) + "连上";
                                Log.i(TAG, prospectiveStatus);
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
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the context passed to init. It keeps receiving
        // connectivity broadcasts for as long as that registration lasts.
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
        AppMethodBeat.i(82799);
        // The same actionKey is passed as both the first and the second argument of the
        // five-argument overload.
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
        AppMethodBeat.i(82792);
        // An empty string goes in the fifth argument; it takes the place that
        // inverseControlUpgrade uses for intent.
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
                // A null or empty intent leaves actionValue as the caller built it. A non-empty
                // one replaces both domain and intent. Because actionValue is the caller's object,
                // the caller sees these field changes too.
                if (!TextUtils.isEmpty(intent)) {
                    actionValue.domain = "general_command";
                    actionValue.intent = intent;
                }
                // This runs after the override above, so setDomainIntent sees the replaced domain
                // and intent when an intent was given.
                InverseControlDomainUtil.setDomainIntent(action, actionValue);
                // The device id is read when the request is built, not when inverseControlUpgrade
                // is called, and the platform is always sent as "android".
                Slots.DeviceInfo deviceInfo = new Slots.DeviceInfo(PublicMethod.getDeviceId(), "android");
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

}
