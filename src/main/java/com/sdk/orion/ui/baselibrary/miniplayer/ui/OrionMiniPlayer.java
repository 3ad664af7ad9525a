/*
 * Puts a mini player bar over an activity's content view and sends play, pause and volume commands
 * to a speaker through one of two inverse-control managers, chosen by speaker mode. getMiniPlayer
 * must run first, because it inflates and assigns every view the other methods use. Each command
 * gets a timestamp key stored per action, and showLoading spins the play buttons and schedules a
 * 15-second timeout. onActionCallback or that timeout ends loading only while the key still
 * matches. Volume changes pass through DelayHandler so one command goes out after the bar settles.
 * The update methods feed play state, titles and volume, and updatePlayBtnStatus redraws buttons
 * and the album animation.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.MiniPlayerScreenActivity;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.List;

/**
 * 播放器
 */
public class OrionMiniPlayer implements OrionIPlayer {

    /**
     * Message what-code that sendVolumeMessage posts and DelayHandler matches.
     */
    public static final int MSG_VOLUME = 1;

    /**
     * Distance in pixels for the slide animations: show moves the bar's Y from 500 to 0, and hide
     * moves it from 0 to 500.
     */
    public static final float TRANS_HEIGHT = 500F;

    public static final String TAG = OrionMiniPlayer.class.getSimpleName();

    private RelativeLayout mBottomBarLayout; //迷你播放器底层父控件
    private Activity mActivity;
    private int mMarginBottom;
    private boolean networkStatus;
    private ImageButton mPlayBtn; //播放按钮
    private ImageButton mCloseBtn; //关闭按钮
    private ValueAnimator mShowValue; //展现页面值
    private ValueAnimator mHideValue; //隐藏页面值
    private OrionVolumeBar mVolumeBar;
    private ImageView mAlbumIv; //专辑缩略图
    private TextView mSubTitle;  //向下收缩,专辑标题
    private TextView mTitle; //向下收缩,声音标题
    private TextView mExpandSubTitle; //向上展开,专辑标题
    private TextView mExpandTitle; //向上展开,声音标题
    private ImageButton mPlayExpandBtn; //播放按钮

    /**
     * A Handler made with the no-argument constructor binds to the looper of the thread that
     * creates this object, so volume debouncing and the 15-second timeouts run there.
     */
    private DelayHandler mDelayHandler = new DelayHandler();

    /**
     * "-1" means no pending play request. generateActionKey puts the current millisecond time
     * here, and onActionPlayCallback resets it to "-1".
     */
    private String mKeyPlay = "-1";

    /**
     * Holds the pause key under the same rule as mKeyPlay; onActionPauseCallback resets it.
     */
    private String mKeyPause = "-1";

    /**
     * Holds the volume key under the same rule as mKeyPlay. sendVolumeMessage and
     * onActionVolumeCallback reset it.
     */
    private String mKeyVolume = "-1";

    private OrionMiniPlayerInfoBean mMiniPlayerInfoBean = new OrionMiniPlayerInfoBean();

    private boolean isPlayerShow = false; //记录播放器是否在显示中
    private boolean isPlayerPlaying = false; //记录播放器播放状态
    /**
     * Time of the last full-screen launch, used by openFullScreen to drop repeated taps. It starts
     * at 0, so the first tap always passes.
     */
    private long mLastTime = 0;
    /**
     * 500 ms despite the name; openFullScreen multiplies it by 3, giving a 1500 ms window.
     */
    private static final long ONE_SECOND =  500;
    /**
     * While isPlayLoading or isPauseLoading is set, updatePlayBtnStatus leaves the spinner icons
     * in place.
     */
    private boolean isPlayLoading = false;
    private boolean isPauseLoading = false;
    /**
     * While set, updateVolume ignores volumes pushed from outside, so the bar doesn't jump back
     * during a local change.
     */
    private boolean isVolumeLoading = false;

    private PlayerStateListener mPlayerStateListener; //播放器状态监听

