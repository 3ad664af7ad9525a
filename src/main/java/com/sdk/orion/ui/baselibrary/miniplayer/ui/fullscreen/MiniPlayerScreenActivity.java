/*
 * Full-screen player screen that mirrors a remote speaker's playback and sends the user's commands
 * to it. The activity is the view side of an MVP contract. Play, previous, next and volume go to
 * the OrionMiniPlayerStateController singleton; skip back/forward, loop, collect, power-off timer
 * and speed go to the presenter, which answers through the View callbacks. Speaker status arrives
 * through OrionSpeakerStatusManager, is stored in the controller and redrawn by updatePlayerInfo,
 * while the controller's post/callback pairs start and stop a spinner on the play button.
 * Everything registered in onCreate is released in onDestroy, and album art is downloaded on a
 * worker thread and handed back to a handler that blurs it into the background.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.bean.SpeedPlayBean;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionMediaPlayerInfoManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionAnimUtils;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.CollectMgr;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mvp.MiniPlayerContract;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mvp.MiniPlayerScreenPresenter;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.poweroff.OrionPowerOffActionSheet;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.speedswitch.OrionSpeedSwitchActionSheet;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.support.SupportMgr;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.MiniPlayerAnimatorUtils;
import com.sdk.orion.ui.baselibrary.report.KInfocCommon;
import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.utils.ApplyPermissionUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.EventTag;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.LogUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SepeakerSupportUtils;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.countdown.CountdownTime;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MiniPlayerContract.View so the presenter built in onCreate can push power-off, speed,
 * loop, collect and back/forward state into these widgets.
 */
public class MiniPlayerScreenActivity extends AppCompatActivity implements MiniPlayerContract.View {
    private ImageView mIvAlbumBack;
    private ImageView mIvAlbumRotate;
    private FrameLayout mFlAlbum;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    //调节播放音量的拖动条
    private SeekBar mSeekBar;
    /**
     * Shows the playback speed as "x" plus the value from setSpeed; setIsSupportSpeed removes it
     * from the layout when speed is unsupported.
     */
    private TextView mTvSpeed;

    private ImageButton mIbPlay;
    private ImageButton mIbPrevious;
    private ImageButton mIbNext;
    private ImageButton mIbReduceVolume;
    private ImageButton mIbAddVolume;
    private ImageButton mIbBack;
    private ImageButton mIbForward;
    private ImageButton mIbPowerOff;
    /**
     * Its icon reflects the loop state passed to setLoop; setViewVisible hides it in some speaker
     * modes.
     */
    private ImageButton mIbLoop;
    private ImageButton mIbCollect;
    /**
     * Container found by rl_back_forward; setViewVisible hides or shows the whole row according to
     * the speaker mode.
     */
    private ViewGroup mCtrlTopView;
    private ImageView mIvPlayLoading;

    /**
     * Same object as this; kept for the permission check in checkSpeakerIsSupportSpeed.
     */
    private Activity mActivity;
    private MiniPlayerContract.Presenter mPresenter;
    /**
     * Created lazily in onGetPowerOff and set back to null on cancel, dismiss or countdown end, so
     * the next request builds a fresh sheet; updatePowerOffView treats non-null as "may be open".
     */
    private OrionPowerOffActionSheet mPowerOffActionSheet;
    /**
     * Built once in onGetSpeedPlay and reused for every later request; nothing resets it.
     */
    private OrionSpeedSwitchActionSheet mSpeedSwitchActionSheet;

    /**
     * Last album image URL passed on by setPlayItem; MyHandler compares each finished download
     * with it, so an older, slower download cannot overwrite the background of a newer track.
     */
    private String mLastBgImgLarge = "";//专辑大图;

    /**
     * Bound to the main looper in onCreate; only startBtnLoading posts to it (the 15-second
     * spinner timeout), and onDestroy clears it.
     */
    private Handler mHandler;
    private static final String TAG = MiniPlayerScreenActivity.class.getSimpleName();


