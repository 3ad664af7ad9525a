/*
 * Turns a track or history entry chosen on the phone into a remote play command for the speaker.
 * playSdkTrack converts an SDK Track into a TrackListBean.Track and hands it to playTrack, which,
 * like playHistoryItem, first asks OrionClient for the speaker's status and gives the item to a
 * status callback. The send methods pick a command format by speaker mode: six modes go through
 * XYInverseControlManager with album and track ids, every other mode through
 * OrionInverseControlManager with fuller metadata. In screen mode with the child model set,
 * history playback shows a blocking dialog instead of sending anything.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import android.app.AlertDialog;
import android.content.Context;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description : Orion播放工具
 */
public class OrionPlayUtil {

    /**
     * Only playHistoryItem assigns this, and showChildModeDialog builds its dialog on it, so the
     * dialog relies on that call having run first; remote commands use getAppContext instead.
     */
    private static Context appContext;

    /**
     * 获取上下文
     */
    private static Context getAppContext() {
        return BaseApplication.mAppInstance;
    }

    /**
     * 远程控制播放
     */
    static void sendTrackInverseControl(TrackListBean.Track track, String skillId) {
        // A track without an album cannot be addressed, so nothing is sent and no callback is
        // created.
        AppMethodBeat.i(122467);
        TrackListBean.Track.AlbumBean albumBean = track.getAlbum();
        if (albumBean == null) {
            AppMethodBeat.o(122467);
            return;
        }

        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
            // Ids travel as strings built by appending to an empty string, so album 42 and track 7
            // become "42" and "7".
            Slots.InverseControl.ActionValue actionValue = new Slots.InverseControl.ActionValue(albumBean.getAlbum_id() + "",
                    track.getId() + "");
            String requestId = String.valueOf(System.currentTimeMillis());
            XYInverseControlManager.inverseControl(getAppContext(), requestId, skillId, skillId, actionValue, new PlayTrackCallback(track));
        } else {
            // Outside those six modes the command carries domain "fm", album id and title, track
            // id, source, title and index, with two fields left empty.
            Slots.InverseControlAction.ActionValue actionValue =
                    new Slots.InverseControlAction.ActionValue("fm", albumBean.getAlbum_id() + "", albumBean.getAlbum_title(),
                            track.getId() + "", track.getSource() + "", track.getTrack_title(), "", "", track.getTrack_index());
            String requestId = String.valueOf(System.currentTimeMillis());
            OrionInverseControlManager.inverseControl(getAppContext(), requestId, skillId, actionValue, new PlayTrackFallbackCallback(track));
        }
        AppMethodBeat.o(122467);
    }

    /**
     * 播放声音item
     */
    public static void playSdkTrack(Track track) {
        AppMethodBeat.i(122465);
        TrackListBean.Track track1 = new TrackListBean.Track();
        track1.setId((int) track.getDataId());
        track1.setSource(track.getSource());
        track1.setTrack_title(track.getTrackTitle());
        track1.setTrack_index(track.getBlockIndex());
        // An SDK track without an album leaves the bean's album unset, and sendTrackInverseControl
        // sends nothing for such a track.
        SubordinatedAlbum subordinatedAlbum = track.getAlbum();
        if (subordinatedAlbum != null) {
            TrackListBean.Track.AlbumBean albumBean = new TrackListBean.Track.AlbumBean();
            albumBean.setAlbum_id((int) subordinatedAlbum.getAlbumId());
            albumBean.setAlbum_title(subordinatedAlbum.getAlbumTitle());
            track1.setAlbum(albumBean);
        }
        playTrack(track1);
        AppMethodBeat.o(122465);
    }

    /**
     * 播放声音item
     *
     * @param track
     */
    public static void playTrack(TrackListBean.Track track) {
        AppMethodBeat.i(122466);
        // Nothing is sent here directly; the status request uses the stored speaker device id, and
        // PlayStatusCallback is built with the track so it has it when the reply arrives.
        OrionClient.getInstance().getSpeakerStatus(
                Constant.getSpeakerDeviceId(), new PlayStatusCallback(track));
        AppMethodBeat.o(122466);
    }

    /**
     * 播放历史item
     */
    static void sendHistoryInverseControl(String nluDomain, HistoryMusicList.Item item, String deviceId, String sn, OrionInverseControlCallback orionInverseControlCallback) {
        AppMethodBeat.i(122474);
        // The child-model check runs only in screen mode and reads the flag for the stored speaker
        // serial, not the sn argument.
        if (OrionSpeakerMode.isModeScreen()) {
            if (Constant.getChildModel(Constant.getSpeakerSn())) { //儿童模式下，提示不能通过手机点播
                showChildModeDialog();
                AppMethodBeat.o(122474);
                return;
            }
        }

        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
            // Album and track ids go as strings with an empty first field and 0 last; the caller's
            // deviceId and sn are passed on rather than the stored ones.
            Slots.InverseControl.ActionValue actionValue = new Slots.InverseControl.ActionValue("", item.getAlbum_id() + "", item.getTrack_id() + "", 0);
            XYInverseControlManager.inverseControl(getAppContext(), String.valueOf(System.currentTimeMillis()), deviceId, sn, actionValue, new HistoryPlayCallback(item, orionInverseControlCallback));
        } else {
            // The bean is built from two empty strings and then filled field by field from the
            // history item, with the domain taken from nluDomain and the intent left empty.
            Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue("", "");
            actionValue.domain = nluDomain;
            actionValue.intent = "";
            actionValue.source = "" + item.getSource();
            actionValue.album_id = item.getAlbum_id();
            actionValue.album_title = item.getAlbum();
            actionValue.track = item.getTitle();
            actionValue.track_id = item.getTrack_id();
            OrionInverseControlManager.inverseControl(getAppContext(), String.valueOf(System.currentTimeMillis()), deviceId, actionValue, new HistoryPlayFallbackCallback(item, orionInverseControlCallback));
        }
        AppMethodBeat.o(122474);
    }

    //========================================历史记录的========================================

    /**
     * 播放历史记录
     */
    public static void playHistoryItem(Context context, String deiiceId, String sn, HistoryMusicList.Item item, OrionInverseControlCallback orionInverseControlCallback) {
        AppMethodBeat.i(122471);
        // Stores the caller's context before the status request, so a child-mode dialog shown
        // afterwards has a context to attach to.
        appContext = context;
        OrionClient.getInstance().getSpeakerStatus(
                Constant.getSpeakerDeviceId(), new HistoryPlayStatusCallback(item, deiiceId, sn, orionInverseControlCallback));
        AppMethodBeat.o(122471);
    }

    //========================================儿童模式的========================================

    /**
     * 儿童模式对话框显示的切点
     */
    private static JoinPoint.StaticPart showDialogJoinPoint;

    static {
        AppMethodBeat.i(122478);
        initJoinPoints();
        AppMethodBeat.o(122478);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(122479);
        // Builds once, at class load, a static description of the call to CommonDialog.show, so
        // each display hands PluginAgent a join point without rebuilding the signature.
        Factory factory = new Factory("OrionPlayUtil.java", OrionPlayUtil.class);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog",
                "", "", "", "void"), 299);
        AppMethodBeat.o(122479);
    }

    /**
     * 显示对话框
     */
    public static void showChildModeDialog() {
        AppMethodBeat.i(122475);
        CommonDialog commonDialog = DialogUtil.createAlertDialog(appContext, "正在使用儿童模式", "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。", "去退出",
                new ChildModeClickListener(), "知道了", new NoOpClickListener());
        commonDialog.setButtonColor(AlertDialog.BUTTON_POSITIVE, R.color.black);
        commonDialog.setButtonColor(AlertDialog.BUTTON_NEGATIVE, R.color.black);
        // With both flags off, neither the back key nor a touch outside dismisses the dialog.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);

        // The join point pairs the prebuilt static part with the dialog as target; there is no
        // this object because the method is static.
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, null, commonDialog);
        // The finally block makes afterDialogShow run even if show throws.
        try {
            commonDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(122475);
        }
    }
}
