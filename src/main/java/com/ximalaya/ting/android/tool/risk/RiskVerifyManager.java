/*
 * Runs a verification: verify checks that init supplied a config with a device proxy, forms a
 * session id, builds the check URL and enqueues the request with a CaptchaCallback. That callback
 * either delivers a token through resultDispatcher or posts a PostUrlTask, which calls showDialog
 * on the main thread to open RiskVerifyDialogFragment on the signed page URL. The singleton's
 * config is shared by every call, and the static mainHandler and resultDispatcher are shared
 * across the package. init must precede verify.
 */
package com.ximalaya.ting.android.tool.risk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 *
 * <ul>
 * 此类是高拟真验证的主要的管理器，通过传入必要的参数进行高拟真的验证页面的调起
 * <li>每次请求都携带sessionId，此sessionId由设备id和当前时间生成
 * </ul>
 * <p>
 * 当前验证码服务分为两块：后端接口 和 前端校验（h5页面）
 * <ul>
 *     <li>
 * 后端接口
 * <br>请求参数sessionId，bizType，bpId，uid，mobile，phone
 *          <ul>
 *          <li>sessionId标识当前设备的本次请求</li>
 *          <li>bizType为业务类型</li>
 *          <li>bpId表示具体的业务标识</li>
 *          <li>uid表示用户id</li>
 *          </ul>
 * <br>返回
 *           <ul>
 *           <li>needCaptcha boolean表示是否需要验证码，false=不需要验证码，返回token；true=需要验证码，返回验证码页地址</li>
 *           <li>h5CaptchaUrl 验证码h5页面地址</li>
 *           <li>token 需要校验的token</li>
 *           </ul>
 *     </li>
 *     <li>
 * 前端校验（h5页面，仅需传递参数）
 * <br>请求参数 sessionId，bizType，bpId，uid
 * <br>校验成功后返回token
 *     </li>
 * </ul>
 */
public class RiskVerifyManager {

    /**
     * The instance is created when getInstance first touches SingletonHolder; JVM class
     * initialization makes that happen once, even across threads.
     */
    private static class SingletonHolder {
        private static RiskVerifyManager instance = new RiskVerifyManager();
    }

    /**
     * Null until init; verify reports failure code 1 while it is null.
     */
    RiskVerifyConfig config;
    private Context context;

    /**
     * Bound to the main looper at class load, so Runnables posted to it run on the UI thread
     * whatever thread posts them.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built on mainHandler; verify, CaptchaCallback and DialogCallbackAdapter all report results
     * through this one dispatcher.
     */
    protected static CallbackDispatcher resultDispatcher = new CallbackDispatcher(mainHandler);

    private RiskVerifyManager() {
    }

    public static RiskVerifyManager getInstance() {
        AppMethodBeat.i(12355);

        RiskVerifyManager instance = SingletonHolder.instance;
        AppMethodBeat.o(12355);
        return instance;
    }

