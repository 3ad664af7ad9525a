/*
 * Runs a three-stage sign-in for the login and register buttons. First the Ximalaya open SDK SSO
 * handler authorizes the user. The returned token is then registered with the app's own backend
 * through ConnectRepositoryImpl. Finally the phone is registered with the Orion speaker service,
 * and the user is routed to phone binding, the add-device screen or the beginner check. Each stage
 * runs in an async callback that either starts the next stage or shows the fail toast. mAction
 * records which button began the flow, and mIsLoging blocks new taps from the backend request
 * until a later stage ends.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.aldazo.evtaria.speakerclient.InitManager;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;
import com.aldazo.evtaria.speakerclient.infoc.ClickReporter;
import com.aldazo.evtaria.speakerclient.infoc.LoginRegisterReporter;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.m.account.AccessToken;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.push.utils.PushUtils;
import com.aldazo.evtaria.speakerclient.report.bilog.LoginReport;
import com.aldazo.evtaria.speakerclient.subs.net.RetrofitMgr;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.BeginnerHelper;
import com.aldazo.evtaria.speakerclient.ui.smarthome.SmartHomeConfig;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.OnStartUtil;
import com.aldazo.evtaria.speakerclient.widget.Constant;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.callback.MobileRegisterCallBack;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener;
import com.ximalaya.ting.android.opensdk.auth.exception.XmlyException;
import com.ximalaya.ting.android.opensdk.auth.handler.XmlySsoHandler;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuth2AccessToken;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import android.text.TextUtils;

import java.util.List;

public class XmlyLoginFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "XmlyLoginFragment";
    /**
     * Values stored in mAction; only ACTION_LOGIN is tested for the cancel toast, so any other
     * value shows the register text.
     */
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_REGISTER = 2;
    /**
     * Created lazily together with mAuthInfo by initXmly and reused for every later login,
     * register and activity result.
     */
    private XmlySsoHandler mSsoHandler;
    /**
     * elapsedRealtime of the last tap that passed the network check and the 500 ms debounce,
     * whether or not a flow then started.
     */
    private long mLastClickTime;
    private XmlyAuthInfo mAuthInfo;
    private int mAction;
    /**
     * Set just before the backend registration request and cleared when it fails or when the Orion
     * mobile registration answers either way; an SSO failure or cancel never touches it.
     */
    private boolean mIsLoging;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The flag is set on the host activity's window, so it stays fullscreen for the whole
        // activity, not just this fragment.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initView() {
        findViewById(R.id.login_button).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
        findViewById(R.id.btn_debug_dialog).setOnClickListener(this);
        PushUtils.checkRequestsForPermissions(getActivity());
        findViewById(R.id.btn_get_deviceid).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the device id to the clipboard; returning false reports the long press as
                // not consumed.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(DeviceUtils.getDeviceId());
                showToast(R.string.get_deviceid_hint);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_button || v.getId() == R.id.btn_register) {
            // The network check runs before the debounce, so offline taps leave mLastClickTime
            // unchanged.
            if (!NetUtil.isNetworkConnected()) {
                showToast(R.string.network_not_good);
            } else {
                // 避免快速点击
                long MIN_INTERVAL_TIME = 500L;
                // With taps at 1000 ms and 1300 ms, 300 < 500 so the second is dropped without
                // updating the timestamp; a tap at 1600 ms gives 600 ≥ 500 and is accepted.
                if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_INTERVAL_TIME) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The timestamp is already updated here, so a tap rejected as busy still restarts
                // the debounce window.
                if (mIsLoging) {
                    showToast(R.string.xmly_logining);
                } else {
                    if (v.getId() == R.id.login_button) {
                        LoginReport.reportClickLoginButton();
                        login();
                    } else {
                        registerAccount();
                    }
                }
            }
        } else if (v.getId() == R.id.btn_debug_dialog) {
            // The selection dialog opens only when the DEBUG flag is false and clicked() returns
            // true for this tap.
            if (!DebugHelper.DEBUG && DebugHelper.getInstance().clicked()) {
                DebugHelper.getInstance().showSelectDialog(getActivity());
            }
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Makes sure a handler exists before the result is forwarded, so the call never runs on a
        // null mSsoHandler. An exception from authorizeCallBack is only printed, so the user gets
        // no toast for it.
        initXmly();
        try {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission is checked. A grant for request code 0 restarts the login
        // flow, even if the user tapped register.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            login();
        }
    }

    private void initXmly() {
        //初始化认证信息
        if (mSsoHandler == null || mAuthInfo == null) {
            // Both objects are rebuilt if either is missing. The handler is bound to the activity
            // current at that moment and is not rebuilt if the fragment later gets another
            // activity.
            mAuthInfo = new XmlyAuthInfo(activity.getApplicationContext(), Constant.APP_KEY,
                    RetrofitMgr.REDIRECT_URL, "");
            mSsoHandler = new XmlySsoHandler(activity, mAuthInfo);
        }
    }

    /**
     * Synchronized on the fragment instance. mAction must be set before authorize so that the
     * cancel toast and the final login report know which flow is running.
     */
    private synchronized void login() {
        //登陆
        mAction = ACTION_LOGIN;
        ClickReporter.report("1");
        LoginRegisterReporter.reportLogin("0", null);
        initXmly();
        // Completion goes to onAuthorizeComplete for token checks. An exception gives the fail
        // toast and reports "3", and a cancel gives the cancel toast and reports "2".
        mSsoHandler.authorize(new IXmlyAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                LogUtil.s(TAG, "xmly证授权成功");
                LoginReport.reportAuthorizeResult("成功","xmly登录回调成功");
                onAuthorizeComplete(bundle);
            }

            @Override
            public void onXmlyException(XmlyException e) {
                e.printStackTrace();
                LogUtil.s(TAG, "xmly证授权异常：" + e.getMessage());
                onAuthorizeFail();
                LoginReport.reportAuthorizeResult("失败","xmly证授权异常："+e.getMessage());
                LoginRegisterReporter.reportLogin("3",e.getMessage());
            }

            @Override
            public void onCancel() {
                LogUtil.s(TAG, "xmly证授权时用户主动取消授权");
                LoginReport.reportAuthorizeResult("失败","xmly证授权时用户主动取消授权");
                onAuthorizeCancel();
                LoginRegisterReporter.reportLogin("2",null);
            }
        });
    }

    /**
     * 注册账号
     */
    public void registerAccount() {
        //注册
        mAction = ACTION_REGISTER;
        ClickReporter.report("2");
        LoginRegisterReporter.reportRegister("0",null);
        initXmly();
        // Same outcome routing as login, but it uses registerAndAuthorize and reports through the
        // register channels.
        mSsoHandler.registerAndAuthorize(new IXmlyAuthListener() {
            @Override
            public void onComplete(Bundle bundle) {
                LogUtil.s(TAG, "xmly注册成功");
                LoginReport.reportRegister("成功","xmly注册回调成功");
                onAuthorizeComplete(bundle);
            }

            @Override
            public void onXmlyException(XmlyException e) {
                LogUtil.s(TAG, "xmly注册失败");
                LoginReport.reportRegister("失败","xmly注册失败： "+e.getMessage());
                onAuthorizeFail();
                LoginRegisterReporter.reportRegister("3",e.getMessage());
            }

            @Override
            public void onCancel() {
                LogUtil.s(TAG, "xmly注册时主动取消授权");
                LoginReport.reportRegister("失败","xmly注册时主动取消注册");
                onAuthorizeCancel();
                LoginRegisterReporter.reportRegister("2",null);
            }
        });
    }

    private void onAuthorizeComplete(Bundle bundle) {
        // A successful SDK callback alone is not enough: the session must be valid and the uid
        // non-empty before the backend is contacted; otherwise only the fail toast is shown.
        XmlyAuth2AccessToken mAccessToken = XmlyAuth2AccessToken.parseAccessToken(bundle);
        if (mAccessToken.isSessionValid() && !TextUtils.isEmpty(mAccessToken.getUid())) {
            LogUtil.s(TAG, "xmly证授权成功");
            LoginReport.reportAuthorizeResult("成功","xmly登录回调 Session 可用");
            //跟自己后台注册
            sendRequestToRegisterXmly(mAccessToken);
        } else {
            LogUtil.s(TAG, "xmly证授权失败");
            LoginReport.reportAuthorizeResult("失败","xmly登录回调 Session 不可用");
            onAuthorizeFail();
        }
    }

    private void onAuthorizeFail() {
        // Uses the main-thread toast because it is called from SDK and network callbacks.
        showToastMainThread(R.string.xiami_login_fail);
    }

    private void onAuthorizeCancel() {
        // mAction picks the message, so a cancel shows "login canceled" only when the login button
        // started the flow.
        showToastMainThread((mAction == ACTION_LOGIN) ? R.string.account_login_canceled :
                R.string.account_register_canceled);
    }

    /**
     * 注册XMLY的用户信息
     *
     * @param xmlyAuth2AccessToken XMLY登陆成功的授权信息
     */
    public void sendRequestToRegisterXmly(XmlyAuth2AccessToken xmlyAuth2AccessToken) {
        // Locks on the token class object, so registrations from any instance of this fragment run
        // this block one at a time. A null or invalid token does nothing: no toast and no change
        // to mIsLoging.
        synchronized (XmlyAuth2AccessToken.class) {
            LogUtil.s(TAG, "注册XMLY的用户信息");
            if (xmlyAuth2AccessToken != null && xmlyAuth2AccessToken.isSessionValid()) {
                // The expiry time is sent as its decimal string; the other fields are passed
                // through from the SDK token.
                Slots.XmlyToken xmToken = new Slots.XmlyToken(xmlyAuth2AccessToken.getUid(),
                        xmlyAuth2AccessToken.getToken(), xmlyAuth2AccessToken.getRefreshToken(),
                        xmlyAuth2AccessToken.getScope(), String.valueOf(xmlyAuth2AccessToken.getExpiresAt()),
                        xmlyAuth2AccessToken.getDeviceId());
                // The uid and token are saved to the Orion constants and the Ximalaya
                // AccessTokenManager before the backend request, so they stay stored even if that
                // request fails.
                com.sdk.orion.utils.Constant.saveXmlyUid(xmlyAuth2AccessToken.getUid());
                com.sdk.orion.utils.Constant.saveXMLYAccessToken(xmlyAuth2AccessToken.getToken());

                AccessTokenManager.getInstanse().setAccessTokenAndUid(xmlyAuth2AccessToken.getToken(),
                        xmlyAuth2AccessToken.getExpiresAt(), xmlyAuth2AccessToken.getUid());
                //发起请求 跟自己的后台服务器注册
                mIsLoging = true;
                ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<AccessToken>() {
                    @Override
                    public void onSuccess(AccessToken data) {
                        LoginReport.reportXmlyInfoRegister("","成功","");
                        // On success mIsLoging stays true; it is cleared only once the Orion
                        // mobile registration answers.
                        onRegisterUserSuccess(data);
                    }

                    @Override
                    public void onError(int err, String msg) {
                        LogUtil.s(TAG, "注册XMLY的用户信息失败:" + "msg:" + msg);
                        LoginReport.reportXmlyInfoRegister("","失败",msg);
                        onAuthorizeFail();
                        mIsLoging = false;
                    }

                    @Override
                    public void onRequest(RequestBean requestBean) {
                        super.onRequest(requestBean);
                        LoginReport.reportXmlyInfoRegister(requestBean.getUrl(),"","");
                    }
                }, IntentActions.XMLY_REGISTER_USER, xmToken);
            }
        }
    }

    private void onRegisterUserSuccess(AccessToken accessToken) {
        LogUtil.s(TAG, "注册XMLY的用户信息成功:bindMobile:" + accessToken.bindMobile);
        // The union token from the backend goes both to AccountManager and to the Orion constants
        // before mobileRegister runs.
        AccountManager.setAccessToken(accessToken.unionAccessToken);
        AccountManager.setHasBindPhone(accessToken.bindMobile);
        AccountManager.syncUserInfo();
        com.sdk.orion.utils.Constant.saveAccessToken(accessToken.unionAccessToken);
        OnStartUtil.getConfiguration();
        //发起请求 跟智能音箱后台服务器注册
        OrionClient.getInstance().mobileRegister(new MobileRegisterCallBack() {
            @Override
            public void onResponse() {
                // The mobile id is read from the Orion constants only after the response and then
                // copied into AccountManager.
                String mobileId = com.sdk.orion.utils.Constant.getMobileId();
                LogUtil.s(TAG, "用户信息注册成功" + "mobileid:" + mobileId);
                LoginReport.reportMobileRegister("","成功","");
                AccountManager.saveMobileId(mobileId);
                InitManager.getIns().initAppKeyAndSecret();
                //手机号注册成功之后，跳转到首页
                gotoHomeFragment();

                // Reports "1" on the channel matching the button that began the flow; on failure
                // below the same choice reports "3".
                if (mAction == ACTION_LOGIN) {
                    LoginRegisterReporter.reportLogin("1",null);
                } else if (mAction == ACTION_REGISTER) {
                    LoginRegisterReporter.reportRegister("1",null);
                }
                mIsLoging = false;
                SmartHomeConfig.init();
            }

            @Override
            public void onFailed(int code, String msg) {
                LoginReport.reportMobileRegister("","失败",msg);
                LogUtil.s(TAG, "用户信息注册失败" + "msg:" + msg);
                onAuthorizeFail();

                if (mAction == ACTION_LOGIN) {
                    LoginRegisterReporter.reportLogin("3",msg);
                } else if (mAction == ACTION_REGISTER) {
                    LoginRegisterReporter.reportRegister("3",msg);
                }
                mIsLoging = false;
            }

            @Override
            public void onRequest(RequestBean requestBean) {
                super.onRequest(requestBean);
                LoginReport.reportMobileRegister(requestBean.getUrl(),"","");
            }
        });
    }

    /**
     * 跳转首页
     */
    private void gotoHomeFragment() {
        // A signed-in account without a bound phone is sent to the bind-phone screen and this
        // activity finishes; otherwise the speaker list is fetched to choose the next screen.
        if (AccountManager.hasLogin() && !AccountManager.hasBindPhone()) {
            startActivity(ContainsFragmentActivity.getStartIntent(activity, BindPhoneFragment.class,
                    getString(R.string.xmly_bind_phone)));
            activity.finish();
        } else {
            LogUtil.s(TAG, "本地注册成功后检查音响设备列表");
            OrionClient.getInstance().getDeviceList(new com.sdk.orion.callback.XYDeviceListCallBack() {
                @Override
                public void onResponse(List<SpeakerInfo> resultInfo) {
                    LogUtil.s(TAG, "本地注册成功后检查音响设备列表成功");
                    // The list is stored even when it is null or empty.
                    AccountManager.setSpeakerList(resultInfo);
                    if (resultInfo != null && !resultInfo.isEmpty()) {
                        LogUtil.s(TAG, "本地注册成功后检查音响设备列表成功且list不为空");
                        LoginReport.reportGetSpeakerList("","成功","音响设备列表list不为空");
                        // A non-empty list leads to the beginner check. An empty or null list
                        // opens AddDevicesActivity with the START extra and finishes this
                        // activity.
                        new BeginnerHelper().checkBeginner(activity);
                    } else {
                        LogUtil.s(TAG, "本地注册成功后检查音响设备列表成功但list为空");
                        LoginReport.reportGetSpeakerList("","成功","音响设备列表list为空");
                        Intent intent = new Intent(activity, AddDevicesActivity.class);
                        intent.putExtra("START", "START");
                        startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    LoginReport.reportGetSpeakerList("","失败",msg);
                    LogUtil.s(TAG, "本地注册成功后检查音响设备列表失败msg:" + msg);
                    showToast(msg);
                }

                @Override
                public void onRequest(RequestBean requestBean) {
                    LoginReport.reportGetSpeakerList(requestBean.getUrl(),"","");
                    Log.d(TAG, "url:" + requestBean.getUrl());
                }
            });
        }
    }

    @Override
    public boolean showPlayer() {
        // This screen returns false from showPlayer.
        return false;
    }
}
