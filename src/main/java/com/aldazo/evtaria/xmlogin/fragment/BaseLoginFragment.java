/*
 * Drives the login screens: it starts password, SMS and three third-party logins through the login
 * service's LoginManager singleton, and it sends SMS codes behind a progress dialog. The int field
 * loginType records which login is running. onAttach must run before any login call, because it
 * captures the host activity used by every call and preference write, builds the shared
 * loginCallback, and registers a flow listener with LoginRequest. Results reach finishLogin or
 * handleLoginError, which first tear down provider state through resetLoginState and then pass to
 * handleLoginResult. On success it saves the login and finishes the host activity with RESULT_OK;
 * on failure it shows a toast.
 */
package com.aldazo.evtaria.xmlogin.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.aldazo.evtaria.xmlogin.fragment.base.BaseFragment2;
import com.aldazo.evtaria.xmlogin.loginflow.LoginFlowManager;
import com.aldazo.evtaria.xmlogin.account.LoginManager;
import com.aldazo.evtaria.xmlogin.account.LoginUtil;
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil;
import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.aldazo.evtaria.xmlogin.util.LoginToolUtil;
import com.aldazo.evtaria.xmlogin.xdcs.usertracker.XdcsEventBuilder;
import com.tencent.tauth.Tencent;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.XmLoginInfo;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.lang.JoinPoint;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BaseLoginFragment extends BaseFragment2 {
    private static final String TAG = BaseLoginFragment.class.getSimpleName();
    /**
     * Read from the "login_from_oauth_sdk" argument in onAttach and passed to LoginFlowManager
     * when the flow listener is built.
     */
    private boolean fromOauthSdk;
    /**
     * Built once in onAttach and passed to every login call, so all login paths report to the same
     * listener; the password path wraps it in LoginCallbackDelegate.
     */
    com.ximalaya.ting.android.loginservice.base.ILogin.LoginListener loginCallback;
    private boolean loginInProgress = false;
    /**
     * Codes set by the entry points: 0 password, 6 SMS, and 1, 2 and 4 for loginByWeibo, loginByQq
     * and loginByWeChat. onActivityResult routes on this value, and handleLoginResult passes it to
     * LoginUtil.saveLoginInfo.
     */
    int loginType;
    /**
     * Holds the last result given to handleLoginResult, stored even when the host is already
     * finishing.
     */
    private LoginInfoModelNew loginResult;
    /**
     * Reached through the fragment held by the weak reference in sendSmsCodeInternal, so it may
     * belong to a different instance than the caller.
     */
    com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2 smsDialog;
    private com.ximalaya.ting.android.loginservice.LoginFlowListener loginEventListener;
    /**
     * Created lazily by getLoginEventListener and reused by every provider-based login.
     */
    private com.ximalaya.ting.android.loginservice.base.StrategyProvider loginDelegate;
    /**
     * Saved as the encrypted "login_account" value after a successful login.
     */
    private String phoneNumber;
    /**
     * Non-empty together with loginType 0 on an XMLoginFragment, this suppresses the failure toast
     * in handleLoginResult.
     */
    private String inputCountryCode;
    private String password;
    /**
     * Set in onAttach. getHostActivity casts it to FragmentActivity, so the host must be a
     * FragmentActivity and the fragment must be attached before any login or SMS call.
     */
    private Activity activity;

    /**
     * Both descriptors are built once by initJoinPoints from the static block; the dialog show
     * methods report against them.
     */
    private static JoinPoint.StaticPart showLoginDialogJoinPoint;
    private static JoinPoint.StaticPart showWaitingDialogJoinPoint;

    static {
        initJoinPoints();
    }

    @Nullable
    com.ximalaya.ting.android.loginservice.b.AbstractLoginProvider loginTask;
    private com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2 loginDialog;
    /**
     * The default "86" is the code for which formatPhoneNumber adds no prefix.
     */
    protected String countryCode = "86";

    public BaseLoginFragment() {

    }

    @SuppressLint("ValidFragment")
    public BaseLoginFragment(boolean canSlide, SlideView.OnFinishListener slideCallback) {
        super(canSlide, slideCallback);
    }

    @Override
    public int getContainerLayoutId() {
        return 0;
    }

    @Override
    protected String getPageLogicName() {
        return "baseLogin";
    }

    @Override
    protected void onNoContentButtonClick(View v) {

    }

    @Override
    protected boolean onPrepareNoContentView() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {

    }

    /**
     * Clearing the field makes the next showLoginDialog build a new dialog instead of re-showing
     * the dismissed one.
     */
    void dismissLoginDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }
    }

    @Nullable
    private com.ximalaya.ting.android.loginservice.LoginManager getLoginService() {
        return com.ximalaya.ting.android.loginservice.LoginManager.getInstance();
    }


    /**
     * Creates one LoginTypeFactory bound to this fragment on first use and returns the same
     * instance afterwards.
     */
    private com.ximalaya.ting.android.loginservice.base.StrategyProvider getLoginEventListener() {
        if (loginDelegate == null) {
            loginDelegate = new LoginTypeFactory(this);
        }
        return loginDelegate;

    }

    private void initLoginCallback() {
        loginCallback = new LoginCallbackAdapter(this);
    }

    /**
     * Releases and drops the current provider, removes the listener registered under key "5" in
     * WxCallbackDispatcher, logs out the lower-level LoginManager and releases the service. It
     * runs on destroy and before each login result is handled.
     */
    private void resetLoginState() {
        if (loginTask != null) {
            loginTask.release();
            loginTask = null;
        }
        com.ximalaya.ting.android.wxcallback.wxsharelogin.WxCallbackDispatcher.getInstance().removeListener("5");
        com.ximalaya.ting.android.loginservice.b.LoginManager.getInstance().logout();
        if (getLoginService() != null) {
            getLoginService().release();
        }
    }


    /**
     * Returns without effect when there is no top activity, or when the host is missing or the UI
     * can no longer be updated.
     */
    protected void loginByQq() {
        if (BaseApplication.getTopActivity() == null) {
            return;
        }
        if (getHostActivity() != null && canUpdateUi()) {
            // Only the password path stores true here; each other path stores false.
            SharedPreferencesUtil.getInstance(getHostActivity()).saveBoolean("login_from_xmly", false);
            loginArguments = getArguments();
            loginType = 2;
            if (getLoginService() != null) {
                getLoginService().login(2, getLoginEventListener(),
                        getHostActivity(),
                        loginCallback);
            }
        }
    }


    /**
     * Replaces loginArguments with a new bundle that carries the jump-to-main and login-kind
     * flags, instead of using the fragment arguments; unlike loginByQq it does not check
     * canUpdateUi.
     */
    protected void loginByWeChat() {
        if (BaseApplication.getTopActivity() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("jumpToMainActivity", true);
        bundle.putBoolean("isWeiXinLogin", true);
        loginArguments = bundle;
        loginType = 4;
        SharedPreferencesUtil.getInstance(getHostActivity()).saveBoolean("login_from_xmly", false);
        if (getLoginService() != null) {
            getLoginService().login(4, getLoginEventListener(),
                    getHostActivity(),
                    loginCallback);
        }
    }

    /**
     * Set by each login entry point before the request starts.
     */
    protected Bundle loginArguments;

    public FragmentActivity getHostActivity() {
        return (FragmentActivity) activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (getLoginService() != null) {
            if (loginType == 2 && loginTask instanceof com.ximalaya.ting.android.loginservice.b.QqLoginProvider) {
                Tencent.onActivityResultData(requestCode, resultCode, data,
                        ((com.ximalaya.ting.android.loginservice.b.QqLoginProvider) loginTask).getSsoListener());
            } else if (loginType == 1
                    && loginTask instanceof com.ximalaya.ting.android.loginservice.b.WeiboLoginProvider
                    && ((com.ximalaya.ting.android.loginservice.b.WeiboLoginProvider) loginTask).getWeiboSsoHandler() != null) {
                ((com.ximalaya.ting.android.loginservice.b.WeiboLoginProvider) loginTask).getWeiboSsoHandler()
                        .authorizeCallback(getHostActivity(),
                                requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        activity = mActivity;
        // The null check keeps the same callback across detach and reattach.
        if (loginCallback == null) {
            initLoginCallback();
        }
        Bundle bd = getArguments();
        if (bd != null) {
            fromOauthSdk = bd.getBoolean("login_from_oauth_sdk", false);
        }
        loginEventListener = LoginFlowManager.createLoginListener(mActivity,
                new FromTypeProvider(this),
                fromOauthSdk);
        // LoginRequest holds the listener only weakly, so the loginEventListener field keeps it
        // reachable while this fragment lives.
        LoginRequest.setListener(new WeakReference<com.ximalaya.ting.android.loginservice.LoginFlowListener>(loginEventListener));
    }


    @Override
    public void onDestroy() {
        // Tear down the login provider and service state before the base class destroys the
        // fragment.
        resetLoginState();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Prefixes the country code with a dash unless the code is "86", null or empty. For example
     * ("852", "12345") gives "852-12345", while ("86", "12345") and ("", "12345") both give
     * "12345".
     */
    public static String formatPhoneNumber(String countryCode, String phoneNumber) {
        String phone;
        if (TextUtils.equals("86", countryCode) || TextUtils.isEmpty(countryCode)) {
            phone = phoneNumber;
        } else {
            phone = countryCode + "-" + phoneNumber;
        }
        return phone;
    }


    protected void loginByPhone(String name, String pass) {
        // An empty country code means the number is sent as typed and no stored countryCode is
        // written.
        loginByPassword(name, pass, "", null);
    }

    /**
     * Records the type, number, password and code. It stores the account encrypted, saves a
     * non-empty country code, and then calls loginWithPassword with the formatted number.
     */
    protected void loginByPassword(String name, String pass, String countryCode, @Nullable LoginResultCallback listener) {
        loginArguments = getArguments();
        loginType = 0;
        phoneNumber = name;
        password = pass;
        this.inputCountryCode = countryCode;
        SharedPreferencesUtil.getInstance(getHostActivity()).saveBoolean("login_from_xmly", true);
        MmkvCommonUtil.getInstance(getHostActivity()).saveStringUseEncrypt("login_account", name);
        String phone = name;
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getHostActivity().getApplicationContext()).saveString(
                    "countryCode", countryCode);
            phone = formatPhoneNumber(countryCode, phone);
        }
        if (getLoginService() != null) {
            // The wrapper lets the shared loginCallback see each event first and then notifies the
            // optional per-call listener.
            getLoginService().loginWithPassword(getHostActivity(), phone, pass, new LoginCallbackDelegate(loginCallback, listener));
        }
    }

    public void setLoginType(int type) {
        loginType = type;
    }

    /**
     * Follows the same steps as loginByPassword with type 6. It marks the login as not from
     * password and hands loginCallback to loginWithSms directly, with no per-call listener.
     */
    protected void loginBySms(String name, String pass, String countryCode) {
        loginArguments = getArguments();
        loginType = 6;
        phoneNumber = name;
        password = pass;
        this.inputCountryCode = countryCode;
        SharedPreferencesUtil.getInstance(getHostActivity()).saveBoolean("login_from_xmly", false);
        MmkvCommonUtil.getInstance(getHostActivity()).saveStringUseEncrypt("login_account", name);
        String phone = name;
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getHostActivity().getApplicationContext()).saveString(
                    "countryCode", countryCode);
            phone = formatPhoneNumber(countryCode, phone);
        }

        if (getLoginService() != null) {
            getLoginService().loginWithSms(getHostActivity(), phone, pass, loginCallback);
        }
    }

    public void loginByWeibo(Activity mActivity, Bundle bundle) {
        // Returns with a failure toast when the "com.sina.weibo" package is not installed.
        if (!LoginToolUtil.isPackageInstalled(mActivity, "com.sina.weibo")) {
            showToast("请安装微博");
            return;
        }
        // loginArguments and loginType are set before the top-activity check, so they change even
        // when that check returns early.
        loginArguments = bundle;
        loginType = 1;
        if (BaseApplication.getTopActivity() == null) {
            return;
        }
        SharedPreferencesUtil.getInstance(getHostActivity()).saveBoolean("login_from_xmly", false);
        if (getLoginService() != null) {
            getLoginService().login(1, getLoginEventListener(),
                    getHostActivity(),
                    loginCallback);
        }
    }

    void onLoginInfo(LoginInfoModelNew result) {
        finishLogin(result, true);
    }

    /**
     * Every successful result passes through here, so resetLoginState always runs before
     * handleLoginResult.
     */
    protected void finishLogin(LoginInfoModelNew result, boolean needFinishActivity) {
        resetLoginState();
        handleLoginResult(result);
    }

    /**
     * Converts the error into a result model with ret set to the error code. The "" +
     * concatenation turns a null message into the text "null", so the later toast check still sees
     * a non-empty string.
     */
    void handleLoginError(com.ximalaya.ting.android.loginservice.base.LoginError error) {
        resetLoginState();
        LoginInfoModelNew infoModelNew = new LoginInfoModelNew();
        infoModelNew.setRet(error.getCode());
        infoModelNew.setMsg("" + error.getMsg());
        handleLoginResult(infoModelNew);
    }

    /**
     * A null result shows the timeout toast, ret 0 runs the success path, and any other ret shows
     * the server message. The result is stored before the check that returns early when the host
     * is gone or finishing.
     */
    void handleLoginResult(LoginInfoModelNew result) {
        loginResult = result;
        if (getHostActivity() == null || getHostActivity().isFinishing()) {
            return;
        }
        if (result != null) {
            if (result.getRet() == 0) {
                if (getActivity() != null && getActivity().getIntent() != null) {
                    // A launch intent with "login_by" equal to 1000 clears stored login data
                    // before the new login is saved; a missing extra defaults to 2 and clears
                    // nothing.
                    if (getActivity().getIntent().getIntExtra("login_by", 2)
                            == 1000) {
                        LoginManager.clearLoginData(mContext);
                    }
                }

                Bundle extras = null;
                if (getActivity() != null) {
                    Intent activityIntent = getActivity().getIntent();
                    if (activityIntent != null) {
                        extras = activityIntent.getExtras();
                    }
                }
                // Saves the result with the current loginType and the launching intent's extras,
                // which are null when the activity or its intent is missing.
                LoginUtil.saveLoginInfo(getHostActivity(), result, loginType, "引导用户登录全屏", extras);


                if (getActivity() != null) {
                    Intent activityIntent = getActivity().getIntent();
                    // The tracking event is sent only when the activity was started with
                    // "login_from_guide" set to true.
                    if (activityIntent != null && activityIntent.getBooleanExtra(
                            "login_from_guide", false)) {
                        trackLogin(result, result.getUid());
                    }
                }
                MmkvCommonUtil.getInstance(getHostActivity()).saveStringUseEncrypt("login_account", phoneNumber);
                if (getHostActivity() != null) {
                    getHostActivity().setResult(Activity.RESULT_OK);
                    getHostActivity().finish();
                }
            } else {
                Logger.e("login", result.getMsg());
                // The toast is suppressed only when the runtime class is exactly XMLoginFragment,
                // the type is password (0) and a country code was entered. Every other failure
                // toasts when the message is non-empty.
                boolean shouldDisplayError = !(getClass() == XMLoginFragment.class && loginType == 0
                        && !TextUtils.isEmpty(inputCountryCode));
                if (shouldDisplayError && !TextUtils.isEmpty(result.getMsg())) {
                    showToast(result.getMsg());
                }
            }
        } else {
            showToast("网络超时，请稍候再试！");
        }
    }

    /**
     * The local loginType is the server's string from the result, not the int field, and it is
     * sent with the uid as a login event.
     */
    private void trackLogin(LoginInfoModelNew result, long uid) {
        if (result == null) {
            return;
        }
        String loginType = result.getLoginType();
        XdcsEventBuilder builder = new XdcsEventBuilder();
        builder.srcPage("新用户强制登录页");
        builder.item("user");
        builder.itemIdNumber(uid);
        builder.loginType(loginType);
        builder.dispatch("event", "login");
    }


    /**
     * Forwards each event to the wrapped listener first and then to the per-call callback.
     * onCancel reaches only the wrapped listener, and onFailure calls onLoginFailure with the
     * error when the callback is a LoginFailureCallback, otherwise onFail.
     */
    private static class LoginCallbackDelegate extends com.ximalaya.ting.android.loginservice.InfoLoginCallback {
        private com.ximalaya.ting.android.loginservice.base.ILogin.LoginListener delegate;
        private LoginResultCallback listener;

        public LoginCallbackDelegate(com.ximalaya.ting.android.loginservice.base.ILogin.LoginListener delegate, LoginResultCallback listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public void onCancel() {
            if (delegate != null) {
                delegate.onCancel();
            }
        }

        @Override
        public void onLoginSuccess(LoginInfoModelNew loginInfoModelNew,
                XmLoginInfo loginInfo) {
            if (delegate != null) {
                delegate.onLoginSuccess(loginInfoModelNew, loginInfo);
            }
            if (this.listener != null) {
                listener.onSuccess();
            }
        }

        @Override
        public void onFailure(com.ximalaya.ting.android.loginservice.base.LoginError loginError) {
            if (delegate != null) {
                delegate.onFailure(loginError);
            }
            if (this.listener instanceof LoginFailureCallback) {
                ((LoginFailureCallback) listener).onLoginFailure(loginError);
            } else if (listener != null) {
                listener.onFail();
            }
        }
    }

    public interface LoginResultCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Implement this to receive the LoginError itself; LoginCallbackDelegate then calls
     * onLoginFailure instead of onFail.
     */
    public interface LoginFailureCallback extends LoginResultCallback {
        void onLoginFailure(com.ximalaya.ting.android.loginservice.base.LoginError loginError);
    }

    /**
     * Skips a null or finishing activity. It reuses the existing dialog after cancelling it, and
     * reports the show call to PluginAgent in a finally block, so the hook runs even if show
     * throws.
     */
    void showLoginDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (loginDialog == null) {
            loginDialog = new com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2(activity);
        } else {
            loginDialog.cancel();
        }
        loginDialog.setTitle("登录");
        loginDialog.setMessage("正在登录...");
        com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2 loginDialog1 = loginDialog;
        JoinPoint join = org.aspectj.runtime.reflect.Factory.makeJP(showLoginDialogJoinPoint, this, loginDialog1);
        try {
            loginDialog1.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(join);
        }
    }

    void showToast(String msg) {
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(msg);
    }

    void showToastRes(int res) {
        com.sylador.ting.android.framework.smartdevice.util.CustomToast.showFailToast(res);
    }

    /**
     * Builds the two join-point descriptors once at class load, between AppMethodBeat.i and
     * AppMethodBeat.o calls that use the same id.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(11304);
        org.aspectj.runtime.reflect.Factory fact = new org.aspectj.runtime.reflect.Factory("BaseLoginFragment.java", BaseLoginFragment.class);
        showLoginDialogJoinPoint = fact.makeSJP("method-call", fact.makeMethodSig("1", "show",
                "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "",
                "void"), 163);
        showWaitingDialogJoinPoint = fact.makeSJP("method-call", fact.makeMethodSig("1", "show",
                "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "",
                "void"), 628);
        AppMethodBeat.o(11304);
    }

    protected void sendSmsCode(@LoginRequest.SendSmsType int type, String phoneNum, String countryCode,
            WeakReference<? extends BaseLoginFragment> ref) {
        sendSmsCodeInternal(type, phoneNum, countryCode, ref, null, false);
    }

    protected void sendSmsCodeWithCallback(@LoginRequest.SendSmsType int type, String phoneNum, String countryCode,
            WeakReference<? extends BaseLoginFragment> ref,
            com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback callback) {
        sendSmsCodeInternal(type, phoneNum, countryCode, ref, callback, false);
    }

    /**
     * Returns at once if the weak reference has been cleared. The progress dialog lives on the
     * referenced fragment, while loginType, phoneNumber and the preferences are written on this
     * instance and its host activity.
     */
    protected void sendSmsCodeInternal(@LoginRequest.SendSmsType int type, String phoneNum, String countryCode,
            WeakReference<? extends BaseLoginFragment> ref,
            com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback callback, boolean isPwdHidden) {
        BaseLoginFragment fragment = ref.get();
        if (fragment == null) {
            return;
        }
        loginType = 6;
        MmkvCommonUtil.getInstance(getHostActivity()).saveStringUseEncrypt("login_account", phoneNumber);
        phoneNumber = phoneNum;
        if (!TextUtils.isEmpty(countryCode)) {
            SharedPreferencesUtil.getInstance(getHostActivity().getApplicationContext()).saveString(
                    "countryCode", countryCode);
        }
        if (fragment.smsDialog == null) {
            fragment.smsDialog = new com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2(fragment.getActivity());
        } else {
            // An existing dialog is cancelled and re-shown instead of being replaced, so repeated
            // sends share one dialog.
            fragment.smsDialog.cancel();
        }
        fragment.smsDialog.setMessage("请稍候");

        com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog2 smsDialog = fragment.smsDialog;
        JoinPoint join = org.aspectj.runtime.reflect.Factory.makeJP(showWaitingDialogJoinPoint, this, smsDialog);
        try {
            smsDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(join);
        }
        requestSmsCode(type, phoneNum, countryCode, callback, fragment, isPwdHidden);

    }

    /**
     * Sends the formatted number as "mobile" with "sendType" "1" on the login service executor.
     * SendCodeCallback receives the raw number and code, the optional ReadyCallback and the
     * password-hidden flag.
     */
    private void requestSmsCode(@LoginRequest.SendSmsType int type, String phoneNum, String countryCode,
            com.ximalaya.ting.android.xdeviceframework.download.ReadyCallback callback,
            BaseLoginFragment fragment, boolean isPwdHidden) {
        Map<String, String> params = new HashMap<>();

        String phoneReal = formatPhoneNumber(countryCode, phoneNum);
        params.put("mobile", phoneReal);
        params.put("sendType", "1");
        LoginRequest.sendSms(getHostActivity(), type,
                com.ximalaya.ting.android.loginservice.LoginManager.getInstance().getExecutor(), params,
                new SendCodeCallback(this, fragment, callback, phoneNum, countryCode, isPwdHidden));
    }
}
