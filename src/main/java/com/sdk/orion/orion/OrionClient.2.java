package com.sdk.orion.orion;

import com.zalrovo.NoHttp;
import com.zalrovo.RequestMethod;
import com.zalrovo.download.DownloadListener;
import com.zalrovo.download.DownloadQueue;
import com.zalrovo.download.DownloadRequest;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;
import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.bean.BatteryInfo;
import com.sdk.orion.bean.BeginnerClickFeedbackBean;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.DropFromPalyListBean;
import com.sdk.orion.bean.HammerMessageBean;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.bean.VideoCallBean;
import com.sdk.orion.bean.VideoRemainingTimeiBean;
import com.sdk.orion.bean.WakeWordOperateRspBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.callback.XYFeedbackCallback;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.IntentActions;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import java.util.List;

/**
 * Thin wrapper over the XYOS request flow. Every remote call has the same shape: ask OrionRequest
 * for a prepared request, attach one "intent" parameter built from an IntentActions constant and
 * an optional slots object, then pass it to AsyncRequestExecutor with the caller's callback.
 * Results and errors reach the caller only through that callback. No method here returns a result
 * or throws on a remote failure.
 */
public class OrionClient {

    /**
     * Null until the first downloadFile call, then reused by all later downloads from this
     * instance.
     */
    private DownloadQueue mDownloadQueue;

    /**
     * 删除电台收藏
     */
    public void delFmCollection(List<Slots.DelCollectionItem> list, JsonXYCallback<HammerMessageBean> callback) {
        // Each AppMethodBeat.i(n) is matched by AppMethodBeat.o(n) with the same number before the
        // method returns, and each inner callback method uses its own pair. An early return or a
        // throw between them leaves the pair unbalanced, so keep every exit path closed with the
        // matching o call.
        AppMethodBeat.i(82878);
        // The request arrives asynchronously through this callback. If preparation fails, onFailed
        // runs instead and nothing is sent, so the caller gets exactly one of the two paths from
        // here.
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(81301);
                // The slots object is built here, inside onResponse. It therefore wraps the list
                // as it stands when the request is ready, not when delFmCollection was called.
                // Callers should leave the list unchanged until the call completes. The same holds
                // for every list-taking method below.
                request.add("intent", CommonParamsUtil.getXYIntent(IntentActions.DEL_COLLECTION_FM,
                        new Slots.DelCollection(list)));
                // The intent must be added before execute, otherwise the request goes out with no
                // action. Every call in this class passes 0 as the request id. A callback shared
                // between calls cannot tell them apart by that value.
                AsyncRequestExecutor.INSTANCE.execute(0, request, callback);
                AppMethodBeat.o(81301);
            }

            @Override
            public void onFailed(int code, String message) {
                AppMethodBeat.i(81302);
                // The code and message are forwarded unchanged. The callback is dereferenced
                // directly on both paths, so it must not be null.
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
        AppMethodBeat.i(83061);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78545);
                // This call targets a single track given by trackId, source and sub_source.
                // delMusicCollection takes a list and uses a different action,
                // DEL_COLLECTION_MUSIC.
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
        AppMethodBeat.i(83088);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78714);
                // doctor goes in unwrapped as the slots argument. Its declared type is Object, so
                // nothing at compile time checks what it holds, unlike the Slots types used
                // elsewhere.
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
        // The download always uses GET. Like the remote calls, it is queued with id 0, so a
        // listener shared between downloads cannot tell them apart by that id.
        DownloadRequest request = new DownloadRequest(url, RequestMethod.GET, fileFolder, fileName, true, true);
        if (mDownloadQueue == null) {
            // The queue is created with a pool size of three, so at most three downloads run at
            // once and later ones wait their turn. The field keeps the queue for the life of this
            // instance.
            mDownloadQueue = NoHttp.newDownloadQueue(3);
        }
        // The listener receives every event for this download, and this method returns without
        // waiting for it.
        mDownloadQueue.add(0, request, listener);
        AppMethodBeat.o(82697);
    }

    /**
     * 从儿歌历史播放列表中移除
     */
    public void dropChildrenSongFromHistoryPlaylist(List<DropFromPalyListBean> dropFromHistoryPlayListBeans,
            JsonXYCallback<String> callback) {
        AppMethodBeat.i(82988);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82551);
                // This call and the two below share the DropFromPalyList slots and the same list
                // type. Only the IntentActions constant tells children's-song history, plain
                // history and the play list apart, so changing the constant changes which list is
                // touched.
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
        AppMethodBeat.i(83016);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(78308);
                // The caller builds the whole Slots.Feedback and it is sent as given. The result
                // is reported through XYFeedbackCallback rather than a JsonXYCallback.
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
        AppMethodBeat.i(83049);
        // Unlike every other call here, the request comes from getXYOSClientSecret rather than
        // getXYOSCommonRequest. The intent is attached and executed the same way once it arrives.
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
                // No slots object is passed for this action. getBatteryInfo and getChildModeXY do
                // the same, while other parameterless calls such as getAlarmListXY and
                // getAskFreeStatus pass an empty slots object. Keep the form each action already
                // uses when editing it.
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
        AppMethodBeat.i(82991);
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                AppMethodBeat.i(82555);
                // lat and lng are floats, which hold about seven significant digits. Near 116
                // degrees the step between adjacent float values is about 0.0000076 degrees, under
                // one metre on the ground. Extra decimal places given by the caller are rounded
                // away.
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
                // A bare Slots instance is passed here rather than a subclass, so no
                // action-specific fields are sent.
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
}
