/*
 * Runs a firmware update screen for a left/right headset pair. It shows whether a newer version
 * exists, downloads the package on a worker thread, and hands the saved file to the shared
 * TWSManger to stream to the headset. Download and headset callbacks reach mUiHandler as numbered
 * messages, so progress, success and failure are applied to views on the thread that built the
 * activity. mUpdateState records which of five screens is showing and decides what the upgrade
 * button and the back key do. Timed runnables on the same handler act as a no-progress watchdog, a
 * reconnect countdown, a delayed rescan and a dialog auto-dismiss, and onDestroy clears them all.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.ximalaya.ting.android.firework.FireworkAgent;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog;
import com.sylador.ting.android.smartdevice.tws.download.DownloadListener;
import com.sylador.ting.android.smartdevice.tws.download.FileDownloader;
import com.sylador.ting.android.smartdevice.tws.model.TWSOtaVersionInfo;
import com.sylador.ting.android.smartdevice.tws.util.BluetoothHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;

import org.aspectj.lang.JoinPoint;

/**
 * Listens to clicks on the back icon and the upgrade button. It registers its headset listener
 * with TWSManger keyed by this activity, and onDestroy removes listeners by the same key.
 */
public class TwsOtaActivity extends BaseFragmentActivity2 implements View.OnClickListener {
    private static final String TAG = "TwsOtaActivity";

    /**
     * Screen states held in mUpdateState. Each showXxx method sets exactly one of them together
     * with its matching view visibility, and onClick and onBackPressed switch on the value.
     */
    private static final int STATE_NO_UPDATE = 0;
    private static final int STATE_FIND_UPDATE = 1;
    private static final int STATE_UPDATING = 2;
    private static final int STATE_UPGRADE_SUCCEED = 3;
    private static final int STATE_UPGRADE_FAULT = 4;

    /**
     * Message codes sent from the download thread to mUiHandler. Their obj carries the file size,
     * the bytes downloaded so far or the saved file path; DOWNLOAD_FAILED carries nothing.
     */
    private static final int DOWNLOAD_START = 10;
    private static final int DOWNLOAD_PROCESSING = 11;
    private static final int DOWNLOAD_SUCCEED = 12;
    private static final int DOWNLOAD_FAILED = 13;

    // 开始传输OTA升级固件数据
    public static final int OTA_START = 14;
    /**
     * The OTA codes go through the same handler switch. OTA_PROCESSING carries a progress value
     * already scaled to the bar by onProgress, while OTA_SUCCEED and OTA_FAILED carry nothing.
     */
    public static final int OTA_PROCESSING = 15;
    public static final int OTA_SUCCEED = 16;
    public static final int OTA_FAILED = 17;


    private RelativeLayout mOtaContainer;
    private LinearLayoutCompat mUpdateDescContainer;
    private LinearLayoutCompat mUpdateFaultContainer;
    private LinearLayoutCompat mVersionTipContainer;
    private LinearLayoutCompat mUpgradeButton;
    private LinearLayoutCompat mUpdatingWarnContainer;
    private LinearLayoutCompat mUpdatingContainer;
    private ProgressBar mProgressBar;
    private TextView mVersionTipTitle;
    private TextView mUpdateDescTitle;
    private TextView mVersionTipContent;
    private TextView mUpdateDescContent;
    private TextView mUpgradeText;
    private TextView mUpdatingTitle;
    private TextView mUpdatingDesc;
    private ImageView mUpgradeImageView;
    private ObjectAnimator mRotationAnimator;

    /**
     * Version info, taken at creation from the manager's cache or stored by a fetch.
     * showStartUpdating and showUpgradeSucceed read it without a null check, so it must be set
     * before an upgrade starts.
     */
    private TWSOtaVersionInfo mTWSOtaVersionInfo;
    /**
     * Starts as STATE_NO_UPDATE, so a tap on the button before any info is bound runs a
     * user-started version check.
     */
    private int mUpdateState = STATE_NO_UPDATE;
    /**
     * Each dialog stays null until its first show, is then built once and reused. autoCancelDialog
     * cancels whichever of the four is showing.
     */
    private TwsCheckUpdateCommonDialog mCheckUpdateDialog;
    private TwsCheckUpdateCommonDialog mExitUpdateDialog;
    private TwsCheckUpdateCommonDialog mReConnectedBleDialog;
    private TwsCheckUpdateCommonDialog mNotEnoughDialog;

    /**
     * Seconds shown in the reconnect countdown. startOTAUpgrade resets it to 30, so every attempt
     * gets the full wait even after an earlier countdown ran down.
     */
    private int mCountDownTime = 30;