    /**
     * No null check: a null config makes later verify calls fail with code 1. Calling init again
     * replaces config for all later reads, including CaptchaCallback's read of production for a
     * request already sent.
     */
    public void init(Context context, RiskVerifyConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * 此方法提供资源参数id进行高拟真验证
     *
     * @param activity       fragment activity
     * @param bpId           需要验证的资源id
     * @param resultCallback 回调
     */
    public void verify(FragmentActivity activity, long bpId, VerifyCallback resultCallback) {

        AppMethodBeat.i(12359);
        // A null bizType means no bz_type parameter is sent.
        verify(activity, null, bpId, resultCallback);
        AppMethodBeat.o(12359);

    }

    /**
     * 此方法提供资源参数id进行高拟真验证
     *
     * @param activity       fragment activity
     * @param bizType        请求的业务标识（当前未传入请求）
     * @param bpId           需要验证的资源id
     * @param resultCallback 回调
     */
    public void verify(FragmentActivity activity, String bizType, long bpId, VerifyCallback resultCallback) {
        AppMethodBeat.i(12362);
        // null is forwarded for business and for the phone number, so the request carries neither
        // bz_type nor mobile and phone.
        verify(activity, null, bpId, null, resultCallback);
        AppMethodBeat.o(12362);
    }

    /**
     * 此方法提供资源参数id进行高拟真验证
     *
     * @param activity       fragment activity
     * @param business           请求的业务标识
     * @param bpId          需要验证的资源id
     * @param phoneNumber    手机号，可为空
     * @param resultCallback 回调
     */
    public void verify(FragmentActivity activity, String business, long bpId, String phoneNumber, VerifyCallback resultCallback) {
        AppMethodBeat.i(12369);
        // Guards report through resultDispatcher instead of throwing, so the caller gets a failure
        // callback with code 1; the message is also logged.
        if (config == null) {
            Log.e("RiskVerifyManager", "RiskVerifyManager you should init first");
            resultDispatcher.dispatchFailure(1, "RiskVerifyManager you should init first", resultCallback);
            AppMethodBeat.o(12369);
            return;
        }
        if (config.deviceProxy == null) {
            Log.e("RiskVerifyManager", "RiskVerifyManager deviceClientProxy is null");
            resultDispatcher.dispatchFailure(1, "RiskVerifyManager deviceClientProxy is null", resultCallback);
            AppMethodBeat.o(12369);
            return;
        }
        String sessionId;
        long uid = -1;
        if (config.deviceProxy != null) {
            // Device id plus current epoch milliseconds: device id "abc" at 1234 ms gives
            // "abc1234", and a null device id gives "null1234". The same value goes to the check
            // request and the captcha page.
            sessionId = config.deviceProxy.getDeviceId() + System.currentTimeMillis();
            // -1 means no uid: both URL builders skip the uid parameter for it.
            uid = config.deviceProxy.getUid();
        } else {
            sessionId = UUID.randomUUID().toString() + System.currentTimeMillis();
        }

        //1，构造请求url
        String url = buildCheckUrl(business, bpId, sessionId, uid, phoneNumber);

        //2，通过http去请求服务
        OkHttpClient httpClient = buildHttpClient();

        // 3，设置必要参数,请求服务器，获取验证信息
        Request.Builder requestBuilder = new Request.Builder().url(url);
        // configureRequest runs after the URL is set, so the provider can add headers or replace
        // the URL before the request is built.
        if (config.httpClientProvider != null) {
            config.httpClientProvider.configureRequest(requestBuilder);
        }

        // A raw WeakReference, so showDialog casts its referent back to FragmentActivity.
        WeakReference fragmentActivity = new WeakReference(activity);

        // enqueue returns at once; the reply reaches CaptchaCallback later on an OkHttp worker
        // thread.
        httpClient.newCall(requestBuilder.build())
                .enqueue(new CaptchaCallback(this, resultCallback, business, bpId, sessionId, uid, fragmentActivity));
        AppMethodBeat.o(12369);
    }

    void showDialog(WeakReference wrFragmentActivity, final String signedUrl, VerifyCallback resultCallback) {
        AppMethodBeat.i(12372);
        FragmentActivity activity = null;

        if (wrFragmentActivity != null) {
            activity = (FragmentActivity) wrFragmentActivity.get();
        }

        // Covers both a null reference and an activity that has already been collected; either
        // reports code 1.
        if (activity == null) {
            resultDispatcher.dispatchFailure(1, "fragmentActivity为空", resultCallback);
            AppMethodBeat.o(12372);
            return;
        }

        // An empty URL returns without dispatching any result.
        if (TextUtils.isEmpty(signedUrl)) {
            AppMethodBeat.o(12372);
            return;
        }

        RiskVerifyDialogFragment fragment = RiskVerifyDialogFragment.newInstance(signedUrl);
        fragment.setListener(new DialogCallbackAdapter(this, resultCallback));
        fragment.showAllowingStateLoss(activity.getSupportFragmentManager(), "RiskVerifyDialogFragment");
        AppMethodBeat.o(12372);
    }

    /**
     * Example: page "page/", bizType "login", bpId 7, sessionId "s1", uid 42 give
     * "page?bz_type=login&bpid=7&sessionid=s1&uid=42"; the parameter names here are lowercase,
     * unlike the check URL.
     */
    String buildCaptchaPageUrl(String captchaUrl, String bizType, long bpId, String sessionId, long uid) {
        AppMethodBeat.i(12376);
        StringBuilder builder = new StringBuilder();

        // Only the final slash is dropped, since lastIndexOf("/") is the last index here: "page//"
        // becomes "page/".
        if (captchaUrl.endsWith("/")) {
            captchaUrl = captchaUrl.substring(0, captchaUrl.lastIndexOf("/"));
        }
        builder.append(captchaUrl);

        // When a query is already present, & separates the new parameters unless the URL ends in ?
        // or &; for example "page?a=1" continues as "page?a=1&bpid=…".
        if (!captchaUrl.contains("?")) {
            builder.append("?");
        } else {
            if (!captchaUrl.endsWith("?") && !captchaUrl.endsWith("&")) {
                builder.append("&");
            }
        }

        if (!TextUtils.isEmpty(bizType)) {
            //业务类型
            builder.append("bz_type");
            builder.append("=");
            builder.append(bizType);
            builder.append("&");
        }

        //bpId
        builder.append("bpid");
        builder.append("=");
        builder.append(bpId);
        builder.append("&");

        //sessionId
        builder.append("sessionid");
        builder.append("=");
        builder.append(sessionId);

        // The & goes before uid rather than after sessionid, so with uid -1 the URL ends at the
        // session id with no trailing &.
        if (uid != -1) {
            builder.append("&");
            //uid
            builder.append("uid");
            builder.append("=");
            builder.append(uid);
        }

        String url = builder.toString();

        AppMethodBeat.o(12376);
        return url;
    }

    public RiskVerifyConfig getConfig() {
        return config;
    }

    /**
     * A provider that is absent or returns null gets a new default OkHttpClient, built on each
     * call and not kept.
     */
    private OkHttpClient buildHttpClient() {
        AppMethodBeat.i(12384);
        OkHttpClient httpClient = null;

        if (config.httpClientProvider != null) {
            httpClient = config.httpClientProvider.getHttpClient();
        }

        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder().build();
        }

        AppMethodBeat.o(12384);
        return httpClient;
    }