    /**
     * get mini layout
     *
     * @param mActivity activity
     * @param mScreenH bottom margin
     * @return 播放器布局
     */
    @Override
    public View getMiniPlayer(Activity mActivity, int mScreenH) {
        // These two fields must be set before setPlayerParams runs, since it reads both for the
        // margins.
        this.mActivity = mActivity;
        this.mMarginBottom = mScreenH;
        ViewGroup mContentContainer = (ViewGroup) mActivity.findViewById(android.R.id.content);
        // Inflating with a null parent drops the layout root's XML params; setPlayerParams
        // supplies the real ones below.
        View bottomBar = LayoutInflater.from(mActivity).inflate(R.layout.orion_sdk_mini_player, null, true);
        //收起状态显示的tv
        bottomBar.findViewById(R.id.tv_expand).setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            protected void onSingleClick(View arg0) {
                toggle();
            }
        });
        //收起状态显示的View
        bottomBar.findViewById(R.id.ll_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        //展开状态显示的下拉
        bottomBar.findViewById(R.id.rl_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        //底层容器
        RelativeLayout.LayoutParams bottomBarParams = setPlayerParams(bottomBar);

        // A full-size wrapper lets the bar align to the bottom of the content area while
        // overlaying the activity's own views.
        mBottomBarLayout = new RelativeLayout(mActivity);
        ViewGroup.LayoutParams bottomLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBottomBarLayout.setLayoutParams(bottomLayoutParams);
        mBottomBarLayout.addView(bottomBar, bottomBarParams);
        bottomBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns true, consuming the event, only when the touch Y lies within the bar's
                // height.
                return event.getY() >= 0 && event.getY() <= bottomBar.getHeight();
            }
        });
        // Added on top of the activity content so the bar draws above it.
        mContentContainer.addView(mBottomBarLayout);
        mCloseBtn = (ImageButton) bottomBar.findViewById(R.id.ib_close);
        mAlbumIv = (ImageView) bottomBar.findViewById(R.id.iv_album_pic);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mExpandTitle = (TextView) bottomBar.findViewById(R.id.tv_expand_title);
        mExpandSubTitle = (TextView) bottomBar.findViewById(R.id.tv_expand_sub_title);
        mVolumeBar = (OrionVolumeBar) bottomBar.findViewById(R.id.volume_bar);
        // Dragging the bar changes its value locally; the command itself goes out only through the
        // debounce.
        mVolumeBar.setOnChangeListener(new OrionVolumeBar.OnChangeListener() {
            @Override
            public void onChange(int volume) {
                sendVolumeMessage();
            }
        });
        mTitle = (TextView) bottomBar.findViewById(R.id.tv_title);
        mSubTitle = (TextView) bottomBar.findViewById(R.id.tv_sub_title);
        mPlayBtn = (ImageButton) bottomBar.findViewById(R.id.tv_play);
        mPlayExpandBtn = (ImageButton) bottomBar.findViewById(R.id.ib_expand_play);
        // Both play buttons share one path: the network and speaker check comes first, then
        // handlePlay picks play or pause.
        mPlayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetworkStatus()) {
                    return;
                }
                handlePlay();
            }
        });
        mPlayExpandBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetworkStatus()) {
                    return;
                }
                handlePlay();
            }
        });
        bottomBar.findViewById(R.id.ib_volume_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetworkStatus()) {
                    return;
                }
                reduceVolume();
            }
        });
        bottomBar.findViewById(R.id.ib_volume_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkNetworkStatus()) {
                    return;
                }
                addVolume();
            }
        });
        // Starts hidden so getShowAnimator, which returns a no-op when the view is already
        // visible, animates the first show().
        mBottomBarLayout.setVisibility(View.GONE);
        return mBottomBarLayout;
    }

    /**
     * set mini layout params
     *
     * @param bottomBar miniPlayer
     * @return RelativeLayout Params
     */
    private RelativeLayout.LayoutParams setPlayerParams(View bottomBar) {
        // Width fills the parent. The side margins are 20dp converted to pixels, and the bottom
        // margin is mMarginBottom in pixels as given.
        ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.MarginLayoutParams tempParams = new ViewGroup.MarginLayoutParams(wrapParams);
        tempParams.setMargins(DensityUtil.dip2px(mActivity, 20), 0, DensityUtil.dip2px(mActivity, 20), mMarginBottom);
        // Building from MarginLayoutParams carries the margins into the RelativeLayout params.
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(tempParams); //外层布局符合约束，可以自由布置
        bottomBarParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE); //在父控件最底部
        // The params are applied here and also returned: getMiniPlayer passes them to addView,
        // while updateMargin relies on this call alone.
        bottomBar.setLayoutParams(bottomBarParams);
        return bottomBarParams;
    }

    /**
     * 判断是否联网
     *
     * @return true : 联网
     * false : 未联网
     */
    private boolean checkNetworkStatus() {
        // Checks two things in turn. If the phone has no connection, it toasts and returns false.
        // If the phone is online but setNetworkStatus last reported the speaker offline, it toasts
        // that the speaker is offline and returns that false flag.
        if (!NetUtil.isNetworkConnected()) {
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                    }
                });
            }
            return false;
        } else if (!networkStatus) {
            if (mActivity != null) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(mActivity
                            .getString(R.string.orion_sdk_home_current_speaker_off_line));
                    }
                });
            }
        }
        return networkStatus;
    }

    /**
     * Only launches the full-screen activity; it does not change the expanded state of this bar.
     */
    private void toggle() {
        openFullScreen();
    }

    /**
     * Action codes used throughout: "1" play, "0" pause, "2" volume. The choice rests on the last
     * state given to updatePlayStatus, not on a reply.
     */
    private void handlePlay() {
        if (!isPlaying()) {
            postAction("1");
        } else {
            postAction("0");
        }
    }

    private void sendVolumeMessage() {
        // Set at the first change so updateVolume pushes can't move the bar while the user is
        // still adjusting it.
        isVolumeLoading = true;
        // Clearing the key makes a pending 15-second timeout from an earlier volume request fail
        // its key check. An exact-match callback for that request also stops matching.
        mKeyVolume = "-1";
        Message message = Message.obtain();
        message.what = MSG_VOLUME;
        message.obj = System.currentTimeMillis();
        // Dropping the queued message restarts the wait from this newest change's timestamp.
        if (mDelayHandler.hasMessages(MSG_VOLUME)) {
            mDelayHandler.removeMessages(MSG_VOLUME);
        }
        mDelayHandler.sendMessage(message);
    }

    /**
     * Debounces volume. A change at time t is handled at once with an elapsed time near 0, so it
     * is reposted for 500 ms. When the elapsed time finally exceeds 500 ms, postAction("2") sends
     * the volume, usually 500 to 1000 ms after the last change. Any change in between removes the
     * queued message and starts over.
     */
    @SuppressLint("HandlerLeak")
    private class DelayHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_VOLUME) {
                if (System.currentTimeMillis() - (Long) msg.obj > 500) {
                    postAction("2");
                } else {
                    // The repost keeps the original timestamp, so elapsed time is always measured
                    // from the last change, not from the repost.
                    Message message = new Message();
                    message.what = MSG_VOLUME;
                    message.obj = msg.obj;
                    sendMessageDelayed(message, 500);
                }
            }
        }
    }

    /**
     * 更新播放状态
     * @param isPlaying nowPlaying
     */
    @Override
    public void updatePlayStatus(boolean isPlaying) {
        // The close button shows only while paused, so a playing bar can't be closed from here.
        this.isPlayerPlaying = isPlaying;
        if (!isPlayerPlaying) {
            mCloseBtn.setVisibility(View.VISIBLE);
        } else {
            mCloseBtn.setVisibility(View.GONE);
        }
        updatePlayBtnStatus();
    }

    /**
     * 播放音量减
     */
    @Override
    public void reduceVolume() {
        // The bar is updated first because postAction reads the bar's value when it builds the
        // volume command.
        LogUtils.d(TAG + "reduceVolume");
        mVolumeBar.reduceVolume();
        sendVolumeMessage();
    }

    /**
     * 播放音量加
     */
    @Override
    public void addVolume() {
        LogUtils.d(TAG + "addVolume");
        mVolumeBar.addVolume();
        sendVolumeMessage();
    }

    /**
     * 设置网络状态
     * @param isNetworkAvailable hasNet
     */
    @Override
    public void setNetworkStatus(boolean isNetworkAvailable) {
        // The flag is stored even before getMiniPlayer creates the volume bar. Touch dragging on
        // the bar follows the speaker's status.
        this.networkStatus = isNetworkAvailable;
        if (mVolumeBar != null) {
            mVolumeBar.setTouchChangeEnable(isNetworkAvailable);
        }
    }

    /**
     * Skipped while play or pause is loading so the spinner icons stay. dismissPlayLoading calls
     * it again once loading ends.
     */
    private void updatePlayBtnStatus() {
        if (isPauseLoading || isPlayLoading) {
            return;
        }
        mPlayBtn.setImageResource(isPlaying() ? R.drawable.ic_pause_01 : R.drawable.ic_play_01);
        mPlayExpandBtn.setImageResource(isPlaying() ? R.drawable.ic_pause01_n : R.drawable.ic_play01_n);
        // When playing, it starts the album frame animation, first swapping in the animation
        // drawable if the current image isn't one. When paused, it stops a running animation and
        // shows the static wave image; a stopped animation is left as it is.
        if (isPlaying()) {
            Drawable drawable = mAlbumIv.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
                if (!frameAnimation.isRunning()) {
                    frameAnimation.start();
                }
            } else {
                mAlbumIv.setImageResource(R.drawable.orion_miniplayer_anim_album);
                AnimationDrawable frameAnimation = (AnimationDrawable) mAlbumIv.getDrawable();
                frameAnimation.start();
            }
        } else {
            Drawable drawable = mAlbumIv.getDrawable();
            if (drawable != null && (drawable instanceof AnimationDrawable)) {
                AnimationDrawable frameAnimation = (AnimationDrawable) drawable;
                if (frameAnimation.isRunning()) {
                    frameAnimation.stop();
                    mAlbumIv.setImageResource(R.drawable.ic_wave_01);
                }
            }
        }
    }

    /**
     * Undoes the loading look: re-enables mPlayBtn and clears both rotations. Callers clear their
     * own loading flag first, so the redraw here takes effect unless the other play or pause
     * request is still loading.
     */
    private void dismissPlayLoading(String action, boolean timeOut) {
        if (mPlayBtn != null) {
            mPlayBtn.setEnabled(true);
            if (mPlayBtn.getAnimation() != null) {
                mPlayBtn.clearAnimation();
            }

            if (mPlayExpandBtn.getAnimation() != null) {
                mPlayExpandBtn.clearAnimation();
            }
            updatePlayBtnStatus();
        }
    }

    private void onActionPlayPost() {
        // The flag is set before the icons change so any updatePlayBtnStatus call in between keeps
        // the spinner.
        isPlayLoading = true;
        mPlayBtn.setImageResource(R.drawable.ic_play_loading);
        mPlayExpandBtn.setImageResource(R.drawable.play_loading2);
        mPlayBtn.startAnimation(OrionAnimUtils.getRotateAnimation());
        mPlayExpandBtn.startAnimation(OrionAnimUtils.getRotateAnimation());
    }

    /**
     * isTimeout is true only from the 15-second runnable in showLoading. The timeout toast shows
     * only when isAppOnForeground finds the app in front.
     */
    private void onActionPlayCallback(boolean isTimeout) {
        isPlayLoading = false;
        mKeyPlay = "-1";
        dismissPlayLoading("1", isTimeout);
        if (isTimeout && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAppOnForeground(mActivity)) {
                        ToastUtils.showToast(mActivity.getString(R.string.orion_sdk_home_load_timeout));
                    }
                }
            });
        }
    }

    private void onActionPausePost() {
        // Same loading look as play, with its own flag so a pause request ends independently.
        isPauseLoading = true;
        mPlayBtn.setImageResource(R.drawable.ic_play_loading);
        mPlayExpandBtn.setImageResource(R.drawable.play_loading2);
        mPlayBtn.startAnimation(OrionAnimUtils.getRotateAnimation());
        mPlayExpandBtn.startAnimation(OrionAnimUtils.getRotateAnimation());
    }

    private void onActionPauseCallback(boolean isTimeout) {
        isPauseLoading = false;
        mKeyPause = "-1";
        dismissPlayLoading("0", isTimeout);
        if (isTimeout && mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAppOnForeground(mActivity)) {
                        ToastUtils.showToast(mActivity.getString(R.string.orion_sdk_home_pause_failure));
                    }
                }
            });
        }
    }

    /**
     * Volume has no visual loading state; only the flag blocks updateVolume.
     */
    private void onActionVolumePost() {
        LogUtils.d("test_player onActionVolumePost called");
        isVolumeLoading = true;
    }

    private void onActionVolumeCallback(boolean isTimeout) {
        LogUtils.d("test_player onActionVolumeCallback called timeout:" + isTimeout);
        isVolumeLoading = false;
        mKeyVolume = "-1";
    }

    /**
     * Puts the UI into its loading state for the action, reports the click, and arms a timeout. An
     * action other than "0", "1" or "2" skips the loading step and arms a timeout that finds no
     * match.
     */
    private void showLoading(final String action) {
        String type;
        if ("1".equals(action)) {
            mPlayBtn.setEnabled(false);
            onActionPlayPost();
            type = "播放";
            ClickReport.report(isExpand() ? "展开播放器" : "收起播放器", type);
        } else if ("2".equals(action)) {
            onActionVolumePost();
            type = "音量";
            ClickReport.report("展开播放器", type);
        } else if ("0".equals(action)) {
            mPlayBtn.setEnabled(false);
            onActionPausePost();
            type = "暂停";
            ClickReport.report(isExpand() ? "展开播放器" : "收起播放器", type);
        }
        // This is a 15-second fallback for every action. It ends the loading state only if the
        // flag for the same action is still set and its key is still this request's key. If
        // onActionCallback has already cleared that flag, or a newer request replaced the key,
        // this does nothing.
        final String key = "1".equals(action) ? mKeyPlay : "0".equals(action) ? mKeyPause : mKeyVolume;
        // The runnable runs on mDelayHandler's thread after 15 s and then moves the check onto the
        // UI thread.
        mDelayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("1".equals(action) && isPlayLoading && key.equals(mKeyPlay)) {
                                onActionPlayCallback(true);
                            } else if ("0".equals(action) && isPauseLoading && key.equals(mKeyPause)) {
                                onActionPauseCallback(true);
                            } else if ("2".equals(action) && isVolumeLoading && key.equals(mKeyVolume)) {
                                onActionVolumeCallback(true);
                            }
                        }
                    });
                }
            }
        }, 15000);
    }

    /**
     * is expand
     * @return isShown
     */
    @Override
    public boolean isExpand() {
        // Expanded means the rl_expand section inside the bar is visible. Before getMiniPlayer
        // this returns false.
        return mBottomBarLayout != null && mBottomBarLayout.findViewById(R.id.rl_expand).getVisibility() == View.VISIBLE;
    }

    /**
     * post action
     * @param action actionType
     */
    @Override
    public void postAction(String action) {
        // Sends one command ("1" play, "0" pause, "2" volume) for the current bean. A null bean is
        // logged and nothing is sent or shown as loading.
        LogUtils.d(TAG + "action " + action);
        if (mMiniPlayerInfoBean == null) {
            GrabLogUtils.write("postAction action" + action + ", mMiniPlayerInfoBean is null");
            return;
        }
        // These speaker modes use XYInverseControlManager with only album and track ids. All other
        // modes send the full bean plus the bar's current volume through
        // OrionInverseControlManager.
        if (OrionSpeakerMode.isModeNanoMobile()
            || OrionSpeakerMode.isMODEXYCostDown()
            || OrionSpeakerMode.isModeHomeMobile()
            || OrionSpeakerMode.isModeNanoUnicom()
            || OrionSpeakerMode.isModeHomeUnicom()
            || OrionSpeakerMode.isModeScreen()) {
            Slots.InverseControl.ActionValue actionValue = new Slots.InverseControl.ActionValue(
                mMiniPlayerInfoBean.getAlbum_id(), mMiniPlayerInfoBean.getTrack_id());
            // The key and loading state are created before the request, so a callback that arrives
            // quickly can still match its key.
            final String actionKey = onPreparePost(action);
            XYInverseControlManager.inverseControl(mActivity, actionKey, action, action, actionValue, new OrionInverseControlCallback() {
                @Override
                public void onSuccess(int i, String s) {

                }

                @Override
                public void onFailed(int i, String s) {

                }

                // When the speaker can't handle the action, the loading state ends at once through
                // the normal key-matched callback instead of waiting 15 s.
                @Override
                public void onNotSupport() {
                    onActionCallback(actionKey);
                }
            });
        } else {
            Slots.InverseControlAction.ActionValue actionValue = new Slots.InverseControlAction.ActionValue(mMiniPlayerInfoBean.getDomain(),
                mMiniPlayerInfoBean.getAlbum_id(), mMiniPlayerInfoBean.getAlbumTitle(), mMiniPlayerInfoBean.getTrack_id(),
                mMiniPlayerInfoBean.getSource(), mMiniPlayerInfoBean.getTrack(), "" + mVolumeBar.getVolume(), "", 0);

            // Same ordering as the branch above: key and loading state come before the request.
            final String actionKey = onPreparePost(action);
            OrionInverseControlManager.inverseControl(mActivity, actionKey, action, actionValue, new OrionInverseControlCallback() {
                @Override
                public void onSuccess(int i, String s) {

                }

                @Override
                public void onFailed(int i, String s) {

                }

                @Override
                public void onNotSupport() {
                    onActionCallback(actionKey);
                }
            });
        }
    }

    @SuppressLint("NewApi")
    public boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // 本应用进程处于前台
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                List<ActivityManager.RunningTaskInfo> taskList = activityManager.getRunningTasks(100);
                for (ActivityManager.RunningTaskInfo task : taskList) {
                    if (task != null && task.baseActivity != null) {
                        if (context.getPackageName() != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                            if (Build.VERSION.SDK_INT >= 11) {
                                activityManager.moveTaskToFront(task.id, ActivityManager.MOVE_TASK_WITH_HOME);
                            }
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Generates and stores the key first, then shows loading, so showLoading captures the new key
     * for its timeout.
     */
    private String onPreparePost(String action) {
        String key = generateActionKey(action);
        showLoading(action);
        return key;
    }

    /**
     * The key is the current time in milliseconds as text, for example "1234", and is stored in
     * the slot for the action. An unknown action gets a key that is returned but not stored.
     */
    private String generateActionKey(String action) {
        String key = String.valueOf(System.currentTimeMillis());
        if ("1".equals(action)) {
            mKeyPlay = key;
        } else if ("2".equals(action)) {
            mKeyVolume = key;
        } else if ("0".equals(action)) {
            mKeyPause = key;
        }
        return key;
    }

    @Override
    public void onActionCallback(String actionKey) {
        // Ends the loading state of whichever pending action owns actionKey, checking play, then
        // volume, then pause; the first match wins. XY modes compare through
        // DeviceUtils.getActionKey, other modes by exact equality. A key matching none only
        // redraws the buttons.
        if (OrionSpeakerMode.isModeNanoMobile()
            || OrionSpeakerMode.isMODEXYCostDown()
            || OrionSpeakerMode.isModeHomeMobile()
            || OrionSpeakerMode.isModeNanoUnicom()
            || OrionSpeakerMode.isModeHomeUnicom()
                || OrionSpeakerMode.isModeScreen()) {
            if (DeviceUtils.getActionKey(actionKey, mKeyPlay)) {
                onActionPlayCallback(false);
            } else if (DeviceUtils.getActionKey(actionKey, mKeyVolume)) {
                onActionVolumeCallback(false);
            } else if (DeviceUtils.getActionKey(actionKey, mKeyPause)) {
                onActionPauseCallback(false);
            }
        } else {
            if (mKeyPlay.equals(actionKey)) {
                onActionPlayCallback(false);
            } else if (mKeyVolume.equals(actionKey)) {
                onActionVolumeCallback(false);
            } else if (mKeyPause.equals(actionKey)) {
                onActionPauseCallback(false);
            }
        }
        updatePlayBtnStatus();
    }

    public void openFullScreen() {
        // Ignores taps within 1500 ms of the last launch. With mLastTime at 1000, a tap at 2400
        // does nothing and a tap at 2600 opens the screen.
        if (System.currentTimeMillis() - mLastTime > ONE_SECOND * 3) {
            ClickReport.report("收起播放器", "展开");
            Intent intent = new Intent(mActivity, MiniPlayerScreenActivity.class);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.open_in,0);
            mLastTime = System.currentTimeMillis();
        }
    }

    @Override
    public void updateTitle(String track) {
        LogUtils.d("test_player updateTitle track:" + track);
        // Null or empty text hides both the collapsed and the expanded title instead of showing a
        // blank line.
        if (!TextUtils.isEmpty(track)) {
            mTitle.setVisibility(View.VISIBLE);
            mExpandTitle.setVisibility(View.VISIBLE);
            mTitle.setText(track);
            mExpandTitle.setText(track);
        } else {
            mTitle.setVisibility(View.GONE);
            mExpandTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSubTitle(String albumTitle) {
        LogUtils.d("test_player updateSubTitle albumTitle:" + albumTitle);
        // Null or empty text hides both subtitle views; otherwise both show the album title.
        if (!TextUtils.isEmpty(albumTitle)) {
            mSubTitle.setVisibility(View.VISIBLE);
            mExpandSubTitle.setVisibility(View.VISIBLE);
            if (!mSubTitle.getText().equals(albumTitle)) {
                mSubTitle.setText(albumTitle);
            }
            mExpandSubTitle.setText(albumTitle);
        } else {
            mSubTitle.setVisibility(View.GONE);
            mExpandSubTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void close() {
        if (isExpand()) {
            hide();
        }
        hide();
        // The player is marked as not shown even when hide() took the expanded path and did not
        // animate.
        isPlayerShow = false;
        //记住用户手动选择关闭播放器
        OrionMiniPlayerUtil.setUserClosed(true);
        LogUtils.d("test_PlayerState close l: " + mPlayerStateListener);
        if(mPlayerStateListener != null) {
            mPlayerStateListener.onPlayerClosed();
        }
    }

    @Override
    public boolean isPlayerShowed() {
        return isPlayerShow;
    }

    /**
     * 播放器是否被关闭
     * @return 是否被关闭
     */
    @Override
    public boolean isClose() {
        return OrionMiniPlayerUtil.isUserClosed();
    }

    @Override
    public void show() {
        // If the bar is already visible, the animator does nothing visible, but the state, the
        // user-closed flag, the report and the listener still update.
        LogUtils.d(TAG + "test_PlayerState show called");
        getShowAnimator(mBottomBarLayout).start();
        isPlayerShow = true;
        //记住用户手动开启播放器
        OrionMiniPlayerUtil.setUserClosed(false);
        ClickReport.report("隐藏播放器", "调出");
        if(mPlayerStateListener != null) {
            mPlayerStateListener.onPlayerShow();
        }
    }

    @Override
    public void hide() {
        // Does nothing when not shown. When expanded, it opens the full-screen activity through
        // toggle and isPlayerShow stays true. Otherwise the bar slides down, is marked hidden and
        // the listener is told.
        LogUtils.d(TAG + "test_PlayerState hide called");
        if (isPlayerShow) {
            if (isExpand()) {
                toggle();
                ClickReport.report("展开播放器", "收起");
            } else {
                getHideAnimator(mBottomBarLayout).start();
                isPlayerShow = false;
                ClickReport.report("收起播放器", "隐藏");
                if(mPlayerStateListener != null) {
                    mPlayerStateListener.onPlayerHide();
                }
            }
        }
    }

    /**
     * 播放状态
     * @return isPlaying
     */
    @Override
    public boolean isPlaying() {
        return isPlayerPlaying;
    }

    @Override
    public void destroy() {

    }

    /**
     * 是否已创建
     * @return true(已创建)/false
     */
    @Override
    public boolean hasCreated() {
        // Delegates to OrionMiniPlayerUtil, not to whether getMiniPlayer ran on this instance.
        return OrionMiniPlayerUtil.hasCreated();
    }

    @Override
    public void updateBean(OrionMiniPlayerInfoBean miniPlayerInfoBean) {
        // A null bean is accepted; postAction then logs and sends nothing.
        mMiniPlayerInfoBean = miniPlayerInfoBean;
    }

    @Override
    public void updateMargin(int screenH) {
        // Before getMiniPlayer only the value is stored, and setPlayerParams uses it later.
        // Afterwards, the bar's layout params are rebuilt with the new bottom margin.
        this.mMarginBottom = screenH;
        if (mBottomBarLayout != null) {
            View tempView = mBottomBarLayout.findViewById(R.id.rl_mini_player);
            setPlayerParams(tempView);
            tempView.postInvalidate();
        }
    }

    public ValueAnimator getShowAnimator(final View bottomBar) {
        // Returns a 0-to-0 animator when already visible so callers can always call start().
        if (bottomBar.getVisibility() == View.VISIBLE) {
            LogUtils.d("getShowAnimator null");
            return ValueAnimator.ofFloat(0, 0);
        } else {
            LogUtils.d("getShowAnimator not null");
        }
        // setY positions the bar inside its full-size wrapper. It starts 500 px down and rises to
        // 0 over 500 ms.
        mShowValue = ValueAnimator.ofFloat(TRANS_HEIGHT, 0);
        mShowValue.setDuration(500);
        mShowValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bottomBar.setY((Float) animation.getAnimatedValue());
                bottomBar.invalidate();
            }
        });
        //向上移动是弹出显示动画
        mShowValue.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Becomes visible when the animation starts, so the first frame is already at the
                // offset.
                bottomBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        return mShowValue;
    }

    /**
     * Hide动画
     * @return ValueAnimator
     */
    public ValueAnimator getHideAnimator(final View view) {
        // Returns a 0-to-0 animator when already gone so callers can always call start().
        if (view.getVisibility() == View.GONE) {
            LogUtils.d("getHideAnimator null");
            return ValueAnimator.ofFloat(0, 0);
        }
        mHideValue = ValueAnimator.ofFloat(0, TRANS_HEIGHT);
        mHideValue.setDuration(500);
        mHideValue.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.setY((Float) animation.getAnimatedValue());
                view.invalidate();
            }
        });
        mHideValue.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // GONE is set only when the slide ends, so isExpand and getShowAnimator still see
                // a visible bar during the animation.
                view.setVisibility(View.GONE);
            }
        });
        return mHideValue;
    }

    /**
     * 注册播放器状态监听
     * @param stateListener 播放状态监听
     */
    @Override
    public void registerPlayerStateListener(PlayerStateListener stateListener) {
        // Only one listener is kept; registering again replaces the earlier one.
        this.mPlayerStateListener = stateListener;
    }

    /**
     * 取消注册播放器状态监听
     */
    @Override
    public void unregisterPlayerStateListener() {
        mPlayerStateListener = null;
    }

    /**
     * 获取播放器状态监听
     * @return 播放器状态监听接口
     */
    @Override
    public PlayerStateListener getPlayerStateListener() {
        return mPlayerStateListener;
    }

    @Override
    public void updateVolume(int volume) {
        LogUtils.d("test_player updateVolume:" + volume + ", isVolumeLoading:" + isVolumeLoading);
        // Outside values apply only when no local volume change is pending. That lasts from the
        // first bar change until the volume callback or its 15-second timeout.
        if (!isVolumeLoading){
            mVolumeBar.setVolume(volume);
            isVolumeLoading = false;
        }
    }

    /**
     * onPlayerShow comes from show(), onPlayerHide only from the slide-down path of hide(), and
     * onPlayerClosed from close().
     */
    public interface PlayerStateListener {
        void onPlayerShow();

        void onPlayerHide();

        void onPlayerClosed();
    }
}
