/*
 * Launch screen that decides where the user goes next. onCreate and onNewIntent both call
 * checkTaskRootAndRoute. A non-root instance only forwards a deep link and finishes; the root
 * instance continues straight on when privacy is already agreed, or shows the privacy dialog.
 * Accepting that dialog stores agreement, initialises services, push and receivers, then routes by
 * login state, first asking for phone-state permission if it was never requested. Logged-out users
 * go to login; logged-in users request the client secret, while checkDevicesAndRoute reads the
 * speaker list and ends in onDevicesLoaded, which opens device pairing or the guide.
 */
package com.aldazo.evtaria.speakerclient;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.config.SmartDeviceInit;
import com.aldazo.evtaria.speakerclient.push.NotificationClickReceiver;
import com.aldazo.evtaria.speakerclient.push.PushReceiver;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.GuideLauncher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.utils.AppInitializer;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.aldazo.evtaria.speakerclient.utils.PushManager;
import com.aldazo.evtaria.speakerclient.utils.StartupTimer;
import com.aldazo.evtaria.speakerclient.utils.ThreadPoolManager;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.lib.log.upload.LogUploadManager;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.sdk.orion.utils.Constant;
import com.tencent.liteav.trtcvideocalldemo.TrtcManager;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.sylador.ting.android.permission.XPermission;
import com.sylador.ting.android.smartdevice.SmartDeviceApplication;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;
import com.ximalaya.ting.android.xdeviceframework.util.DownloadPathManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.support.Dialogs;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SplashActivity extends Activity {
    /**
     * Static join-point parts built once in the static initialiser; the dialog show methods pass
     * them to PluginAgent after each dialog is shown.
     */
    private static JoinPoint.StaticPart privacyDialogShowPointcut;
    private static JoinPoint.StaticPart permissionDialogShowPointcut;
    private static JoinPoint.StaticPart commonDialogShowPointcut;

    static {
        AppMethodBeat.i(53966);
        initPointcuts();
        AppMethodBeat.o(53966);
    }

    /**
     * Each receiver field is null unless it has been assigned; onDestroy unregisters only the
     * non-null ones.
     */
    PingReceiver pingReceiver;
    PushReceiver pushReceiver;
    NetworkStatusReceiver networkStatusReceiver;
    NotificationClickReceiver notificationClickReceiver;

    /**
     * Static forwarder that lets package-level callback classes reach the package-private
     * onDevicesLoaded.
     */
    static void onDevicesLoadedOf(SplashActivity activity, List list) {
        AppMethodBeat.i(53947);
        activity.onDevicesLoaded(list);
        AppMethodBeat.o(53947);
    }

    private static void initPointcuts() {
        AppMethodBeat.i(53970);
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        privacyDialogShowPointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.pop.UserPrivacyAgreementDialog", "", "", "", "void"), 354);
        permissionDialogShowPointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 386);
        commonDialogShowPointcut = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 434);
        AppMethodBeat.o(53970);
    }

    private void fetchAppClientSecret() {
        AppMethodBeat.i(53897);
        // The result is handled by ClientSecretCallback, which keeps a reference to this activity.
        OrionClient.getInstance().getAppClientSecret(new ClientSecretCallback(this));
        AppMethodBeat.o(53897);
    }

    private void loadUserAccount() {
        AppMethodBeat.i(53924);
        // A uid of 0 means no user info is fetched; the Long is unboxed, so getUid2 must not
        // return null.
        Long uid = LoginManager.getUid2();
        if (uid.longValue() != 0) {
            DataFetcher.fetchUserInfo(SpeakerApp.mAppInstance, String.valueOf(uid), new UserInfoCallback(this));
        }
        AppMethodBeat.o(53924);
    }

    private void initAfterPrivacyAgreed() {
        AppMethodBeat.i(53893);
        // This path covers a returning user who already agreed. SpeakerApp.onCreate has already
        // run the service initialisation for that case, so only log upload, the Android ID, push,
        // receivers and routing happen here.
        if (((Boolean) PreferenceFactory.getService().privacyAgreed().get()).booleanValue()) {
            LogUploadManager.getInstance().startUploadLog(0);
            reportAndroidId();
            PushManager.init(this);
            registerDeviceStatusListener();
            routeByLoginState();
        } else {
            // A first run, or a user who refused earlier, sees the dialog again and goes no
            // further until they choose.
            showPrivacyDialog();
        }
        AppMethodBeat.o(53893);
    }

    /**
     * Repeats the agreed branch of SpeakerApp.onCreate, which was skipped at process start because
     * agreement had not yet been stored.
     */
    private void initServices() {
        AppMethodBeat.i(53911);
        AppInitializer.initPostLaunch();
        AppInitializer.initAccountServices();
        new Thread(AppInitializer::initBackgroundServices).start();
        AppMethodBeat.o(53911);
    }

    private void registerDeviceStatusListener() {
        AppMethodBeat.i(53906);
        // Receiver registration runs on a pool thread, not on the main thread.
        ThreadPoolManager.getInstance().execute(new ReceiverRegistrar(this));
        AppMethodBeat.o(53906);
    }

    private void initTrtc() {
        AppMethodBeat.i(53925);
        // Mirrors SpeakerApp's TrtcManager setup but uses the splash-side name and permission
        // providers.
        TrtcManager.getInstance().init(getApplication(), new SplashUserNameProvider(this));
        TrtcManager.getInstance().setPermissionProvider(new SplashPermissionProvider(this));
        AppMethodBeat.o(53925);
    }

    private boolean isPermissionApplied() {
        AppMethodBeat.i(53922);
        // The flag is stored as the string "true"; a missing key fails the comparison and counts
        // as not applied.
        boolean equals = TextUtils.equals(SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).getString("isShowApplyPermission"), "true");
        AppMethodBeat.o(53922);
        return equals;
    }

    private void reportAndroidId() {
        AppMethodBeat.i(53927);
        try {
            // Reads ANDROID_ID into ConfigHolder; any exception is only logged, so a failure here
            // never blocks startup.
            String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
            ConfigHolder.getInstance().setValue(androidId);
        } catch (Exception e) {
            Log.e("SplashActivity", "get androidId " + e.getMessage());
        }
        AppMethodBeat.o(53927);
    }

    private void routeByLoginState() {
        AppMethodBeat.i(53896);
        if (AccountManager.isLoggedIn()) {
            fetchAppClientSecret();
        } else {
            gotoLogin();
        }
        AppMethodBeat.o(53896);
    }

    private void handleJumpIntent() {
        AppMethodBeat.i(53899);
        Intent intent = getIntent();
        // Only VIEW intents that carry data are forwarded, and the "page" query parameter is
        // passed on as is, so it may be null.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                JumpUtil.goToH5Where(data.getQueryParameter("page"));
            }
        }
        AppMethodBeat.o(53899);
    }

    final void gotoLogin() {
        AppMethodBeat.i(53900);
        // Opens the login fragment inside the fragment container, then finishes this activity with
        // no transition animation, so splash does not stay on the back stack.
        startActivity(ContainsFragmentActivity.getStartIntent(this, XYLoginFragment.class, getString(R.string.app_name), true));
        finish();
        overridePendingTransition(0, 0);
        AppMethodBeat.o(53900);
    }

    private void showPrivacyDialog() {
        AppMethodBeat.i(53909);
        // Accept handler. Agreement is stored first so that later reads of the preference see
        // true. The steps that follow mirror SpeakerApp's agreed branch. Routing waits for the
        // phone-permission dialog unless it was already shown once. The database is created only
        // if SpeakerApp did not create it.
        Dialog privacyDialog = DialogUtils.createChoiceDialog(this, (dialogInterface, which) -> {
            AppMethodBeat.i(53943);
            PreferenceFactory.getService().privacyAgreed().put(true);
            DownloadPathManager.initialize(this);
            reportAndroidId();
            initServices();
            PushManager.init(this);
            registerDeviceStatusListener();
            if (isPermissionApplied()) {
                routeByLoginState();
            } else {
                showApplyPermissionDialog();
            }
            initTrtc();
            SpeakerApp.getSpeakerApp().initWebViewLoadUrlListener();
            if (SpeakerApp.daoSession == null) {
                SpeakerApp.getSpeakerApp().initGreenDaoHelper();
            }
            AppMethodBeat.o(53943);
        }, (dialogInterface, which) -> {
            AppMethodBeat.i(53940);
            PreferenceFactory.getService().privacyAgreed().put(false);
            PermissionUtil2.onContactsDenied(this);
            AppMethodBeat.o(53940);
        });
        // The join point is built before show, and the finally block reports the dialog to
        // PluginAgent even if show throws.
        JoinPoint makeJP = Factory.makeJP(privacyDialogShowPointcut, this, privacyDialog);
        try {
            privacyDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(53909);
        }
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        AppMethodBeat.i(53864);
        AppMethodBeat.create(this);
        StartupTimer.logElapsed("SpeakerApp end - SplashActivity onCreate Start");
        super.onCreate(bundle);
        // Routing starts from onCreate, and onNewIntent repeats it for intents delivered to an
        // existing instance.
        checkTaskRootAndRoute();
        StartupTimer.logElapsed("SplashActivity onCreate end");
        GuideLauncher.registerActionListener();
        AppMethodBeat.o(53864);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        AppMethodBeat.i(53895);
        super.onDestroy();
        PushReceiver pushReceiver2 = this.pushReceiver;
        if (pushReceiver2 != null) {
            unregisterReceiver(pushReceiver2);
        }
        NetworkStatusReceiver networkStatusReceiver2 = this.networkStatusReceiver;
        if (networkStatusReceiver2 != null) {
            unregisterReceiver(networkStatusReceiver2);
        }
        PingReceiver pingReceiver2 = this.pingReceiver;
        if (pingReceiver2 != null) {
            unregisterReceiver(pingReceiver2);
        }
        NotificationClickReceiver notificationClickReceiver2 = this.notificationClickReceiver;
        if (notificationClickReceiver2 != null) {
            unregisterReceiver(notificationClickReceiver2);
        }
        // Drops the window background drawable once the receivers have been released.
        getWindow().setBackgroundDrawable(null);
        AppMethodBeat.o(53895);
    }

    @Override // android.app.Activity
    protected void onNewIntent(Intent intent) {
        AppMethodBeat.i(53888);
        super.onNewIntent(intent);
        // Replaces the stored intent so that handleJumpIntent and the category checks read the new
        // one, not the launch intent.
        setIntent(intent);
        checkTaskRootAndRoute();
        AppMethodBeat.o(53888);
    }

    @Override // android.app.Activity
    protected void onResume() {
        AppMethodBeat.i(53871);
        StartupTimer.logElapsed("SplashActivity onResume start");
        super.onResume();
        StartupTimer.logElapsed("SplashActivity onResume end");
        AppMethodBeat.o(53871);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(53913);
        super.onWindowFocusChanged(hasFocus);
        StartupTimer.logElapsed("-SplashActivity-");
        AppMethodBeat.at(this, hasFocus);
        AppMethodBeat.o(53913);
    }

    static void gotoLoginOf(SplashActivity activity) {
        AppMethodBeat.i(53949);
        activity.gotoLogin();
        AppMethodBeat.o(53949);
    }

    private void checkTaskRootAndRoute() {
        AppMethodBeat.i(53890);
        // Not being task root means the app already has a task, for example when a link is tapped
        // while the app is open. Launcher or browsable MAIN/VIEW intents still forward their page,
        // and this extra splash then finishes so the existing task shows.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if ((intent.hasCategory("android.intent.category.LAUNCHER") || intent.hasCategory("android.intent.category.BROWSABLE")) && !TextUtils.isEmpty(action) && (action.equals("android.intent.action.MAIN") || action.equals("android.intent.action.VIEW"))) {
                handleJumpIntent();
            }
            finish();
        } else {
            // Initialisation runs before the deep link is forwarded, so the page opens on top of
            // whatever routing starts.
            initAfterPrivacyAgreed();
            handleJumpIntent();
        }
        AppMethodBeat.o(53890);
    }

    private void showApplyPermissionDialog() {
        AppMethodBeat.i(53916);
        // The positive button requests the permission, then saves "true" so isPermissionApplied
        // skips this dialog next time; the negative button only dismisses it.
        Dialog permissionDialog = Dialogs.createAlertDialog(this, getResources().getString(R.string.pem_apply), "为了正常识别到手机设备和运营商号码，保证您账号登录安全，以及通话时自动停止播放，需要您授权通话权限", "我知道了", (dialogInterface, which) -> {
            AppMethodBeat.i(53937);
            requestPhonePermission();
            dialogInterface.dismiss();
            SharedPreferencesUtil.getInstance(SpeakerApp.getAppContext()).saveString("isShowApplyPermission", "true");
            AppMethodBeat.o(53937);
        }, null, (dialogInterface, which) -> {
            AppMethodBeat.i(53934);
            dialogInterface.dismiss();
            AppMethodBeat.o(53934);
        });
        // Touching outside cannot dismiss it; only a button can.
        permissionDialog.setCanceledOnTouchOutside(false);
        JoinPoint makeJP = Factory.makeJP(permissionDialogShowPointcut, this, permissionDialog);
        try {
            permissionDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP);
            AppMethodBeat.o(53916);
        }
    }

    public void checkDevicesAndRoute() {
        AppMethodBeat.i(53903);
        // A logged-in account whose access-token expiry time reads 0 is logged out and sent to
        // login instead of loading devices.
        if (AccountManager.isLoggedIn() && Constant.getXMLYAccessTokenExpiresTime().longValue() == 0) {
            AccountManager.logout();
            gotoLogin();
            AppMethodBeat.o(53903);
            return;
        }
        SmartDeviceApplication.getInstance().init(getApplication());
        SmartDeviceInit.initXMLYUserInfo();
        loadUserAccount();
        Log.d("SplashActivity", "getRegisterInfo");
        // A non-empty cached speaker list starts status polling and routes at once; otherwise the
        // list is fetched and SpeakerListCallback takes over.
        if (AccountManager.getSpeakerList() != null && AccountManager.getSpeakerList().size() > 0) {
            OrionSpeakerStatusManager.getInstance().startLoopSpeakerStatus();
            onDevicesLoaded(AccountManager.getSpeakerList());
            AppMethodBeat.o(53903);
            return;
        }
        OrionClient.getInstance().getDeviceList(new SpeakerListCallback(this));
        AppMethodBeat.o(53903);
    }

    private void requestPhonePermission() {
        AppMethodBeat.i(53918);
        String[] permissions = {"android.permission.READ_PHONE_STATE"};
        boolean hasPermissions = XPermission.hasPermissions(this, permissions);
        if (hasPermissions) {
            Log.i("SplashActivity", "XXPermissions.isHasPermission");
            // Even with the permission already granted, OPPO R9tm devices below API 23 initialise
            // push and register receivers again before routing.
            if (Build.VERSION.SDK_INT < 23 && "oppo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("oppo r9tm")) {
                PushManager.init(this);
                registerDeviceStatusListener();
            }
            routeByLoginState();
        } else {
            // The callback ignores whether the permission was granted: push, receivers and routing
            // run in every case.
            XPermission.get(this).permissions(permissions).request((isGranted, grantedList, deniedList) -> {
                AppMethodBeat.i(53932);
                PushManager.init(this);
                registerDeviceStatusListener();
                routeByLoginState();
                AppMethodBeat.o(53932);
            });
        }
        AppMethodBeat.o(53918);
    }

    final void onDevicesLoaded(List<SpeakerInfo> list) {
        // Device pairing is needed only when the list is null or empty and no selected speaker id
        // is stored. For example, an empty list with a stored id "abc" skips pairing, stores the
        // empty list and opens the guide.
        boolean needAddDevice = true;
        AppMethodBeat.i(53905);
        if (list != null && !list.isEmpty()) {
            needAddDevice = false;
        } else if (!TextUtils.isEmpty(AccountManager.getSelectedSpeakerId())) {
            needAddDevice = false;
        }
        if (needAddDevice) {
            AddDevicesActivity.startIntent(this, "", false);
            finish();
        } else {
            // Stores the list passed in, even when it is empty, before handing over to the guide.
            AccountManager.setSpeakerList(list);
            new GuideLauncher().dispatchGuide(this);
        }
        AppMethodBeat.o(53905);
    }
}
