/*
 * Singleton entry point for logins, reached through getInstance. init must run first, because
 * every request is sent through the RequestSigner it stores. Password and SMS logins build
 * parameter maps and call LoginRequest directly; other types are handed to a LoginHandler from a
 * StrategyProvider. Third-party results come back through loginByType, which binds an
 * authorization code (type 4) or sends tokens through loginWithAuthInfo, whose success calls
 * loginWithKey; loginWithKey fetches the final LoginInfoModelNew and passes it with the
 * XmLoginInfo to InfoLoginCallback.onLoginSuccess. Failures at each step reach the same callback
 * as a LoginError.
 */
package com.ximalaya.ting.android.loginservice;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.ILogin;
import com.ximalaya.ting.android.loginservice.base.LoginError;
import com.ximalaya.ting.android.loginservice.base.LoginHandler;
import com.ximalaya.ting.android.loginservice.base.LoginStartListener;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.base.StrategyProvider;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LoginManager implements ILogin {

    /**
     * Set only by init and passed to every LoginRequest call; it is null until init runs.
     */
    RequestSigner executor;

    /**
     * When set, it is notified at the start of every doLogin, before the activity is checked.
     */
    private LoginStartListener listener;

    /**
     * Login type 0: account name and password.
     */
    public void loginWithPassword(FragmentActivity activity, String name, String pass, LoginListener callback) {
        AppMethodBeat.i(4913);
        doLogin(0, null, activity, new XmLoginInfo.InputLoginInfo(name, pass),
                callback);
        AppMethodBeat.o(4913);
    }

    /**
     * Holder class whose static block runs on the first getInstance call, so the JVM's class
     * initialization creates exactly one LoginManager, lazily and without explicit locking.
     */
    private static class SingletonHolder {
        private static final LoginManager INSTANCE;

        static {
            AppMethodBeat.i(4902);
            INSTANCE = new LoginManager();
            AppMethodBeat.o(4902);
        }
    }

    public static LoginManager getInstance() {
        AppMethodBeat.i(4906);
        LoginManager singletonHolder = SingletonHolder.INSTANCE;
        AppMethodBeat.o(4906);
        return singletonHolder;
    }


    @Override
    public void release() {
    }

    /**
     * Continues a third-party login once authorization data exists; loginInfo must be non-null,
     * and for type 4 its authInfo must also be non-null because getBackCode is called on it.
     */
    final void loginByType(final int loginType,
                           final XmLoginInfo loginInfo,
                           InfoLoginCallback callback) {
        AppMethodBeat.i(4953);
        // Type 4 sends an authorization code ("code" from backCode) for binding; every other type
        // sends tokens through loginWithAuthInfo.
        if (loginType == 4) {
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("thirdpartyId", "" + LoginConfig.mapPartyId(loginType));
            loginParams.put("code", loginInfo.authInfo.getBackCode());

            LoginRequest.bindAuthorization(executor, loginType, loginParams,
                    new AuthorizationCallback(this, loginInfo, callback));
        } else {
            loginWithAuthInfo(loginType, loginInfo, callback);
        }
        AppMethodBeat.o(4953);
    }

    /**
     * Stores only the RequestSigner; the context is not kept.
     */
    @Override
    public void init(Context context, RequestSigner executor) {
        this.executor = executor;
    }

    @Override
    public void loginWithSms(FragmentActivity activity, String name, String pass, LoginListener callback) {
        AppMethodBeat.i(4926);
        doLogin(6, null, activity,
                new XmLoginInfo.InputLoginInfo(name, pass), callback);
        AppMethodBeat.o(4926);
    }

    /**
     * provider must be non-null; its strategy for the type becomes the LoginHandler, and no
     * InputLoginInfo is passed.
     */
    @Override
    public void login(int loginType, StrategyProvider provider, FragmentActivity activity, LoginListener callback) {
        AppMethodBeat.i(4931);
        doLogin(loginType, provider.getStrategy(loginType), activity,
                null, callback);
        AppMethodBeat.o(4931);
    }

    @Override
    public RequestSigner getExecutor() {
        return executor;
    }

    /**
     * Common path for every public login entry point: it notifies the callback and listener,
     * checks the activity, then routes by type 0 (password), 6 (SMS) or else the LoginHandler.
     */
    private void doLogin(int loginType,
                         LoginHandler handler,
                         FragmentActivity activity,
                         XmLoginInfo.InputLoginInfo info,
                         LoginListener callback) {
        AppMethodBeat.i(4951);
        if (callback != null) {
            callback.onCancel();
        }
        if (listener != null) {
            listener.onLoginStart();
        }
        // A null or finishing activity ends the login here with error code 1, before any request
        // is sent.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onFailure(new LoginError(1, "activity不能为空！"));
            }
            AppMethodBeat.o(4951);
            return;
        }

        // The cast requires callback to be an InfoLoginCallback or null; any other LoginListener
        // implementation throws ClassCastException here.
        InfoLoginCallback infoCallback = (InfoLoginCallback) callback;

        if (loginType == 0) {
            // The same credentials go both into the request parameters and into the XmLoginInfo
            // that LoginInfoCallbackWrapper later hands back to the caller.
            Map<String, String> loginParams = new HashMap<>();
            loginParams.put("account", info.getName());
            loginParams.put("password", info.getPass());
            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.normalLoginInfo = new XmLoginInfo.NormalLoginInfo(loginParams.get("account"), loginParams.get("password"));
            LoginRequest.loginWithAccount(activity, executor, loginParams,
                    new LoginInfoCallbackWrapper(this, infoCallback, loginInfo));
        } else if (loginType == 6) {
            Map<String, String> loginParams = new HashMap<>();
            // An encrypted number takes precedence; the plain "mobile" key is sent only when no
            // encrypted name is set, and neither is sent if both are empty.
            if (!TextUtils.isEmpty(info.getEncryptedName())) {
                loginParams.put("encryptedMobile", info.getEncryptedName());
            } else if (!TextUtils.isEmpty(info.getName())) {
                loginParams.put("mobile", info.getName());
            }

            // For SMS logins the InputLoginInfo pass field holds the verification code.
            loginParams.put("code", info.getPass());

            XmLoginInfo loginInfo = new XmLoginInfo();
            loginInfo.normalLoginInfo = new XmLoginInfo.NormalLoginInfo(loginParams.get("mobile"), loginParams.get("code"));
            // The SMS flow first verifies the code; VerifySmsCallback receives the original input,
            // the callback and the built XmLoginInfo to continue from there.
            LoginRequest.verifySms(executor, loginParams, new VerifySmsCallback(this, info,
                    infoCallback, loginInfo));

        } else if (handler != null) {
            // Other types delegate the whole interaction to the strategy; LoginResultListener
            // carries the type so the result can come back through this manager.
            handler.startLogin(activity, info, new LoginResultListener(this, infoCallback, loginType));
        }
        AppMethodBeat.o(4951);
    }

    /**
     * Last step of the third-party chain: exchanges the key for the login model, and passes the
     * result, possibly null, with the caller's XmLoginInfo to onLoginSuccess.
     */
    void loginWithKey(int loginType,
                              String key,
                              XmLoginInfo loginInfo,
                              InfoLoginCallback callback) {
        AppMethodBeat.i(4956);
        Map<String, String> loginParams = new HashMap<>();
        loginParams.put("key", key);
        LoginRequest.fetchLoginInfo(loginType, executor, loginParams, new ResultCallback<LoginInfoModelNew>() {
            @Override
            public void onSuccess(@Nullable LoginInfoModelNew result) {
                AppMethodBeat.i(4507);
                handleLoginInfo(result);
                AppMethodBeat.o(4507);
            }

            @Override
            public void onError(int code, String message) {
                AppMethodBeat.i(4503);
                if (callback != null) {
                    callback.onFailure(new LoginError(code, message));
                }
                AppMethodBeat.o(4503);
            }

            public void handleLoginInfo(@Nullable LoginInfoModelNew result) {
                AppMethodBeat.i(4498);
                if (callback != null) {
                    callback.onLoginSuccess(result, loginInfo);
                }
                AppMethodBeat.o(4498);
            }
        });
        AppMethodBeat.o(4956);
    }

    void loginWithAuthInfo(int loginType, XmLoginInfo loginInfo, InfoLoginCallback callback) {
        AppMethodBeat.i(4958);
        Map<String, String> params = new HashMap<>();
        // The party id sent is the login type after LoginConfig remapping, e.g. type 4 mapped to
        // 12 sends "12".
        params.put("thirdpartyId", "" + LoginConfig.mapPartyId(loginType));

        // accessToken is always put when authInfo exists, even if null; the optional tokens are
        // sent only when non-empty. With a null authInfo only thirdpartyId is sent.
        if (loginInfo.authInfo != null) {
            params.put("accessToken", loginInfo.authInfo.getAccess_token());
            if (!TextUtils.isEmpty(loginInfo.authInfo.getRefreshToken())) {
                params.put("refreshToken", loginInfo.authInfo.getRefreshToken());
            }
            if (!TextUtils.isEmpty(loginInfo.authInfo.getExpires_in())) {
                params.put("expireIn", loginInfo.authInfo.getExpires_in());
            }
            if (!TextUtils.isEmpty(loginInfo.authInfo.getOpenid())) {
                params.put("openId", loginInfo.authInfo.getOpenid());
            }
        }

        LoginRequest.loginWithAuthorization(executor, loginType, params, new ResultCallback<AuthorizationInfo>() {
            @Override
            public void onSuccess(@Nullable AuthorizationInfo authInfo) {
                AppMethodBeat.i(4534);
                handleAuthorization(authInfo);
                AppMethodBeat.o(4534);
            }

            @Override
            public void onError(int code, String message) {
                AppMethodBeat.i(4528);
                if (callback != null) {
                    callback.onFailure(new LoginError(code, message));
                }
                AppMethodBeat.o(4528);
            }

            public void handleAuthorization(@Nullable AuthorizationInfo authInfo) {
                AppMethodBeat.i(4524);
                // A null result reports code -1; a non-zero server code is passed through with its
                // message; only code 0 continues.
                if (authInfo == null || authInfo.getCode() != 0) {
                    if (callback != null) {
                        if (authInfo == null) {
                            callback.onFailure(new LoginError(-1, "请求异常"));
                        } else {
                            callback.onFailure(new LoginError(authInfo.getCode(), authInfo.getMsg()));
                        }
                    }
                } else {
                    // The party id is converted back to a login type before the key exchange, the
                    // reverse of the mapping used when building the request.
                    loginWithKey(LoginUtils.converLoginPartyIdToLoginType(loginType), authInfo.getKey(), loginInfo, callback);
                }
                AppMethodBeat.o(4524);
            }
        });
        AppMethodBeat.o(4958);
    }

}
