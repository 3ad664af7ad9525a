/*
 * Implements the native side of the page's JS commands and the path that replies to it. Handlers
 * registered in JsMethodRegistry read playback state from PlaybackStatusManager, gather account
 * and device details, or start playback on the speaker. Every reply goes through
 * invokeNativeCallback as a nativeCallback.<name>(json) script, with code 0 for success and 1 for
 * errors. Playing a track runs in a fixed order: checks in SetCurrentPlayTrackHandler, then an
 * online query through fetchSpeakerStatus and OnlineStatusCallback, then inverseControlTrack.
 * After that, the chosen control callback calls setCurrentPlayTrackId or sendErrorCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.web.jsbridge;

import android.app.Dialog;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zalrovo.tools.NetUtils;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.web.model.DataModel;
import com.aldazo.evtaria.speakerclient.ui.web.model.TrackModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.aldazo.evtaria.speakerclient.utils.PublicMethod;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * JS调用原生的指令
 *
 */
public class JsMethodApi {
    /**
     * Builds a javascript: URL that calls the named function on the page's nativeCallback object,
     * with data as its raw argument. For example, callback "onOk" and data "{}" give
     * javascript:nativeCallback.onOk({}). A null WebView drops the reply silently.
     */
    static void invokeNativeCallback(WebView webView, String callback, String data) {
        AppMethodBeat.i(113449);
        if (webView == null) {
            // The exit trace call comes before every early return in these methods, so each i() is
            // matched by an o().
            AppMethodBeat.o(113449);
            return;
        }
        String script = "javascript:nativeCallback." + callback + "(" + data + ")";
        webView.loadUrl(script);
        AppMethodBeat.o(113449);
    }

    /**
     * 开始获取音箱设备的状态信息
     */
    private static void fetchSpeakerStatus(WebView webView, TrackModel trackModel, String successCallback, String failCallback) {
        AppMethodBeat.i(113458);
        // The status query is asynchronous. Its reply arrives in OnlineStatusCallback, which
        // carries the track and both callback names on to either the offline path or
        // inverseControlTrack.
        OrionClient.getInstance().getSpeakerStatus(Constant.getSpeakerDeviceId(),
                new OnlineStatusCallback(webView, failCallback, trackModel, successCallback));
        AppMethodBeat.o(113458);
    }

    /**
     * 逆控音箱播放指定的音频
     */
    static void inverseControlTrack(WebView webView, TrackModel trackModel, String successCallback, String failCallback) {
        // Picks an action code, then sends the control request through one of two SDK managers
        // depending on speaker mode. The outcome arrives later in the matching callback class,
        // which replies to the page.
        AppMethodBeat.i(113465);
        // For example, a request with play status 0 for track "5" of album 9 keeps 0 only when the
        // stored status reports album 9 and id "5". A different album, a different or empty id, or
        // no stored status at all turns it into 3.
        int actionType = trackModel.getPlayStatus();
        // 只有与当前播放的音频一致时，才沿用传入的播放状态，否则状态置为3
        do {
            // 先获取当前播放状态
            MediaStatusBean currentStatus = PlaybackStatusManager.getInstance().getMediaStatus();
            if (currentStatus == null) {// 若是为空，状态置为3
                actionType = 3;
                // The break leaves the run-once do-while(false) block, which skips the comparison
                // that would otherwise dereference the null status.
                break;
            }
            // 专辑或音频与当前播放的不一致时，同样置为3
            if (currentStatus.getAlbumId() != trackModel.getAlbumId() ||
                    TextUtils.isEmpty(currentStatus.getId()) ||
                    !currentStatus.getId().equals(trackModel.getTrackId())) {
                // TextUtils.isEmpty is also true for a null id, so the equals call in the
                // condition only runs on a non-empty id.
                actionType = 3;
                break;
            }
        } while (false);
        // 以下机型通过XYInverseControlManager逆控，其余机型通过OrionInverseControlManager
        do {
            if (OrionSpeakerMode.isModeNanoMobile() ||
                    OrionSpeakerMode.isMODEXYCostDown() ||
                    OrionSpeakerMode.isModeHomeMobile() ||
                    OrionSpeakerMode.isModeNanoUnicom() ||
                    OrionSpeakerMode.isModeHomeUnicom() ||
                    OrionSpeakerMode.isModeScreen()) {
                // The current time in milliseconds serves as the request id.
                String requestId = String.valueOf(System.currentTimeMillis());
                Slots.InverseControl.ActionValue value = new Slots.InverseControl
                        .ActionValue(trackModel.getAlbumId() + "", trackModel.getTrackId() + "");
                // The same action string fills two arguments of the XY call.
                String actionVal = actionType + "";
                XYInverseControlManager.inverseControl(SpeakerApp.getAppContext(),
                        requestId, actionVal, actionVal, value, new XyInverseControlCallback(webView, trackModel, successCallback, failCallback));
                // Each branch ends with break, so exactly one manager receives the request, and
                // the do-while(false) never repeats.
                break;
            }
            // Other modes get an action value whose first argument is the literal "fm". Album id,
            // track id and "1" sit in fixed positions, with empty strings and 0 elsewhere.
            Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue("fm",
                    trackModel.getAlbumId() + "", "",
                    trackModel.getTrackId() + "", "1", "", "", "", 0);
            // This path reports through InverseControlCallback instead of
            // XyInverseControlCallback; both reply to the page in the same way.
            OrionInverseControlManager.inverseControl(SpeakerApp.getAppContext(),
                    String.valueOf(System.currentTimeMillis()), actionType + "",
                    actionValue, new InverseControlCallback(webView, trackModel, successCallback, failCallback));
            break;
        } while (false);
        AppMethodBeat.o(113465);
    }