    /**
     * The controller calls each ...Post method when a command is sent and the matching ...Callback
     * when the speaker answers; each pair starts and stops the play-button spinner, whatever the
     * success flag.
     */
    private OrionMiniPlayerStateController.OrionIPlayerStateCallback mIPlayerStateCallback = new
            OrionMiniPlayerStateController.OrionIPlayerStateCallback() {
                @Override
                public void onVolumeUiAdd(int value) {
                    // In screen mode the bar's max is set to 100 and volume maps one to one;
                    // otherwise the controller's volume is multiplied by 10, e.g. volume 7 becomes
                    // progress 70.
                    if (OrionSpeakerMode.isModeScreen()) {
                        mSeekBar.setProgress(value);
                    } else {
                        mSeekBar.setProgress(value * 10);
                    }
                }

                @Override
                public void onVolumeUiReduce(int value) {
                    if (OrionSpeakerMode.isModeScreen()) {
                        mSeekBar.setProgress(value);
                    } else {
                        mSeekBar.setProgress(value * 10);
                    }
                }

                @Override
                public void onActionVolumePost() {
                }

                @Override
                public void onActionVolumeCallback(boolean bSuccess) {
                }

                @Override
                public void onActionPlayPost() {
                    // Spins until onActionPlayCallback or the 15-second timeout in
                    // startBtnLoading.
                    startBtnLoading();
                }

                @Override
                public void onActionPlayCallback(boolean bSuccess) {
                    stopBtnLoading();
                }

                @Override
                public void onActionPausePost() {
                    startBtnLoading();
                }

                @Override
                public void onActionPauseCallback(boolean bSuccess) {
                    stopBtnLoading();
                }

                @Override
                public void onActionPreviousPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionPreviousCallback(boolean bSuccess) {
                    stopBtnLoading();
                }

                @Override
                public void onActionNextPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionNextCallback(boolean bSuccess) {
                    stopBtnLoading();
                }

                @Override
                public void onActionLoopSinglePost() {
                    startBtnLoading();
                }

                @Override
                public void onActionLoopSingleCallback(boolean bSuccess) {
                    stopBtnLoading();
                    // The mode toast appears only when the current item supports looping and the
                    // speaker passes the support check for this mode's code; the spinner stops
                    // either way.
                    if (OrionMediaPlayerInfoManager.getInstance().isCurrentSupportLoop() && SepeakerSupportUtils.isSpeakerSupport("8")) {
                        ToastUtils.showToast("单曲循环模式");
                    }
                }

                @Override
                public void onActionLoopRandomPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionLoopRandomCallback(boolean bSuccess) {
                    stopBtnLoading();
                    if (OrionMediaPlayerInfoManager.getInstance().isCurrentSupportLoop() && SepeakerSupportUtils.isSpeakerSupport("10")) {
                        ToastUtils.showToast("随机播放模式");
                    }
                }

                @Override
                public void onActionLoopOrderPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionLoopOrderCallback(boolean bSuccess) {
                    stopBtnLoading();
                    if (OrionMediaPlayerInfoManager.getInstance().isCurrentSupportLoop() && SepeakerSupportUtils.isSpeakerSupport("9")) {
                        ToastUtils.showToast("顺序播放模式");
                    }
                }

                @Override
                public void onActionForwardPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionForwardCallback(boolean bSuccess) {
                    stopBtnLoading();
                }

                @Override
                public void onActionBackwardPost() {
                    startBtnLoading();
                }

                @Override
                public void onActionBackwardCallback(boolean bSuccess) {
                    stopBtnLoading();
                }
            };

