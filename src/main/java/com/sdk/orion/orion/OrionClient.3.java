package com.sdk.orion.orion;
import com.zalrovo.RequestMethod;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.bean.CommandMarketDetailBean;
import com.sdk.orion.bean.CommandMarketListBean;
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
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.OpenPlatformCallBack;
import com.sdk.orion.callback.XYDeviceListCallBack;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.Urls;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import java.util.List;

/**
 * Each method here is asynchronous and returns before any request is sent. Results and errors
 * reach the caller only through the callback. Every method except getDeviceCode works the same
 * way: it gets a common request from OrionRequest, adds one "intent" parameter and executes it. If
 * the common request cannot be made, the code and message go straight to the caller's onFailed and
 * nothing is sent.
 */
public class OrionClient {
    // access_token
    @Deprecated
    public void getDeviceCode(String accessToken, final OpenPlatformCallBack callBack){
        // Every AppMethodBeat.i has a matching AppMethodBeat.o with the same number in the same
        // method. Keep them paired, with o as the last statement on every path, including any
        // return added later. This method builds and signs its own request instead of going
        // through OrionRequest, so it carries only the fields set below. The method itself never
        // calls callBack.onFailed before execute.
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

        // sign() runs after the secret and all params are set and before getParamStr() reads the
        // body. Keep this order, or a field set after sign() would be left out of what sign() saw.
        xmRequestBean.sign();
        mRequest.setDefineRequestBodyForJson(xmRequestBean.getParamStr());
        // The string from getParamStr() is sent as the body under a form-urlencoded content type.
        mRequest.setContentType("application/x-www-form-urlencoded");

        AsyncRequestExecutor.INSTANCE.execute(1, mRequest, callBack);
        AppMethodBeat.o(82717);
    }

    /**
     * This is the only call that sends the MobileDeviceId slot. The others use common params or
     * call-specific slots.
     */
    public void getDeviceList(XYDeviceListCallBack callBack){
        AppMethodBeat.i(82732);
        // The callback is held by this anonymous class until onResponse or onFailed fires. It must
        // not be null, since onFailed calls it without a check. The same holds for every method
        // below.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81564);
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.ACCOUNT_SPEAKER_LIST ,new Slots.MobileDeviceId()));
                // The intent must be added before execute. A parameter added after the request has
                // been handed to the executor may not be part of what goes out.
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
    public void getCommandMarketDetail(int marketCommandId,JsonXYCallback<CommandMarketDetailBean> callback){
        AppMethodBeat.i(82897);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81412);
                // marketCommandId is an int, so the value is fixed when getCommandMarketDetail is
                // called, not when onResponse runs.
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
     * Shares CellphoneBean and SlotsCommonParams with getExpostPhoneNumber. Only the intent
     * differs.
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
     * The callback is typed to String rather than a bean, so no response type is fixed here.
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
     * typeId and productNo go into Slots.SkillDetailView together. Neither is checked here.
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



    public void getMusicFeedback(String historyId, List<Integer> seletIdData, JsonXYCallback<FeedBackOptionResponseBean> jsonXYCallback) {
        AppMethodBeat.i(82804);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(80971);
                // historyId and seletIdData are not read until onResponse runs. The list is
                // captured by reference, so changes the caller makes to it before then can reach
                // the request.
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
        // page and pageSize are strings passed to Slots.Collection unchanged, with no range or
        // format check here. The four collection methods return HammerMusicCollectionList and
        // differ only in the intent they send.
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
        AppMethodBeat.i(82981);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82525);
                // This intent goes out through the getXYIntent overload that takes no Slots
                // object, unlike most calls here.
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
        AppMethodBeat.i(82983);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82536);
                // Sent without a Slots object, like getHistoryPlaylist.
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
     * historyId is read only when onResponse runs. Passing null is not rejected here.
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

    public void getMiotBindkey(JsonXYCallback<String> jsonXYCallback){
        AppMethodBeat.i(83052);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78491);
                // Sent without a Slots object. The callback is typed to String.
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
        AppMethodBeat.i(82956);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81569);
                // getSpeakerSn() is read when onResponse runs, not when getPersonalityList is
                // called. If the serial changes in between, the newer one is sent.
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
        AppMethodBeat.i(82959);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81577);
                // Same timing as getPersonalityList: the speaker serial is read at send time.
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
        AppMethodBeat.i(82974);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81612);
                // The hour settings come from the GET_APP_SET intent with a Slots.getAppSet
                // object.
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
    public void getMusicCollection(String page, String pageSize,String category,JsonXYCallback<HammerMusicCollectionList> jsonXYCallback){

        AppMethodBeat.i(82869);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81215);
                // This is the only collection method that sends GET_COLLECTION. The other three
                // use their own collection intents with the same Slots.Collection shape.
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
}
