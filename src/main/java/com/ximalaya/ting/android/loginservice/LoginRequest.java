/*
 * Issues the passport HTTP calls for login, SMS and third-party authorization on a shared thread
 * pool, and routes the results back through ResultCallback instances. Each login and SMS entry
 * point first fetches a token through requestSmsToken and passes a follow-up callback that issues
 * the real request. Every request runs as a RequestTask on executor. handleSpecialCode diverts
 * special server codes to the registered LoginFlowListener on the main thread. Login callbacks are
 * wrapped in LoginCallbackWrapper so outcomes also reach LoginMonitor and the optional
 * LoginResultObserver, and listener, logger and observer are static state shared by all callers.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.base.RequestSigner;
import com.ximalaya.ting.android.loginservice.base.ResultCallback;
import com.ximalaya.ting.android.loginservice.bindstrategy.AuthorizationInfo;
import com.ximalaya.ting.android.loginservice.model.VerifySmsResponse;
import com.ximalaya.ting.android.loginservice.a.ResultParser;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LoginRequest {

    public static long lastRequestTime;
    /**
     * The listener is held weakly, and handleSpecialCode skips all special-code routing once the
     * reference is cleared.
     */
    static WeakReference<LoginFlowListener> listenerRef;
    private static LoginResultObserver resultObserver;
    private static LoginLogger logger;
    public static int versionCode = 603;
    /** Error code given to the callback when a request fails without a server code (network, parse). */
    static final int requestCode = -2;
    /**
     * Listener notifications are posted through this handler so they run on the main thread,
     * whichever pool thread handled the response.
     */
    static Handler mainHandler = new Handler(Looper.getMainLooper());
    static MainThreadDelivery delivery = new MainThreadDelivery(mainHandler);
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, clamped to the range 2 to 4. For example, 8 CPUs give
     * min(7, 4) = 4, and 2 CPUs give max(2, 1) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * Because the work queue is unbounded, tasks wait in the queue once the core threads are busy.
     * Threads beyond the core size up to this maximum are started only when the queue refuses a
     * task.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE = new LinkedBlockingQueue<>();
    private static final ThreadFactory THREAD_FACTORY = new LoginThreadFactory();
    public static final ThreadPoolExecutor executor;

    static {
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, 30L, TimeUnit.SECONDS, POOL_WORK_QUEUE, THREAD_FACTORY);
        // Idle threads, core ones included, end after 30 seconds, so the pool holds no threads
        // between bursts of requests.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }

    public @interface SendSmsType {
    }

    public static void setResultObserver(LoginResultObserver observer) {
        resultObserver = observer;
    }

    public static void setLogger(LoginLogger loginLogger) {
        logger = loginLogger;
    }

    //设置监听
    public static void setListener(WeakReference<LoginFlowListener> listener) {
        listenerRef = listener;
    }

    static void log(String message) {
        // The field is read once into a local, so a concurrent setLogger(null) cannot null it
        // between the check and the call.
        LoginLogger logger = LoginRequest.logger;
        if (logger != null) {
            logger.debug("LoginRequest", message);
        }
    }

    /**
     * This builds a ret -1 "try later" response and delivers it through onSuccess rather than
     * onError, so the caller sees it as an ordinary server reply and must check ret.
     */
    static void notifyRetryLater(ResultCallback<BaseResponse> callback) {
        if (callback != null) {
            BaseResponse response = new BaseResponse();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            callback.onSuccess(response);
        }
    }

    /**
     * This is the login-model counterpart of notifyRetryLater; callers tell it apart from a real
     * login only by ret -1.
     */
    static void notifyLoginRetryLater(ResultCallback<LoginInfoModelNew> callback) {
        if (callback != null) {
            LoginInfoModelNew response = new LoginInfoModelNew();
            response.setRet(-1);
            response.setMsg("请稍候再试");
            callback.onSuccess(response);
        }
    }

    // 特殊状态码在主线程交给监听处理，已处理时返回 true
    static <T> boolean handleSpecialCode(RequestSigner signer, JSONObject json, int code, String response,
            String url, Map<String, String> params, ResultCallback<T> callback, ResultParser<T> parser, String method) {
        // Without a live listener nothing is handled and false is returned, so the caller
        // processes every code normally.
        WeakReference<LoginFlowListener> ref = listenerRef;
        LoginFlowListener listener = ref != null ? ref.get() : null;
        if (listener != null) {
            String msg = json.optString("msg");
            // Codes 20000, 20004, 33009, 20012 and 20005 each post a notifier, report the code
            // through a LoginCallbackWrapper, and return true. The callback is not invoked here;
            // only Code33009Handler receives it, along with the request details.
            if (code == 20000) {
                mainHandler.post(new Code20000Notifier(json, listener, msg));
                if (callback instanceof LoginCallbackWrapper) {
                    ((LoginCallbackWrapper) callback).reportCode(code, msg);
                }
                return true;
            }
            if (code == 20004) {
                // Every handled code except 20000 parses the whole body into a LoginInfoModelNew,
                // and a parse failure throws out of this method.
                LoginInfoModelNew model = new Gson().fromJson(response, LoginInfoModelNew.class);
                mainHandler.post(new Code20004Notifier(listener, model));
                if (callback instanceof LoginCallbackWrapper) {
                    ((LoginCallbackWrapper) callback).reportCode(code, msg);
                }
                return true;
            }
            if (code == 33009) {
                LoginInfoModelNew model = new Gson().fromJson(response, LoginInfoModelNew.class);
                mainHandler.post(new Code33009Handler(listener, model, signer, url, params, callback, parser, method));
                if (callback instanceof LoginCallbackWrapper) {
                    ((LoginCallbackWrapper) callback).reportCode(code, msg);
                }
                return true;
            }
            if (code == 20012) {
                LoginInfoModelNew model = new Gson().fromJson(response, LoginInfoModelNew.class);
                mainHandler.post(new Code20012Notifier(listener, model));
                if (callback instanceof LoginCallbackWrapper) {
                    ((LoginCallbackWrapper) callback).reportCode(code, msg);
                }
                return true;
            }
            if (code == 20005) {
                LoginInfoModelNew model = new Gson().fromJson(response, LoginInfoModelNew.class);
                mainHandler.post(new Code20005Notifier(listener, model));
                if (callback instanceof LoginCallbackWrapper) {
                    ((LoginCallbackWrapper) callback).reportCode(code, msg);
                }
                return true;
            }
            // toSetPwd only posts a notification, and false is still returned so the response is
            // also processed normally.
            if (json != null && json.optBoolean("toSetPwd", false)) {
                mainHandler.post(new SetPasswordNotifier(listener));
            }
        }
        return false;
    }

    /**
     * Unlike loginByPhone, the mobile is not encrypted here, and the raw params go to
     * SmsNonceCallback after the token arrives.
     */
    public static void loginByToken(RequestSigner signer, Map<String, String> params, final ResultCallback<LoginInfoModelNew> callback) {
        requestSmsToken(signer, new SmsNonceCallback(callback, params, signer));
    }

    public static void loginByPhone(RequestSigner signer, Map<String, String> params, final ResultCallback<LoginInfoModelNew> callback) {
        // Encryption happens before the token fetch, so the follow-up callback already holds the
        // final params.
        encryptMobile(params);
        requestSmsToken(signer, new NonceRequestCallback(callback, params, signer));
    }

    public static void loginByMobile(RequestSigner signer, Map<String, String> params, final ResultCallback<LoginInfoModelNew> callback) {
        encryptMobile(params);
        requestSmsToken(signer, new MobileLoginNonceCallback(callback, params, signer));
    }

    /**
     * 验证短信
     */
    public static void verifySms(RequestSigner signer, Map<String, String> params, final ResultCallback<VerifySmsResponse> callback) {
        encryptMobile(params);
        requestSmsToken(signer, new VerifySmsNonceCallback(callback, params, signer));
    }


    //发起请求
    public static <T> void get(RequestSigner signer, String url, Map<String, String> params, final ResultCallback<T> callback, ResultParser<T> parser) {
        request(signer, url, params, callback, parser, "get");
    }

    public static <T> void post(RequestSigner signer, String url, Map<String, String> params, final ResultCallback<T> callback, ResultParser<T> parser) {
        request(signer, url, params, callback, parser, "post");
    }


    public static <T> void request(final RequestSigner handler, final String url, final Map<String, String> pText, final ResultCallback<T> callback, final ResultParser<T> parser, final String method) {
        // This only queues a task, so the method returns at once and all network work happens on a
        // pool thread.
        RequestTask task = new RequestTask(method, handler, url, pText, callback, parser);
        executor.execute(task);
    }

    //login 相关的net实现
    public static void fetchLoginInfo(int loginType, RequestSigner signer, Map<String, String> params, final ResultCallback<LoginInfoModelNew> callback) {
        // The same third-party login URL is both posted to and recorded for monitoring.
        post(signer, PassportUrls.getInstance().getThirdPartyLoginUrl(), params, wrapCallback(loginType, PassportUrls.getInstance().getThirdPartyLoginUrl(), callback), new LoginInfoParser());
    }

    public static void loginWithAuthorization(RequestSigner signer, int party, Map<String, String> params, final ResultCallback<AuthorizationInfo> callback) {
        // The party id is mapped through LoginConfig.mapPartyId before the URL is built. The
        // callback is not wrapped, so LoginMonitor is not told of this call.
        post(signer, PassportUrls.getInstance().getAccessByTokenUrl(LoginConfig.mapPartyId(party)), params, callback, new TokenAuthorizationInfoParser());
    }

    //密码登录
    public static void loginWithAccount(FragmentActivity activity, RequestSigner signer, Map<String, String> params, final ResultCallback<LoginInfoModelNew> callback) {
        // The plain account is kept for PasswordLoginCallback, while the map itself is edited in
        // place to carry the encrypted account and password.
        String account = null;
        if (params != null) {
            if (params.containsKey("account")) {
                account = params.get("account");
                params.put("account", LoginUtils.encryPsw(account));
            }
            if (params.containsKey("password")) {
                params.put("password", LoginUtils.encryPsw(params.get("password")));
            }
        }
        // Password logins are reported to LoginMonitor as login way 1.
        ResultCallback<LoginInfoModelNew> loginInfoCallback = wrapCallback(1, PassportUrls.getInstance().getPasswordLoginUrl(), callback);
        requestSmsToken(signer, new PasswordLoginCallback(loginInfoCallback, activity, account, params, signer));
    }

    /**
     * The token is fetched with a GET that has no params and is parsed by SmsTokenParser into the
     * String passed to the follow-up callback.
     */
    public static void requestSmsToken(RequestSigner signer, final ResultCallback<String> callback) {
        get(signer, PassportUrls.getInstance().getNonceUrl(), null, callback, new SmsTokenParser());
    }

    // 手机号未加密时先加密；已带加密手机号时直接替换为 mobile
    private static void encryptMobile(Map<String, String> params) {
        // This edits params in place. A map holding encryptedMobile X becomes mobile X unchanged.
        // A mobile of 11 digits is replaced by its encrypted form. A mobile longer than 30
        // characters is left as is.
        if (params != null) {
            if (params.containsKey("encryptedMobile")) {
                params.put("mobile", params.remove("encryptedMobile"));
            } else if (params.containsKey("mobile")) {
                String mobile = params.get("mobile");
                if (mobile != null && mobile.length() > 30) {
                    return;
                }
                params.put("mobile", LoginUtils.encryPsw(params.get("mobile")));
            }
        }
    }

    public static void bindAuthorization(RequestSigner signer, int party, Map<String, String> params, final ResultCallback<AuthorizationInfo> callback) {
        post(signer, PassportUrls.getInstance().getAccessByCodeUrl(LoginConfig.mapPartyId(party)), params, callback, new AuthorizationInfoParser());
    }

    /**
     * 发送短信
     */
    public static void sendSms(FragmentActivity fragment, @SendSmsType int type, RequestSigner signer, Map<String, String> params, final ResultCallback<BaseResponse> callback) {
        // The mobile is read before encryptMobile rewrites it, so SendSmsCallback gets the value
        // the caller passed under mobile, or null if only encryptedMobile was given.
        String encodeMobile = null;
        if (params != null) {
            encodeMobile = params.get("mobile");
        }
        encryptMobile(params);
        requestSmsToken(signer, new SendSmsCallback(callback, type, params, signer, encodeMobile, fragment));
    }

    static String createSignature(RequestSigner signer, Map<String, String> params) {
        // The boolean flag is true whenever LoginConfig.environment is not 1.
        String signature = LoginEncryptUtil.getInstance().encryptParams(signer.getContext(), 1 != LoginConfig.environment, params);
        return signature;
    }

    /**
     * Appending the current milliseconds as a path segment makes every check URL distinct.
     */
    public static void loginWithTimestamp(RequestSigner signer, Map<String, String> params, final ResultCallback<Boolean> callback) {
        get(signer, PassportUrls.getInstance().getLoginCheckUrl() + "/" + System.currentTimeMillis(), params, callback, new LoginStatusParser());
    }

    /**
     * handleSpecialCode recognises this wrapper by its type in order to report special codes.
     */
    static ResultCallback<LoginInfoModelNew> wrapCallback(int loginWay, String url, ResultCallback<LoginInfoModelNew> callback) {
        LoginCallbackWrapper wrapper = new LoginCallbackWrapper(loginWay, url, callback);
        return wrapper;
    }

    // 登录结果回调外包一层，用于上报登录结果
    private static class LoginCallbackWrapper implements ResultCallback<LoginInfoModelNew> {
        private int loginWay;
        private String url;
        private ResultCallback<LoginInfoModelNew> callback;

        public LoginCallbackWrapper(int loginWay, String url, ResultCallback<LoginInfoModelNew> callback) {
            this.loginWay = loginWay;
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void onSuccess(@Nullable LoginInfoModelNew model) {
            // The caller's callback runs first, then the observer, then LoginMonitor. onSuccess
            // counts as a success for monitoring whatever the model's ret is.
            ResultCallback<LoginInfoModelNew> callback = this.callback;
            if (callback != null) {
                callback.onSuccess(model);
            }
            if (LoginRequest.resultObserver != null) {
                LoginRequest.resultObserver.onLoginResult(model);
            }
            LoginMonitor.onLoginSuccess(loginWay, url);
        }

        @Override
        public void onError(int code, String message) {
            ResultCallback<LoginInfoModelNew> callback = this.callback;
            if (callback != null) {
                callback.onError(code, message);
            }
            // Errors go to the wrapped callback and LoginMonitor, but never to resultObserver.
            LoginMonitor.onLoginFail(loginWay, url, code, message);
        }

        /**
         * This is called by handleSpecialCode to record a failure with LoginMonitor without
         * invoking the wrapped callback.
         */
        public void reportCode(int code, String message) {
            LoginMonitor.onLoginFail(loginWay, url, code, message);
        }
    }
}