    /**
     * Receives speaker status snapshots; the snapshot is written to the controller first because
     * updatePlayerInfo reads its data back from the controller.
     */
    private OrionISpeakerStatusCallback mStatusCallback = new OrionISpeakerStatusCallback() {
        @Override
        public void onSucceed(SpeakerStatus speakerStatus) {
            //更新状态信息
            OrionMiniPlayerStateController.getInstance().updateStatusBean(speakerStatus);
            // updatePlayerInfo moves the redraw onto the UI thread, so this callback may arrive on
            // any thread.
            updatePlayerInfo();
        }

        @Override
        public void onFailed(int i, String s) {
            // Failures are only logged; the screen keeps showing the last known state.
            LogUtils.d(TAG + i + ":" + s);
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes through OrionMiniPlayerTouchHandler first; the super result is
        // returned, so the handler cannot consume the event.
        OrionMiniPlayerTouchHandler.handleDispathTouch(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up the views.
        setContentView(R.layout.orion_sdk_activity_miniplayer_fullscreen);
        mActivity = this;
        // The presenter exists before initView wires the click listeners that call it, but init()
        // runs only at the end of onCreate.
        mPresenter = new MiniPlayerScreenPresenter(this);
        initView();
        // startBtnLoading dereferences this handler, so it has to exist before the controller
        // callback below is registered and can start a spinner.
        mHandler = new Handler(getMainLooper());
        OrionSpeakerStatusManager.getInstance().registerListener(mStatusCallback);
        // The controller keeps a reference to this activity until onDestroy sets it back to null.
        OrionMiniPlayerStateController.getInstance().setActivity(this);
        OrionMiniPlayerStateController.getInstance().registerListener(mIPlayerStateCallback);
        EventBus.getDefault().register(this);
        // Below Android O the screen is locked to portrait; from O on this call is skipped.
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Runs last, after views, listeners and subscriptions are in place, so anything it
        // triggers finds the screen ready.
        mPresenter.init();
    }

    @Override
    protected void onDestroy() {
        // Detaches the countdown listener first, so a countdown ending during teardown cannot call
        // finish on this instance.
        if (null != mPowerOffActionSheet) {
            mPowerOffActionSheet.setOnTimeCountdownOverListener(null);
        }
        super.onDestroy();
        // Drops a pending 15-second spinner timeout.
        mHandler.removeCallbacksAndMessages(null);

        // The loading flags live in a shared singleton and outlive this activity; left set, they
        // would make updatePlayState and updateVolume ignore speaker status on the next screen.
        OrionMiniPlayerLoadingManager.getInstance().setMsgSending(false);
        OrionMiniPlayerLoadingManager.getInstance().setPlayLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setPauseLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setVolumeLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setPreviousLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setNextLoading(false);
        // Each listener and subscription added in onCreate is removed here, and the controller's
        // activity reference is cleared.
        OrionSpeakerStatusManager.getInstance().unregisterListener(mStatusCallback);
        OrionMiniPlayerStateController.getInstance().setActivity(null);
        OrionMiniPlayerStateController.getInstance().unregisterListener(mIPlayerStateCallback);
        EventBus.getDefault().unregister(this);
        mPresenter.destroy();
    }

    /**
     * Runs on the main thread for each GetMediaPlayerInfo event and asks
     * OrionMediaPlayerInfoManager to refresh its media info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTag.GetMediaPlayerInfo getMediaPlayerInfo) {
        OrionMediaPlayerInfoManager.getInstance().updateMeidaPlayInfo();
    }

    /**
     * Looks up the widgets, applies per-mode visibility and sizing, shows the blurred default
     * background, prepares the seek bar and listeners, then draws the current state.
     */
    private void initView() {
        mIvAlbumBack = (ImageView) findViewById(R.id.iv_back);
        mIvAlbumRotate = (ImageView) findViewById(R.id.iv_album_rotate);
        mTvTitle = (TextView) findViewById(R.id.title);
        mTvSubTitle = (TextView) findViewById(R.id.sub_title);
        mSeekBar = (SeekBar) findViewById(R.id.seek_bar);
        mIbPlay = (ImageButton) findViewById(R.id.ib_play);
        mIbPrevious = (ImageButton) findViewById(R.id.ib_previous);
        mIbNext = (ImageButton) findViewById(R.id.ib_next);
        mIbReduceVolume = (ImageButton) findViewById(R.id.ib_reduce_volume);
        mIbAddVolume = (ImageButton) findViewById(R.id.ib_add_volume);
        mFlAlbum = (FrameLayout) findViewById(R.id.fl_album);
        mIbBack = (ImageButton) findViewById(R.id.ib_back);
        mIbForward = (ImageButton) findViewById(R.id.ib_forward);
        mIbPowerOff = (ImageButton) findViewById(R.id.ib_power_off);
        mTvSpeed = (TextView) findViewById(R.id.tv_speed);
        mIbLoop = (ImageButton) findViewById(R.id.ib_loop);
        mIbCollect = (ImageButton) findViewById(R.id.ib_collect);
        mCtrlTopView = (ViewGroup) findViewById(R.id.rl_back_forward);
        setViewVisible();
        // Previous and next appear when the stored preference enables them or the resource config
        // reports either of the two checked builds; otherwise they are GONE and take no space.
        boolean isResultSwitch = SimpleSharedPref.getService().showSwitchControlButton().get();
        if (isResultSwitch || OrionResConfig.isEvtaRia() || OrionResConfig.isSdkDemo()) {
            mIbPrevious.setVisibility(View.VISIBLE);
            mIbNext.setVisibility(View.VISIBLE);
        } else {
            mIbPrevious.setVisibility(View.GONE);
            mIbNext.setVisibility(View.GONE);
        }

        // Null selects the blurred default image until real album art has been downloaded.
        setAlbumBackground(null);
        setAlbumMarginTop();

        // The bar is usable only when both the phone's network and the speaker's network are OK;
        // the same check is repeated before every volume change.
        boolean isNetworkConnect = NetUtil.isNetworkConnected() && OrionMiniPlayerStateController.getInstance().isSpeakerNetworkOk();
        setSeekBarEnabled(isNetworkConnect);
        // The thumb is 18dp square, converted to pixels for this screen.
        Drawable draw = getThumbDrawable(DensityUtil.dip2px(this, 18), DensityUtil.dip2px(this, 18));
        mSeekBar.setThumb(draw);
        setUIListener();

        // Draws the controller's current snapshot right away instead of waiting for the next
        // status update.
        updatePlayerInfo();
    }

    /**
     * Places the album frame so its centre sits at 40% of the screen height: margin =
     * (height/10)*4 - frameHeight/2. With height 1920 and frame 600 that is 768 - 300 = 468.
     * statusBar holds the value from getScreenHeight.
     */
    void setAlbumMarginTop() {
        int statusBar = getScreenHeight();
        int reactHeight = ViewUtils.getHeight(mFlAlbum);
        int margin = ((statusBar / 10) * 4) - (reactHeight / 2);
        ViewUtils.setMargins(mFlAlbum, 0, margin, 0, 0);

        // 重置外部背景大小与比例
        ImageView backDefaultView = (ImageView) findViewById(R.id.iv_album_bg_default);
        ImageView backView = (ImageView) findViewById(R.id.iv_album_bg);
        ImageView imageView = (ImageView) findViewById(R.id.iv_album_rotate);
        ViewGroup.LayoutParams layoutParams1 = backDefaultView.getLayoutParams();
        // Both background images get 70% of the screen width (1080 gives 756); only width changes
        // and height stays as laid out.
        layoutParams1.width = (getScreenWidth() * 7) / 10;
        backDefaultView.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = backView.getLayoutParams();
        layoutParams2.width = (getScreenWidth() * 7) / 10;
        backView.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutBackViewParams = imageView.getLayoutParams();
        // The rotating disc becomes a square of 48% of the screen width; 1080 gives 51840 / 100 =
        // 518 after integer division.
        layoutBackViewParams.width = (getScreenWidth() * 48) / 100;
        layoutBackViewParams.height = (getScreenWidth() * 48) / 100;
        imageView.setLayoutParams(layoutBackViewParams);
    }

    /**
     * Height in pixels of the default display, as reported by Display.getSize.
     */
    private int getScreenHeight() {
        WindowManager wm = getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.y;
    }

    /**
     * Width in pixels of the default display, read the same way as getScreenHeight.
     */
    private int getScreenWidth() {
        WindowManager wm = getWindowManager();
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.x;
    }

    private void setViewVisible() {
        // Three cases: the listed modes lose both the loop button and the whole top row; Yami and
        // TD show the row and power-off, but keep loop INVISIBLE so it still holds its space; all
        // other modes show the row and loop and leave power-off as laid out.
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown() || OrionSpeakerMode.isModeHomeMobile()
                || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            mIbLoop.setVisibility(View.GONE);
            mCtrlTopView.setVisibility(View.GONE);
        } else if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD()) {
            mCtrlTopView.setVisibility(View.VISIBLE);
            mIbPowerOff.setVisibility(View.VISIBLE);
            mIbLoop.setVisibility(View.INVISIBLE);
        } else {
            mCtrlTopView.setVisibility(View.VISIBLE);
            mIbLoop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null bitmap falls back to the bundled default image. The default and the downloaded art go
     * through FastBlur with different last arguments, 120 and 80. Any exception is printed and the
     * previous background stays.
     */
    private void setAlbumBackground(Bitmap imageBitmap) {
        try {
            if (null == imageBitmap) {
                imageBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.orion_miniplayer_default_back);
                Bitmap fastBitmap = FastBlur.fastBlur(imageBitmap, 0.5f, 120);
                mIvAlbumBack.setImageBitmap(fastBitmap);
            } else {
                Bitmap fastBitmap = FastBlur.fastBlur(imageBitmap, 0.5f, 80);
                mIvAlbumBack.setImageBitmap(fastBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clickable, enabled, selected and focusable are switched together, so a disabled bar neither
     * reacts nor looks selected.
     */
    private void setSeekBarEnabled(boolean enable) {
        mSeekBar.setClickable(enable);
        mSeekBar.setEnabled(enable);
        mSeekBar.setSelected(enable);
        mSeekBar.setFocusable(enable);
    }

    /**
     * Created with the activity and receives the downloaded album bitmaps posted by
     * startLoadingAlbumImg.
     */
    private Handler handler = new MyHandler();

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what 0 whose URL still matches mLastBgImgLarge are applied, so
            // stale downloads are dropped. A failed download delivers null, and setAlbumBackground
            // then shows the default image.
            if (msg.what == 0 && mLastBgImgLarge.equals(msg.getData().getString("url"))) {
                Bitmap bitmap = (Bitmap) msg.obj;
                setAlbumBackground(bitmap);
            }
        }
    }

    @Override
    public void setPlayItem(MediaPlayerInfoBean.InfoBean.PlayItemBean playItemBean) {
        // A missing image leaves everything as it is. A URL equal to the last one is skipped, so
        // repeated status updates for the same track neither reload the disc nor download again.
        if (null != playItemBean.getImage()) {
            //有图片
            if (!mLastBgImgLarge.equals(playItemBean.getImage())) {
                //设置歌曲图片
                ImageLoader.loadCircleImage(playItemBean.getImage(), R.drawable.orion_pic_album_cd, mIvAlbumRotate);
                // Stored before the download starts, so MyHandler compares the result against this
                // new URL.
                mLastBgImgLarge = playItemBean.getImage();
                //开启线程下载图片
                startLoadingAlbumImg(playItemBean.getImage());
            }
        }
    }

    private void startLoadingAlbumImg(final String urlpath) {
        // One new thread per new URL with no cancellation; the URL check in MyHandler decides
        // which result is used.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //从网络获取图片
                Bitmap bitmap = getUrlImage(urlpath);
                // The bitmap, possibly null, travels in obj, and the source URL in the data bundle
                // for the staleness check.
                Message msg = new Message();
                msg.what = 0;
                msg.obj = bitmap;
                Bundle data = new Bundle();
                data.putString("url", urlpath);
                msg.setData(data);
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Blocking download on the caller's thread. Any exception, including a malformed URL or a
     * failed connection, is printed and null is returned. The stream and the connection are closed
     * in finally on every path.
     */
    private Bitmap getUrlImage(String imga) {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            URL url = new URL(imga);
            conn = (HttpURLConnection) url.openConnection();//获取链接    从网上获取图片
            // The connect timeout is 6000 ms.
            conn.setConnectTimeout(6 * 1000);//等待时间
            conn.setDoInput(true);//可以得到数据源
            conn.setUseCaches(false);//不使用缓存
            conn.connect();
            is = conn.getInputStream();
            // BitmapFactory.decodeStream gives null when the data cannot be decoded as an image.
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            KInfocCommon.closeSilently(is);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    private void setUIListener() {
        // Tapping the info area closes the screen through the overridden finish.
        findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (OrionSpeakerMode.isModeScreen()) {
            // Only screen mode sets max 100 here; in other modes the bar keeps the max from the
            // layout and progress is read in tens by formatSeekBarProgress.
            mSeekBar.setMax(100);
        }
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made while either network is down are ignored and not sent.
                boolean isNetworkConnect = NetUtil.isNetworkConnected() && OrionMiniPlayerStateController.getInstance().isSpeakerNetworkOk();
                if (!isNetworkConnect) {
                    return;
                }
                LogUtils.d("mSeekBar onProgressChanged original progress :" + progress);
                int volume = formatSeekBarProgress(progress);
                LogUtils.d("mSeekBar onProgressChanged progress:" + volume + ", fromUser:" + fromUser
                        + ", cur progress : " + OrionMiniPlayerStateController.getInstance().getVolumeValue());
                // Only user drags reach the controller. setProgress calls from updateVolume and
                // the volume callbacks also fire this listener, but are not sent back to the
                // speaker.
                if (fromUser) {
                    LogUtils.d("test_vvv onProgressChanged onVolumeChanged progress:" + volume);
                    OrionMiniPlayerStateController.getInstance().onVolumeChanged(volume);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.d("mSeekBar onStartTrackingTouch progress:" + seekBar.getProgress());
                // Re-checks the network when a drag begins and disables the bar if it has been
                // lost.
                boolean isNetworkConnect = NetUtil.isNetworkConnected() && OrionMiniPlayerStateController.getInstance().isSpeakerNetworkOk();
                setSeekBarEnabled(isNetworkConnect);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.d("mSeekBar onStopTrackingTouch progress:" + seekBar.getProgress());
            }
        });

        mIbPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The controller decides between play and pause; the spinner is driven by its
                // Post/Callback hooks.
                OrionMiniPlayerStateController.getInstance().togglePlay();
            }
        });

        mIbPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrionMiniPlayerStateController.getInstance().playPrevious();
            }
        });

        mIbNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrionMiniPlayerStateController.getInstance().playNext();
            }
        });
        mIbReduceVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrionMiniPlayerStateController.getInstance().reduceVolume();
            }
        });
        mIbAddVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrionMiniPlayerStateController.getInstance().addVolume();
            }
        });
        mIbBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip-back is handled entirely by the presenter.
                mPresenter.backCtrl();
            }
        });
        mIbForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.forwardCtrl();
            }
        });
        mIbPowerOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled at once so repeated taps send one request. It is enabled again when
                // there is no network, when the support check fails, and in onGetPowerOff,
                // onGetPowerOffFailed and setForwardBack.
                mIbPowerOff.setEnabled(false);
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                    mIbPowerOff.setEnabled(true);
                    return;
                }
                // The timer is requested only when SupportMgr.checkSupport passes for this
                // activity.
                if (SupportMgr.checkSupport(MiniPlayerScreenActivity.this)) {
                    showPowerOffView();
                } else {
                    mIbPowerOff.setEnabled(true);
                }
            }
        });
        mTvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSpeakerIsSupportSpeed();
            }
        });
        mIbLoop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loopCtrl();
            }
        });

        mIbCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collect needs network, and it is sent only for item types CollectMgr supports;
                // otherwise the tap is silently ignored.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                    return;
                }
                if (CollectMgr.isItemTypeSupport()) {
                    mPresenter.collectCtrl();
                }
            }
        });
    }

    /**
     * Two rotation mechanisms: a view Animation loaded from XML on older platforms, and an
     * ObjectAnimator on KitKat and later.
     */
    private Animation mCircleAnimXml;
    private ObjectAnimator mCircleAnimator;

    private void startRotate() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (null == mCircleAnimator) {
                // Rotates the album frame 0 to 360 degrees every 15 seconds at constant speed,
                // repeating forever (-1) and restarting each cycle (mode 1).
                mCircleAnimator = ObjectAnimator.ofFloat(mFlAlbum, "rotation", 0, 360);
                mCircleAnimator.setDuration(15000);
                mCircleAnimator.setInterpolator(new LinearInterpolator());
                mCircleAnimator.setRepeatCount(-1);
                mCircleAnimator.setRepeatMode(1);
            }
            // A paused animator is resumed, so the disc continues from its current angle instead
            // of jumping back to 0; a running one is left alone.
            if (mCircleAnimator.isPaused()) {
                mCircleAnimator.resume();
            } else {
                if (!mCircleAnimator.isRunning()) {
                    mCircleAnimator.start();
                }
            }


        } else {
            if (null == mCircleAnimXml) {
                mCircleAnimXml = AnimationUtils.loadAnimation(this, R.anim.anim_round_rotate);
                mCircleAnimXml.setInterpolator(new LinearInterpolator());
            }
            // The XML animation is started again on each call.
            mFlAlbum.startAnimation(mCircleAnimXml);
        }
    }

    /**
     * On KitKat and later the animator is paused, keeping the current angle for startRotate; the
     * older path clears the animation instead.
     */
    private void stopRotate() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mCircleAnimator != null && mCircleAnimator.isRunning()) {
                mCircleAnimator.pause();
            }
        } else {
            mFlAlbum.clearAnimation();
        }
    }

    /**
     * Writes the track title and subtitle from the controller's snapshot.
     */
    private void updateUIInfo(OrionMiniPlayerInfoBean bean) {
        updateTitle(bean.getTrack());
        updateSubTitle(bean.getArtist(), bean.getAlbumTitle());
    }

    private void updateTitle(String title) {
        mTvTitle.setText(title);
    }

    private void updateSubTitle(String artist, String albumTitle) {
        // Shows the artist, or the album title when the artist is null or empty.
        mTvSubTitle.setText(TextUtils.isEmpty(artist) ? albumTitle : artist);
    }

    /**
     * Swaps the play icon for a spinning loading image and disables the button until
     * stopBtnLoading restores it.
     */
    private void startBtnLoading() {
        mIbPlay.setImageResource(R.drawable.orion_pic_miniplayer_loading);
        Animation anim = OrionAnimUtils.getRotateAnimation();
        mIbPlay.startAnimation(anim);
        mIbPlay.setEnabled(false);
        // Clears any earlier timeout, which is the only kind of work posted to mHandler, then
        // posts a new 15-second one. If no callback arrives, the spinner stops anyway.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopBtnLoading();
                    }
                });
            }
        }, 15000);
    }

    /**
     * Re-enables and stops the play button, restores its icon from the controller's playing state,
     * and clears the four command loading flags, leaving the volume and message-sending flags. A
     * timeout firing after a callback only repeats these steps.
     */
    private void stopBtnLoading() {
        if (null != mIbPlay) {
            mIbPlay.setEnabled(true);
            Animation anim = mIbPlay.getAnimation();
            if (null != anim) {
                mIbPlay.clearAnimation();
            }
            updateButtonState();
        }
        OrionMiniPlayerLoadingManager.getInstance().setPauseLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setPlayLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setNextLoading(false);
        OrionMiniPlayerLoadingManager.getInstance().setPreviousLoading(false);
    }

    /**
     * Runs on the UI thread because the status callback may arrive on another thread; redraws
     * text, volume, play state and seek bar enablement from the controller's snapshot.
     */
    private void updatePlayerInfo() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OrionMiniPlayerInfoBean playerInfoBean = OrionMiniPlayerStateController.getInstance().getPlayerInfo();
                updateUIInfo(playerInfoBean);
                updateVolume(playerInfoBean.getVolume());
                updatePlayState(playerInfoBean.getAction());
                boolean isNetworkConnect = NetUtil.isNetworkConnected() && OrionMiniPlayerStateController.getInstance().isSpeakerNetworkOk();
                setSeekBarEnabled(isNetworkConnect);
            }
        });
    }

    /**
     * Skipped while any play, pause, previous or next command is pending, so a status arriving
     * mid-command does not replace the spinner.
     */
    private void updatePlayState(String action) {
        LogUtils.d(TAG + " updatePlayState action:" + action + ", pause:" + OrionMiniPlayerLoadingManager.getInstance().isPauseLoading()
                + ", play:" + OrionMiniPlayerLoadingManager.getInstance().isPlayLoading());
        if (!OrionMiniPlayerLoadingManager.getInstance().isPauseLoading()
                && !OrionMiniPlayerLoadingManager.getInstance().isPlayLoading()
                && !OrionMiniPlayerLoadingManager.getInstance().isPreviousLoading()
                && !OrionMiniPlayerLoadingManager.getInstance().isNextLoading()) {
            // "1" shows the pause icon and spins the disc, "0" shows the play icon and stops it;
            // any other value changes nothing.
            if ("1".equals(action)) {
                stopBtnLoading();
                //播放
                mIbPlay.setImageResource(R.drawable.orion_sdk_miniplayer_pause_selector);
                startRotate();
            } else if ("0".equals(action)) {
                stopBtnLoading();
                //暂停
                mIbPlay.setImageResource(R.drawable.orion_sdk_miniplayer_play_selector);
                stopRotate();
            }
        }
    }

    /**
     * Skipped while a volume command is pending, so the bar does not jump back under the user's
     * change.
     */
    private void updateVolume(int value) {
        if (OrionMiniPlayerLoadingManager.getInstance().isVolumeLoading()) {
            return;
        }
        // Compares in volume units, not raw progress. Outside screen mode, progress 65 reads as 7,
        // so a speaker value of 7 leaves the bar at 65 instead of snapping to 70.
        int volume = formatSeekBarProgress(mSeekBar.getProgress());
        if (volume != value) {
            if (OrionSpeakerMode.isModeScreen()) {
                mSeekBar.setProgress(value);
            } else {
                mSeekBar.setProgress(value * 10);
            }
            // Changed values are written back to the controller as its current volume.
            OrionMiniPlayerStateController.getInstance().updateVolumeValue(value);
        }
    }

    private void updateButtonState() {
        if (OrionMiniPlayerStateController.getInstance().isPlayerPlaying()) {
            mIbPlay.setImageResource(R.drawable.orion_sdk_miniplayer_pause_selector);
        } else {
            mIbPlay.setImageResource(R.drawable.orion_sdk_miniplayer_play_selector);
        }
    }

    /**
     * Converts bar progress to speaker volume. Screen mode clamps to 0..100. Otherwise progress is
     * rounded up to the next ten: 70 gives 7, 65 gives 7, 1 gives 1, 0 stays 0. The result is
     * clamped to 0..10, so 105 gives 11 and then 10.
     */
    private int formatSeekBarProgress(int progress) {
        if (OrionSpeakerMode.isModeScreen()) {
            return progress < 0 ? 0 : progress > 100 ? 100 : progress;
        } else {
            if (progress != 0) {
                if (progress % 10 == 0) {
                    progress = (progress / 10);
                } else {
                    progress = (progress / 10) + 1;
                }
            }
            return progress < 0 ? 0 : progress > 10 ? 10 : progress;
        }
    }


    /**
     * Scales bg_progress_button to the given pixel size and stacks ic_progress_spot above it;
     * LayerDrawable draws later layers on top.
     */
    private Drawable getThumbDrawable(int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_progress_button);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        BitmapDrawable bd = new BitmapDrawable(bitmap);
        // A bitmap with no density is given the screen's density so it is not rescaled when drawn.
        if (bd.getBitmap().getDensity() == Bitmap.DENSITY_NONE) {
            bd.setTargetDensity(getResources().getDisplayMetrics());
        }
        Drawable spotDrawable = getResources().getDrawable(R.drawable.ic_progress_spot);
        LayerDrawable ld = new LayerDrawable(new Drawable[]{bd, spotDrawable});
        return ld;
    }

    /**
     * If the speaker supports speed, a speed list is requested only with phone network and a
     * speaker not reported offline. Otherwise, after the permission check, it shows a dialog, with
     * an upgrade action when the speaker passes the "19" check.
     */
    private void checkSpeakerIsSupportSpeed() {
        boolean isSpeakerSupportSpeed = SepeakerSupportUtils.isSpeakerSupportSpeed();
        if (isSpeakerSupportSpeed) {
            if (!NetUtil.isNetworkConnected()) {
                ToastUtils.showToast(R.string.orion_sdk_network_not_good);
                return;
            }
            SpeakerStatus lastStatus = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            boolean isSupportSpeed = false;
            if (null != lastStatus) {
                // isSupportSpeed is true exactly when the last status reports the speaker network
                // as not OK; with no status yet it stays false and the request goes ahead.
                isSupportSpeed = !lastStatus.isNetworOk();
            }
            if (isSupportSpeed) {
                ToastUtils.showToast(R.string.orion_sdk_home_current_speaker_off_line);
                return;
            }
            showSpeedPlayView();
        } else {
            // If applyOfReadAndWrite returns false, nothing more happens on this tap.
            if (!ApplyPermissionUtils.applyOfReadAndWrite(mActivity)) {
                return;
            }
            String cancelBtnTxt = "";
            //设置弹框的对话框的标题
            String dialogTitile = BaseApp.mContext.getResources().getString(R.string.dialog_title_inverse_control_version_compare);
            //设置弹框的确定按钮text
            String okBntTxt = BaseApp.mContext.getString(R.string.orion_sdk_confirm);
            //设置弹框的内容text
            String dialogTxt;
            // Speakers passing the "19" check get the upgrade variant with cancel and upgrade
            // buttons; others get the not-supported text with only the confirm button and an empty
            // cancel label.
            if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                dialogTitile = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                dialogTxt = BaseApp.mContext.getString(R.string.dialog_text_inverse_control_version_compare_not_support_but_upgrade);
                cancelBtnTxt = BaseApp.mContext.getString(R.string.orion_sdk_cancel);
                okBntTxt = BaseApp.mContext.getString(R.string.orion_sdk_click_upgrade);
            } else {
                dialogTitile = BaseApp.mContext.getResources().getString(R.string.dialog_text_inverse_control_version_compare_not_support_title);
                dialogTxt = BaseApp.mContext.getString(R.string.dialog_text_inverse_control_version_compare_not_support);
            }
            Dialog comDialog = DialogUtil.createAlertDialog(this, dialogTitile, dialogTxt,
                    okBntTxt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the upgrade variant jumps to the host's upgrade page; both
                            // variants then dismiss.
                            if (SepeakerSupportUtils.isSpeakerSupport("19")) {
                                //点击确定时跳转到升级页面
                                BaseApp.getInstance().getHostJumpListener().onClick("ovs://speakerSetting/checkUpgrade");
                            }
                            dialog.dismiss();
                        }
                    }, cancelBtnTxt, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            // The dialog can be closed only with its buttons, not by tapping outside or pressing
            // back.
            comDialog.setCanceledOnTouchOutside(false);
            comDialog.setCancelable(false);
            comDialog.show();
        }
    }

    private void showPowerOffView() {
        // Asks the presenter for power-off data with true; the refresh in updatePowerOffView
        // passes false.
        mPresenter.getPowerOff(true);
    }

    /**
     * If the power-off sheet is open when the screen resumes, asks the presenter again, so
     * onGetPowerOff updates the open sheet's data.
     */
    private void updatePowerOffView() {
        if (null != mPowerOffActionSheet) {
            if (mPowerOffActionSheet.isShowing()) {
                mPresenter.getPowerOff(false);
            }
        }
    }

    private void showSpeedPlayView() {
        mPresenter.getSpeedPlayList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePowerOffView();
    }

    @Override
    public void onGetPowerOff(PowerOffBean bean) {
        mIbPowerOff.setEnabled(true);
        if (isFinishing()) {
            LogUtils.d("onGetPowerOff current activity is finish.");
            return;
        }
        if (null == mPowerOffActionSheet) {
            // Built once per open sheet; cancel and dismiss both null the field, so a later
            // request creates a new sheet with fresh listeners.
            mPowerOffActionSheet = new OrionPowerOffActionSheet(this, bean);
            mPowerOffActionSheet.builder_2()
                    .setListener(new OrionPowerOffActionSheet.OnOkButtonListener() {
                        @Override
                        public void onClick(int position) {
                            // The chosen position is forwarded to the presenter as the power-off
                            // setting.
                            mPresenter.setPowerOff(position);
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // 外部点击dialog、调用dialog的cancel()方法或者按下了返回键时被调用
                            mPowerOffActionSheet = null;
                        }
                    })
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // 外部点击dialog或者调用dialog的dismiss()方法后被调用
                            mPowerOffActionSheet = null;
                        }
                    });
            // When the countdown ends, the listener detaches itself, drops the sheet and closes
            // the whole screen.
            mPowerOffActionSheet.setOnTimeCountdownOverListener(new
                                                                        CountdownTime.OnTimeCountdownOverListener() {
                                                                            @Override
                                                                            public void onTimeCountdownOver() {
                                                                                if (null != mPowerOffActionSheet) {
                                                                                    mPowerOffActionSheet.setOnTimeCountdownOverListener(null);
                                                                                }
                                                                                mPowerOffActionSheet = null;
                                                                                finish();
                                                                            }
                                                                        });
        }
        // A sheet already showing is not shown again; updateData runs in both cases to refresh its
        // contents.
        if (!mPowerOffActionSheet.isShowing()) {
            mPowerOffActionSheet.show();
        }
        mPowerOffActionSheet.updateData(bean);
    }

    @Override
    public void onGetPowerOffFailed() {
        mIbPowerOff.setEnabled(true);
    }

    @Override
    public void onGetSpeedPlay(SpeedPlayBean bean) {
        // Built once with the first bean and reused afterwards.
        if (null == mSpeedSwitchActionSheet) {
            mSpeedSwitchActionSheet = new OrionSpeedSwitchActionSheet(this, bean);
            mSpeedSwitchActionSheet.builder();
        }
        if (!mSpeedSwitchActionSheet.isShowing()) {
            // Radio data is applied only when the sheet is not already showing and the bean is not
            // null.
            if (null != bean) {
                mSpeedSwitchActionSheet.setSpeedTwiceData(bean.getRadios());
            }
            mSpeedSwitchActionSheet.show();
        }
        // The listener is replaced on each call; only onSetSpeed does anything, forwarding the
        // chosen speed to the presenter.
        mSpeedSwitchActionSheet.setOnUpdatePlayerSpeedListener(new OrionSpeedSwitchActionSheet.OnUpdatePlayerSpeedListener() {
            @Override
            public void onUpdateSpeed(String speed) {
            }

            @Override
            public void onSetSpeed(String speed) {
                mPresenter.setSpeedPlay(speed);
            }
        });
    }

    @Override
    public void onGetSpeedPlayFailed() {
        // Any failure to load the speed list is reported as a poor network.
        ToastUtils.showToast(R.string.orion_sdk_network_not_good);
    }

    @Override
    public void setSpeed(String speed) {
        // Prefixes the value with "x", e.g. "1.5" becomes "x1.5".
        mTvSpeed.setText("x" + speed);
    }

    @Override
    public void setForwardBack(boolean state) {
        // Yami, TD and screen modes always hide skip back and forward; other modes follow state.
        // INVISIBLE keeps their layout space either way.
        if (OrionSpeakerMode.isModeYami() || OrionSpeakerMode.isModeTD() || OrionSpeakerMode.isModeScreen()) {
            mIbBack.setVisibility(View.INVISIBLE);
            mIbForward.setVisibility(View.INVISIBLE);
        } else {
            mIbBack.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            mIbForward.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
        }
        // Also re-enables the power-off button disabled on its click.
        mIbPowerOff.setEnabled(true);
    }

    @Override
    public void setLoop(int state) {
        // Values other than 0, 1 and 2 leave the current icon unchanged.
        if (state == 0) {//顺序
            mIbLoop.setImageResource(R.drawable.orion_sdk_miniplayer_loop_order_selector);
        } else {
            if (state == 1) {//单曲
                mIbLoop.setImageResource(R.drawable.orion_sdk_miniplayer_loop_single_selector);
            } else if (state == 2) {//随机
                mIbLoop.setImageResource(R.drawable.orion_sdk_miniplayer_loop_random_selector);
            }
        }
    }

    @Override
    public void setCollect(int state) {
        // Only 1 shows the liked icon; every other value shows the unliked selector.
        if (state == 1) {//收藏
            mIbCollect.setImageResource(R.drawable.ic_like);
        } else {
            mIbCollect.setImageResource(R.drawable.orion_sdk_miniplayer_dislike_selector);
        }
    }

    @Override
    public void onCollected(boolean collected) {
        // Either way a toast, the matching icon and the same scale animation on the collect button
        // follow.
        if (collected) {//收藏
            ToastUtils.showToast("收藏成功");
            mIbCollect.setImageResource(R.drawable.ic_like);
            MiniPlayerAnimatorUtils.setScalse(mIbCollect);
        } else {
            ToastUtils.showToast("已取消收藏");
            mIbCollect.setImageResource(R.drawable.orion_sdk_miniplayer_dislike_selector);
            MiniPlayerAnimatorUtils.setScalse(mIbCollect);
        }
    }

    @Override
    public void setIsSupportSpeed(boolean isSupport) {
        // GONE removes the speed label from the layout instead of leaving an empty space.
        mTvSpeed.setVisibility(isSupport ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        ClickReport.report("展开播放器", "收起");
        overridePendingTransition(0, R.anim.open_out);
    }


}