    /**
     * 构造验证服务的请求地址
     *
     * @param bizType
     * @param bpId
     * @return
     */
    private String buildCheckUrl(String bizType, long bpId, String sessionId, long uid, String phoneNumber) {
        AppMethodBeat.i(12382);
        StringBuilder builder = new StringBuilder();
        // Example: baseUrl "base?x=1", no bizType, bpId 7, session "s1", uid -1 and phone "555"
        // give "base?x=1&bpId=7&sessionId=s1&mobile=555&phone=555&requestType=xmClient"; the names
        // bpId and sessionId are camel case here.
        String baseUrl = config.baseUrl;
        if (baseUrl != null && baseUrl.endsWith("/")) {
            baseUrl = config.baseUrl.substring(0, config.baseUrl.lastIndexOf("/"));
        }

        builder.append(baseUrl);
        if (!baseUrl.contains("?")) {
            builder.append("?");
        } else {
            if (!baseUrl.endsWith("?") && !baseUrl.endsWith("&")) {
                builder.append("&");
            }
        }

        if (!TextUtils.isEmpty(bizType)) {
            //业务类型
            builder.append("bz_type");
            builder.append("=");
            builder.append(bizType);
            builder.append("&");
        }

        //bpId
        builder.append("bpId");
        builder.append("=");
        builder.append(bpId);
        builder.append("&");

        //sessionId
        builder.append("sessionId");
        builder.append("=");
        builder.append(sessionId);
        builder.append("&");

        if (uid != -1) {
            //uid
            builder.append("uid");
            builder.append("=");
            builder.append(uid);
            builder.append("&");
        }
        // A non-empty phone number is sent twice, under mobile and under phone.
        if (!TextUtils.isEmpty(phoneNumber)) {
            //mobile
            builder.append("mobile");
            builder.append("=");
            builder.append(phoneNumber);
            builder.append("&");
        }
        if (!TextUtils.isEmpty(phoneNumber)) {
            //phone
            builder.append("phone");
            builder.append("=");
            builder.append(phoneNumber);
            builder.append("&");
        }
        // requestType is always appended last without a trailing &, which is why every earlier
        // parameter ends with one.
        builder.append("requestType=xmClient");
        String url = builder.toString();
        AppMethodBeat.o(12382);
        return url;
    }
}
