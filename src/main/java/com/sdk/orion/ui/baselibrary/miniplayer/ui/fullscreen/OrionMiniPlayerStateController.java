/*
 * Sends playback, volume, seek and play-mode commands from the mini player to a remote speaker,
 * and tracks each command until the speaker confirms it or it times out. Each public action first
 * checks phone and speaker connectivity. postAction then stamps the command with a time-based key
 * kept in OrionActionKeyManager, marks the matching flag in OrionMiniPlayerLoadingManager as
 * loading, notifies listeners, and sends the request through one of two inverse-control managers
 * chosen by speaker mode. Completion arrives through updateStatusBean, which copies the reported
 * track info and hands the echoed key to onActionCallback, while a 15-second delayed task reports
 * a timeout for any command still loading under its own key. Volume changes are debounced through
 * MiniPlayerHandler, and one shared instance holds the listeners, volume, player info and
 * activity.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.utils.DeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器状态控制器
 */

public class OrionMiniPlayerStateController {
    /**
     * Prefix for every log line, so log text reads as the class name followed directly by the
     * message.
     */
    private static final String TAG = OrionMiniPlayerStateController.class.getSimpleName();
    /**
     * Milliseconds onPreAction waits before checking whether a command is still loading and
     * reporting it as timed out.
     */
    public static final int INVERSE_TIME_OUT = 15 * 1000;
    /**
     * The what code of the volume debounce message, used for both posting and removing it in
     * MiniPlayerHandler.
     */
    public static final int MSG_VOLUME = 1;
    /**
     * Quiet period in milliseconds after the last volume change before the volume command is
     * actually sent.
     */
    private static final long VOLUME_DELAY_TIME = 500;
    /**
     * Used as the context for both inverse-control managers and to post toasts to the UI thread.
     * It may be null, in which case every toast and the whole timeout check in onPreAction are
     * skipped.
     */
    private Activity mActivity;
    /**
     * Listeners notified of every post, completion, timeout and volume UI change. Duplicates are
     * allowed because registerListener adds without checking, so a listener registered twice is
     * called twice.
     */
    private List<OrionIPlayerStateCallback> mStateCallbackList;
    /**
     * Set only by updateStatusBean from the speaker's reported action. togglePlay uses it to
     * choose between sending play and pause.
     */
    private boolean isPlayerPlaying;// 是否正在播放
    /**
     * Speaker-side network state, false until the first updateStatusBean call. Before that,
     * checkNetworkStatus refuses every command and shows the offline toast.
     */
    private boolean mNetworkStatus;//音箱网络状态
    private MiniPlayerHandler mMiniPlayerHandler;
    /**
     * Volume as the UI currently shows it. It is sent in the payload of every command, not only
     * volume commands, and is kept within range by validVolumeValue.
     */
    private int mVolumeValue;
    private SpeakerStatus mSpeakerStatus;//音箱状态
    /**
     * Never null: the constructor creates one, and setPlayerInfo replaces a null argument with a
     * fresh bean. getPlayerInfo can therefore be dereferenced without a check.
     */
    private OrionMiniPlayerInfoBean mMiniPlayerInfoBean; //信息bean

    /**
     * Returns the single shared instance. The first call runs the constructor, which creates the
     * Handler on the calling thread.
     */
    public static OrionMiniPlayerStateController getInstance() {
        return ProviderHolder.M_INSTANCE;
    }

    /**
     * Holder-class idiom: the JVM initializes this class only on first access from getInstance,
     * and class initialization is thread-safe, so exactly one controller is created lazily.
     */
    private static class ProviderHolder {
        private static final OrionMiniPlayerStateController M_INSTANCE = new OrionMiniPlayerStateController();
    }

    /**
     * Handler's no-argument constructor binds MiniPlayerHandler to the Looper of the thread
     * calling getInstance the first time. That thread must have a Looper, such as the main thread,
     * or Android throws. Volume debouncing and the 15-second timeouts then run on that thread.
     */
    private OrionMiniPlayerStateController() {
        mStateCallbackList = new ArrayList<>();
        isPlayerPlaying = false;
        mMiniPlayerHandler = new MiniPlayerHandler();
        mVolumeValue = 0;
        mSpeakerStatus = null;
        mMiniPlayerInfoBean = new OrionMiniPlayerInfoBean();
    }

