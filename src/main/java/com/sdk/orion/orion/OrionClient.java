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

/**
 * Singleton entry point for two request families. XYOS calls send one "intent" parameter and
 * execute with tag 0. User-center calls send signed form fields, use header mode 2 and execute
 * with tag 1. New methods should keep to the family they belong to.
 */
public class OrionClient {

    private static final String TAG = OrionClient.class.getSimpleName();

    private DownloadQueue mDownloadQueue;
    private Context mContext;

    /**
     * The JVM initialises Holder only on the first getInstance() call, and class initialisation is
     * thread-safe, so exactly one instance is created without any locking.
     */
    private static class Holder {
        /**
         * Lint flags a static reference to an object holding a Context; this suppresses that
         * warning for the singleton.
         */
        @SuppressLint("StaticFieldLeak")
        private static OrionClient orionClient = new OrionClient();
    }

    public static OrionClient getInstance() {
        return Holder.orionClient;
    }


    /**
     * Static shortcut that returns the singleton's stored context.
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
        // XYOS pattern used by every intent method below. getXYOSCommonRequest supplies a prepared
        // request, and only the "intent" parameter is added here. A failure while preparing it
        // goes to the caller's onFailed with the code and message unchanged, and nothing is
        // executed. callBack must be non-null, since both branches dereference it.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // The intent pairs an action with its slots. checkCommandResource sends the same
                // Slots.CommandCreate shape, and only the action differs.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.COMMAND_CREATE,
                        new Slots.CommandCreate(commandText, isExample, commandCreateBean)));
                // Tag 0 is passed by every XYOS intent call in this class.
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }

            @Override
            public void onFailed(int code, String msg) {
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
        // The user-center request only acts as a gate here. If it fails, the caller's onFailed
        // receives the error and no authorize call is sent.
        OrionRequest.getUCenterRequest(Urls.getAuthorize(), new OrionRequestCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            public void onResponse(StringRequest request) {
                // The request handed to onResponse is not used. The authorize request is built
                // again from scratch against the same URL.
                StringRequest authorizeRequest = new StringRequest(Urls.getAuthorize());
                // Header mode 2 is applied to the user-center calls in this class.
                OrionSwitchUtil.dealHeader(authorizeRequest, 2);
                AuthorizeParamsBean authorizeParams = ParamsUtil.getAuthorizeParams();
                // The sent fields and the signature both come from the one authorizeParams
                // instance. That way the timestamp and other values the server checks are exactly
                // the ones that were signed.
                authorizeRequest.add("response_type", authorizeParams.getResponse_type())
                        .add("client_id", authorizeParams.getClient_id())
                        .add("access_token", authorizeParams.getAccess_token()).add("scope", authorizeParams.getScope())
                        .add("format", "json").add("timestamp", authorizeParams.getTimestamp())
                        .add("sign", SignUtil.createSign(SignUtil.getAuthorizeSign(authorizeParams)));
                // Tag 1 is passed by every user-center call in this class.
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
        // The timestamp is read once and used both for the "timestamp" field and inside the sign.
        // Reading it twice could yield two different values and a signature the server rejects.
        String systemTimeString = PublicMethod.getSystemTimeString();
        StringRequest request = new StringRequest(Urls.getBindLogin());
        OrionSwitchUtil.dealHeader(request, 2);
        // Every value added here must also be passed to getSignParams in the same form; adding a
        // field without signing it, or the reverse, breaks the signature.
        request.add("client_id", Constant.getUClientId()).add("session_id", sessionId).add("mobile", mobile)
                .add("origin_appid", originAppId).add("timestamp", systemTimeString)
                .add("sign", SignUtil.createSign(
                        SignUtil.getSignParams(Constant.getUClientId(), sessionId, mobile, originAppId, systemTimeString)));
        AsyncRequestExecutor.INSTANCE.execute(1, request, callBack);
    }

    /**
     * 通过 oauth_code 绑定登录
     *
     * @param oauthCode 授权码
     * @param callBack  回调
     */
    public void bindMuseLogin(String oauthCode, BindMuseLoginCallBack callBack) {
        String systemTimeString = PublicMethod.getSystemTimeString();
        // POST is set explicitly here, whereas bindLogin relies on the request's default method.
        StringRequest request = new StringRequest(Urls.getBindMuseLogin(), RequestMethod.POST);
        OrionSwitchUtil.dealHeader(request, 2);
        // As in bindLogin, the one systemTimeString feeds both the field and the signature.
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
        OrionRequest.getUCenterRequest(Urls.getWeiXinAuth(), new OrionRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                StringRequest weiXinRequest = new StringRequest(Urls.getWeiXinAuth(), RequestMethod.POST);
                // The params bean is fetched inside onResponse, so its timestamp reflects when the
                // request is actually built, not when bindWeiXin was called.
                BindWeiXinParamsBean bindWeiXinParams = ParamsUtil.getBindWeiXinParams();
                // These setters must run before getBindWeiXinSign. The signature then covers the
                // caller's code, token, skill and platform, which are the same values added as
                // fields below.
                bindWeiXinParams.setCode(code);
                bindWeiXinParams.setAccess_token(access_token);
                bindWeiXinParams.setSkill_id(skill_id);
                bindWeiXinParams.setPlatform_id(platform_id);
                // client_id and timestamp come from the bean rather than being re-read, so they
                // match what was signed.
                weiXinRequest.add("code", code).add("access_token", access_token)
                        .add("client_id", bindWeiXinParams.getClient_id()).add("skill_id", skill_id)
                        .add("platform_id", platform_id).add("timestamp", bindWeiXinParams.getTimestamp())
                        .add("sign", SignUtil.createSign(SignUtil.getBindWeiXinSign(bindWeiXinParams)));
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Same slots as addCommand; only the action distinguishes a resource check from
                // creation.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onFailed(int code, String msg) {
                callBack.onFailed(code, msg);
            }

            @Override
            public void onResponse(StringRequest request) {
                // Slots.OnStart carries no caller data; the intent differs from the others only by
                // its action.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ON_START, new Slots.OnStart()));
                AsyncRequestExecutor.INSTANCE.execute(0, request, callBack);
            }
        });
    }

    /**
     * Unlike the other intent methods, the caller builds the slots, and they are sent as given.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // The bean's getters are read when the prepared request arrives, not when this
                // method is called. The bean must still be non-null then, and any change made to
                // it in between is what gets sent. The four add-collection methods build identical
                // slots and differ only in the action.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Same slots as addMusicCollection, sent under the children-song action.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Same slots as addMusicCollection, sent under the FM action.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Same slots as addMusicCollection, sent under the children-story action.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // The item list is wrapped when the prepared request arrives. Items added or
                // removed from it before then change what is deleted. delChildrenStoryCollection
                // sends the same shape under its own action.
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
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                // Same DelCollection shape as delChildrenSongCollection; only the action selects
                // stories instead of songs.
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

}
