/*
 * Runs a one-to-one video or audio call screen on the TRTC SDK, either as caller
 * ("show_type_call") or callee ("show_type_called"). onCreate reads the intent extras, binds the
 * views and sets up the shared TRTCCloud instance and its listener. The caller branch then places
 * a call through OrionClient for the selected speaker; the callee branch checks camera and
 * microphone permissions before showing the incoming-call UI. Button clicks, EventBus push
 * notices, network events and the inner TRTC listener all change the shared flags videoCall,
 * callConnected, ringing and callAction, and all of them drive updateUiState. enterCall builds
 * trtcParams, which room entry and local preview depend on; the "video_call_is_busy" preference is
 * set true on creation and cleared on the end-of-call paths.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.support.Dialogs;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.push.IntWithDefault;
import com.aldazo.evtaria.speakerclient.push.PushNotice;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.videocall.videolayout.TRTCVideoLayout;
import com.aldazo.evtaria.speakerclient.ui.videocall.videolayout.TRTCVideoLayoutManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.DateTimeUtil;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.utils.SoundPlayer;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.aldazo.evtaria.speakerclient.utils.bean.PushNotificationBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.sdk.orion.utils.ToastUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.sylador.ting.android.permission.XPermission;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class TRTCVideoCallActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = TRTCVideoCallActivity.class.getSimpleName();
    // TRTC SDKAppID
    private static final int TRTC_SDK_APP_ID = 0;
    /**
     * Keys used only as switch labels in updateUiState, so only their being distinct matters in
     * this class.
     */
    private static final int STATE_INVITING = 512;
    private static final int STATE_INVITED_VIDEO = 513;
    private static final int STATE_OTHERS_VIDEO = 514;
    private static final int STATE_OTHERS_AUDIO = 515;
    private static final int STATE_INVITATION_VIDEO = 516;
    private static final int STATE_INVITATION_AUDIO = 517;
    /**
     * trtcCloud is the process-wide shared instance; onDestroy nulls it after detaching the
     * listener and then destroys the shared instance.
     */
    private TRTCCloudListener trtcListener;
    private TRTCCloud trtcCloud;
    /**
     * Null until enterCall runs; updateLocalPreview returns early while it is null, and
     * enterCallRoom passes it to enterRoom.
     */
    private TRTCCloudDef.TRTCParams trtcParams;
    /**
     * Set to 1 in parseIntent and passed unchanged as the scene argument of enterRoom.
     */
    private int scene;
    private ArrayList<Object> remoteUsers;
    private TRTCVideoLayoutManager videoLayoutManager;
    /**
     * True means local audio is sent: enterCallRoom sets it true before muteLocalAudio(!micOn),
     * and the mute button flips it.
     */
    private boolean micOn;
    private LinearLayout topLayout;
    private TextView nameText, statusText;
    TextView callingTimeText, horizontalCallingTimeText;
    private TextView muteButton, hangUpButton, answerButton, toAudioButton, switchCameraButton;
    /**
     * Filled from the notice bean; startCallFlow passes sigId as the user id, token as the
     * signature, channel as the numeric room id and channelToken as the string room id.
     */
    private String sigId, token, channelToken;
    private int channel;
    private NetWorkChangeReceiver networkReceiver;
    private String showType = "show_type_call";//被叫还是主动呼叫，call
    public String callType = "video";//呼叫类型，音频还是视频，视频video或audio
    private String callerName = "";//发起通话的人名字
    String callRecordId = "";//通话记录id
    String callerId = "";//发起者的sn
    /**
     * enterCall sets "cancel" for the caller and "reject" for the callee, and acceptance sets
     * "hang"; finishByCallAction picks the end method from this value.
     */
    private String callAction = "hang";//被叫操作,未接通时挂断，reject  cancel,接通后挂断hang
    private String callerAvatar = "";
    /**
     * Set true when the user is sent to the settings screen, so onResume checks permissions again
     * for an incoming call.
     */
    private boolean pendingPermission = false;//等待权限返回结果
    /**
     * Set after a denial so that repeat calls of showPermissionDialog return at once; either
     * dialog button clears it.
     */
    private boolean permissionDenied = false;//权限被拒绝
    /**
     * Starts true so the callee can show a local preview before joining a room; exitRoom clears it
     * and a successful onEnterRoom sets it again.
     */
    private boolean inRoom = true;
    /**
     * 是不是切换到了语音通话
     */
    private boolean switchedToAudio = false;
    /**
     * 是否在视频通话中
     */
    private boolean videoCall;
    /**
     * Disposed on destroy by cancelRingDisposable and cancelDurationTimer when present and not yet
     * disposed.
     */
    Disposable ringDisposable, durationDisposable;
    /**
     * Cleared wherever the ring is stopped and set true at the end of enterCall.
     */
    boolean ringing;
    /**
     * Chooses between hanging up and rejecting or cancelling on the hang-up button, and chooses
     * the pre-connect branches of the audio-switch push and the to-audio button.
     */
    private boolean callConnected = false;
    Long callStartTime = 0L;

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debug(TAG, "onCreate");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        //去除黑色标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int hideFlags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // Leaves the status bar visible; setScreenOrientation adds FLAG_FULLSCREEN again only when
        // a video call turns landscape.
        getWindow().clearFlags(hideFlags);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_trtc_video_call);
        // Marks the app busy with a call; terminal pushes, rejectCall, cancelCall and exitRoom set
        // the flag back to false.
        AccountManager.putBooleanPref("video_call_is_busy",true);
        StatusBarUtil.setStatusBarStyle(this, false);
        registerNetworkReceiver();
        parseIntent();
        initView();
        initTrtc();
        initListener();
        if (showType.equals("show_type_call")) {//主动呼叫
            SpeakerInfo speakerInfo = AccountManager.getSelectedSpeaker();
            if (speakerInfo == null) {
                showToast(R.string.feedback_connect_wifi);
                return;
            }
            this.callerName = speakerInfo.name;
            updateUiState(STATE_INVITING);
            placeCall(speakerInfo);
        } else {//来电
            // For an incoming call the UI and the call setup wait until camera and microphone
            // permissions are granted.
            judgePermission();
            AppLogger.debug(TAG, "来电时 initCall");
        }
    }

    /**
     * A missing "show_type" extra keeps the caller default, and a missing bean leaves every call
     * field at its initial value.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        scene = 1;
        if (!TextUtils.isEmpty(intent.getStringExtra("show_type"))) {
            showType = intent.getStringExtra("show_type");
        }
        PushNotificationBean.DataBean.NoticeDataBean bean = (PushNotificationBean.DataBean.NoticeDataBean) intent.getSerializableExtra("noticedatabean");
        if (bean != null) {
            callerName = bean.getCaller_name();
            sigId = bean.getSigId();
            callRecordId = bean.getCall_record_id();
            token = bean.getToken();
            channelToken = bean.getChannel_token();
            channel = bean.getChannel();
            callerAvatar = bean.getCaller_avatar();
            callerId = bean.getCaller_id();
            callType = bean.getType();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen be started from a context that is not an Activity,
     * such as a push handler; the bean travels as a Serializable extra that parseIntent reads
     * back.
     */
    public static void start(Context context, String showType, PushNotificationBean.DataBean.NoticeDataBean bean) {
        Intent intent = new Intent(context, TRTCVideoCallActivity.class);
        intent.putExtra("show_type", showType);
        intent.putExtra("noticedatabean", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initView() {
        videoLayoutManager = findViewById(R.id.trtc_video_layout_manager);
        topLayout = findViewById(R.id.ll_top);
        nameText = findViewById(R.id.tv_name);
        statusText = findViewById(R.id.tv_calling_status);
        callingTimeText = findViewById(R.id.tv_calling_time);
        horizontalCallingTimeText = findViewById(R.id.tv_horizontal_calling_time);
        muteButton = findViewById(R.id.tv_vertical_mute);
        hangUpButton = findViewById(R.id.tv_vertical_hang_up);
        answerButton = findViewById(R.id.tv_vertical_answer_call);
        toAudioButton = findViewById(R.id.tv_vertical_to_audio);
        switchCameraButton = findViewById(R.id.tv_switch_camera);
    }

    private void initTrtc() {
        // The shared instance is released by destroySharedInstance in onDestroy.
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcListener = new TrtcRoomListener(this);
        trtcCloud.setListener(trtcListener);
        // Sends a JSON command to the SDK's experimental API before any room is entered.
        trtcCloud.callExperimentalAPI("{\"api\":\"setPerformanceMode\",\"param\":{\"mode\":1}}");
        // Turns on encoder mirroring and sets local view mirroring; enterCallRoom repeats both
        // before entering the room.
        putBooleanPref(true);
        setLocalMirror();
    }

    private void initListener() {
        muteButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        answerButton.setOnClickListener(this);
        toAudioButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPushData(PushNotice pushNotice) {
        String type = pushNotice.noticeId;
        PushNotificationBean.DataBean.NoticeDataBean message = pushNotice.noticeData;
        if (TextUtils.isEmpty(type) || message == null) return;
        switch (type) {
            case "xyos.push.call_timeout":
                AccountManager.putBooleanPref("video_call_is_busy",false);
                if (isFinishing()){
                    return;
                }
                ringing = false;
                endCallRing();
                SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
                finish();
                break;
            // Only an audio call reacts here, by switching to the audio UI and entering the room;
            // for video, the UI change comes from onUserVideoAvailable when remote video arrives.
            case "xyos.push.call_accepted":
                callConnected = true;
                callAction = "hang";
                if (!videoCall) {
                    ringing = false;
                    endCallRing();
                    updateUiState(STATE_OTHERS_AUDIO);
                    enterCallRoom();
                }
                break;
            case "xyos.push.call_busy":
                AccountManager.putBooleanPref("video_call_is_busy",false);
                ToastUtils2.showToast("您呼叫的用户正忙");
                if (isFinishing()){
                    return;
                }
                ringing = false;
                endCallRing();
                SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
                finish();
                break;
            case "xyos.push.call_reject":
                AccountManager.putBooleanPref("video_call_is_busy",false);
                ToastUtils2.showToast("对方已拒绝");
                if (isFinishing()){
                    return;
                }
                ringing = false;
                endCallRing();
                SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
                finish();
                break;
            case "xyos.push.call_cancel":
                AccountManager.putBooleanPref("video_call_is_busy",false);
                ToastUtils2.showToast("通话结束");
                if (isFinishing()){
                    return;
                }
                ringing = false;
                endCallRing();
                SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
                finish();
                break;
            // Unlike the other end notices, this one neither stops the ring nor plays the ring-off
            // sound; onDestroy's exitRoom and endCallRing run after finish.
            case "xyos.push.call_hang":
                AccountManager.putBooleanPref("video_call_is_busy",false);
                ToastUtils2.showToast("通话结束");
                if (isFinishing()){
                    return;
                }
                Log.i("PUSH_ACTION", "收到挂断push 的时间");
                finish();
                break;
            // Before the call connects, a caller whose call type is now "audio" treats the call as
            // connected, other callers keep waiting in STATE_INVITED_VIDEO, and a callee is shown
            // the audio invitation. After connection only callType and videoCall change.
            case "xyos.push.call_switch":
                Log.i("PUSH_ACTION", "转语音push 的时间");
                if (isFinishing()){
                    return;
                }
                callType = message.getType();
                videoCall = false;
                if (!callConnected) {//未接通
                    if (showType.equals("show_type_call")) {//主动呼叫
                        if (callType.equals("audio")) {
                            ringing = false;
                            callConnected = true;
                            endCallRing();
                            startDelayedConnect();
                            updateUiState(STATE_OTHERS_AUDIO);
                        } else {
                            updateUiState(STATE_INVITED_VIDEO);
                        }
                    } else {
                        updateUiState(STATE_INVITATION_AUDIO);
                    }
                    // videoCall was just set false, so this mutes local video, and the local
                    // preview is then stopped.
                    trtcCloud.muteLocalVideo(!videoCall);
                    togglePreview(false);
                }
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventNetStatus(IntWithDefault intWithDefault){
        if (intWithDefault.index == 0){
            exitRoom();
            logCallState(callRecordId, "hang", callerId, AccountManager.getNickName());
            ToastUtils2.showToast("网络异常，通话结束");
            finish();
        }
    }
    /**
     * Both CAMERA and RECORD_AUDIO are required, even for an audio call. Granting both starts the
     * incoming-call flow; any denial shows the explanation dialog. permissionDenied is set only
     * after showPermissionDialog has run, so this dialog appears and later repeats are held back
     * until one of its buttons is pressed.
     */
    public void judgePermission() {
        String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (XPermission.hasPermissions(this, needPermissions)) {
            pendingPermission = false;
            startCallFlow();
        } else {
            XPermission.get(this).permissions(needPermissions).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        pendingPermission = false;
                        startCallFlow();
                    } else {
                        showPermissionDialog(deniedList);
                        permissionDenied = true;
                    }
                });
        }
    }

    @Override
    public void onBackPressed() {
        finishByCallAction();
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vertical_mute:
                if (DateTimeUtil.isDoubleClick()) return;
                // For example, micOn false→true calls muteLocalAudio(false) and shows the normal
                // icon, while true→false mutes audio and shows the selected icon.
                micOn = !micOn;
                AppLogger.debug(TAG, "tv_vertical_mute=" + micOn);
                trtcCloud.muteLocalAudio(!micOn);
                muteButton.setCompoundDrawablesWithIntrinsicBounds(0,
                        micOn ? R.drawable.icon_video_mute_normal : R.drawable.icon_video_mute_selected, 0, 0);
                break;
            case R.id.tv_switch_camera:
                if (DateTimeUtil.isDoubleClick()) return;
                trtcCloud.switchCamera();
                break;
            case R.id.tv_vertical_hang_up:
                if (DateTimeUtil.isDoubleClick()) return;
                // A connected call leaves the room; an unconnected callee rejects and an
                // unconnected caller cancels, and the screen finishes in every case.
                if (callConnected) {
                    hangUp();
                } else {
                    if (showType.equals("show_type_called")) {
                        rejectCall();
                    } else {
                        cancelCall();
                    }
                }
                finish();
                break;
            // Accepting stops the ring, starts the delayed-connect timer, picks the video or audio
            // UI from videoCall, sets callAction to "hang" so Back hangs up, then enters the room;
            // the callee's room entry happens only here or on a switch to audio.
            case R.id.tv_vertical_answer_call:
                if (DateTimeUtil.isDoubleClick()) return;
                ringing = false;
                endCallRing();
                startDelayedConnect();
                if (videoCall) {
                    updateUiState(STATE_OTHERS_VIDEO);
                } else {
                    updateUiState(STATE_OTHERS_AUDIO);
                }
                callAction = "hang";
                logCallState(callRecordId, "accepted", callerId, AccountManager.getNickName());
                enterCallRoom();
                callConnected = true;
                break;
            // Once connected, switching only stops the local preview and all remote views and
            // stays in the room. An unconnected callee accepts as audio and sets switchedToAudio
            // so later video events are ignored; an unconnected caller mutes video and waits in
            // STATE_INVITED_VIDEO, which hides the to-audio button.
            case R.id.tv_vertical_to_audio:
                if (DateTimeUtil.isDoubleClick()) return;
                ToastUtil.showToast("切换为语音");
                videoCall = false;
                callType = "audio";
                if (callConnected) {//通话已连接
                    trtcCloud.stopLocalPreview();
                    trtcCloud.stopAllRemoteView();
                } else {
                    if (showType.equals("show_type_called")) {
                        trtcCloud.muteLocalVideo(!videoCall);
                        togglePreview(false);
                        ringing = false;
                        switchedToAudio = true;
                        endCallRing();
                        updateUiState(STATE_OTHERS_AUDIO);
                        startDelayedConnect();
                        callConnected = true;
                        enterCallRoom();
                    } else {
                        trtcCloud.muteLocalVideo(!videoCall);
                        togglePreview(false);
                        updateUiState(STATE_INVITED_VIDEO);
                    }
                }
                //主/被动呼叫时，都可能改变为语音通话
                logCallType(callRecordId, callerId, AccountManager.getNickName(), "audio");
                break;
            default:
                break;
        }
    }

    /**
     * The callee has not entered a room before answering, so rejecting only clears the flags,
     * stops the ring and logs the reject.
     */
    private void rejectCall() {
        AccountManager.putBooleanPref("video_call_is_busy",false);
        ringing = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
        logCallState(callRecordId, "reject", callerId, AccountManager.getNickName());
        ToastUtil.showToast("已挂断");
    }

    /**
     * exitRoom also clears the busy flag, which is why this method does not set it itself.
     */
    private void hangUp() {
        exitRoom();
        ringing = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
        logCallState(callRecordId, "hang", callerId, AccountManager.getNickName());
        ToastUtil.showToast("已挂断");
    }

    /**
     * The caller joined the room in enterCall; cancelling does not leave it here, and the room is
     * left by exitRoom in onDestroy after the click handler finishes.
     */
    private void cancelCall() {
        AccountManager.putBooleanPref("video_call_is_busy",false);
        ringing = false;
        callConnected = false;
        endCallRing();
        SoundPlayer.playRingOff(TRTCVideoCallActivity.this);
        logCallState(callRecordId, "cancel", callerId, AccountManager.getNickName());
        ToastUtil.showToast("已取消");
    }

    /**
     * Stops whatever SoundPlayer is playing, not only the ring started by startCallRing.
     */
    final void endCallRing() {
        SoundPlayer.stopSoundGlobally(this);
    }

    private void startCallRing() {
        SoundPlayer.playRingBell(TRTCVideoCallActivity.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.debug(TAG, "onDestroy");
        exitRoom();
        endCallRing();
        cancelRingDisposable();
        cancelDurationTimer();
        if (trtcCloud != null) {
            trtcCloud.setListener(null);
            trtcCloud = null;
        }
        TRTCCloud.destroySharedInstance();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    public void setScreenOrientation(boolean toVertical) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (toVertical) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (!toVertical) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showType.equals("show_type_called") && pendingPermission) {
            judgePermission();
            pendingPermission = false;
        }
    }

    /**
     * Any callType other than "video" is treated as audio. The invitation UI is shown before
     * enterCall, which for the callee starts the ring and possibly the preview.
     */
    private void startCallFlow() {
        switch (callType) {
            case "video":
                videoCall = true;
                updateUiState(STATE_INVITATION_VIDEO);
                break;
            case "audio":
            default:
                videoCall = false;
                updateUiState(STATE_INVITATION_AUDIO);
                break;
        }
        enterCall(TRTC_SDK_APP_ID, sigId, token, channel, channelToken);
    }

    /**
     * Skips a null or already-disposed subscription, so calling it repeatedly is harmless.
     */
    void cancelRingDisposable() {
        if (ringDisposable != null && !ringDisposable.isDisposed()) {
            ringDisposable.dispose();
        }
    }

    final void cancelDurationTimer() {
        if (durationDisposable != null && !durationDisposable.isDisposed()) {
            durationDisposable.dispose();
        }
    }

    /**
     * Audio, beauty, fill mode, speaker route, mirroring and encoder settings are all applied
     * before enterRoom, so they hold from the moment of entry. trtcParams must already have been
     * built by enterCall, and the result arrives in onEnterRoom.
     */
    private void enterCallRoom() {
        trtcCloud.setSystemVolumeType(1);
        micOn = true;
        trtcCloud.muteLocalAudio(!micOn);
        trtcCloud.startLocalAudio();
        trtcCloud.setBeautyStyle(1, 7, 7, 5);
        setLocalFillMode(true);
        setAudioRoute(true);
        putBooleanPref(true);
        setLocalMirror();
        configureVideoEncoder();
        trtcCloud.enterRoom(trtcParams, scene);
    }

    /**
     * Clears the busy flag and inRoom, stops local audio and leaves the room; onExitRoom then
     * reports the departure.
     */
    private void exitRoom() {
        AccountManager.putBooleanPref("video_call_is_busy",false);
        inRoom = false;
        trtcCloud.stopLocalAudio();
        togglePreview(false);
        trtcCloud.exitRoom();
    }

    /**
     * Shows the views for one call phase; an unknown state leaves the screen unchanged. The caller
     * sees the inviting states, the callee sees the invitation states, and the two OTHERS states
     * are used once media flows.
     */
    private void updateUiState(int state) {
        switch (state) {
            case STATE_INVITING:
                // VISIBLE  INVISIBLE  GONE
                // 正在呼叫
                callingTimeText.setVisibility(View.GONE);
                horizontalCallingTimeText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                muteButton.setVisibility(View.GONE);
                answerButton.setVisibility(View.GONE);
                toAudioButton.setVisibility(View.VISIBLE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.GONE);
                nameText.setText(callerName);
                statusText.setText(getResources().getString(R.string.video_call_wait_accept));
                break;
            // Caller waiting after a switch to audio: only hang-up remains, so the call type
            // cannot be switched again.
            case STATE_INVITED_VIDEO:
                callingTimeText.setVisibility(View.GONE);
                horizontalCallingTimeText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                muteButton.setVisibility(View.GONE);
                answerButton.setVisibility(View.GONE);
                toAudioButton.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.GONE);
                nameText.setText(callerName);
                statusText.setText(getResources().getString(R.string.video_call_wait_accept));
                break;
            case STATE_INVITATION_VIDEO://显示被叫者的视频界面
                // 被邀请 视频
                callingTimeText.setVisibility(View.GONE);
                horizontalCallingTimeText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                muteButton.setVisibility(View.GONE);
                answerButton.setVisibility(View.VISIBLE);
                toAudioButton.setVisibility(View.VISIBLE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.GONE);
                statusText.setText(getResources().getString(R.string.video_called_invitation_video));
                nameText.setText(callerName);
                break;
            // An audio invitation hides the to-audio button because there is nothing to switch
            // away from.
            case STATE_INVITATION_AUDIO://显示被叫者的语音界面
                // 被邀请 语音
                callingTimeText.setVisibility(View.GONE);
                horizontalCallingTimeText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.VISIBLE);
                muteButton.setVisibility(View.GONE);
                answerButton.setVisibility(View.VISIBLE);
                toAudioButton.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.GONE);
                statusText.setText(getResources().getString(R.string.video_called_invitation_audio));
                nameText.setText(callerName);
                break;
            // In an audio call the time label is in the portrait layout, and the screen goes back
            // to portrait.
            case STATE_OTHERS_AUDIO://语音通话界面
                callingTimeText.setVisibility(View.VISIBLE);
                horizontalCallingTimeText.setVisibility(View.GONE);
                nameText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                muteButton.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.GONE);
                toAudioButton.setVisibility(View.GONE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.GONE);
                setScreenOrientation(false);
                nameText.setText(callerName);
                break;
            // In a video call the name is hidden, the horizontal time label and the camera switch
            // appear, and setScreenOrientation(true) turns a portrait screen landscape and
            // fullscreen.
            case STATE_OTHERS_VIDEO:
                callingTimeText.setVisibility(View.GONE);
                horizontalCallingTimeText.setVisibility(View.VISIBLE);
                nameText.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                muteButton.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.GONE);
                toAudioButton.setVisibility(View.VISIBLE);
                hangUpButton.setVisibility(View.VISIBLE);
                switchCameraButton.setVisibility(View.VISIBLE);
                setScreenOrientation(true);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the message from the denied list: a null or empty list gives the generic text, one
     * entry gives the camera text when it is CAMERA and the audio text otherwise, and two or more
     * give the combined text. For example, [RECORD_AUDIO] gives pem_apply_and_record_audio_msg.
     */
    private void showPermissionDialog(List<String> deniedList) {
        if (permissionDenied) {
            return;
        }
        String permissionDescription = getResources().getString(R.string.pem_apply_msg);
        if (deniedList != null && deniedList.size() > 0) {
            if (deniedList.size() == 1) {
                permissionDescription = deniedList.get(0).equals(Manifest.permission.CAMERA)
                        ? getResources().getString(R.string.pem_apply_and_camera_msg)
                        : getResources().getString(R.string.pem_apply_and_record_audio_msg);
            } else {
                permissionDescription = getResources().getString(R.string.pem_apply_and_camera_record_audio_msg);
            }
        }
        Dialog dialog = Dialogs.createAlertDialog(this,
                getResources().getString(R.string.pem_apply),
                permissionDescription,
                getResources().getString(R.string.pem_setting), (dialog1, which) -> {
                PermissionUtil2.openAppPermissionSettings(this, true);
                dialog1.dismiss();
                pendingPermission = true;
                permissionDenied = false;
            },
                getResources().getString(R.string.cancel), (dialog12, which) -> {
                dialog12.dismiss();
                permissionDenied = false;
                logCallState(callRecordId, "reject", callerId, AccountManager.getNickName());
                finish();
            });
        // Touching outside does not close the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * true passes 0 and false passes 1 to setLocalViewFillMode; enterCallRoom uses true.
     */
    private void setLocalFillMode(boolean fillMode) {
        if (fillMode) {
            trtcCloud.setLocalViewFillMode(0);
        } else {
            trtcCloud.setLocalViewFillMode(1);
        }
    }

    /**
     * true passes 0 and false passes 1 to setAudioRoute; enterCallRoom uses true.
     */
    private void setAudioRoute(boolean useSpeaker) {
        if (useSpeaker) {
            trtcCloud.setAudioRoute(0);
        } else {
            trtcCloud.setAudioRoute(1);
        }
    }

    /**
     * Applies fixed encoder settings (15 fps, bitrate 500) plus QoS and preferred remote stream
     * settings; this runs on every enterCallRoom, just before enterRoom.
     */
    private void configureVideoEncoder() {
        TRTCCloudDef.TRTCVideoEncParam encoderParam = new TRTCCloudDef.TRTCVideoEncParam();
        encoderParam.videoResolution = 108;
        encoderParam.videoFps = 15;
        encoderParam.videoBitrate = 500;
        encoderParam.videoResolutionMode = 0;
        trtcCloud.setVideoEncoderParam(encoderParam);
        TRTCCloudDef.TRTCNetworkQosParam qosParam = new TRTCCloudDef.TRTCNetworkQosParam();
        qosParam.controlMode = 1;
        qosParam.preference = 1;
        trtcCloud.setNetworkQosParam(qosParam);
        trtcCloud.setPriorRemoteVideoStreamType(1);
    }

    /**
     * The locals callerName and callerAvatar shadow the fields and hold the current user's
     * profile, while this.callerName is the speaker name set in onCreate. The request carries the
     * speaker sn, speaker name, speaker avatar, user avatar and user nickname; CallRequestCallback
     * receives the result.
     */
    private void placeCall(SpeakerInfo info) {
        callerId = info.sn;
        SpeakerInfo.AttrBean attrBean = info.attr;
        String deviceAvator = "";
        String callerAvatar = "";
        String callerName = "";
        if (attrBean != null) {
            deviceAvator = attrBean.getAvatar();
        }
        if (AccountManager.getUserInfo()!=null) {
            callerAvatar = AccountManager.getUserInfo().getAvatarUrl();
            callerName = AccountManager.getUserInfo().getNickName();
        }
        // Without a speaker sn no request is sent, and the screen closes after a toast.
        if (TextUtils.isEmpty(callerId)) {
            ToastUtils2.showToast("获取数据失败，请稍后重试！");
            finish();
            return;
        }
        OrionClient.getInstance().doCall(new Slots.VideoCall(callerId, this.callerName,
                deviceAvator, callerAvatar, callerName, ""),
                new CallRequestCallback(this));
    }

    /**
     * Emits a tick every second, starting at once, on the main thread to a CallTimeoutObserver
     * that holds this activity.
     */
    public void startDurationTimer() {
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallTimeoutObserver(this));
    }

    /**
     * An unknown callAction does nothing, so the caller still has to finish the activity itself.
     */
    public void finishByCallAction() {
        switch (callAction) {
            case "cancel":
                cancelCall();
                break;
            case "reject":
                rejectCall();
                break;
            case "hang":
                hangUp();
                break;
            default:
                break;
        }
    }

    /**
     * Emits every millisecond, starting at once, on the main thread to a CallTimerObserver that
     * holds this activity; answering, the audio-switch paths and a caller seeing the remote user
     * join all start it.
     */
    public void startDelayedConnect() {
        Observable.interval(0L, 1L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CallTimerObserver(this));
    }

    /**
     * Listens for connectivity broadcasts; onDestroy unregisters the receiver.
     */
    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetWorkChangeReceiver();
        registerReceiver(networkReceiver, intentFilter);
    }

    private void setLocalMirror() {
        trtcCloud.setLocalViewMirror(1);
    }

    /**
     * Despite its name, this sets video encoder mirroring to the given value and stores no
     * preference.
     */
    private void putBooleanPref(boolean valueDefault) {
        trtcCloud.setVideoEncoderMirror(valueDefault);
    }

    /**
     * Writes only the state to the log under the "PUSH_ACTION" tag.
     */
    final void logCallState(String recordId, String state, String callerId, String nick) {
        Log.i("PUSH_ACTION", "state=" + state);
    }

    /**
     * Writes only the type to the log under the "PUSH" tag.
     */
    private void logCallType(String recordId, String callerId, String nick, String state) {
        Log.i("PUSH", "type=" + state);
    }

    /**
     * Does nothing while inRoom is false.
     */
    private void togglePreview(boolean previewState) {
        if (!inRoom) return;
        updateLocalPreview(previewState);
    }

    /**
     * Showing reserves a layout slot for the own userId and starts the camera preview in it (front
     * camera first, per the SDK's startLocalPreview flag), or shows a toast if no view is free.
     * Hiding stops the preview and frees that slot.
     */
    private void updateLocalPreview(boolean previewState) {
        if (trtcParams == null) return;
        if (previewState) {
            TXCloudVideoView localVideoView = videoLayoutManager.allocateVideoLayout(trtcParams.userId).getVideoView();
            if (localVideoView != null) {
                trtcCloud.startLocalPreview(true, localVideoView);
            } else {
                ToastUtils2.showToast("无法找到一个空闲的 View 进行预览，本地预览失败!");
            }
        } else {
            trtcCloud.stopLocalPreview();
            videoLayoutManager.recycleVideoLayout(trtcParams.userId);
        }
    }

    /**
     * Builds the room parameters from the call values and sets the user id that the layout manager
     * treats as the local user. The caller is marked as a video call, enters the room at once,
     * rings, starts the one-second timer and can cancel; the callee only rings and previews for
     * video, and joins the room later when answering. ringing is set in both branches.
     */
    public void enterCall(int appid, String user, String sign, int roomId, String sRoomId) {
        trtcParams = new TRTCCloudDef.TRTCParams(appid, user, sign, roomId, sRoomId, "");
        trtcParams.role = 20;
        AppLogger.debug(TAG, "mSn=" + callerId);
        remoteUsers = new ArrayList<>();
        videoLayoutManager.setMySelfUserId(trtcParams.userId);
        if (showType.equals("show_type_call")) {
            videoCall = true;
            enterCallRoom();
            startCallRing();
            startDurationTimer();
            callAction = "cancel";
        } else if (showType.equals("show_type_called")) {
            if (callType.equals("video")) {
                togglePreview(true);
            }
            startCallRing();
            callAction = "reject";
        }
        ringing = true;
    }

    /**
     * Holds the activity weakly and acts on a callback only while that reference is still set; as
     * an inner class it reaches the activity's fields and methods directly.
     */
    private class TrtcRoomListener extends TRTCCloudListener {
        private WeakReference<TRTCVideoCallActivity> callActivityRef;

        public TrtcRoomListener(TRTCVideoCallActivity activity) {
            callActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);
            TRTCVideoCallActivity activity = callActivityRef.get();
            if (activity != null) {
                if (result >= 0) {
                    AppLogger.debug(TAG, "进入房间成功，l=" + result);
                    inRoom = true;
                    if (videoCall) {
                        activity.togglePreview(true);
                    }
                } else {
                    ToastUtils2.showToast("通话失败");
                    AppLogger.debug(TAG, "进入房间失败，l=" + result);
                    exitRoom();
                    finish();
                }
            }
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);
            AppLogger.debug(TAG, "onExitRoom=" + reason);
            TRTCVideoCallActivity activity = callActivityRef.get();
            if (activity != null) {
                exitRoom();
                finish();
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            TRTCVideoCallActivity activity = callActivityRef.get();
            AppLogger.debug(TAG, "onRemoteUserEnterRoom =" + userId);
            if (activity != null) {
                if (showType.equals("show_type_call")) {//主动呼叫时,被呼叫人进人房间时，设置确认接通
                    activity.startDelayedConnect();
                }
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            AppLogger.debug(TAG, "onRemoteUserLeaveRoom=" + userId + "=reason=" + reason);
            TRTCVideoCallActivity activity = callActivityRef.get();
            if (activity != null) {
                exitRoom();
                finish();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            AppLogger.debug(TAG, "onUserVideoAvailable userId=" + userId + "=available=" + available);
            ringing = false;
            TRTCVideoCallActivity activity = callActivityRef.get();
            if (activity != null) {
                if (switchedToAudio) {//已经切换到了语音通话
                    return;
                }
                if (available) {
                    callConnected = true;
                    endCallRing();
                    TRTCVideoLayout videoLayout = videoLayoutManager.findVideoLayout(userId);
                    TXCloudVideoView txCloudVideoView;
                    // Reserves a new slot when the user has none yet or its slot has no video
                    // view, and otherwise reuses the existing one.
                    if (videoLayout == null || videoLayout.getVideoView() == null) {
                        txCloudVideoView = videoLayoutManager.allocateVideoLayout(userId).getVideoView();
                    } else {
                        txCloudVideoView = videoLayoutManager.findVideoLayout(userId).getVideoView();
                    }
                    // Without a free view the UI stays as it is, and no remote rendering starts.
                    if (txCloudVideoView != null) {
                        updateUiState(STATE_OTHERS_VIDEO);
                        trtcCloud.setRemoteViewFillMode(userId, 0);
                        trtcCloud.startRemoteView(userId, txCloudVideoView);
                        trtcCloud.setRemoteViewRotation(userId, 3);
                        videoLayoutManager.markVideoAvailable(userId);
                    }
                } else {
                    updateUiState(STATE_OTHERS_AUDIO);
                    trtcCloud.stopRemoteView(userId);
                    trtcCloud.muteLocalVideo(!videoCall);
                    togglePreview(false);
                    videoLayoutManager.recycleVideoLayout(userId);
                }
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);
            AppLogger.error(TAG, "onUserAudioAvailable userid=" + userId + "=" + available);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            TRTCVideoCallActivity activity = callActivityRef.get();
            if (activity != null) {
                ToastUtils2.showToast("onError: " + errMsg + "[" + errCode + "]");
                AppLogger.debug(TAG, "onError，i=" + errCode + "=s=" + errMsg);
                exitRoom();
                finish();
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            super.onNetworkQuality(localQuality, remoteQuality);
            AppLogger.debug(TAG, "onNetworkQuality，localQuality=" + localQuality.quality);
        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            AppLogger.debug(TAG, TextUtils.isEmpty(userId) ? "userId is null" : userId);
        }
    }
}
