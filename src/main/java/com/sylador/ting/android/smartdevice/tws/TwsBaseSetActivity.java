/*
 * Runs the settings screen for one paired pair of wireless earbuds. It shows each bud's battery,
 * the listen-mode label and the auto-listen switch, and sends taps on to the device info, listen
 * mode, help, OTA update and unbind flows. onCreate finds the views, takes the headset id from the
 * intent or from the headset connected now, and registers headset-state, checkbox and OTA-version
 * listeners on the TWSManger singleton. onStart then fetches the detail record, which sets
 * mTWSDetailInfo, isOnline and isCurrentTws. Those two flags gate most actions, and the headset
 * callbacks keep them and the battery views current until onDestroy removes the listeners.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmhybrid.util.HybridHelper;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.DateTimeUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.tws.blelibrary.BleLog;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.dialog.BindTwsDialog;
import com.sylador.ting.android.smartdevice.tws.dialog.TwsCheckUpdateCommonDialog;
import com.sylador.ting.android.smartdevice.tws.model.HeadsetVersionType;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.sylador.ting.android.smartdevice.util.SmartDeviceMmkvUtil;
import com.sylador.ting.android.smartdevice.view.BatteryView;
import com.sylador.ting.android.smartdevice.view.dialog.LoadingDialogManager;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

public class TwsBaseSetActivity extends BaseFragmentActivity2 implements View.OnClickListener {
    /**
     * Intent extra key under which mTWSDetailInfo is passed to the device info screen.
     */
    public static String TWS_DETAIL_INFO = "data";
    /**
     * 当前连接状态传递给设置模式
     */
    public static String TWS_ISCURRENTTWS = "isCurrentTws";
    /**
     * 当前连接状态传递给设置模式
     */
    public static String TWS_ISONLINE = "isOnline";
    /**
     * TWS数据传递给设置模式
     */
    public static String TWS_DETAILINFO = "TWSDetailInfo";


    /**
     * Each side has an image, a BatteryView, a percentage label and an "unconnected" label. The
     * code shows either the bar and percentage or the unconnected label, never both at once.
     */
    private ImageView mIvLeft;
    private BatteryView mBvLeft;
    private TextView mTvBatteryLeft;
    private TextView mTvUnconnectLeft;
    private ImageView mIvRight;
    private BatteryView mBvRight;
    private TextView mTvBatteryRight;
    private TextView mTvUnconnectRight;
    /**
     * Gets a red dot drawable on its right when the detail record reports a new update.
     */
    private TextView mTVCheckUpdate;
    private TextView mTvDeviceModelName;
    private LinearLayout mLlDeviceInfo;
    private CheckBox mCbAutoListen;
    private TextView mTvListenModel;
    private LinearLayout mLlListenModel;
    private LinearLayout mLlUseHelp;
    private LinearLayout mLlCheckUpdate;
    private TextView mTvRemoveBind;

    /**
     * 是否是当前连接中的Tws
     */
    private boolean isCurrentTws;
    /**
     * 从设备服务接口获取到的TWSDetailInfo数据，传递到设置模式 界面用
     */
    private TWSDetailInfo mTWSDetailInfo;

    /**
     * 设备是否在线（通过接口返回电量判断是否在线）
     */
    private boolean isOnline;
    /**
     * 当前设备支持的版本类型，默认双高
     */
    private HeadsetVersionType mVersionType = HeadsetVersionType.DOUBLE_HIGH;
    /**
     * 高低版本类型时，低版本耳机是否为左耳机，用来判断电量不足的提示
     */
    private boolean leftLowVersion;
    /**
     * 当前twsId
     */

    private String mTwsId;
    /**
     * 耳机版本双低时提示检查更新
     */
    private BindTwsDialog mCheckNewVersionDialog;
    /**
     * 弹框升级耳机失败
     */
    private BindTwsDialog mUpdateNewVersionFailureDialog;
    /**
     * 升级失败弹框电量不足
     */
    private BindTwsDialog mUpdateFailureNoPowerDialog;
    /**
     * 避免升级失败电量不足弹框重复弹出展示标志
     */
    private boolean isShowNoPowerDialog;

    /**
     * Starts the screen without a "tws_id" extra, so onCreate falls back to the id of the headset
     * connected now.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, TwsBaseSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * 更新耳机（左右）电量、检查更新红点提示、主播内容、自动监听等
     */
    private void updateUI(TWSDetailInfo info) {
        // A bean that is null and a battery_status of -1 are both drawn as offline. Example:
        // capacity 73 sets the bar to 0.73f and the label to "73%".
        TWSDetailInfo.BatteryInfoLeftBean batteryInfoLeft = info.getBattery_info_left();
        //左耳机电量信息
        if (batteryInfoLeft != null && batteryInfoLeft.getBattery_status() != -1) {
            int battery = batteryInfoLeft.getBattery_capacity();
            mIvLeft.setImageResource(R.drawable.smart_device_tws_headset_left);
            mBvLeft.setVisibility(View.VISIBLE);
            mTvBatteryLeft.setVisibility(View.VISIBLE);
            mBvLeft.setProcess(battery / 100f);
            // battery + "" turns the int into a string, and "%%" in the format adds a literal
            // percent sign.
            mTvBatteryLeft.setText(String.format("%s%%", battery + ""));
            mTvUnconnectLeft.setVisibility(View.GONE);
        } else {
            mIvLeft.setImageResource(R.drawable.smart_device_tws_headset_left_offline);
            mBvLeft.setVisibility(View.GONE);
            mTvBatteryLeft.setVisibility(View.GONE);
            mTvUnconnectLeft.setVisibility(View.VISIBLE);
        }
        //右耳机电量信息
        TWSDetailInfo.BatteryInfoRightBean batteryInfoRight = info.getBattery_info_right();
        if (batteryInfoRight != null && batteryInfoRight.getBattery_status() != -1) {
            int battery = batteryInfoRight.getBattery_capacity();
            mIvRight.setImageResource(R.drawable.smart_device_tws_headset_right);
            mBvRight.setVisibility(View.VISIBLE);
            mTvBatteryRight.setVisibility(View.VISIBLE);
            mBvRight.setProcess(battery / 100f);
            mTvBatteryRight.setText(String.format("%s%%", battery + ""));
            mTvUnconnectRight.setVisibility(View.GONE);
        } else {
            mIvRight.setImageResource(R.drawable.smart_device_tws_headset_right_offline);
            mBvRight.setVisibility(View.GONE);
            mTvBatteryRight.setVisibility(View.GONE);
            mTvUnconnectRight.setVisibility(View.VISIBLE);
        }
        //有新版本时右侧显示红点
        if (info.getHasNewUpdate()) {
            mTVCheckUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.smart_device_host_ic_red_dot_normal, 0);
            // Pads the dot away from the label text by the margin_10 dimension.
            mTVCheckUpdate.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.margin_10));
        } else {
            // Clears every compound drawable so a dot left from an earlier load does not stay on
            // screen.
            mTVCheckUpdate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // Reads the field, not the parameter. getData assigns the field before calling updateUI,
        // so both refer to the same record here.
        if (mTWSDetailInfo.getScene_status() == 1) { //当前有场景
            mTvListenModel.setText(mTWSDetailInfo.getScene_title());
        } else {
            mTvListenModel.setText("无");
        }

        // Only a listen_mode of 1 checks the box; any other value unchecks it. This setChecked is
        // not a user press, so the change listener returns early and sends no request.
        boolean open = mTWSDetailInfo.getListen_mode() == 1;//1-打开
        mCbAutoListen.setChecked(open);

        mTvDeviceModelName.setText(info.getName());
        // Runs on every successful load, so a page-view event is sent each time onStart fetches
        // data.
        tracePageView(info);
    }

    /**
     * 请求设置入耳即听
     */
    private void checkBoxChangeListener() {
        mCbAutoListen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //防止setChecked 重复调用
            if (!buttonView.isPressed()) {
                return;
            }
            // Reads the connection again because it may have changed since getData ran.
            isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
            if (!judgeTwsIsCurrentConnect()) {
                //未连接时还原勾选状态
                mCbAutoListen.setChecked(!isChecked);
                return;
            }
            if (isCurrentTws) {
                // The result goes only to a toast and a trace. Success records "打开" or "关闭" for
                // the new state, and failure records an empty type.
                TWSManger.getInstance().setListenerMode(isChecked, new TWSListeners.OnSetListenModeListener() {
                    @Override
                    public void onSuccess() {
                        ToastManager.showToast("设置成功");
                        traceClickSetMode("入耳即听", isChecked ? "打开" : "关闭");
                    }

                    @Override
                    public void onError(String error) {
                        ToastManager.showToast("设置失败");
                        traceClickSetMode("入耳即听", "");
                    }
                });
            }
        });
    }


    /**
     * 监听耳机OTA版本检查结果，按版本类型弹框
     */
    private void checkOtaStateListener() {
        // The callback gives the version type, whether an OTA package exists, and the text for the
        // dialog. mVersionType is kept because onBatteryChange checks it later.
        TWSManger.getInstance().checkOTAVersionState(mTwsId, (versionType, isOTAPackage, result) -> {
            mVersionType = versionType;
            switch (versionType) {
                case DOUBLE_LOW: //double low 每天最多弹框一次
                    // Stored time in milliseconds of the last double-low dialog.
                    // DateTimeUtil.isAnotherDay compares it with today, so this dialog appears at
                    // most once per day and only when a package exists.
                    long lastShowTime = SmartDeviceMmkvUtil.getInstance().getLong("double_low_show_time");
                    //一天显示一次 && 有升级包
                    if (DateTimeUtil.isAnotherDay(lastShowTime) && isOTAPackage) {
                        //显示一次就更新缓存时间
                        SmartDeviceMmkvUtil.getInstance().saveLong("double_low_show_time", System.currentTimeMillis());
                        // The time is saved before the dialog shows, so opening the screen again
                        // the same day skips it, even if the user closed the dialog at once.
                        showCheckNewVersionDialog(getContext(), result);
                    }
                    break;
                case HIGH_LOW: //high low 每次进入都要弹框
                    // Remembers which side runs the low version so onBatteryChange knows which
                    // bud's battery matters.
                    leftLowVersion = versionType.isLeftLowVersion();
                    if (isOTAPackage) {//提示更新新版本
                        // With a package, the upgrade-failure dialog shows the text from the
                        // callback. Without one, the fixed low-power dialog is shown instead.
                        showUpdateNewVersionFailureDialog(getContext(), result);
                    } else {
                        showUpdateFailureNoPowerDialog(getContext());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    private void getData() {
        // On success this fills the state and the UI. On failure it shows a toast and closes the
        // screen, because nothing on it works without the record.
        TWSManger.getInstance().getTwsDetail(mTwsId, new TWSListeners.OnTwsDetailListener() {
            @Override
            public void onSuccess(TWSDetailInfo twsDetailInfo) {
                mTWSDetailInfo = twsDetailInfo;
                TWSDetailInfo.BatteryInfoLeftBean batteryInfoLeft = mTWSDetailInfo.getBattery_info_left();
                TWSDetailInfo.BatteryInfoRightBean batteryInfoRight = mTWSDetailInfo.getBattery_info_right();
                //耳机电量状态 -1不在线，0-在线
                isOnline = (mTWSDetailInfo != null && batteryInfoLeft != null && batteryInfoRight != null)
                        && (batteryInfoLeft.getBattery_status() == 0 || batteryInfoRight.getBattery_status() == 0);
                // The server's id replaces mTwsId, so every later call uses it.
                mTwsId = twsDetailInfo.getId() + "";
                //判断是否是当前连接状态
                isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
                BleLog.i("BaseFragmentActivity2", "mTwsId=" + mTwsId + ",isCurrentTws=" + isCurrentTws);
                updateUI(twsDetailInfo);
                // The headset is online but the library is still authenticating. A progress dialog
                // stays up until onAuthSucceed hides it.
                if (isOnline && TWSManger.getInstance().isAuthProgress()) {
                    //TWS底层还在认证中，等待底层的回调
                    LoadingDialogManager.getInstance().showProgressDialog(getContext(), "", true);
                }
            }

            @Override
            public void onError() {
                ToastManager.showToast("获取数据失败，请稍后重试");
                finish();
            }
        });
    }

    /**
     * 适配耳机版本，根据当前的耳机连接展示View并控制操作
     */
    public void initWatchTwsListener() {
        // Registered with this activity as owner; onDestroy calls removeListeners(this) with the
        // same owner.
        TWSManger.getInstance().addHeadsetStateListener(this, new TWSListeners.OnHeadsetStateListener() {
            @Override
            public void onAuthSucceed() {//TWS库回调认证成功
                // Posted to the UI thread because it hides the loading dialog and changes flags
                // that the click handlers read.
                runOnUiThread(() -> {
                    isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
                    if (isCurrentTws) { //当前为TWS连接中的设备
                        // This callback only ever sets isOnline to true; it never sets it back to
                        // false.
                        isOnline = true;
                    }
                    if (LoadingDialogManager.getInstance().isShowing()) {
                        LoadingDialogManager.getInstance().hideProgressDialog();
                    }
                });
            }

            @Override
            public void onLeftRightConnected(boolean leftConnected, boolean rightConnected) {
                //左耳机断开时关闭所有版本检查弹框
                if (!leftConnected) {
                    if (mCheckNewVersionDialog != null && mCheckNewVersionDialog.isShowing()) {
                        mCheckNewVersionDialog.dismiss();
                    }
                    if (mUpdateNewVersionFailureDialog != null && mUpdateNewVersionFailureDialog.isShowing()) {
                        mUpdateNewVersionFailureDialog.dismiss();
                    }
                    if (mUpdateFailureNoPowerDialog != null && mUpdateFailureNoPowerDialog.isShowing()) {
                        mUpdateFailureNoPowerDialog.dismiss();
                    }
                }
            }

            @Override
            public void onBatteryChange(boolean isLeft, boolean isConnected, int battery) {
                runOnUiThread(() -> {
                    // Battery events update the views only while this screen's headset is the one
                    // connected to this phone.
                    if (isCurrentTws) {
                        updateHeadSetUI(isLeft, isConnected, battery);
                    }
                    //高低版本时，低版本耳机电量不足提示电量不足
                    if (mVersionType == HeadsetVersionType.HIGH_LOW) {
                        // Example: HIGH_LOW with leftLowVersion true. Left at 40 closes the
                        // failure dialog and shows the low-power one. Right at 40, or left at 50,
                        // changes nothing.
                        if (isLeft == leftLowVersion && battery < 50) {
                            if (mUpdateNewVersionFailureDialog != null && mUpdateNewVersionFailureDialog.isShowing()) {
                                mUpdateNewVersionFailureDialog.dismiss();
                            }
                            // isShowNoPowerDialog is set on the first show and never cleared in
                            // this class. This battery path therefore shows the dialog at most
                            // once per screen instance.
                            if (!isShowNoPowerDialog) {
                                showUpdateFailureNoPowerDialog(getContext());
                            }
                        }
                    }
                });
            }

            @Override
            public void onDisConnected() {//连接断开
                runOnUiThread(() -> {
                    // Acts only if the disconnected headset was this one. Clearing both flags
                    // makes later taps report "no connected headset".
                    if (isCurrentTws) {
                        isOnline = false;
                        isCurrentTws = false;
                        ToastManager.showToast("耳机连接已断开");
                        hideDialog();
                        // Redraws both sides as offline.
                        updateUiDisable(false);
                        traceSlipPageOffline();
                    }
                });
            }
        });
    }
    /**
     * 关闭版本检查相关弹框
     */
    private void hideDialog(){
        // Closes the same three version dialogs as a left-bud disconnect. The unbind dialog is
        // left open.
        if(mCheckNewVersionDialog != null && mCheckNewVersionDialog.isShowing()){
            mCheckNewVersionDialog.dismiss();
        }
        if(mUpdateNewVersionFailureDialog != null && mUpdateNewVersionFailureDialog.isShowing()){
            mUpdateNewVersionFailureDialog.dismiss();
        }
        if(mUpdateFailureNoPowerDialog != null && mUpdateFailureNoPowerDialog.isShowing()){
            mUpdateFailureNoPowerDialog.dismiss();
        }
    }

    /**
     * 根据电量变化更新耳机（电量、连接状态、图标）UI ，runOnUiThread 中执行
     */
    private void updateHeadSetUI(boolean isLeft, boolean isConnected, int battery) {
        // Uses the same display rules as updateUI, but for one side from a live callback, with
        // isConnected in place of battery_status. Example: battery 100 gives a full bar and
        // "100%".
        if (isLeft) {//左边
            if (isConnected) {
                mIvLeft.setImageResource(R.drawable.smart_device_tws_headset_left);
                mBvLeft.setVisibility(View.VISIBLE);
                mTvBatteryLeft.setVisibility(View.VISIBLE);
                mBvLeft.setProcess(battery / 100f);
                mTvBatteryLeft.setText(String.format("%s%%", battery + ""));
                mTvUnconnectLeft.setVisibility(View.GONE);

            } else {
                mIvLeft.setImageResource(R.drawable.smart_device_tws_headset_left_offline);
                mBvLeft.setVisibility(View.GONE);
                mTvBatteryLeft.setVisibility(View.GONE);
                mTvUnconnectLeft.setVisibility(View.VISIBLE);

            }
        } else {//右边
            if (isConnected) {
                mIvRight.setImageResource(R.drawable.smart_device_tws_headset_right);
                mBvRight.setVisibility(View.VISIBLE);
                mTvBatteryRight.setVisibility(View.VISIBLE);
                mBvRight.setProcess(battery / 100f);
                mTvBatteryRight.setText(String.format("%s%%", battery + ""));
                mTvUnconnectRight.setVisibility(View.GONE);
            } else {
                mIvRight.setImageResource(R.drawable.smart_device_tws_headset_right_offline);
                mBvRight.setVisibility(View.GONE);
                mTvBatteryRight.setVisibility(View.GONE);
                mTvUnconnectRight.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新UI变灰色的状态
     */
    private void updateUiDisable(boolean isShowBtn) {
        //TWS断开时，左右耳机都显示离线
        mIvLeft.setImageResource(R.drawable.smart_device_tws_headset_left_offline);
        mBvLeft.setVisibility(View.GONE);
        mTvBatteryLeft.setVisibility(View.GONE);
        mTvUnconnectLeft.setVisibility(View.VISIBLE);

        mIvRight.setImageResource(R.drawable.smart_device_tws_headset_right_offline);
        mBvRight.setVisibility(View.GONE);
        mTvBatteryRight.setVisibility(View.GONE);
        mTvUnconnectRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Picks the action by view id. The auto-listen checkbox also points here but matches no
        // branch, so its toggle is handled only by the change listener.
        int id = v.getId();
        if (id == R.id.iv_back_tws_base_set) {
            finish();
        } else if (id == R.id.ll_device_info) {
            traceClickSetMode(getString(R.string.tws_device_info), "");
            Intent intent = new Intent();
            intent.setClass(this, TwsDeviceInfoActivity.class);
            // Passed as it stands, so a tap before getData succeeds sends a null record.
            intent.putExtra(TWS_DETAIL_INFO, mTWSDetailInfo);
            startActivity(intent);
        } else if (id == R.id.ll_listen_model) {
            traceClickSetMode(getString(R.string.tws_device_listen_model), "");
            Intent intent = new Intent();
            // These three extras let the listen-mode screen apply the same online and
            // current-connection rules as this screen.
            intent.putExtra(TWS_ISCURRENTTWS, isCurrentTws);
            intent.putExtra(TWS_ISONLINE, isOnline);
            intent.putExtra(TWS_DETAILINFO, mTWSDetailInfo);
            intent.setClass(this, TwsListeningModeActivity.class);
            startActivity(intent);
        } else if (id == R.id.ll_use_help) {
            traceClickSetMode(getString(R.string.tws_device_use_help), "");
            // The help page needs the loaded record. A tap before the data arrives only records
            // the trace.
            if (mTWSDetailInfo == null) return;
            HybridHelper.openUrl(this, mTWSDetailInfo.getHelp_url());
        } else if (id == R.id.ll_check_update) {
            traceClickSetMode(getString(R.string.tws_device_check_update), "");
            // The OTA screen opens only when the headset is online and connected to this phone;
            // otherwise judgeTwsIsCurrentConnect has already shown a toast.
            if (!judgeTwsIsCurrentConnect()) return;
            TwsOtaActivity.startActivity(this);
        } else if (id == R.id.tv_remove_bind) {
            traceClickUnbindButton();
            //当前手机未连接并且耳机在线 -》其它手机连接中
            if (!isCurrentTws && isOnline) {
                ToastManager.showToast("当前耳机正在和其它手机设备连接");
                traceSlipPageOtherDevice();
                return;
            }
            showRemoveBindDialog();
        }
    }

    /**
     * 判断当前耳机是否在线并与本机连接，否则给出提示
     */
    private boolean judgeTwsIsCurrentConnect() {
        // Online and current: true. Online but connected to another phone: toast, trace, false.
        // Offline: "no connected headset" toast, trace, false. It also refreshes isCurrentTws
        // along the way.
        if (isOnline) {//当前耳机在线
            isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
            if (isCurrentTws) {
                return true;
            } else {
                ToastManager.showToast("当前耳机正在和其它手机设备连接");
                traceSlipPageOtherDevice();
                return false;
            }
        } else {
            ToastManager.showToast("当前无已连接的耳机设备");
            traceSlipPageOffline();
            return false;
        }
    }

    /**
     * 按接口返回的电量状态判断耳机是否在线
     */
    private boolean isOnLine() {
        if (mTWSDetailInfo != null && (mTWSDetailInfo.getBattery_info_left().getBattery_status() == 0
                || mTWSDetailInfo.getBattery_info_right().getBattery_status() == 0)) {
            return true;
        }
        return false;
    }

    /**
     * 设置听模式和入耳即听是否可操作
     */
    private void isEnableOperate(boolean enable) {
        mLlListenModel.setEnabled(enable);
        mCbAutoListen.setEnabled(enable);
    }

    /**
     * 操作入耳即听
     */
    private void isEnableCheckBox(boolean enable) {
        mCbAutoListen.setEnabled(enable);
    }

    /**
     * 设置检查更新是否可操作
     */
    private void isEnableCheckUpdate(boolean enable) {
        mLlCheckUpdate.setEnabled(enable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_activity_tws_baseset);
        findViewById(R.id.iv_back_tws_base_set).setOnClickListener(this);
        mIvLeft = findViewById(R.id.iv_left);
        mBvLeft = findViewById(R.id.bv_left);
        mTvBatteryLeft = findViewById(R.id.tv_battery_left);
        mTvUnconnectLeft = findViewById(R.id.tv_unconnect_left);
        mIvRight = findViewById(R.id.iv_right);
        mBvRight = findViewById(R.id.bv_right);
        mTvBatteryRight = findViewById(R.id.tv_battery_right);
        mTvUnconnectRight = findViewById(R.id.tv_unconnect_right);
        mTVCheckUpdate = findViewById(R.id.tv_check_update);
        mTvDeviceModelName = findViewById(R.id.tv_device_model_name);
        mLlDeviceInfo = findViewById(R.id.ll_device_info);
        mLlDeviceInfo.setOnClickListener(this);
        mCbAutoListen = findViewById(R.id.cb_auto_listen);
        // The checkbox's click goes to onClick, which has no branch for it. The change listener
        // set in checkBoxChangeListener does the work.
        mCbAutoListen.setOnClickListener(this);
        mLlListenModel = findViewById(R.id.ll_listen_model);
        mTvListenModel = findViewById(R.id.tv_listen_model);
        mLlListenModel.setOnClickListener(this);
        mLlUseHelp = findViewById(R.id.ll_use_help);
        mLlUseHelp.setOnClickListener(this);
        mLlCheckUpdate = findViewById(R.id.ll_check_update);
        mLlCheckUpdate.setOnClickListener(this);
        mTvRemoveBind = findViewById(R.id.tv_remove_bind);
        mTvRemoveBind.setOnClickListener(this);
        int statusBarHeight = BaseUtil.getStatusBarHeight(this);
        View ll_title = findViewById(R.id.cl_title_layout);
        // Puts the status bar height into the title bar's top padding so the title sits below it.
        // Right and bottom padding are set to 0.
        ll_title.setPadding(ll_title.getPaddingLeft(), statusBarHeight, 0, 0);
        // tws_id is optional. A missing or empty value falls back to the headset connected now,
        // and that may also be empty.
        if (getIntent() != null && getIntent().hasExtra("tws_id")) {
            mTwsId = getIntent().getStringExtra("tws_id");
        }
        BleLog.d("TwsBaseSetActivity", "mTwsId=" + mTwsId);
        if (TextUtils.isEmpty(mTwsId)) {
            mTwsId = TWSManger.getInstance().getCurrentTwsId();
        }
        //判断是否是当前连接状态
        isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
        // Listeners are registered here, before onStart fetches data, so headset callbacks that
        // arrive during the fetch are still handled.
        initWatchTwsListener();
        //设置组件的各种监听
        checkBoxChangeListener();
        checkOtaStateListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetches again each time the screen becomes visible, for example after returning from the
        // listen-mode or OTA screen, so changes made there show here.
        getData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the double-low dialog closes on pause; the other dialogs stay. Its time was already
        // saved, so it does not come back the same day.
        if (mCheckNewVersionDialog != null && mCheckNewVersionDialog.isShowing()) {
            mCheckNewVersionDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters every TWSManger listener added with this activity as owner.
        TWSManger.getInstance().removeListeners(this);
        super.onDestroy();
        tracePageExit();
        //弹框消失
        if (mCheckNewVersionDialog != null && mCheckNewVersionDialog.isShowing()) {
            mCheckNewVersionDialog.dismiss();
        }
        if (mUpdateNewVersionFailureDialog != null && mUpdateNewVersionFailureDialog.isShowing()) {
            mUpdateNewVersionFailureDialog.dismiss();
        }
        if (mUpdateFailureNoPowerDialog != null && mUpdateFailureNoPowerDialog.isShowing()) {
            mUpdateFailureNoPowerDialog.dismiss();
        }
        if (mTwsRemoveBindDialog != null && mTwsRemoveBindDialog.isShowing()) {
            mTwsRemoveBindDialog.dismiss();
        }

    }

    /**
     * 显示检查新版本的Dialog，提示用户检查更新
     */
    private void showCheckNewVersionDialog(final Context context, String dialogText) {
        // Built once and then reused. The text from the first call stays, so later calls with
        // different text still show the original content.
        if (mCheckNewVersionDialog == null) {
            mCheckNewVersionDialog = new BindTwsDialog.Builder(this, R.style.DialogStyle)
                    .setTitleText(getString(R.string.tws_update_check_new_version))
                    .setFirstImageViewVisible(false)
                    .setFirstTextVisible(true)
                    .setFirstTextContent(dialogText)
                    .setSecondTextVisible(false)
                    .setVisibleLoading(false)
                    .setBingText(getString(R.string.tws_immediately_check_upgrade))
                    .setTwsBuildDialogListener(new BindTwsDialog.TwsBuildDialogListener() {
                        @Override
                        public void onBindClick() {
                            // Opens the OTA screen; this dialog is not dismissed here.
                            TwsOtaActivity.startActivity(context);
                        }

                        @Override
                        public void onClose() {

                        }
                    })
                    .create();
            // A tap outside does not close it; only its buttons do.
            mCheckNewVersionDialog.setCanceledOnTouchOutside(false);
        }
        if (!mCheckNewVersionDialog.isShowing()) {
            mCheckNewVersionDialog.show();
        }
    }

    private void showUpdateNewVersionFailureDialog(final Context context, String dialogText) {
        // Built lazily and reused like the check dialog, so only the first call's text is kept.
        if (mUpdateNewVersionFailureDialog == null) {
            mUpdateNewVersionFailureDialog = new BindTwsDialog.Builder(this, R.style.DialogStyle)
                    .setTitleText(getString(R.string.tws_update_check_new_version_failure))
                    .setFirstImageViewVisible(false)
                    .setFirstTextVisible(true)
                    .setFirstTextContent(dialogText)
                    .setSecondTextVisible(false)
                    .setVisibleLoading(false)
                    .setBingText(getString(R.string.tws_ota_upgrade))
                    .setTwsBuildDialogListener(new BindTwsDialog.TwsBuildDialogListener() {
                        @Override
                        public void onBindClick() {
                            TwsOtaActivity.startActivity(context);
                        }

                        @Override
                        public void onClose() {

                        }
                    })
                    .create();
            mUpdateNewVersionFailureDialog.setCanceledOnTouchOutside(false);
        }
        if (!mUpdateNewVersionFailureDialog.isShowing()) {
            mUpdateNewVersionFailureDialog.show();
        }
    }

    /**
     * 更新检查失败
     */
    private void showUpdateFailureNoPowerDialog(final Context context) {
        // The content is fixed; context is used only to load the low-power message.
        if (mUpdateFailureNoPowerDialog == null) {
            mUpdateFailureNoPowerDialog = new BindTwsDialog.Builder(this, R.style.DialogStyle)
                    .setTitleText(getString(R.string.tws_update_check_new_version_failure))
                    .setFirstImageViewVisible(true)
                    .setFirstImageResource(R.drawable.smart_device_tws_update_power_not_enough)
                    .setFirstTextVisible(false)
                    .setSecondTextVisible(true)
                    .setSecondTextContent(context.getString(R.string.tws_update_failure_power_not_enough))
                    .setVisibleLoading(false)
                    .setBingText(getString(R.string.tws_check_upgrade_know))
                    .setTwsBuildDialogListener(new BindTwsDialog.TwsBuildDialogListener() {
                        @Override
                        public void onBindClick() {
                            // The button here only closes the dialog, because nothing can be done
                            // until the bud is charged.
                            mUpdateFailureNoPowerDialog.dismiss();
                        }

                        @Override
                        public void onClose() {

                        }
                    })
                    .create();
            mUpdateFailureNoPowerDialog.setCanceledOnTouchOutside(false);
        }
        if (!mUpdateFailureNoPowerDialog.isShowing()) {
            mUpdateFailureNoPowerDialog.show();
            // The flag is set only when the dialog really appears, which the battery callback
            // checks before showing it again.
            isShowNoPowerDialog = true;
        }
    }

    /**
     * Unbind confirmation dialog. showRemoveBindDialog builds it on first use, and onDestroy
     * dismisses it.
     */
    private TwsCheckUpdateCommonDialog mTwsRemoveBindDialog;

    /**
     * 展示解除绑定的确认弹框
     */
    private void showRemoveBindDialog() {
        if (mTwsRemoveBindDialog == null) {
            mTwsRemoveBindDialog = new TwsCheckUpdateCommonDialog.Builder(this)
                    .setTopImageVisible(true)
                    .setTopImageResource(R.drawable.smart_device_tws_update_power_not_enough)
                    .setTitleText(getString(R.string.tws_remove_bind_dialog_title))
                    .setContentText(getString(R.string.tws_remove_bind_dialog_content))
                    .setConfirmText(getString(R.string.tws_remove_bind_dialog_confirm))
                    .setCancelText(getString(R.string.tws_remove_bind_dialog_cancel))
                    .setViewPlaceHeightOne(true)
                    .setSingleConfirmTextVisible(false)
                    .setViewPlaceHeightSecond(false)
                    .setViewPlaceHeightThird(true)
                    .setOnCheckUpdateListener(new TwsCheckUpdateCommonDialog.OnCheckUpdateListener() {
                        @Override
                        public void onClickCancel() {
                            traceClickUnbindCancel();
                            mTwsRemoveBindDialog.cancel();
                        }

                        @Override
                        public void onClickConfirm() {
                            traceClickUnbindConfirm();
                            // removeBind works asynchronously, so the dialog closes right away
                            // whatever the server later answers.
                            removeBind();
                            mTwsRemoveBindDialog.cancel();
                        }
                    })
                    .create();
        }
        // Set on every call, not only when the dialog is built.
        mTwsRemoveBindDialog.setCanceledOnTouchOutside(false);
        if (!mTwsRemoveBindDialog.isShowing()) {
            // The view trace is sent only when the dialog is actually shown.
            traceShowUnbindDialog();
            mTwsRemoveBindDialog.show();
        }
    }

    /**
     * 移除用户绑定
     */
    private void removeBind() {
        // Checks again, using the loaded record and a fresh connection check, whether another
        // phone holds the headset. Example: left status 0 and not connected here gives the toast.
        // Both sides at -1 go on to delete.
        TWSDetailInfo.BatteryInfoLeftBean batteryInfoLeft;
        TWSDetailInfo.BatteryInfoRightBean batteryInfoRight;
        if (mTWSDetailInfo == null) {
            ToastManager.showToast("数据异常，请退出重试");
            return;
        }
        batteryInfoLeft = mTWSDetailInfo.getBattery_info_left();
        batteryInfoRight = mTWSDetailInfo.getBattery_info_right();
        //当前的耳机在线但并不是本机连接中的耳机
        if (!TWSManger.getInstance().isCurrentTws(mTwsId)
                && ((batteryInfoLeft != null && batteryInfoLeft.getBattery_status() == 0)
                || (batteryInfoRight != null && batteryInfoRight.getBattery_status() == 0))) {
            ToastManager.showToast("当前耳机正在和其它手机设备连接");
            traceSlipPageOtherDevice();
        } else {
            //调用解绑接口，成功后通知设备解绑
            String twsId;
            if (TextUtils.isEmpty(mTwsId)) {
                // Falls back to the current headset id when no id was resolved.
                twsId = TWSManger.getInstance().getCurrentTwsId();
            } else twsId = mTwsId;
            // Deletes on the server first. Only on success does it unbind locally and close the
            // screen. On failure it shows a toast and the screen stays open.
            TWSConnectRequest.deleteTws(twsId, new IDataCallBack<Boolean>() {
                @Override
                public void onSuccess(@Nullable Boolean object) {
                    traceUnBindDeviceSucceed();
                    //本地解绑耳机
                    TWSManger.getInstance().unBindHeadset(twsId);
                    finish();
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    traceUnBindDeviceFailure();
                    ToastManager.showToast("解除绑定失败");
                }
            });
        }
    }

    private void traceClickUnbindConfirm() {
        //解绑弹框点击确定
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Unbind dialog button events use the "dialogClick" service, with currPage "xyTWSdisbond"
        // and a separate meta id per button.
        builder.setMetaId(26098).setServiceId("dialogClick").put("currPage", "xyTWSdisbond").send();
    }

    private void traceClickUnbindCancel() {
        //解绑弹框点击取消
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26099).setServiceId("dialogClick").put("currPage", "xyTWSdisbond").send();
    }


    /**
     * 显示解绑弹框
     */
    private void traceShowUnbindDialog() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // The sn value comes from getCurrentTraceSn, so it is empty until the record loads.
        builder.setMetaId(26097).setServiceId("dialogView").put("currPage", "xyTWSdisbond").put("sn", getCurrentTraceSn()).send();
    }

    /**
     * 消除绑定失败
     */
    private void traceUnBindDeviceFailure() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Result and error states use the "slipPage" service with exploreType "2" and currPage
        // "xyTWSsetup".
        builder.setMetaId(26096).setServiceId("slipPage").put("exploreType", "2").put("currPage", "xyTWSsetup").send();
    }

    /**
     * 消除绑定成功
     */
    private void traceUnBindDeviceSucceed() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // msgID carries the headset id that was just unbound, because mTwsId does not change after
        // deletion.
        builder.setMetaId(26095).setServiceId("slipPage").put("exploreType", "2").put("currPage", "xyTWSsetup").put("msgID", mTwsId).put("sn", getCurrentTraceSn()).send();
    }

    /**
     * 耳机离线
     */
    private void traceSlipPageOffline() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26093).setServiceId("slipPage").put("exploreType", "2").put("currPage", "xyTWSsetup").send();
    }

    /**
     * 连接的是其它设备
     */
    private void traceSlipPageOtherDevice() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.setMetaId(26094).setServiceId("slipPage").put("exploreType", "2").put("currPage", "xyTWSsetup").send();
    }


    /**
     * 点击设置项埋点
     */
    final void traceClickSetMode(String moduleName, String type) {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // type is empty except for the auto-listen toggle, which passes its new state on success.
        builder.click(26088).put("currPage", "xyTWSsetup").put("item_name", moduleName).put("type", type).put("msgID", mTwsId).send();
    }

    /**
     * 点击解绑按钮
     */
    private void traceClickUnbindButton() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Sent on every unbind tap, before the check for another phone, so it also counts taps
        // that get turned away.
        builder.click(26089).put("currPage", "xyTWSsetup").put("msgID", mTwsId).send();
    }


    /**
     * 退出设置页
     */
    private void tracePageExit() {
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Sent from onDestroy, so every screen exit is recorded.
        builder.pageExit(26086).send();
    }

    /**
     * 设置页展示埋点
     */
    private void tracePageView(TWSDetailInfo response) {
        boolean isNeedListen = response.getListen_mode() == 1;
        // Uses the same rule as the listen-mode label: the scene title when scene_status is 1,
        // otherwise "无".
        String contentType = mTWSDetailInfo.getScene_status() == 1 ? response.getScene_title() : "无";
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        String productId = response.getProduct_id();
        builder.pageView(26085, "xyTWSsetup");
        builder.put("currPage", "xyTWSsetup").put("productType", productId)
                .put("isPlay", isNeedListen + "").put("contentType", contentType)
                .put("sn", getCurrentTraceSn()).put("msgID", mTwsId).send();

    }

    /**
     * 获取当前的耳机的Sn码 左耳,右耳
     */
    private String getCurrentTraceSn() {
        // Example: left "A1" and right "B2" give "A1,B2". Left empty and right "B2" give "B2".
        // Both empty, or no record loaded, give "".
        String traceSn = "";
        if (mTWSDetailInfo != null) {
            String leftSn = mTWSDetailInfo.getSn_left();
            String rightSn = mTWSDetailInfo.getSn_right();

            if (TextUtils.isEmpty(leftSn) || TextUtils.isEmpty(rightSn)) {
                return TextUtils.isEmpty(leftSn) ? (TextUtils.isEmpty(rightSn) ? "" : rightSn) : leftSn;
            }
            // The char ',' joins the two strings, so the result has no spaces.
            traceSn = leftSn + ',' + rightSn;
        }
        return traceSn;
    }
}