    /**
     * 检测网络状态
     */
    private boolean checkNetworkStatus() {
        // Phone connectivity is checked first. When it is down, the command is refused with the
        // network toast, and the speaker state is not consulted.
        if (!NetUtil.isNetworkConnected()) { // 检测网络状态
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                    }
                });
            }
            return false;
        }

        // With the phone online, the result is the last speaker network state from
        // updateStatusBean. The offline toast is shown only when that state is false, and the same
        // value is returned, so callers abort exactly when the toast appears.
        if (!mNetworkStatus) {
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("当前音箱已离线");
                    }
                });
            }
        }
        return mNetworkStatus;
    }

    /**
     * Creates the key that identifies one command and records it as the latest key for its action
     * type, replacing any earlier pending key of the same type. Codes with no branch here, such as
     * "27" and "30", still get a returned key, but it is not stored anywhere.
     */
    private String generateActionKey(String action) {
        // Current time in milliseconds as a decimal string. Two commands created in the same
        // millisecond therefore share a key, and onPreAction later parses keys of this form back
        // to long.
        String actionKey = String.valueOf(System.currentTimeMillis());
        if (action.equals("1")) {
            OrionActionKeyManager.getInstance().setKeyPlay(actionKey);
        } else if (action.equals("2")) {
            OrionActionKeyManager.getInstance().setKeyVolume(actionKey);
        } else if (action.equals("0")) {
            OrionActionKeyManager.getInstance().setKeyPause(actionKey);
        } else if (action.equals("5")) {
            OrionActionKeyManager.getInstance().setKeyPrevious(actionKey);
        } else if (action.equals("4")) {
            OrionActionKeyManager.getInstance().setKeyNext(actionKey);
        } else if (action.equals("8")) {
            OrionActionKeyManager.getInstance().setKeyLoopSingle(actionKey);
        } else if (action.equals("9")) {
            OrionActionKeyManager.getInstance().setKeyLoopOrder(actionKey);
        } else if (action.equals("10")) {
            OrionActionKeyManager.getInstance().setKeyLoopRandom(actionKey);
        } else if (action.equals("23")) {
            OrionActionKeyManager.getInstance().setKeyForward(actionKey);
        } else if (action.equals("24")) {
            OrionActionKeyManager.getInstance().setKeyBackward(actionKey);
        }
        return actionKey;
    }

    /**
     * Read-side mirror of generateActionKey, using the same code-to-slot mapping. It returns null
     * for unmapped codes, so the timeout task in onPreAction returns at once for them, because a
     * String never equals null.
     */
    private String getStoredActionKey(String action) {
        OrionActionKeyManager manager = OrionActionKeyManager.getInstance();
        switch (action) {
            case "1": return manager.getKeyPlay();
            case "2": return manager.getKeyVolume();
            case "0": return manager.getKeyPause();
            case "5": return manager.getKeyPrevious();
            case "4": return manager.getKeyNext();
            case "8": return manager.getKeyLoopSingle();
            case "9": return manager.getKeyLoopOrder();
            case "10": return manager.getKeyLoopRandom();
            case "23": return manager.getKeyForward();
            case "24": return manager.getKeyBackward();
            default: return null;
        }
    }

    /**
     * 后退完成或超时，执行回调
     * true 超时回调
     */
    private void onActionBackwardCallback(boolean isTimeout) {
        // Clearing the loading flag first means the 15-second check in onPreAction no longer sees
        // this command as pending. Resetting the stored key lets a new backward command start
        // cleanly. Every completion method below follows the same order: clear flag, reset key,
        // notify listeners, toast on timeout.
        OrionMiniPlayerLoadingManager.getInstance().setBackwardLoading(false);
        OrionActionKeyManager.getInstance().resetKeyBackward();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionBackwardCallback(isTimeout);
        }
        // The toast is only for the timeout path. A normal completion, passed as false from
        // onActionCallback, notifies listeners silently.
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，快退失败");
                    }
                });
            }
        }
    }

    /**
     * 后退开始，执行回调
     */
    private void onActionBackwardPost() {
        // 标记后退加载中
        OrionMiniPlayerLoadingManager.getInstance().setBackwardLoading(true);
        // Listeners are told only after the loading flag is set, so a listener reading
        // OrionMiniPlayerLoadingManager during this call already sees backward as loading.
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionBackwardPost();
        }
    }

    /**
     * 前进完成或超时，执行回调
     * true 超时回调
     */
    private void onActionForwardCallback(boolean isTimeout) {
        OrionMiniPlayerLoadingManager.getInstance().setForwardLoading(false);
        OrionActionKeyManager.getInstance().resetKeyForward();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionForwardCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，快进失败");
                    }
                });
            }
        }
    }

    /**
     * 前进开始，执行回调
     */
    private void onActionForwardPost() {
        // 标记前进加载中
        OrionMiniPlayerLoadingManager.getInstance().setForwardLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionForwardPost();
        }
    }

    /**
     * 顺序循环完成或超时，执行回调
     * true 超时回调
     */
    private void onActionLoopOrderCallback(boolean isTimeout) {
        // Same completion pattern as backward and forward, but for the order play mode. The three
        // play-mode completions share one timeout toast text.
        OrionMiniPlayerLoadingManager.getInstance().setLoopOrderLoading(false);
        OrionActionKeyManager.getInstance().resetKeyLoopOrder();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopOrderCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，切换失败");
                    }
                });}
        }
    }

    /**
     * 顺序循环开始，执行回调
     */
    private void onActionLoopOrderPost() {
        // 标记顺序循环加载中
        OrionMiniPlayerLoadingManager.getInstance().setLoopOrderLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopOrderPost();
        }
    }

    /**
     * 随机循环完成或超时，执行回调
     * true 超时回调
     */
    private void onActionLoopRandomCallback(boolean isTimeout) {
        OrionMiniPlayerLoadingManager.getInstance().setLoopRandomLoading(false);
        OrionActionKeyManager.getInstance().resetKeyLoopRandom();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopRandomCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，切换失败");
                    }
                });}
        }
    }

    /**
     * 随机循环开始，执行回调
     */
    private void onActionLoopRandomPost() {
        // 标记随机循环加载中
        OrionMiniPlayerLoadingManager.getInstance().setLoopRandomLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopRandomPost();
        }
    }

    /**
     * 单曲循环完成或超时，执行回调
     * true 超时回调
     */
    private void onActionLoopSingleCallback(boolean isTimeout) {
        OrionMiniPlayerLoadingManager.getInstance().setLoopSingleLoading(false);
        OrionActionKeyManager.getInstance().resetKeyLoopSingle();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopSingleCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，切换失败");
                    }
                });}
        }
    }

    /**
     * 单曲循环开始，执行回调
     */
    private void onActionLoopSinglePost() {
        // 标记单曲循环加载中
        OrionMiniPlayerLoadingManager.getInstance().setLoopSingleLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionLoopSinglePost();
        }
    }

    /**
     * 后一首完成或超时，执行回调
     * true 超时回调
     */
    private void onActionNextCallback(boolean isTimeout) {
        // The before and after log lines bracket setNextLoading so the flag change can be
        // confirmed in logs. The same pairs appear in the pause, play and previous completions.
        LogUtils.d(TAG + "onActionNextCallback 1" + OrionMiniPlayerLoadingManager.getInstance().isNextLoading());
        OrionMiniPlayerLoadingManager.getInstance().setNextLoading(false);
        LogUtils.d(TAG + "onActionNextCallback 2" + OrionMiniPlayerLoadingManager.getInstance().isNextLoading());
        OrionActionKeyManager.getInstance().resetKeyNext();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionNextCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，播放下一首失败");
                    }
                });}
        }
    }

    /**
     * 后一首开始，执行回调
     */
    private void onActionNextPost() {
        // 标记后一首加载中
        OrionMiniPlayerLoadingManager.getInstance().setNextLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionNextPost();
        }
    }

    /**
     * 暂停完成或超时，执行回调
     * true 超时回调
     */
    private void onActionPauseCallback(boolean isTimeout) {
        LogUtils.d(TAG + "onActionPauseCallback 1" + OrionMiniPlayerLoadingManager.getInstance().isPauseLoading());
        OrionMiniPlayerLoadingManager.getInstance().setPauseLoading(false);
        LogUtils.d(TAG + "onActionPauseCallback 2" + OrionMiniPlayerLoadingManager.getInstance().isPauseLoading());
        OrionActionKeyManager.getInstance().resetKeyPause();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPauseCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，暂停失败");
                    }
                });}
        }
    }

    /**
     * 暂停开始，执行回调
     */
    private void onActionPausePost() {
        // 标记暂停加载中
        OrionMiniPlayerLoadingManager.getInstance().setPauseLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPausePost();
        }
    }

    /**
     * 播放完成或超时，执行回调
     * true 超时回调
     */
    private void onActionPlayCallback(boolean isTimeout) {
        LogUtils.d(TAG + "onActionPlayCallback 1" + OrionMiniPlayerLoadingManager.getInstance().isPlayLoading());
        OrionMiniPlayerLoadingManager.getInstance().setPlayLoading(false);
        LogUtils.d(TAG + "onActionPlayCallback 2" + OrionMiniPlayerLoadingManager.getInstance().isPlayLoading());
        OrionActionKeyManager.getInstance().resetKeyPlay();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPlayCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，播放失败");
                    }
                });}
        }
    }

    /**
     * 播放开始，执行回调
     */
    private void onActionPlayPost() {
        // Unlike the other post methods, play also shows its loading state before listeners are
        // called. This matches the pattern, since the flag is set first in every post method.
        OrionMiniPlayerLoadingManager.getInstance().setPlayLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPlayPost();
        }
    }

    /**
     * 前一首完成或超时，执行回调
     * true 超时回调
     */
    private void onActionPreviousCallback(boolean isTimeout) {
        LogUtils.d(TAG + "onActionPreviousCallback 1" + OrionMiniPlayerLoadingManager.getInstance().isPreviousLoading());
        OrionMiniPlayerLoadingManager.getInstance().setPreviousLoading(false);
        LogUtils.d(TAG + "onActionPreviousCallback 2" + OrionMiniPlayerLoadingManager.getInstance().isPreviousLoading());
        OrionActionKeyManager.getInstance().resetKeyPrevious();
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPreviousCallback(isTimeout);
        }
        if (isTimeout) {
            if(mActivity!=null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("加载超时，播放上一首失败");
                    }
                });}
        }
    }

    /**
     * 前一首开始，执行回调
     */
    private void onActionPreviousPost() {
        // 标记前一首加载中
        OrionMiniPlayerLoadingManager.getInstance().setPreviousLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionPreviousPost();
        }
    }

    /**
     * 音量完成或超时，执行回调
     * true 超时回调
     */
    private void onActionVolumeCallback(boolean isTimeout) {
        // Any exception inside is printed and swallowed. If it is thrown before the loop,
        // listeners are not told about this volume completion.
        try {
            LogUtils.d(TAG + "onActionVolumeCallback 1" + OrionMiniPlayerLoadingManager.getInstance().isVolumeLoading());
            // 音量消息仍在 handler 中排队时保持加载状态
            if (!OrionMiniPlayerLoadingManager.getInstance().isMsgSending()) {
                // When no newer value is queued, loading ends and mVolumeValue is re-synced from
                // the player info bean's volume, which updateStatusBean copied from the speaker
                // status. A queued newer value keeps both the loading flag and the key so the
                // spinner stays up until that value is sent.
                OrionMiniPlayerLoadingManager.getInstance().setVolumeLoading(false);
                mVolumeValue = getPlayerInfo().getVolume();
                LogUtils.d(TAG + "onActionVolumeCallback 2" + OrionMiniPlayerLoadingManager.getInstance().isVolumeLoading());
                OrionActionKeyManager.getInstance().resetKeyVolume();
            }

            // Listeners are notified in both cases, even when loading state was kept because a
            // newer volume is still waiting in the handler.
            for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
                stateCallback.onActionVolumeCallback(isTimeout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 音量开始，执行回调
     */
    private void onActionVolumePost() {
        // Logs the flag before it is forced true; it may already be true, since sendVolumeMessage
        // sets it as soon as the user changes volume.
        LogUtils.d(TAG + "onActionVolumePost" + OrionMiniPlayerLoadingManager.getInstance().isVolumeLoading());
        OrionMiniPlayerLoadingManager.getInstance().setVolumeLoading(true);
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onActionVolumePost();
        }
    }

    /**
     * 预发送
     */
    private void onPreAction(final String actionKey, final String action) {
        // 标记对应指令加载中并上报点击
        if (action.equals("1")) {
            // The post method for the code is run first so the loading flag and listeners update
            // before anything is sent. Only play, volume, pause, previous and next are reported to
            // ClickReport; play-mode and seek codes are not reported.
            onActionPlayPost();
            ClickReport.report("展开播放器", "播放");
        } else if (action.equals("2")) {
            onActionVolumePost();
            ClickReport.report("展开播放器", "音量");
        } else if (action.equals("0")) {
            onActionPausePost();
            ClickReport.report("展开播放器", "暂停");
        } else if (action.equals("5")) {
            ClickReport.report("展开播放器", "上一首");
            onActionPreviousPost();
        } else if (action.equals("4")) {
            ClickReport.report("展开播放器", "下一首");
            onActionNextPost();
        } else if (action.equals("8")) {
            onActionLoopSinglePost();
        } else if (action.equals("9")) {
            onActionLoopOrderPost();
        } else if (action.equals("10")) {
            onActionLoopRandomPost();
        } else if (action.equals("23")) {
            onActionForwardPost();
        } else if (action.equals("24")) {
            onActionBackwardPost();
        }
        // 15 秒后仍在加载的指令按超时回调
        mMiniPlayerHandler.postDelayed(new Runnable() {
            // Scheduled on MiniPlayerHandler after INVERSE_TIME_OUT, then moved to the UI thread
            // so listener callbacks and toasts run there. A separate task is scheduled for every
            // command, even those that finish early.
            @Override
            public void run() {
                // With no activity set, the timeout check is skipped entirely, so a command that
                // never completes keeps its loading flag.
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 已被同类型新指令替换的 key 不再按超时处理
                            if (!actionKey.equals(getStoredActionKey(action))) {
                                return;
                            }
                            // A timeout fires only if the type is still loading. A completion
                            // through onActionCallback clears the flag first, so finished commands
                            // fall through every branch here. Previous and next are left out
                            // because they need the extra key comparison below.
                            if (action.equals("1") && OrionMiniPlayerLoadingManager.getInstance().isPlayLoading()) {
                                onActionPlayCallback(true);
                            } else if (action.equals("0") && OrionMiniPlayerLoadingManager.getInstance().isPauseLoading()) {
                                onActionPauseCallback(true);
                            } else if (action.equals("2") && OrionMiniPlayerLoadingManager.getInstance().isVolumeLoading()) {
                                onActionVolumeCallback(true);
                            } else if (action.equals("8") && OrionMiniPlayerLoadingManager.getInstance().isLoopSingleLoading()) {
                                onActionLoopSingleCallback(true);
                            } else if (action.equals("9") && OrionMiniPlayerLoadingManager.getInstance().isLoopOrderLoading()) {
                                onActionLoopOrderCallback(true);
                            } else if (action.equals("10") && OrionMiniPlayerLoadingManager.getInstance().isLoopRandomLoading()) {
                                onActionLoopRandomCallback(true);
                            } else if (action.equals("23") && OrionMiniPlayerLoadingManager.getInstance().isForwardLoading()) {
                                onActionForwardCallback(true);
                            } else if (action.equals("24") && OrionMiniPlayerLoadingManager.getInstance().isBackwardLoading()) {
                                onActionBackwardCallback(true);
                            }
                            // For previous and next, the key from the last speaker status is
                            // compared numerically with this command's key. Example: this
                            // command's key is 1000 and the status reported 1200, so 1200 > 1000
                            // means the speaker already reported a later command and no timeout is
                            // raised. If the status reported 900, then 900 <= 1000 and the timeout
                            // fires.
                            String actionKey1 = mMiniPlayerInfoBean.getActionKey();
                            long actionKey2 = 0;
                            long actionKey3 = 0;
                            try {
                                actionKey2 = Long.valueOf(actionKey1);
                                actionKey3 = Long.valueOf(actionKey);
                            } catch (Exception e) {
                                // If either key fails to parse, for instance a null or non-numeric
                                // status key, both become 0. Then 0 <= 0 holds and the timeout for
                                // a still-loading previous or next command fires.
                                e.printStackTrace();
                                // 任一 key 无法解析时两者都按 0 处理
                                actionKey2 = 0;
                                actionKey3 = 0;
                            }
                            if (mMiniPlayerInfoBean != null && actionKey2 <= actionKey3) {
                                if (action.equals("5") && OrionMiniPlayerLoadingManager.getInstance().isPreviousLoading()) {
                                    onActionPreviousCallback(true);
                                } else if (action.equals("4") && OrionMiniPlayerLoadingManager.getInstance().isNextLoading()) {
                                    onActionNextCallback(true);
                                }
                            }
                        }
                    });
                }
            }
        }, INVERSE_TIME_OUT);
    }

    /**
     * 生成指令 key 并执行预发送
     */
    private String onPreparePost(String action) {
        // The key must be stored and the loading state set before the request is sent, so an
        // immediate onNotSupport reply can match the key in onActionCallback.
        String actionKey = generateActionKey(action);
        onPreAction(actionKey, action);
        return actionKey;
    }

    /**
     * 发送动作
     */
    private void postAction(final String action) {
        // The same six-mode test appears in onActionCallback and updateStatusBean. All three must
        // stay in step, or commands sent through one manager would have their echoed keys matched
        // by the other rule and read from the other status field.
        if (OrionSpeakerMode.isModeNanoMobile() ||
                OrionSpeakerMode.isMODEXYCostDown() ||
                OrionSpeakerMode.isModeHomeMobile() ||
                OrionSpeakerMode.isModeNanoUnicom() ||
                OrionSpeakerMode.isModeHomeUnicom() ||
                OrionSpeakerMode.isModeScreen()) {
            // Volume travels as its decimal string, so 7 becomes "7". Album and track ids come
            // from the bean last filled by updateStatusBean.
            String volume = mVolumeValue + "";
            Slots.InverseControl.ActionValue value = new Slots.InverseControl.ActionValue(volume, mMiniPlayerInfoBean.getAlbum_id(), mMiniPlayerInfoBean.getTrack_id(), "", "");
            final String actionKey = onPreparePost(action);
            // The action code is passed twice, as two separate arguments expected by
            // XYInverseControlManager.
            XYInverseControlManager.inverseControl(mActivity, actionKey, action, action, value, new OrionInverseControlCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                }

                // Only onNotSupport completes the command immediately. onSuccess and onFailed do
                // nothing, so a sent command stays loading until updateStatusBean echoes its key
                // or the 15-second timeout fires.
                @Override
                public void onNotSupport() {
                    onActionCallback(actionKey);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        } else {
            // Built from the current bean fields plus the volume string. For play, pause, volume
            // and codes with no branch below, the domain, intent and slots are left as the
            // constructor sets them.
            Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue(mMiniPlayerInfoBean.getDomain(), mMiniPlayerInfoBean.getAlbum_id(), mMiniPlayerInfoBean.getAlbumTitle(), mMiniPlayerInfoBean.getTrack_id(), mMiniPlayerInfoBean.getSource(), mMiniPlayerInfoBean.getTrack(), mVolumeValue + "", "", 0);
            // Previous and next are sent as general commands with only an intent. Play-mode codes
            // "8", "9" and "10" share one intent and differ only in the mode name in the second
            // slot.
            if (action.equals("5")) {
                value.domain = "general_command";
                value.intent = "app_key_previous";
            } else if (action.equals("4")) {
                value.domain = "general_command";
                value.intent = "app_key_next";
            } else if (action.equals("8")) {
                value.domain = "multimedia_command";
                value.intent = "app_key_set_play_mode";
                value.slots = new Slots.InverseControlAction.ActionValue.SlotsValue(null, "single");
            } else if (action.equals("9")) {
                value.domain = "multimedia_command";
                value.intent = "app_key_set_play_mode";
                value.slots = new Slots.InverseControlAction.ActionValue.SlotsValue(null, "order");
            } else if (action.equals("10")) {
                value.domain = "multimedia_command";
                value.intent = "app_key_set_play_mode";
                value.slots = new Slots.InverseControlAction.ActionValue.SlotsValue(null, "random");
            } else if (action.equals("23")) {
                value.domain = "multimedia_command";
                value.intent = "app_key_play_forward_relatively";
                // Forward and backward put "15" in the first slot and leave the mode slot null,
                // the reverse of the play-mode codes.
                value.slots = new Slots.InverseControlAction.ActionValue.SlotsValue("15", null);
            } else if (action.equals("24")) {
                value.domain = "multimedia_command";
                value.intent = "app_key_play_backword_relatively";
                value.slots = new Slots.InverseControlAction.ActionValue.SlotsValue("15", null);
            }
            final String actionKey = onPreparePost(action);
            // Unlike the other path, no separate second action argument is passed. The domain,
            // intent and slots chosen above travel inside value instead.
            OrionInverseControlManager.inverseControl(mActivity, actionKey, action, value, new OrionInverseControlCallback() {
                @Override
                public void onSuccess(int code, String msg) {
                }

                @Override
                public void onNotSupport() {
                    onActionCallback(actionKey);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    /**
     * 发送音量消息
     */
    private void sendVolumeMessage() {
        // 标记音量加载中
        OrionMiniPlayerLoadingManager.getInstance().setVolumeLoading(true);
        // msgSending stays true until MiniPlayerHandler actually posts the volume command. While
        // it is true, onActionVolumeCallback keeps the volume loading state instead of clearing
        // it.
        OrionMiniPlayerLoadingManager.getInstance().setMsgSending(true);
        // The previous volume key is discarded here. A fresh one is generated only when the
        // debounced postAction("2") runs, so a status echoing the old key no longer matches
        // volume.
        OrionActionKeyManager.getInstance().resetKeyVolume();

        // The timestamp in obj marks when this change happened. The handler measures the quiet
        // period from it.
        Message msg = Message.obtain();
        msg.what = MSG_VOLUME;//消息标识
        msg.obj = System.currentTimeMillis(); //消息存放
        // Dropping any queued volume message, including a re-posted delayed one, restarts the
        // quiet period. Example: a change at 0 ms queues a check for about 500 ms; a second change
        // at 300 ms removes it, and the command goes out only after about 800 ms.
        if (mMiniPlayerHandler.hasMessages(MSG_VOLUME)) {
            mMiniPlayerHandler.removeMessages(MSG_VOLUME);
        }
        // Sent without delay. The first handling sees almost no elapsed time and re-posts itself,
        // which starts the 500 ms wait.
        mMiniPlayerHandler.sendMessage(msg);
    }

    /**
     * 校验范围内音量
     */
    private void validVolumeValue() {
        // Clamps to 0..100 in screen mode and 0..10 in every other mode. Examples: -1 becomes 0;
        // 11 becomes 10 outside screen mode; 101 becomes 100 in screen mode.
        if (mVolumeValue < 0) {
            mVolumeValue = 0;
        } else if (OrionSpeakerMode.isModeScreen()) {
            if (mVolumeValue > 100) {
                mVolumeValue = 100;
            }
        } else {
            if (mVolumeValue > 10) {
                mVolumeValue = 10;
            }
        }
    }

    /**
     * 音量加
     */
    public void addVolume() {
        LogUtils.d(TAG + "addVolume");
        if (!checkNetworkStatus()) {
            return;
        }
        // At the upper limit the value clamps back to the same number, but listeners are still
        // told and another volume command is still queued.
        mVolumeValue = mVolumeValue + 1;
        validVolumeValue();

        // Listeners update the UI at once with the clamped value. The command itself is sent only
        // after the debounce in sendVolumeMessage.
        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onVolumeUiAdd(mVolumeValue);
        }

        sendVolumeMessage();
    }

    /**
     * 后退
     */
    public void backward() {
        // Forward, backward, play-mode and speed commands have no check for a command of the same
        // type already loading. A second press replaces the stored key, and the first command's
        // timeout then returns early.
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("24");
    }

    /**
     * 前进
     */
    public void forward() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("23");
    }

    /**
     * get 播放器相关信息
     */
    public OrionMiniPlayerInfoBean getPlayerInfo() {
        // Returns the live bean, not a copy. updateStatusBean keeps writing into the same object,
        // so callers see later changes.
        return mMiniPlayerInfoBean;
    }

    /**
     * 获取当前音量
     */
    public int getVolumeValue() {
        return mVolumeValue;
    }

    /**
     * 是否播放
     */
    public boolean isPlayerPlaying() {
        return isPlayerPlaying;
    }

    /**
     * 获取网络状态
     */
    public boolean isSpeakerNetworkOk() {
        return mNetworkStatus;
    }

    /**
     * 根据 actionKey 执行对应指令的完成回调
     */
    public void onActionCallback(String actionKey) {
        // Match logs show the incoming key next to the stored play, volume and pause keys.
        LogUtils.d(TAG + "actionKey:" + actionKey);
        LogUtils.d(TAG + "mKeyPlay:" + OrionActionKeyManager.getInstance().getKeyPlay());
        LogUtils.d(TAG + "mKeyVolume:" + OrionActionKeyManager.getInstance().getKeyVolume());
        LogUtils.d(TAG + "mKeyPause:" + OrionActionKeyManager.getInstance().getKeyPause());
        // Key matching depends on speaker mode. These modes compare through
        // DeviceUtils.getActionKey, and all others use exact String.equals against each stored
        // key.
        if (OrionSpeakerMode.isModeNanoMobile() ||
                OrionSpeakerMode.isMODEXYCostDown() ||
                OrionSpeakerMode.isModeHomeMobile() ||
                OrionSpeakerMode.isModeNanoUnicom() ||
                OrionSpeakerMode.isModeHomeUnicom() ||
                OrionSpeakerMode.isModeScreen()
        ) {
            // Types are tried in a fixed order and only the first match completes, so if two types
            // hold the same key, play wins over volume, volume over pause, and so on. Each match
            // also asks OrionMediaPlayerInfoManager to refresh the play info.
            if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyPlay())) {
                onActionPlayCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyVolume())) {
                onActionVolumeCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyPause())) {
                onActionPauseCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyPrevious())) {
                onActionPreviousCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyNext())) {
                onActionNextCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyLoopSingle())) {
                onActionLoopSingleCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyLoopOrder())) {
                onActionLoopOrderCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyLoopRandom())) {
                onActionLoopRandomCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyForward())) {
                onActionForwardCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (DeviceUtils.getActionKey(actionKey, OrionActionKeyManager.getInstance().getKeyBackward())) {
                onActionBackwardCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        } else {
            // The stored key is the receiver of equals, so a null incoming key simply fails to
            // match every branch.
            if (OrionActionKeyManager.getInstance().getKeyPlay().equals(actionKey)) {
                onActionPlayCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyVolume().equals(actionKey)) {
                onActionVolumeCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyPause().equals(actionKey)) {
                onActionPauseCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyPrevious().equals(actionKey)) {
                onActionPreviousCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyNext().equals(actionKey)) {
                onActionNextCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyLoopSingle().equals(actionKey)) {
                onActionLoopSingleCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyLoopOrder().equals(actionKey)) {
                onActionLoopOrderCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyLoopRandom().equals(actionKey)) {
                onActionLoopRandomCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyForward().equals(actionKey)) {
                onActionForwardCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            } else if (OrionActionKeyManager.getInstance().getKeyBackward().equals(actionKey)) {
                onActionBackwardCallback(false);
                OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
            }
        }
    }

    /**
     * 音量变化
     */
    public void onVolumeChanged(int volumeValue) {
        LogUtils.d(TAG + "onVolumeChanged volumeValue ：" + volumeValue);
        // The comparison happens before clamping. Outside screen mode, with 10 current, passing 15
        // still proceeds, clamps to 10 and queues another send.
        if (mVolumeValue == volumeValue) {
            return;
        }
        // Unlike addVolume and reduceVolume, this path does not call onVolumeUiAdd or
        // onVolumeUiReduce on the listeners; it only queues the debounced send.
        mVolumeValue = volumeValue;
        validVolumeValue();

        sendVolumeMessage();
    }

    /**
     * 下一首歌
     */
    public void playNext() {
        if (!checkNetworkStatus()) {
            return;
        }
        // Next is refused while either next or previous is still loading, so track skips cannot
        // pile up in that direction.
        if (OrionMiniPlayerLoadingManager.getInstance().isNextLoading() ||
                OrionMiniPlayerLoadingManager.getInstance().isPreviousLoading()
        ) {
            return;
        }
        postAction("4");
    }

    /**
     * 顺序播放
     */
    public void playOrder() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("9");
    }

    /**
     * 上一首歌
     */
    public void playPrevious() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("5");
    }

    /**
     * 随机播放
     */
    public void playRandom() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("10");
    }

    /**
     * 单曲循环
     */
    public void playSingle() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("8");
    }

    /**
     * 音量减
     */
    public void reduceVolume() {
        LogUtils.d(TAG + "reduceVolume");
        if (!checkNetworkStatus()) {
            return;
        }
        // At 0 the value clamps back to 0, but listeners are still notified and a volume command
        // is still queued.
        mVolumeValue = mVolumeValue - 1;
        validVolumeValue();

        for (OrionIPlayerStateCallback stateCallback : mStateCallbackList) {
            stateCallback.onVolumeUiReduce(mVolumeValue);
        }

        sendVolumeMessage();
    }

    /**
     * 注册 mini player 回调
     */
    public void registerListener(OrionIPlayerStateCallback stateCallback) {
        // Added without a duplicate check; unregisterListener removes one matching entry per call.
        mStateCallbackList.add(stateCallback);
    }

    public void setActivity(Activity aty) {
        // Setting null is allowed. It turns off toasts and stops timeout handling, and null is
        // then passed as the activity to the inverse-control managers.
        mActivity = aty;
    }

    /**
     * 设置播放信息
     */
    public void setPlayerInfo(OrionMiniPlayerInfoBean miniPlayerInfoBean) {
        // A null bean is replaced with an empty one, so the non-null guarantee for
        // mMiniPlayerInfoBean holds.
        if (miniPlayerInfoBean == null) {
            this.mMiniPlayerInfoBean = new OrionMiniPlayerInfoBean();
            return;
        }
        this.mMiniPlayerInfoBean = miniPlayerInfoBean;
    }

    /**
     * 倍速播放
     */
    public void setSpeedPlay() {
        if (!checkNetworkStatus()) {
            return;
        }
        // generateActionKey and onPreAction have no branch for "30" or "27". No loading flag is
        // set and no listener is told, and the scheduled timeout task returns immediately because
        // getStoredActionKey gives null.
        postAction("30");
    }

    /**
     * 倍速转换
     */
    public void speedSwitch() {
        if (!checkNetworkStatus()) {
            return;
        }
        postAction("27");
    }

    /**
     * 播放开始/暂停
     */
    public void togglePlay() {
        if (!checkNetworkStatus()) {
            return;
        }
        // The choice relies on the last reported speaker action: "1" in updateStatusBean means
        // playing, so a playing speaker is sent "0" and any other state is sent "1".
        if (!isPlayerPlaying()) {
            postAction("1");
        } else {
            postAction("0");
        }
    }

    /**
     * 注销 mini player 回调
     */
    public void unregisterListener(OrionIPlayerStateCallback stateCallback) {
        // Removes only the first matching entry, so a listener registered twice needs two calls.
        mStateCallbackList.remove(stateCallback);
    }

    /**
     * 更新播放状态，同时更新播放器详细信息
     */
    public void updateStatusBean(SpeakerStatus statusBean) {
        // A null status is ignored entirely: playing state, network state, player info and pending
        // commands are left as they were.
        if (statusBean == null) {
            return;
        }
        mSpeakerStatus = statusBean;

        // Playing is true only when the speaker action is exactly "1". Any other or null value
        // means not playing.
        isPlayerPlaying = "1".equals(mSpeakerStatus.action);
        mNetworkStatus = mSpeakerStatus.isNetworOk();
        SpeakerStatus.ActionInfo actionInfo = mSpeakerStatus.action_vod;
        if (OrionSpeakerMode.isModeNanoMobile() ||
                OrionSpeakerMode.isMODEXYCostDown() ||
                OrionSpeakerMode.isModeHomeMobile() ||
                OrionSpeakerMode.isModeNanoUnicom() ||
                OrionSpeakerMode.isModeHomeUnicom() ||
                OrionSpeakerMode.isModeScreen()) {
            // Track info is copied only when action_vod exists and has a non-empty track. A status
            // without a track keeps the previous track details in the bean, including its volume
            // and key.
            if (actionInfo != null &&
                    !TextUtils.isEmpty(actionInfo.track)) {
                mMiniPlayerInfoBean.setAlbum_id(actionInfo.album_id);
                mMiniPlayerInfoBean.setAlbumTitle(actionInfo.album_title);
                mMiniPlayerInfoBean.setDomain(actionInfo.domain);
                mMiniPlayerInfoBean.setSource(actionInfo.source);
                mMiniPlayerInfoBean.setSub_source(actionInfo.sub_source);
                mMiniPlayerInfoBean.setTrack(actionInfo.track);
                mMiniPlayerInfoBean.setTrack_id(actionInfo.track_id);
                mMiniPlayerInfoBean.setVolume(mSpeakerStatus.volume);
                // In these modes the echoed command key is read from getCmd_list(). The other
                // branch reads action_key, which is the one difference between the two branches.
                mMiniPlayerInfoBean.setActionKey(mSpeakerStatus.getCmd_list());
                mMiniPlayerInfoBean.setAction(mSpeakerStatus.action);
                mMiniPlayerInfoBean.setArtist(actionInfo.artist);
                mMiniPlayerInfoBean.setBgImgSmall(actionInfo.bg_img_small);
            }
            // Runs whether or not track info was copied, so a status with no track can still
            // complete a pending command whose key it carries.
            onActionCallback(mSpeakerStatus.getCmd_list());

        } else {
            if (actionInfo != null &&
                    !TextUtils.isEmpty(actionInfo.track)) {
                mMiniPlayerInfoBean.setAlbum_id(actionInfo.album_id);
                mMiniPlayerInfoBean.setAlbumTitle(actionInfo.album_title);
                mMiniPlayerInfoBean.setDomain(actionInfo.domain);
                mMiniPlayerInfoBean.setSource(actionInfo.source);
                mMiniPlayerInfoBean.setSub_source(actionInfo.sub_source);
                mMiniPlayerInfoBean.setTrack(actionInfo.track);
                mMiniPlayerInfoBean.setTrack_id(actionInfo.track_id);
                mMiniPlayerInfoBean.setVolume(mSpeakerStatus.volume);
                mMiniPlayerInfoBean.setActionKey(mSpeakerStatus.action_key);
                mMiniPlayerInfoBean.setAction(mSpeakerStatus.action);
                mMiniPlayerInfoBean.setArtist(actionInfo.artist);
                mMiniPlayerInfoBean.setBgImgSmall(actionInfo.bg_img_small);
            }
            onActionCallback(mSpeakerStatus.action_key);
        }
    }

    /**
     * 更新音量值
     */
    public void updateVolumeValue(int volume) {
        // Sets the value directly, with no clamping, no listener call and no command sent. It is
        // for syncing the UI value from outside, not for changing the speaker's volume.
        mVolumeValue = volume;
    }

    /**
     * MiniPlayerHandler
     */
    @SuppressLint("HandlerLeak")
    private class MiniPlayerHandler extends Handler {

        /**
         * Runs on the Looper of the thread that created the singleton. Only MSG_VOLUME is handled;
         * other what codes are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_VOLUME:
                    LogUtils.d(TAG + " current time:" + System.currentTimeMillis());
                    // Elapsed time is measured from the original change stored in obj. A send
                    // happens only once more than 500 ms have passed; at exactly 500 ms the
                    // message is re-posted once more.
                    if ((System.currentTimeMillis() - (Long) msg.obj) > VOLUME_DELAY_TIME) {
                        // 发送消息
                        postAction("2");
                        // Cleared after postAction, which by then has set volume loading through
                        // onActionVolumePost. From here on, an echoed volume key can end the
                        // loading state.
                        OrionMiniPlayerLoadingManager.getInstance().setMsgSending(false);
                    } else { // 延时处理
                        // The re-posted message carries the same timestamp, so repeated checks all
                        // measure from the last user change. Example: a change at 0 ms is checked
                        // at about 500 ms, finds more than 500 ms elapsed, and sends.
                        Message nextMsg = new Message();
                        nextMsg.what = MSG_VOLUME;//消息标识
                        nextMsg.obj = msg.obj; //消息存放
                        sendMessageDelayed(nextMsg, VOLUME_DELAY_TIME);
                    }
                    break;
            }
        }
    }

    /**
     * IPlayerStateCallback 回调
     */
    public interface OrionIPlayerStateCallback {
        /**
         * Each command type has a Post method, called when the command is sent and its loading
         * flag is set, and a Callback method, called on completion with false or on timeout with
         * true. The two volume UI methods report the clamped value right after an increment or
         * decrement.
         */
        void onActionBackwardCallback(boolean isTimeout);

        void onActionBackwardPost();

        void onActionForwardCallback(boolean isTimeout);

        void onActionForwardPost();

        void onActionLoopOrderCallback(boolean isTimeout);

        void onActionLoopOrderPost();

        void onActionLoopRandomCallback(boolean isTimeout);

        void onActionLoopRandomPost();

        void onActionLoopSingleCallback(boolean isTimeout);

        void onActionLoopSinglePost();

        void onActionNextCallback(boolean isTimeout);

        void onActionNextPost();

        void onActionPauseCallback(boolean isTimeout);

        void onActionPausePost();

        void onActionPlayCallback(boolean isTimeout);

        void onActionPlayPost();

        void onActionPreviousCallback(boolean isTimeout);

        void onActionPreviousPost();

        void onActionVolumeCallback(boolean isTimeout);

        void onActionVolumePost();

        void onVolumeUiAdd(int volume);

        void onVolumeUiReduce(int volume);
    }
}
