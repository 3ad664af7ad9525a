/*
 * Runs the login screen. On start it prompts for notifications or Bluetooth, and on a login tap it
 * opens an external login flow for a result. A tap must pass a network check, a 500 ms double-tap
 * guard and the loginInProgress flag before startAuthorization sets that flag and starts the flow
 * with request code 272. onActivityResult sends a successful 272 result to requestXmlySsoToken and
 * anything else to onLoginCanceled. The callback classes receive this fragment, and its final
 * package-visible methods (token handling, device registration, secret, device list and profile
 * fetches) are the steps they can call. EventBus delivers PushResetEvent, which re-runs SDK setup
 * through resetLoginState.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.config2.DebugHelper;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.feature.smarthome.SmartHomeHelper;
import com.aldazo.evtaria.speakerclient.push.PushResetEvent;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.report.event.LoginReporter;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.utils.AppInitializer;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.NetworkUtils2;
import com.aldazo.evtaria.speakerclient.utils.OnStartChecker;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.sylador.ting.android.framework.smartdevice.data.bean.XmlyAuth2SsoTokenBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于授权登录与不处于登录状态时显示。
 */
public class XYLoginFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        AppMethodBeat.i(72565);
        super.initArguments(arguments);
        // getBoolean is called on arguments directly, so a non-null Bundle is required. A true
        // change_environment value re-runs the same setup as a push reset.
        if (arguments.getBoolean("change_environment")) {
            resetLoginState();
        }
        AppMethodBeat.o(72565);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(71806);
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.btn_debug_dialog).setOnClickListener(this);
        // Only one prompt is shown here. When notifications are off, the Bluetooth check moves to
        // that dialog's cancel button, so the two prompts come one after the other.
        if (!PushUtils.areNotificationsEnabled2(getContext())) {
            showNotificationDisabledDialog();
        } else if (!isBluetoothEnabled()) {
            showBluetoothDialog();
        }
        findViewById(R.id.btn_get_deviceid).setOnLongClickListener(new DeviceIdCopyListener(this));
        AppMethodBeat.o(71806);
    }


    @Override
    protected void loadData() {
        AppMethodBeat.i(71818);
        super.loadData();
        AppMethodBeat.o(71818);
    }



    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        AppMethodBeat.i(72571);
        super.onActivityCreated(bundle);
        // EventBus throws if an object is registered twice, so the check guards against a repeated
        // onActivityCreated.
        if (!EventBus.getDefault().isRegistered(XYLoginFragment.this)) {
            EventBus.getDefault().register(XYLoginFragment.this);
        }
        AppMethodBeat.o(72571);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(71823);
        // 272 is the code startAuthorization passes. A non-OK result, or any other code, counts as
        // a cancel and clears loginInProgress.
        if (resultCode == Activity.RESULT_OK
                && requestCode == 272) {
            requestXmlySsoToken();
        } else {
            onLoginCanceled();
        }
        AppMethodBeat.o(71823);
    }

    @Override
    public void onAttach(Activity activity) {
        AppMethodBeat.i(71710);
        super.onAttach(activity);
        // The flag is set on the host activity's window, not on this fragment's views.
        Window window = activity.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppMethodBeat.o(71710);
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(71816);
        // The click is recorded before any branch, so clicks the guards reject are recorded too.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == R.id.login_button) {
            if (NetworkUtils2.isNetworkConnected()) {
                // 防止重复点击
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    AppMethodBeat.o(71816);
                    return;
                }
                // This is updated before the in-progress check, so a tap rejected with the
                // in-progress toast still restarts the 500 ms window.
                lastClickTime = SystemClock.elapsedRealtime();

                // In this class, onLoginCanceled and onLoginFailed clear the flag; until then,
                // further taps only show a toast.
                if (loginInProgress) {
                    showToast(R.string.xmly_logining);
                    AppMethodBeat.o(71816);
                    return;
                }
                if (v.getId() == R.id.login_button) {
                    LoginReporter.reportLoginClick();
                    startAuthorization();
                }
            } else {
                showToast(R.string.network_not_good);
            }
        } else if (v.getId() == R.id.btn_debug_dialog ) {
            // && evaluates left to right, so registerClick runs on every debug tap even when
            // debugEnabled is false; the dialog opens only when both are true.
            if(DebugHelper.getInstance().registerClick()
                && DebugHelper.debugEnabled) {
                DebugHelper.getInstance().showDebugDialog(getActivity(), false);
            }
        }
        AppMethodBeat.o(71816);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(72574);
        super.onDestroy();
        // This pairs with the registration in onActivityCreated, so the bus stops holding this
        // fragment after it is destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppMethodBeat.o(72574);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Delivered on the main thread, where the SDK setup in resetLoginState runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushResetEvent event) {
        AppMethodBeat.i(72579);
        resetLoginState();
        AppMethodBeat.o(72579);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        AppMethodBeat.i(71826);
        // Only request code 0 with its first permission granted restarts authorization; a denial
        // or an empty result does nothing.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startAuthorization();
        }
        AppMethodBeat.o(71826);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(71809);
        super.onResume();
        //重新打开app后检查用户是否已经打开蓝牙。
        if (bluetoothDialogPending && !isBluetoothEnabled()) {
            showBluetoothDialog();
        }
        AppMethodBeat.o(71809);
    }




    /**
     * Built once in ajc$preClinit. The two dialog descriptors name the same show() method and
     * differ only in their last argument.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart bluetoothDialogJoinPoint;
    private static JoinPoint.StaticPart bluetoothSettingsJoinPoint;

    static {
        AppMethodBeat.i(72613);
        ajc$preClinit();
        AppMethodBeat.o(72613);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(72615);
        Factory factory = new Factory("XYLoginFragment.java", XYLoginFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment", "android.view.View", "v", "", "void"), 135);
        bluetoothDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 409);
        bluetoothSettingsJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 438);
        AppMethodBeat.o(72615);
    }

    /**
     * In this class only startAuthorization sets this, always to 1. onLoginCanceled shows the
     * login message for 1 and the register message for any other value.
     */
    private int loginMode;
    private long lastClickTime;
    /**
     * These flags are package-visible, so the callback classes in this package can read or change
     * them.
     */
    boolean loginInProgress;
    boolean bluetoothDialogPending;

    private boolean isBluetoothEnabled() {
        AppMethodBeat.i(71904);
        BluetoothAdapter bleAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth hardware has no default adapter, so null counts as disabled.
        if (bleAdapter == null || !bleAdapter.isEnabled()) {
            AppMethodBeat.o(71904);
            return false;
        }
        AppMethodBeat.o(71904);
        return true;
    }


    private void onLoginCanceled() {
        AppMethodBeat.i(71868);
        loginInProgress = false;
        // Example: after startAuthorization, loginMode is 1, so a cancel shows
        // account_login_canceled.
        int strId = loginMode == 1 ?
                R.string.account_login_canceled : R.string.account_register_canceled;
        showToastMainThread(strId);
        AppMethodBeat.o(71868);
    }

    private void requestXmlySsoToken() {
        AppMethodBeat.i(71834);
        XimalayaApiClient.requestXmlyLogin(new SsoLoginCallback(this));
        AppMethodBeat.o(71834);
    }


    /**
     * Being final and package-private, callbacks in this package can call this, but subclasses
     * cannot replace it.
     */
    final void onLoginFailed() {
        AppMethodBeat.i(71838);
        loginInProgress = false;
        showToastMainThread(R.string.xiami_login_fail);
        AppMethodBeat.o(71838);
    }


    final void registerXYDevice() {
        AppMethodBeat.i(71882);
        // The startup check and phone-number refresh are started before the XY registration
        // request.
        OnStartChecker.checkOnStart2();
        AccountManager.refreshPhoneNumber();
        OrionClient.getInstance().mobileRegisterXY(new XYRegisterCallback(this));
        AppMethodBeat.o(71882);
    }



    private void showNotificationDisabledDialog() {
        AppMethodBeat.i(71900);
        CommonDialog dialog = DialogUtils.createTwoButtonDialog(getContext(),
                "温馨提示", "检测到您的通知栏被禁用，建议您开启", "前往", new ConfirmDialogListener(this), "取消", (dialog1, which) -> {
            AppMethodBeat.i(72583);
            if (!isBluetoothEnabled()) {
                showBluetoothDialog();
            }
            AppMethodBeat.o(72583);
        });
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        // Neither outside taps nor the back key close the dialog, so the user must pick a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The join point is made before show(), and afterDialogShow runs in finally, so the dialog
        // is recorded even if show() throws.
        JoinPoint makeJP = Factory.makeJP(bluetoothDialogJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(71900);
        }
    }


    private void showBluetoothDialog() {
        AppMethodBeat.i(71908);
        CommonDialog dialog = DialogUtils.createTwoButtonDialog(getContext(),
                "请开启手机蓝牙", "开启手机蓝牙后，请返回App，小雅Nano才可以进行联网哦", "去开启", new BluetoothSettingsListener(this), "取消", (dialog1, which) -> bluetoothDialogPending = false);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.red);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint makeJP = Factory.makeJP(bluetoothSettingsJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(71908);
        }
    }

    final void fetchAppClientSecret() {
        AppMethodBeat.i(71885);
        OrionClient.getInstance().getAppClientSecret(new XYSecretCallback(this));
        AppMethodBeat.o(71885);
    }

    final void fetchDeviceList() {
        AppMethodBeat.i(71888);
        AppLogger.infoAndRecord("XYLoginFragment", "通过xmly token获取到小雅token成功后检查音响设备列表");
        OrionClient.getInstance().getDeviceList(new XYDeviceListCallback(this));
        AppMethodBeat.o(71888);
    }



    private void resetLoginState() {
        AppMethodBeat.i(72582);
        // Re-runs the SDK setup in a fixed order: the Orion SDK first (with true), then open SDK
        // config, crash reporting, tracing and smart home binding.
        AppInitializer.initOrionSdk(true);
        AppInitializer.initOpenSdkConfig();
        AppInitializer.initCrashReport();
        AppInitializer.initTrace();
        SmartHomeHelper.bindSmartHome();
        AppMethodBeat.o(72582);
    }

    /**
     * 获取用户信息。
     */

    final void fetchXmlyProfile() {
        AppMethodBeat.i(71891);
        // A uid of 0 is taken as no user, and no request is made.
        Long uid = com.aldazo.evtaria.xmlogin.account.LoginManager.getUid2();
        if (uid != 0) {
            // The application context is passed, so the request does not hold the activity.
            DataFetcher.fetchUserInfo(SpeakerApp.mAppInstance.getApplicationContext(), String.valueOf(uid), new XYUserInfoListener(this));
        }
        AppMethodBeat.o(71891);
    }

    /**
     * synchronized on this fragment, so the flag and mode are set together before the login
     * activity is launched.
     */
    synchronized void startAuthorization() {
        AppMethodBeat.i(71830);
        loginInProgress = true;
        loginMode = 1;
        // 272 must match the code onActivityResult checks, or every result is handled as a cancel.
        LoginManager.loginForResult(getActivity(), 272);
        AppMethodBeat.o(71830);
    }





    public void onXmlyTokenReceived(XmlyAuth2SsoTokenBean authBean) {
        AppMethodBeat.i(71876);
        try {
            // Locks on the bean class, so concurrent calls store their token fields one at a time
            // instead of mixing values from different beans.
            synchronized (XmlyAuth2SsoTokenBean.class) {
                AppLogger.infoAndRecord("XYLoginFragment", "注册XMLY的用户信息");
                // A null bean or an invalid session stores nothing; finally still closes the
                // AppMethodBeat bracket.
                if (authBean == null || !authBean.isSessionValid()) {
                    return;
                }
                Constant.saveXmlyUid(authBean.getUid());
                Constant.saveXMLYAccessToken(authBean.getToken());
                Constant.saveXYDeviceID(authBean.getDeviceId());
                Constant.saveXMLYAppScope(authBean.getScope());
                Constant.saveXMLYAccessTokenExpiresTime(authBean.getExpiresIn());

                AccessTokenManager manager = AccessTokenManager.getInstanse();
                // AccessTokenManager gets the same token, uid and expiry that Constant holds, plus
                // the refresh token, which Constant does not store.
                manager.setAccessTokenAndUid(authBean.getToken(), authBean.getRefreshToken(), authBean.getExpiresIn(), authBean.getUid());


                // The OS token request starts while the lock is held. Its result goes to
                // DataCallback, which is given this fragment.
                XimalayaApiClient.fetchOsAccessToken(authBean, new DataCallback(this));
            }
        } finally {
            AppMethodBeat.o(71876);
        }
    }
}