    /**
     * Shows the offline notice built by DialogUtils. Unlike invokeNativeCallback, it needs a
     * non-null WebView to get a context.
     */
    static void showOfflineDialog(WebView webView) {
        AppMethodBeat.i(113518);
        Dialog dialog = DialogUtils.createTwoButtonDialog(webView.getContext(), "", "音箱已离线", "", null,
                "确定", new DialogOkListener());
        // With both flags off, neither taps outside the dialog nor the back key dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        AppMethodBeat.o(113518);
    }

    /**
     * 调用成功后，保存当前播放的状态信息
     *
     * @param trackId : 当前需要播放的音频ID
     */
    static void setCurrentPlayTrackId(WebView webView, String trackId, String successCallback) {
        AppMethodBeat.i(113498);
        // 保存播放状态
        PlaybackStatusManager.getInstance().setState(trackId);
        // 反馈H5，设置成功
        DataModel dataModel = new DataModel();
        // Called by both control callbacks on success. The reply always carries code 0 and the
        // fixed message "setSuccess", serialized with Gson before being sent to the success
        // callback.
        dataModel.setCode(0);
        dataModel.setMsg("setSuccess");
        final String data = new Gson().toJson(dataModel);
        invokeNativeCallback(webView, successCallback, data);
        AppMethodBeat.o(113498);
    }

    static void sendErrorCallback(WebView webView, String message, String failCallback) {
        AppMethodBeat.i(113503);
        // 反馈H5，播放失败
        DataModel dataModel = new DataModel();
        // Code 1 marks failure, the same code OnlineStatusCallback sends for an offline speaker;
        // the message is forwarded as given.
        dataModel.setCode(1);
        dataModel.setMsg(message);
        final String data = new Gson().toJson(dataModel);
        invokeNativeCallback(webView, failCallback, data);
        AppMethodBeat.o(113503);
    }

    /**
     * 获取用户信息，并把用户信息传递给H5页面
     */
    public static class UserInfoHandler implements JsMethodHandler<Object> {

        @Override
        public void handle(WebView webView, Object data, String successCallback, String failCallback) {
            AppMethodBeat.i(113270);
            replyUserInfo(webView, data, successCallback, failCallback);
            AppMethodBeat.o(113270);
        }

        /**
         * Collects client, speaker, account and app identifiers into one map and sends it as a
         * single JSON object to the success callback. If any lookup inside the try throws
         * XimalayaException, no success reply is sent and the exception message goes to the fail
         * callback instead.
         */
        public void replyUserInfo(WebView webView, Object data, String successCallback, String failCallback) {
            AppMethodBeat.i(113271);
            try {
                // The capacity of 10 is only a starting size; the sixteen entries put below make
                // the map grow.
                Map<String, Object> map = new HashMap<>(10);
                map.put("ovsClientId", Constant.ovsClientId);
                map.put("uClientId", Constant.uClientId);
                map.put("speakerId", Constant.getSpeakerId());
                map.put("speakerVersion", Constant.speakerVersion);
                map.put("mobileOsType", Constant.mobile_os_type);
                map.put("mobileVersion", PublicMethod.getVersion());
                // platformType is sent as a number, while user_id is turned into a string by
                // concatenation.
                map.put("platformType", OrionResConfig.isXiaobao() ? 1 : 2);
                map.put("token", AccessTokenManager.getInstanse().getAccessToken());
                map.put("user_id", AccessTokenManager.getInstanse().getUid() + "");
                map.put("sn", Constant.getSpeakerSn());
                map.put("app_key", CommonRequest.getInstanse().getAppKey());
                map.put("app_secret", CommonRequest.getInstanse().getAppsecret());
                map.put("return_url", EvtariaConstants.memberPayUrl);
                map.put("productId", Constant.getProductId(0));
                map.put("deviceId", DeviceUtils2.getDeviceIdOfApp());
                map.put("osAccessToken", Constant.getAccessToken());
                final String dataStr = new Gson().toJson(map);
                invokeNativeCallback(webView, successCallback, dataStr);
            } catch (XimalayaException e) {
                e.printStackTrace();
                sendErrorCallback(webView, e.getMessage(), failCallback);
            }
            AppMethodBeat.o(113271);
        }
    }