    /**
     * The headset listener is registered before version info is read, so connection events during
     * the first fetch already reach this screen. Cached info is rendered at once; otherwise a
     * fetch with clickCheck false binds whatever it returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_activity_tws_ota);
        // The flag stays set for the whole life of the activity; onDestroy clears it again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持常亮
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        View titleLayout = findViewById(R.id.rl_connect_title_layout);
        // Top padding equal to the status bar height moves the title below the bar. The right and
        // bottom padding are set to zero rather than kept.
        titleLayout.setPadding(titleLayout.getPaddingLeft(), statusBarHeight, 0, 0);
        initView();
        // Registration is keyed by this activity, so removeListeners(this) in onDestroy can drop
        // it again.
        TWSManger.getInstance().addHeadsetStateListener(this, headsetStateListener);

        mTWSOtaVersionInfo = TWSManger.getInstance().getTwsOtaInfo();
        if (mTWSOtaVersionInfo != null) {
            bindVersionInfo(mTWSOtaVersionInfo);
        } else {
            getTwsOtaInfo(false);
        }
    }

    /**
     * Only caches views and wires the two click targets. It must run before any showXxx method or
     * handler message touches these fields, which is why onCreate calls it before binding version
     * info.
     */
    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.lin_upgrade_button).setOnClickListener(this);

        mOtaContainer = findViewById(R.id.rel_tws_ota_container);
        mUpdateFaultContainer = findViewById(R.id.tws_update_fault_container);

        mVersionTipContainer = findViewById(R.id.tws_version_tip_container);
        mVersionTipTitle = findViewById(R.id.tv_tws_version_tip_title);
        mVersionTipContent = findViewById(R.id.tv_tws_version_tip_content);

        mUpdateDescContainer = findViewById(R.id.tws_update_desc_container);
        mUpdateDescTitle = findViewById(R.id.tv_tws_desc_title);
        mUpdateDescContent = findViewById(R.id.tv_tws_desc_content);
        // Lets the release notes scroll inside their own bounds instead of growing the layout.
        mUpdateDescContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mUpdatingWarnContainer = findViewById(R.id.lin_updating_warn_container);
        mUpdatingContainer = findViewById(R.id.lin_tws_updating_container);
        mProgressBar = findViewById(R.id.tws_progress_bar);
        mUpdatingTitle = findViewById(R.id.tv_tws_updating_title);
        mUpdatingDesc = findViewById(R.id.tv_tws_updating_desc);

        mUpgradeButton = findViewById(R.id.lin_upgrade_button);
        mUpgradeImageView = findViewById(R.id.iv_upgrade_loading);
        mUpgradeText = findViewById(R.id.tv_upgrade_text);

    }

    /**
     * Launches the screen with an explicit intent and no extras; everything the screen shows comes
     * from TWSManger.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TwsOtaActivity.class);
        context.startActivity(intent);
    }

    /**
     * Connection and auth callbacks first remove any pending autoCancelDialog and then post it at
     * once, so open dialogs close as soon as the link changes. A stale 60-second timer cannot fire
     * later.
     */
    private final TWSListeners.OnHeadsetStateListener headsetStateListener = new TWSListeners.OnHeadsetStateListener() {
        @Override
        public void onLeftRightConnected(boolean isDoubleConnected, boolean isLeftConnected) {
            BleLog.i(TAG, String.format("onLeftRightConnected——isDoubleConnected=%s,isLeft=%s",
                    isDoubleConnected, isLeftConnected));
            mUiHandler.removeCallbacks(autoCancelDialog);
            mUiHandler.post(autoCancelDialog);
        }

        @Override
        public void onAuthSucceed() {
            BleLog.i(TAG, "onAuthSucceed");
            // An auth success after the OTA has been marked successful stops the countdown early
            // and shows the success screen instead of waiting out the 30 seconds.
            if (isOtaSucceed) {
                mUiHandler.removeCallbacks(mCountdownRunnable);
                showUpgradeSucceed();
            }
            mUiHandler.removeCallbacks(autoCancelDialog);
            mUiHandler.post(autoCancelDialog);
        }

        @Override
        public void onDisConnected() {
            BleLog.i(TAG, "onDisConnected");
            mUiHandler.removeCallbacks(autoCancelDialog);
            mUiHandler.post(autoCancelDialog);
            ToastManager.showToast("蓝牙与设备断开连接");
        }

        @Override
        public void onBatteryChange(boolean isCharging, boolean isOutBoxCharging, int currentBatteryPowerNum) {
            // Battery changes are only logged. The power check for starting an upgrade is read
            // from TWSManger when the button is tapped.
            BleLog.i(TAG, String.format("onBatteryChange——isLeft=%s,isConnected=%s,powerNum=%s",
                    isCharging, isOutBoxCharging, currentBatteryPowerNum));

        }
    };

    /**
     * 自动取消弹窗
     */
    private final Runnable autoCancelDialog = new Runnable() {
        @Override
        public void run() {
            // A null check is needed for each dialog, since a dialog field stays null until that
            // dialog is first shown.
            if (mCheckUpdateDialog != null && mCheckUpdateDialog.isShowing()) {
                mCheckUpdateDialog.cancel();
            }
            if (mExitUpdateDialog != null && mExitUpdateDialog.isShowing()) {
                mExitUpdateDialog.cancel();
            }
            if (mNotEnoughDialog != null && mNotEnoughDialog.isShowing()) {
                mNotEnoughDialog.cancel();
            }
            if (mReConnectedBleDialog != null && mReConnectedBleDialog.isShowing()) {
                mReConnectedBleDialog.cancel();
            }
        }
    };


    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the activity, where the views live. All timers share this handler, which lets
     * onDestroy drop them with one call.
     */
    private final Handler mUiHandler = new UIHandler();

    /**
     * One progress bar serves both phases. After DOWNLOAD_START the max is the file size in bytes;
     * the download fills the first tenth and the OTA transfer fills the remaining nine tenths.
     */
    private final class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_START:
                    int size = (int) msg.obj;
                    mProgressBar.setMax(size);
                    break;

                case DOWNLOAD_PROCESSING:
                    // Bytes downloaded divided by 10 map the download onto the first tenth of the
                    // bar. For example, with max 200000, 50000 bytes gives progress 5000 and the
                    // full 200000 gives 20000.
                    int process = (int) msg.obj;
                    int value = process / 10;
                    mProgressBar.setProgress(value);
                    break;

                case DOWNLOAD_SUCCEED:
                    BleLog.i(TAG, "OTA文件下载成功！");
                    // A finished download pins the bar at exactly one tenth of max, which is where
                    // onProgress starts counting.
                    int max = mProgressBar.getMax() / 10;
                    mProgressBar.setProgress(max);
                    String filePath = (String) msg.obj;
                    // The saved path goes to the manager with otaListener, which starts the
                    // headset phase; every later step is driven by that listener.
                    TWSManger.getInstance().startHeadsetOTA(filePath, otaListener);
                    break;

                case DOWNLOAD_FAILED:
                    BleLog.i(TAG, "OTA文件下载失败！");
                    // Shows the retry screen. No headset transfer has begun at this point, so
                    // nothing else needs stopping.
                    showUpgradeFault();
                    break;

                case OTA_START:
                    BleLog.i(TAG, "开始OTA固件升级！");
                    break;

                // The value is already in bar units, computed against the same total length that
                // set the bar max.
                case OTA_PROCESSING:
                    int value1 = (int) msg.obj;
                    mProgressBar.setProgress(value1);
                    break;


                case OTA_SUCCEED:
                    // Marks success so later onFailed calls are ignored and an auth success can
                    // end the countdown. The bar jumps to full.
                    isOtaSucceed = true;
                    int max1 = mProgressBar.getMax();
                    mProgressBar.setProgress(max1);
                    BleLog.i(TAG, "OTA升级成功了，请等待回连......");
                    break;

                case OTA_FAILED:
                    // Clears the flag, shows the retry screen and stops both the download and the
                    // headset transfer. The watchdog and onFailed both end up here; the exit
                    // dialog runs the same two steps directly.
                    isOtaSucceed = false;
                    showUpgradeFault();
                    stopHeadsetOTA();
                    break;

                default:
                    break;
            }
        }
    }
    /**
     * Reset to false by startOTAUpgrade before each attempt, and read by onFailed and
     * onAuthSucceed.
     */
    private boolean isOtaSucceed = false;

    /**
     * No-progress watchdog. onStart and each onProgress re-arm it 10 seconds ahead, so 10 seconds
     * without a report fails the upgrade through OTA_FAILED. onSucceed removes it, and onFailed
     * fires it immediately.
     */
    private final Runnable mOtaFaultRunnable = new Runnable() {
        @Override
        public void run() {
            mUiHandler.sendEmptyMessage(OTA_FAILED);
        }
    };

    /**
     * Transfer callbacks only compute values, send messages or post runnables to mUiHandler;
     * onFirmwareVersion is the one that sets text, through runOnUiThread.
     */
    private final TWSListeners.OTAListener otaListener = new TWSListeners.OTAListener() {

        @Override
        public void onStart(int totalNeedOtaTimes, int totalLength) {
            BleLog.i(TAG, String.format("onStart-totalNeedOtaTimes=%s,totalLength=%s",
                    totalNeedOtaTimes, totalLength));
            // The pass count and total length are kept because onProgress needs both to scale each
            // report.
            mTotalNeedOtaTimes = totalNeedOtaTimes;
            mTotalLength = totalLength;
            // Compares the transfer length with the bar max that came from the downloaded file
            // size. OTA_START only logs, so a mismatch changes nothing but the log, and the
            // watchdog is armed either way.
            if (mProgressBar.getMax() == totalLength) {
                BleLog.i(TAG, "长度正确,准备开始OTA升级啦！！");
                mUiHandler.sendEmptyMessage(OTA_START);
            }
            mUiHandler.removeCallbacks(mOtaFaultRunnable);
            mUiHandler.postDelayed(mOtaFaultRunnable, 10000);
        }

        // Fields of the listener object itself. Both stay 0 until onStart runs, so a progress
        // report before onStart with remainingTimes above zero takes the one-pass branch with a
        // base of 0.
        private int mTotalLength = 0;
        private int mTotalNeedOtaTimes = 0;

        @Override
        public void onProgress(int remainingTimes, int startPointer) {
            BleLog.i(TAG, String.format("onProgress() remainingTimes=%s,startPointer=%s",
                    remainingTimes, startPointer));
            // Maps a pass and a byte offset into bar units, with the first tenth already used by
            // the download. With one pass and total 100000, startPointer 50000 gives 10000 + 45000
            // = 55000. remainingTimes 0 means done and gives the full length.
            int otaProcess;
            if (remainingTimes == 0) {
                otaProcess = mTotalLength;
            } else if (mTotalNeedOtaTimes == 2) {
                int baseProcess = 0;
                // Two passes each cover 45%. remainingTimes 2 starts at total/10 and
                // remainingTimes 1 at (total/20)*11; with total 100000 that is 10000 and 55000.
                // Any other remainingTimes leaves the base at 0.
                if (remainingTimes == 2) {
                    baseProcess = mTotalLength / 10;
                } else if (remainingTimes == 1) {
                    baseProcess = (mTotalLength / 20) * 11;
                }
                BleLog.i(TAG, "onProgress() baseProgress=" + baseProcess);
                // Adds 9/20 of the offset. With total 100000, startPointer 50000 in the second
                // pass gives 55000 + 22500 = 77500, and a full first pass ends exactly at 55000,
                // where the second pass begins.
                int currentProcess = startPointer * 9 / 20;
                BleLog.i(TAG, "双低版本 onProgress() currentProcess=" + currentProcess);
                otaProcess = baseProcess + currentProcess;
            } else {
                int baseProcess = mTotalLength / 10;
                int currentProcess = startPointer * 9 / 10;
                otaProcess = baseProcess + currentProcess;
                BleLog.i(TAG, "高低版本  onProgress() currentProcess=" + currentProcess);
            }
            BleLog.i(TAG, "onProgress() otaProcess=" + otaProcess);
            // The int is boxed into obj and unboxed again by the cast in handleMessage.
            Message msg = mUiHandler.obtainMessage(OTA_PROCESSING);
            msg.obj = otaProcess;
            mUiHandler.sendMessage(msg);
            // Each report pushes the 10-second watchdog forward, so only a stall, not a long
            // transfer, triggers it.
            mUiHandler.removeCallbacks(mOtaFaultRunnable);
            mUiHandler.postDelayed(mOtaFaultRunnable, 10000);
        }

        @Override
        public void onSucceed() {
            mUiHandler.removeCallbacks(mOtaFaultRunnable);
            mUiHandler.sendEmptyMessage(OTA_SUCCEED);
            mUiHandler.post(mCountdownRunnable);

            // Only for a single-pass upgrade with authentication complete, the manager drops the
            // connection and a rescan is scheduled 15 seconds later. Two-pass upgrades skip both
            // steps.
            if (mTotalNeedOtaTimes == 1 && TWSManger.getInstance().isAuthCompleted()) {
                TWSManger.getInstance().disConnected();
                mUiHandler.postDelayed(mAutoScanRunnable, 15000);

            }
        }

        @Override
        public void onFailed() {
            // A failure reported after success has been handled is ignored, so the countdown and
            // success screen are not replaced by the fault screen.
            if (isOtaSucceed) {
                BleLog.w(TAG, "OTA升级成功状态下不显示后续处理");
                return;
            }
            mUiHandler.removeCallbacks(mOtaFaultRunnable);
            // Runs the watchdog runnable at once instead of after 10 seconds, reusing its
            // OTA_FAILED path.
            mUiHandler.post(mOtaFaultRunnable);
        }

        @Override
        public void onFirmwareVersion(String firmwareVersion) {
            // runOnUiThread routes the text update to the UI thread whatever thread delivers this
            // callback.
            runOnUiThread(() -> mVersionTipContent.setText(getString(R.string.tws_update_current_version, firmwareVersion)));
        }
    };


    /**
     * 倒计时等待耳机回连
     */
    private final Runnable mCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            mUpgradeText.setText(getString(R.string.tws_updating_wait_reconnected, mCountDownTime));
            // The button is disabled during the wait, so taps cannot change state until success is
            // shown.
            mUpgradeButton.setEnabled(false);
            mUpgradeButton.setClickable(false);
            mCountDownTime -= 1;
            // The count is checked after decrementing, so the run that shows 1 is the last one.
            if (mCountDownTime > 0) {
                mUiHandler.postDelayed(mCountdownRunnable, 1000);
            } else {
                showUpgradeSucceed();
                showReConnectedDialog();
            }
        }
    };

    /**
     * Forced upgrades skip the new-version screen and the confirm dialog and start downloading
     * right away, without the connection and power checks that onClick makes.
     */
    private void bindVersionInfo(TWSOtaVersionInfo info) {
        if (info.isNeed_upgrade()) {
            if (TWSManger.getInstance().isForcedUpgrade()) {
                /*强制后台升级*/
                startOTAUpgrade();
            } else {
                /*需要升级，显示最新的版本信息*/
                showFindNewVersion(info);
            }
        } else {
            showNoNeedUpgrade();
        }
    }

    /**
     * 不需要升级
     */
    private void showNoNeedUpgrade() {
        // The current version is read from TWSManger rather than from an info object, so this
        // screen can render even when no info has been fetched.
        mUpdateState = STATE_NO_UPDATE;
        mOtaContainer.setVisibility(View.VISIBLE);
        mVersionTipContainer.setVisibility(View.VISIBLE);
        mUpdateDescContainer.setVisibility(View.GONE);
        mUpdatingContainer.setVisibility(View.GONE);
        mUpdatingWarnContainer.setVisibility(View.GONE);
        mUpdateFaultContainer.setVisibility(View.GONE);

        mVersionTipTitle.setText(R.string.tws_check_new_version);
        mVersionTipContent.setText(getString(R.string.tws_update_current_version,
                TWSManger.getInstance().getCurrentVersion()));
        mUpgradeButton.setEnabled(true);
        mUpgradeButton.setClickable(true);
        mUpgradeText.setText(R.string.tws_check_ota_update);
    }

    /**
     * 有最新版升级
     * 需要升级，显示最新的版本信息
     */
    private void showFindNewVersion(TWSOtaVersionInfo info) {
        // The button on this screen leads to the connection and power check in onClick, and
        // through it to the confirm dialog.
        mUpdateState = STATE_FIND_UPDATE;
        mOtaContainer.setVisibility(View.VISIBLE);
        mVersionTipContainer.setVisibility(View.VISIBLE);
        mUpdateDescContainer.setVisibility(View.VISIBLE);
        mUpdatingContainer.setVisibility(View.GONE);
        mUpdatingWarnContainer.setVisibility(View.GONE);
        mUpdateFaultContainer.setVisibility(View.GONE);

        // Shows the target version above the local one, both taken from the passed info.
        mVersionTipTitle.setText(getString(R.string.tws_update_new_version, info.getTo_version()));
        mVersionTipContent.setText(getString(R.string.tws_update_current_version, info.getLocalVersion()));
        mUpdateDescTitle.setText(R.string.tws_update_desc_title);
        mUpdateDescContent.setText(info.getUpgrade_desc());
        mUpgradeButton.setEnabled(true);
        mUpgradeButton.setClickable(true);
        mUpgradeText.setText(R.string.tws_ota_upgrade);

    }

    /**
     * 开始升级
     */
    private void showStartUpdating() {
        // Hides the version tip and shows the progress block with its warning. The button is
        // disabled, so only the back icon, the back key or the exit dialog can leave this state.
        mUpdateState = STATE_UPDATING;
        mOtaContainer.setVisibility(View.VISIBLE);
        mVersionTipContainer.setVisibility(View.GONE);
        mUpdateDescContainer.setVisibility(View.VISIBLE);
        mUpdatingContainer.setVisibility(View.VISIBLE);
        mUpdatingWarnContainer.setVisibility(View.VISIBLE);
        mUpdateFaultContainer.setVisibility(View.GONE);

        mUpdatingTitle.setText(getString(R.string.tws_update_new_version,
                mTWSOtaVersionInfo.getTo_version()));
        // Picks a different description string below API 21 (Lollipop).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mUpdatingDesc.setText(R.string.tws_updating_desc);
        } else {
            mUpdatingDesc.setText(R.string.tws_updating_desc_low_version);
        }

        // Reset to 0 of 100 until DOWNLOAD_START replaces the max with the file size.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(0);
        mUpdateDescTitle.setText(R.string.tws_update_desc_title);
        mUpdateDescContent.setText(mTWSOtaVersionInfo.getUpgrade_desc());
        mUpgradeText.setText(R.string.tws_updating);
        mUpgradeButton.setEnabled(false);
        mUpgradeButton.setClickable(false);
        startRotationAnimator();
    }

    /**
     * 升级成功
     */
    private void showUpgradeSucceed() {
        // Reached from the end of the countdown or from onAuthSucceed. The button becomes a way
        // back to the no-update screen.
        mUpdateState = STATE_UPGRADE_SUCCEED;
        mOtaContainer.setVisibility(View.VISIBLE);
        mVersionTipContainer.setVisibility(View.VISIBLE);
        mUpdateDescContainer.setVisibility(View.VISIBLE);
        mUpdatingContainer.setVisibility(View.GONE);
        mUpdatingWarnContainer.setVisibility(View.GONE);
        mUpdateFaultContainer.setVisibility(View.GONE);

        mVersionTipTitle.setText(R.string.tws_update_succeed);
        // Re-read from TWSManger, so it shows whatever version the manager holds at this moment.
        mVersionTipContent.setText(getString(R.string.tws_update_current_version,
                TWSManger.getInstance().getCurrentVersion()));
        mUpdateDescTitle.setText(R.string.tws_update_desc_title);
        mUpdateDescContent.setText(mTWSOtaVersionInfo.getUpgrade_desc());
        mUpgradeButton.setEnabled(true);
        mUpgradeButton.setClickable(true);
        mUpgradeText.setText(R.string.tws_update_complete);
        cancelRotationAnimator();
    }

    /**
     * 升级失败
     */
    private void showUpgradeFault() {
        // Only the fault block is shown. The button, relabelled for retry, goes through the same
        // connection and power check as a first attempt.
        mUpdateState = STATE_UPGRADE_FAULT;
        mOtaContainer.setVisibility(View.GONE);
        mVersionTipContainer.setVisibility(View.GONE);
        mUpdateDescContainer.setVisibility(View.GONE);
        mUpdatingContainer.setVisibility(View.GONE);
        mUpdatingWarnContainer.setVisibility(View.GONE);
        mUpdateFaultContainer.setVisibility(View.VISIBLE);

        mUpgradeButton.setEnabled(true);
        mUpgradeButton.setClickable(true);
        mUpgradeText.setText(R.string.tws_update_again);
        cancelRotationAnimator();
    }

    /**
     * 启动旋转动画
     */
    private void startRotationAnimator() {
        // A new animator is built on each start; it spins the loading icon to 360 degrees over 800
        // ms and repeats until cancelRotationAnimator cancels it.
        mUpgradeImageView.setVisibility(View.VISIBLE);
        mRotationAnimator = ObjectAnimator.ofFloat(mUpgradeImageView, "rotation", 360f);
        mRotationAnimator.setDuration(800);
        mRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mRotationAnimator.start();
    }

    /**
     * Leaves the animator alone when none is running but always hides the icon; the success and
     * fault screens both call it.
     */
    private void cancelRotationAnimator() {
        if (mRotationAnimator != null) {
            mRotationAnimator.cancel();
            mRotationAnimator = null;
        }
        mUpgradeImageView.setVisibility(View.GONE);
    }


    /**
     * Latest download task, kept so stopHeadsetOTA can tell its downloader to exit. It stays null
     * until the first upgrade.
     */
    private DownloadTask mDownloadTask;


    /**
     * clickCheck marks a check started from the button, which changes only how a no-upgrade answer
     * is handled.
     */
    private void getTwsOtaInfo(boolean clickCheck) {
        TWSManger.getInstance().getTwsOtaInfo(clickCheck, new TWSListeners.OnGetOtaInfoListener() {
            @Override
            public void onSucceed(TWSOtaVersionInfo twsOtaVersionInfo) {
                // A user-started check that finds nothing new only shows a toast, keeping the
                // current screen and the stored info.
                if (clickCheck) {
                    if (!twsOtaVersionInfo.isNeed_upgrade()) {
                        ToastManager.showToast("当前为最新版本");
                        return;
                    }
                }
                mTWSOtaVersionInfo = twsOtaVersionInfo;
                bindVersionInfo(twsOtaVersionInfo);
            }

            @Override
            public void onFailed(String error) {
                // On failure the error text is shown as a toast and the screen and stored info
                // stay as they were.
                ToastManager.showToast(error);
            }
        });
    }


    /**
     * Scheduled 15 seconds after a single-pass success. If the phone still sees a connected
     * headset, its MAC address is fetched through a callback and TWSManger scans for that address;
     * otherwise it only logs.
     */
    private final Runnable mAutoScanRunnable = () -> {
        if (BluetoothHelper.isConnectedHeadSet()) {
            BluetoothHelper.getConnectHeadSetAddress(getApplicationContext(), mac -> {
                BleLog.i(TAG, "获取到耳机的mac地址：" + mac);
                TWSManger.getInstance().startScanHeadsetAuto(mac);
            });
        } else {
            BleLog.w(TAG, "当前手机未连接上蓝牙耳机！");
        }
    };

    /**
     * Stops both phases: the download, if a task was ever created, and the manager's transfer. It
     * is called on failure, on a confirmed exit and in onDestroy, even when nothing is running.
     */
    public void stopHeadsetOTA() {
        if (mDownloadTask != null) {
            mDownloadTask.exit();
        }
        TWSManger.getInstance().stopHeadsetOTA();
    }


    private void startOTAUpgrade() {
        // Resets the countdown and the success flag before switching to the updating screen, so
        // leftovers from an earlier attempt cannot affect this one.
        mCountDownTime = 30;
        isOtaSucceed = false;
        showStartUpdating();
        String downloadUrl = mTWSOtaVersionInfo.getPkg_url();
        // The package is saved in the app's own external Downloads directory.
        File saveDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        BleLog.i(TAG, "开始启动升级  downloadPath=" + downloadUrl + ",保存文件的路径：" + saveDir);
        downloadOtaFile(downloadUrl, saveDir);
    }

    /**
     * Asks whether to abandon a running upgrade. Confirming stops the transfer and shows the fault
     * screen; cancelling leaves the upgrade running.
     */
    private void showUpdateExitDialog() {
        if (mExitUpdateDialog == null) {
            mExitUpdateDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                    .setTopImageVisible(false)
                    .setTitleText(getString(R.string.tws_update_exit_tips))
                    .setContentText(getString(R.string.tws_update_exit_tips_content))
                    .setConfirmText(getString(R.string.tws_update_dialog_confirm))
                    .setCancelText(getString(R.string.tws_update_dialog_cancel))
                    .setViewPlaceHeightOne(true)
                    .setSingleConfirmTextVisible(false)
                    .setViewPlaceHeightSecond(false)
                    .setViewPlaceHeightThird(true)
                    .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                        @Override
                        public void onClickConfirm() {
                            mExitUpdateDialog.cancel();
                            mUiHandler.removeCallbacks(autoCancelDialog);
                            // The watchdog is removed before the manual stop, so it cannot post a
                            // second OTA_FAILED afterwards.
                            mUiHandler.removeCallbacks(mOtaFaultRunnable);
                            stopHeadsetOTA();
                            showUpgradeFault();
                        }

                        @Override
                        public void onClickCancel() {
                            mExitUpdateDialog.cancel();
                            mUiHandler.removeCallbacks(autoCancelDialog);
                        }
                    }).create();
        }
        // Touches outside do not close it. It closes only through its buttons, the 60-second
        // auto-cancel, a headset event or onStop.
        mExitUpdateDialog.setCanceledOnTouchOutside(false);
        if (!mExitUpdateDialog.isShowing()) {
            // The join point for this show call is built before showing and handed to PluginAgent
            // in finally, so the after-show hook runs even if show throws.
            JoinPoint joinPoint = Factory.makeJP(showExitPoint, this, mExitUpdateDialog);
            try {
                mExitUpdateDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
        mUiHandler.removeCallbacks(autoCancelDialog);
        // Replaces any earlier auto-cancel timer with a fresh 60-second one, shared by all four
        // dialogs.
        mUiHandler.postDelayed(autoCancelDialog, 60 * 1000);
    }

    /**
     * Single-button notice shown when the headset is not connected on both sides, lacks power, or
     * is not authenticated. Its button only closes it.
     */
    private void showUpdatePowerNotEnoughDialog() {
        if (mNotEnoughDialog == null) {
            mNotEnoughDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                    .setTopImageVisible(true)
                    .setTopImageResource(R.drawable.smart_device_tws_update_power_not_enough)
                    .setTitleText(getString(R.string.tws_update_insufficient_conditions_tips))
                    .setContentText(getString(R.string.tws_update_insufficient_conditions_tips_content))

                    .setSingleConfirmTextVisible(true)
                    .setSingleConfirmText(getString(R.string.tws_check_upgrade_know))
                    .setTwoButtonLayout(false)

                    .setViewPlaceHeightOne(false)
                    .setViewPlaceHeightSecond(false)
                    .setViewPlaceHeightThird(false)
                    .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                        @Override
                        public void onClickCancel() {
                        }

                        @Override
                        public void onClickConfirm() {
                            mUiHandler.removeCallbacks(autoCancelDialog);
                            mNotEnoughDialog.cancel();
                        }

                    }).create();
        }
        mNotEnoughDialog.setCanceledOnTouchOutside(false);
        if (!mNotEnoughDialog.isShowing()) {
            JoinPoint joinPoint = Factory.makeJP(showNotEnoughPoint, this, mNotEnoughDialog);
            try {
                mNotEnoughDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
        mUiHandler.removeCallbacks(autoCancelDialog);
        mUiHandler.postDelayed(autoCancelDialog, 60 * 1000);
    }


    /**
     * Shown when the reconnect countdown runs out. Its single button only closes it and clears the
     * pending auto-cancel.
     */
    private void showReConnectedDialog() {
        if (mReConnectedBleDialog == null) {
            mReConnectedBleDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                    .setTopImageVisible(false)
                    .setTitleText(getString(R.string.tws_reconnected_ble_dialog_title))
                    .setContentText(getString(R.string.tws_reconnected_ble_dialog_content))

                    .setSingleConfirmTextVisible(true)
                    .setSingleConfirmText(getString(R.string.tws_check_upgrade_know))
                    .setTwoButtonLayout(false)

                    .setViewPlaceHeightOne(false)
                    .setViewPlaceHeightSecond(false)
                    .setViewPlaceHeightThird(false)
                    .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                        @Override
                        public void onClickCancel() {

                        }

                        @Override
                        public void onClickConfirm() {
                            mUiHandler.removeCallbacks(autoCancelDialog);
                            mReConnectedBleDialog.cancel();
                        }

                    }).create();
        }
        mReConnectedBleDialog.setCanceledOnTouchOutside(false);
        if (!mReConnectedBleDialog.isShowing()) {
            JoinPoint joinPoint = Factory.makeJP(showReConnectedPoint, this, mReConnectedBleDialog);
            try {
                mReConnectedBleDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
        mUiHandler.removeCallbacks(autoCancelDialog);
        mUiHandler.postDelayed(autoCancelDialog, 60 * 1000);
    }


    /**
     * Confirmation before an upgrade. The confirm text is the "temporarily not" string and the
     * cancel text is the "start" string, so onClickCancel is the callback that starts the OTA.
     */
    private void showCheckUpdateDialog() {
        if (mCheckUpdateDialog == null) {
            mCheckUpdateDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                    .setTopImageVisible(true)
                    .setTopImageResource(R.drawable.smart_device_tws_update_rockt)
                    .setTitleText(getString(R.string.tws_update_tips))
                    .setContentText(getString(R.string.tws_update_start_tips_content))
                    .setConfirmText(getString(R.string.tws_update_dialog_temporarily_not))
                    .setCancelText(getString(R.string.tws_update_dialog_start))
                    .setViewPlaceHeightOne(false)
                    .setSingleConfirmTextVisible(false)
                    .setViewPlaceHeightSecond(false)
                    .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                        @Override
                        public void onClickCancel() {
                            mUiHandler.removeCallbacks(autoCancelDialog);
                            mCheckUpdateDialog.cancel();
                            // The dialog is cancelled before startOTAUpgrade switches the screen,
                            // and the auto-cancel timer is cleared so it cannot fire during the
                            // upgrade.
                            startOTAUpgrade();
                        }

                        @Override
                        public void onClickConfirm() {
                            mUiHandler.removeCallbacks(autoCancelDialog);
                            mCheckUpdateDialog.cancel();
                        }

                    }).create();
        }
        mCheckUpdateDialog.setCanceledOnTouchOutside(false);
        if (!mCheckUpdateDialog.isShowing()) {
            JoinPoint joinPoint = Factory.makeJP(showCheckUpdatePoint, this, mCheckUpdateDialog);
            try {
                mCheckUpdateDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
        mUiHandler.removeCallbacks(autoCancelDialog);
        mUiHandler.postDelayed(autoCancelDialog, 60 * 1000);

    }


    /**
     * Built once in the static block, then paired with each call's target and arguments through
     * Factory.makeJP.
     */
    private static final JoinPoint.StaticPart onClickPoint;
    private static final JoinPoint.StaticPart showCheckUpdatePoint;
    private static final JoinPoint.StaticPart showNotEnoughPoint;
    private static final JoinPoint.StaticPart showExitPoint;
    private static final JoinPoint.StaticPart showReConnectedPoint;

    /**
     * 点击、返回键及弹窗显示埋点所用的连接点
     */
    static {
        // Each part records the kind of join point and the signature it stands for: onClick and
        // onBackPressed as method executions, and four show calls on TwsCheckUpdateCommonDialog,
        // one per dialog.
        Factory factory = new Factory("TwsOtaActivity.java", TwsOtaActivity.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sylador.ting.android.smartdevice.tws.TwsOtaActivity", "android.view.View", "v", "", "void"), 331);
        onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.sylador.ting.android.smartdevice.tws.TwsOtaActivity", "", "", "", "void"), 375);
        showCheckUpdatePoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog", "", "", "", "void"), 724);
        showNotEnoughPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog", "", "", "", "void"), 760);
        showExitPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog", "", "", "", "void"), 799);
        showReConnectedPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog", "", "", "", "void"), 834);
    }
    /**
     * Assigned in the static block above; Java permits that because a simple assignment to the
     * name may come before the declaration.
     */
    private static final JoinPoint.StaticPart onBackPressedPoint;

    /**
     * Each upgrade replaces mDownloadTask and runs it on a new plain thread, so the field refers
     * only to the latest task.
     */
    private void downloadOtaFile(String downloadUrl, File saveDir) {
        mDownloadTask = new DownloadTask(downloadUrl, saveDir);
        new Thread(mDownloadTask).start();
    }

    /**
     * Runs on its own thread and reports only through messages to mUiHandler, so it touches no
     * view off the UI thread.
     */
    private final class DownloadTask implements Runnable {
        private final String downloadUrl;
        private final File saveDir;
        private FileDownloader fileDownloadReader;

        public DownloadTask(String downloadUrl, File saveDir) {
            this.downloadUrl = downloadUrl;
            this.saveDir = saveDir;
        }

        /**
         * Exits the downloader only after run has created it; before that the call does nothing.
         */
        public void exit() {
            if (fileDownloadReader != null) {
                fileDownloadReader.exit();
            }
        }

        @Override
        public void run() {
            try {
                // Built inside the try, so a failing constructor is reported as DOWNLOAD_FAILED
                // just like a failing download.
                fileDownloadReader = new FileDownloader(getApplicationContext(), downloadUrl, saveDir, 1);
                fileDownloadReader.download(new DownloadListener() {
                    @Override
                    public void onDownloadStart(int fileSize) {
                        BleLog.i(TAG, "要下载的OTA文件大小:" + fileSize);
                        Message msg = mUiHandler.obtainMessage(DOWNLOAD_START);
                        msg.obj = fileSize;
                        mUiHandler.sendMessage(msg);
                    }

                    @Override
                    public void onDownloadProcess(int downloadSize) {
                        Message msg = mUiHandler.obtainMessage(DOWNLOAD_PROCESSING);
                        msg.obj = downloadSize;
                        mUiHandler.sendMessage(msg);
                    }

                    @Override
                    public void onDownloadSuccess() {
                        BleLog.i(TAG, "onDownloadSuccess");
                        // The saved path is read once the downloader reports success and sent as
                        // the message object, which starts the headset phase.
                        String filePath = fileDownloadReader.getFilePath().getAbsolutePath();//文件路径
                        BleLog.i(TAG, "onDownloadSuccess filePath= " + filePath);
                        Message msg = mUiHandler.obtainMessage(DOWNLOAD_SUCCEED);
                        msg.obj = filePath;
                        mUiHandler.sendMessage(msg);
                    }

                    @Override
                    public void onDownloadFailed() {
                        BleLog.e(TAG, "onDownloadFailed");
                        mUiHandler.sendMessage(mUiHandler.obtainMessage(DOWNLOAD_FAILED));
                    }
                });
            } catch (Exception e) {
                BleLog.e(TAG, "下载失败：" + e.getMessage());
                mUiHandler.sendMessage(mUiHandler.obtainMessage(DOWNLOAD_FAILED));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to PluginAgent before handling it.
        JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (mUpdateState == STATE_UPDATING) {
                showUpdateExitDialog();
            } else {
                finish();
            }
        } else if (id == R.id.lin_upgrade_button) {
            // The button acts by state only when authentication is complete. No-update runs a user
            // check, find-update and fault go to the power check, updating ignores the tap, and
            // success returns to the no-update screen.
            if (TWSManger.getInstance().isAuthCompleted()) {
                switch (mUpdateState) {
                    case STATE_NO_UPDATE:
                        getTwsOtaInfo(true);
                        break;
    
                    case STATE_FIND_UPDATE:
                    case STATE_UPGRADE_FAULT:
                        // Both sides must be connected and have enough power. Either failure shows
                        // the same notice dialog.
                        boolean connectedHeadSet = TWSManger.getInstance().isDoubleConnected();
                        boolean enoughPower = TWSManger.getInstance().haveDoubleEnoughPower();
                        if (connectedHeadSet && enoughPower) {
                            showCheckUpdateDialog();
                        } else {
                            showUpdatePowerNotEnoughDialog();
                        }
                        break;
    
                    case STATE_UPDATING:
                        break;
    
                    case STATE_UPGRADE_SUCCEED:
                        showNoNeedUpgrade();
                        break;
                }
            } else {
                // Without authentication a finished upgrade just closes the screen, and every
                // other state shows the notice dialog.
                if (mUpdateState == STATE_UPGRADE_SUCCEED) {
                    finish();
                } else {
                    showUpdatePowerNotEnoughDialog();
                }
            }
        }

    }

    /**
     * Matches the back icon: reported to FireworkAgent first, then the exit dialog during an
     * upgrade, otherwise finish. super.onBackPressed is not called.
     */
    @Override
    public void onBackPressed() {
        JoinPoint joinPoint = Factory.makeJP(onBackPressedPoint, this, this);
        FireworkAgent.getInstance().beforeBackPressed(joinPoint);
        if (mUpdateState == STATE_UPDATING) {
            showUpdateExitDialog();
        } else {
            finish();
        }
    }

    /**
     * Posts the dialog auto-cancel at once, so no dialog stays open after the screen stops. The
     * upgrade itself keeps running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mUiHandler.removeCallbacks(autoCancelDialog);
        mUiHandler.post(autoCancelDialog);
    }

    /**
     * Leaving the screen always aborts the upgrade: stopHeadsetOTA runs whatever the state.
     */
    @Override
    protected void onDestroy() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Drops every pending message and timer, including the watchdog, countdown, rescan and
        // auto-cancel, so none of them can reach views after destruction.
        mUiHandler.removeCallbacksAndMessages(null);
        TWSManger.getInstance().removeListeners(this);
        stopHeadsetOTA();
        super.onDestroy();
    }
}