    /**
     * 当前播放的状态
     */
    public static class CurrentPlayTrackHandler implements JsMethodHandler<TrackModel> {

        @Override
        public void handle(WebView webView, TrackModel data, String successCallback, String failCallback) {
            AppMethodBeat.i(113261);
            replyCurrentPlayTrack(webView, data, successCallback, failCallback);
            AppMethodBeat.o(113261);
        }

        /**
         * Always answers the success callback and never the fail one. With a stored status it
         * reports that album and track; without one it sends album 0, track "0", play status 0 and
         * pay type 0.
         */
        public void replyCurrentPlayTrack(WebView webView, TrackModel trackModel, String successCallback, String failCallback) {
            AppMethodBeat.i(113260);
            MediaStatusBean mediaStatus = PlaybackStatusManager.getInstance().getMediaStatus();
            if (mediaStatus != null) {
                TrackModel model = new TrackModel();
                // 获取状态
                if ("state_play".equals(mediaStatus.getState())) {
                    model.setPlayStatus(1);
                } else if ("state_paused".equals(mediaStatus.getState())) {
                    model.setPlayStatus(0);
                }
                // 设置基本信息
                model.setAlbumId(mediaStatus.getAlbumId());
                model.setTrackId(mediaStatus.getId());
                // 设置支付状态
                model.setTrackPayType(0);
                // 回调给H5
                final String strTrack = new Gson().toJson(model);
                invokeNativeCallback(webView, successCallback, strTrack);
            } else {
                // 返回一个默认数据，提供给H5
                TrackModel model = new TrackModel();
                model.setAlbumId(0L);
                model.setTrackId("0");
                model.setPlayStatus(0);
                model.setTrackPayType(0);
                final String strTrack = new Gson().toJson(model);
                invokeNativeCallback(webView, successCallback, strTrack);
            }
            AppMethodBeat.o(113260);
        }
    }

    /**
     * 设置当前播放音频的信息
     */
    public static class SetCurrentPlayTrackHandler implements JsMethodHandler<TrackModel> {

        @Override
        public void handle(WebView webView, TrackModel data, String successCallback, String failCallback) {
            AppMethodBeat.i(113279);
            checkAndPlay(webView, data, successCallback, failCallback);
            AppMethodBeat.o(113279);
        }

        public void checkAndPlay(WebView webView, TrackModel trackModel, String successCallback, String failCallback) {
            AppMethodBeat.i(113275);
            // The checks run before any speaker query, and each early exit sends no reply to the
            // page. A null model returns silently. Missing network shows network_state_check. A
            // track with pay type 1 shows you_have_not_vip when the user is not VIP.
            if (trackModel == null) {
                AppMethodBeat.o(113275);
                return;
            }
            if (!NetUtils.isNetworkAvailable()) {
                ToastUtil2.showText(webView.getContext().getResources()
                        .getString(R.string.network_state_check));
                AppMethodBeat.o(113275);
                return;
            }
            // 未使用VIP状态，但是传递进来的数据要求VIP时，直接提示并退出
            if (trackModel.getTrackPayType() == 1) {
                // Only pay type 1 triggers the VIP check; every other value goes straight to the
                // online check.
                if (!AccountManager.isVipUser()) {
                    ToastUtil2.showText(webView.getContext().getResources()
                            .getString(R.string.you_have_not_vip));
                    AppMethodBeat.o(113275);
                    return;
                }
            }
            // 检测音箱是否离线，离线时弹窗提示，否则进行逆控
            fetchSpeakerStatus(webView, trackModel, successCallback, failCallback);
            AppMethodBeat.o(113275);
        }
    }

    /**
     * Shows a toast for a play or pause the page reports as failed. Play status 1 shows
     * play_timeout and 0 shows pause_failure. Any other value, or a null model, shows nothing, and
     * no callback is invoked in any case.
     */
    public static class TrackTimeoutToastHandler implements JsMethodHandler<TrackModel> {

        @Override
        public void handle(WebView webView, TrackModel data, String successCallback, String failCallback) {
            AppMethodBeat.i(113306);
            showTimeoutToast(webView, data, successCallback, failCallback);
            AppMethodBeat.o(113306);
        }

        public void showTimeoutToast(WebView webView, TrackModel trackModel, String successCallback, String failCallback) {
            AppMethodBeat.i(113304);
            do {
                if (trackModel == null) {
                    // Breaking out of the run-once block keeps getPlayStatus from being called on
                    // a null model.
                    break;
                }
                if (trackModel.getPlayStatus() == 1) {
                    ToastUtil2.showText(webView.getContext().getResources()
                            .getString(R.string.play_timeout));
                } else if (trackModel.getPlayStatus() == 0) {
                    ToastUtil2.showText(webView.getContext().getResources()
                            .getString(R.string.pause_failure));
                }
            } while (false);
            AppMethodBeat.o(113304);
        }
    }
}
