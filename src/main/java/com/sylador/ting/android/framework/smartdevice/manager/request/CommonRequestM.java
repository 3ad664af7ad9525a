/*
 * Builds outgoing HTTP requests with a shared cookie, a user-agent and optional extra headers,
 * sends them through BaseCall, and turns the replies into callback results. The asynchronous GET
 * and POST entry points pass through chains of overloads into one builder method each. That method
 * prepares the OkHttp request through addHeader, on a single background thread or, for GET calls
 * made off the main thread, inline, and then hands it to doAsync. doAsync and onFailureHandle
 * parse the server JSON, let requestErrorDoSomething react to special ret codes and alert
 * payloads, and report results through the shared delivery object. The synchronous variants reuse
 * the same header building but return the body string or null, and the singleton caches device and
 * app values after their first lookup.
 */
package com.sylador.ting.android.framework.smartdevice.manager.request;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.opensdk.constants.AppConstants;
import com.sylador.ting.android.framework.opensdk.constants.BaseConstants;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.opensdk.datatrasfer.OkHttpDataCallback;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.IHttpCallBack;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.opensdk.location.XmLocation;
import com.sylador.ting.android.framework.opensdk.util.ThreadUtil;
import com.sylador.ting.android.framework.smartdevice.constants.UrlConstants;
import com.aldazo.evtaria.xmlogin.model2.RequestError;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.DeviceUtil;
import com.sylador.ting.android.framework.smartdevice.util.JsonUtil;
import com.sylador.ting.android.framework.smartdevice.util.NetworkUtils;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.dialog.DialogBuilder;
import com.sylador.ting.android.framework.smartdevice.xdcs.usertracker.UserTrackingUrlMatcher;
import com.ximalaya.ting.android.detect.PhoneGrade;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPOutputStream;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequestM implements UploadHttpClient.HeaderAdder {
    /**
     * Upper bound, in characters, for the combined cookie parts in getCommonCookie. Optional parts
     * are dropped rather than letting the cookie grow past this length.
     */
    private static final int MAX_COOKIE_SIZE = 1228;
    /**
     * Handler bound to the main looper. It is passed to delivery, so results and errors reported
     * through delivery go via this handler.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared result dispatcher used by every request path in this class to post success and error
     * outcomes to IDataCallBack instances.
     */
    protected static ExecutorDeliveryM delivery = new ExecutorDeliveryM(mHandler);
    protected static final Gson sGson = new Gson();
    /**
     * Global switch that moves the XD and xm_grade values out of the Cookie header. When it is
     * true, getCommonCookies leaves them out and addHeader sends them as separate headers from
     * getChangeHeaders.
     */
    public static boolean sCookieHttp2Optimize = false;
    /**
     * Single worker thread that prepares requests, so header building for queued POSTs (and for
     * GETs issued from the main thread) runs one at a time in submission order.
     */
    private static ExecutorService mExecutorService = ThreadUtil.newSingleThreadExecutor("commonrequest_pretreatment_thread");
    private static int URL_MAX_LENGTH = 4096;
    /**
     * Last value read by getDInfo. It is kept so that a failed read returns the previous result,
     * which starts as the empty string.
     */
    public static String dInfo = "";
    /**
     * Application context shared by the static and instance methods. It is set by init or lazily
     * from BaseApplication.mAppInstance.
     */
    protected static Context mContext;
    public static String mAndroidId;
    /**
     * Optional hook installed by setHandlerCommonCookie. If present, it may rewrite the cookie
     * string per URL before it is written to the Cookie header.
     */
    private IHandlerCommonCookie mHandlerCommonCookie;
    /**
     * These strings are filled lazily by their getters and reused afterwards. An empty value means
     * "not computed yet", so a lookup that yields an empty result is retried on the next call.
     */
    private String mVersionName = "";
    private String mUmengChannel = "";
    private String mPackageName = "";
    private String mMobileOperatorName = "";
    private String mNetWorkType = "";
    private String mUserAgent = "";
    /**
     * Operator code whose name is currently cached in mMobileOperatorName. It starts at -1 so that
     * the first call with a real code computes a name.
     */
    private int lastOperator = -1;
    private long lastRequestLoginCheckTime;

    protected CommonRequestM() {
    }

    /**
     * Resolves the application context, falling back to BaseApplication.mAppInstance when init was
     * not called. If both are null it throws XimalayaException code 600, which propagates out of
     * every cookie and header builder that calls this.
     */
    private Context getApplication() throws XimalayaException {
        AppMethodBeat.i(30042);
        if (mContext == null) {
            mContext = BaseApplication.mAppInstance;
            if (mContext == null) {
                XimalayaException ximalayaException = new XimalayaException(600, "you must call #XiMaLaYa.init");
                AppMethodBeat.o(30042);
                throw ximalayaException;
            }
        }
        Context applicationContext = mContext.getApplicationContext();
        AppMethodBeat.o(30042);
        return applicationContext;
    }

    /**
     * Stores the application context rather than the given one, so an Activity passed here is not
     * held by the static field.
     */
    public void init(Context context) {
        AppMethodBeat.i(28641);
        mContext = context.getApplicationContext();
        AppMethodBeat.o(28641);
    }

    /**
     * Static accessor that can return null when neither init has run nor
     * BaseApplication.mAppInstance is set. Unlike getApplication, it does not throw.
     */
    public static Context getContext() {
        if (mContext != null) {
            return mContext;
        }
        mContext = BaseApplication.mAppInstance;
        return mContext;
    }

    /**
     * Returns the lazily created singleton. The holder class is only initialised on the first
     * call, and JVM class initialisation makes that creation happen once.
     */
    public static CommonRequestM getInstanse() {
        AppMethodBeat.i(28639);
        CommonRequestM instance = HolderClass.instance;
        AppMethodBeat.o(28639);
        return instance;
    }

    /**
     * Builds the leading cookie segment from the environment id, device kind, device token,
     * version, channel, package, SDK level and fingerprint. Example with environmentId 1, token
     * "t", version "6.3.9", channel "c", package "p", SDK 30:
     * "1&_device=android&t&6.3.9;channel=c;impl=p;osversion=30;". The token and version are
     * skipped when empty.
     */
    public String getCoreCookie() throws XimalayaException {
        AppMethodBeat.i(28940);
        StringBuilder append = new StringBuilder().append(BaseConstants.environmentId).append("&_device=").append(AppConstants.isPad ? "androidpad" : "android").append("&");
        String deviceToken = DeviceUtil.getDeviceToken(getApplication());
        if (!TextUtils.isEmpty(deviceToken)) {
            append.append(deviceToken).append("&");
        }
        // getVersionName throws when no version can be read, so in practice an empty version never
        // reaches this check. A failure aborts the whole cookie with XimalayaException.
        String versionName = getVersionName();
        if (!TextUtils.isEmpty(versionName)) {
            append.append(versionName).append(";");
        }
        append.append("channel=").append(getUmengChannel()).append(";");
        append.append("impl=").append(getPackageName()).append(";");
        append.append("osversion=").append(Build.VERSION.SDK_INT).append(";");
        String fp = getFp();
        if (!TextUtils.isEmpty(fp)) {
            append.append(fp);
        }
        String stringBuilder = append.toString();
        AppMethodBeat.o(28940);
        return stringBuilder;
    }

    private String getFp() {
        return "";
    }

    /**
     * Cookie for web pages, built with request type 6 (TYPE_FROM_H5). That type does not get the
     * ad-only osv_name and system_ua fields in getCommonCookie.
     */
    public String getCookieForH5(Uri uri) throws XimalayaException {
        AppMethodBeat.i(29971);
        String str = "";
        String commonCookie = getCommonCookie(6, uri);
        String stringBuilder = str + commonCookie;
        AppMethodBeat.o(29971);
        return stringBuilder;
    }

    /**
     * Builds the device-describing cookie part as "key=value;" pairs in a fixed order: model, MAC,
     * IMEI, operator, network mode, free-flow flag, resolution, Android id, manufacturer,
     * optionally XD and xm_grade, then two fixed status flags. Most lookups are wrapped so that a
     * failure drops only that field.
     */
    public String getCommonCookies() throws XimalayaException {
        AppMethodBeat.i(29968);
        ConnectivityManager connectivityManager = SystemServiceManager.getConnectivityManager(getApplication());
        TelephonyManager telephonyManager = SystemServiceManager.getTelephonyManager(getApplication());
        boolean isWifi = NetworkType.getNetWorkType(getApplication(), connectivityManager) == NetworkType.NetWorkType.NETWORKTYPE_WIFI;
        StringBuilder append = new StringBuilder();
        try {
            // The model is URL-encoded because it may contain spaces or punctuation that would
            // break the semicolon-separated cookie. For example, "Pixel 5" becomes "Pixel+5".
            String encode = URLEncoder.encode(Build.MODEL, "UTF-8");
            append.append("device_model=").append(encode).append(";");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            String formatMacAddress = DeviceUtil.getFormatMacAddress(getApplication(), isWifi);
            if (!TextUtils.isEmpty(formatMacAddress)) {
                append.append("XUM=").append(formatMacAddress).append(";");
            }
        } catch (Exception e2) {
            // In debug builds a MAC lookup failure aborts the cookie with XimalayaException 600.
            // In release builds the XUM field is simply omitted.
            if (ConstantsOpenSdk.isDebug) {
                XimalayaException ximalayaException = new XimalayaException(600, "UnsupportedEncodingException");
                AppMethodBeat.o(29968);
                throw ximalayaException;
            }
        }
        append.append("XIM=");
        try {
            // The IMEI is parsed as a decimal long and written in hex. For example, "255" becomes
            // "ff". A non-numeric value throws NumberFormatException, which is caught, so the
            // output is "XIM=;" with an empty value.
            String imei = BaseDeviceUtil.getIMEI(telephonyManager);
            if (!TextUtils.isEmpty(imei) && !"undefined".equals(imei)) {
                append.append(Long.toHexString(Long.valueOf(imei).longValue()));
            }
        } catch (Exception e22) {
            if (ConstantsOpenSdk.isDebug) {
                e22.printStackTrace();
            }
        }
        append.append(";");
        append.append("c-oper=");
        // The operator code is read once here and passed to the cached getMobileOperatorName(int)
        // overload, which avoids re-encoding the name when the operator has not changed.
        int operator = NetworkType.getOperator(telephonyManager);
        try {
            String mobileOperatorName = getMobileOperatorName(operator);
            if (!TextUtils.isEmpty(mobileOperatorName)) {
                append.append(mobileOperatorName).append(";");
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        String networkClass = NetworkUtils.getNetworkClass(mContext, connectivityManager);
        if (!TextUtils.isEmpty(networkClass)) {
            append.append("net-mode=").append(networkClass).append(";");
        }
        append.append("freeFlowType=0;");
        String deviceRes = DeviceUtil.getDeviceRes(mContext);
        if (!TextUtils.isEmpty(deviceRes)) {
            append.append("res=").append(deviceRes).append(";");
        }
        try {
            String androidId = getAndroidId(getApplication());
            if (!TextUtils.isEmpty(androidId)) {
                append.append("AID=").append(androidId).append(";");
            }
        } catch (XimalayaException e4) {
            e4.printStackTrace();
        }
        String manufacturer = DeviceUtil.getManufacturer();
        if (!TextUtils.isEmpty(manufacturer)) {
            append.append("manufacturer=").append(manufacturer).append(";");
        }
        // With the optimisation off, the key info (newlines stripped so it fits on one cookie
        // line) and the phone grade travel inside the cookie. With it on, addHeader sends them as
        // headers instead.
        if (!sCookieHttp2Optimize) {
            append.append("XD=").append(getDInfo(getApplication()).replaceAll("\n", "")).append(";");
        }
        if (!sCookieHttp2Optimize) {
            append.append("xm_grade=").append(PhoneGrade.getInstance().getInterval()).append(";");
        }
        // The cookie string ends with two constant flags, both 0, appended to every cookie built
        // here.
        String cookies = append.append("minorProtectionStatus=").append(0).append(";").append("specialModeStatus=").append("0;").toString();
        AppMethodBeat.o(29968);
        return cookies;
    }

    /**
     * Reads the channel from the APK once and caches it. If the APK has none, the literal fallback
     * "defualt" is stored and returned thereafter.
     */
    public String getUmengChannel() throws XimalayaException {
        AppMethodBeat.i(30006);
        if (TextUtils.isEmpty(this.mUmengChannel)) {
            this.mUmengChannel = BaseDeviceUtil.getChannelInApk(mContext);
        }
        if (TextUtils.isEmpty(this.mUmengChannel)) {
            this.mUmengChannel = "defualt";
        }
        String umengChannel = this.mUmengChannel;
        AppMethodBeat.o(30006);
        return umengChannel;
    }

    /**
     * Same cookie as getCommonCookie(int, Uri) with a null Uri. addHeader uses this form with the
     * type from UserTrackingUrlMatcher.
     */
    public String getCommonCookie(int i) throws XimalayaException {
        AppMethodBeat.i(28929);
        String commonCookie = getCommonCookie(i, null);
        AppMethodBeat.o(28929);
        return commonCookie;
    }

    /**
     * The basePostRequest and basePostRequestWithStr overloads only fill defaults and forward. A
     * null postStr means a form POST from params, a null tag means an untagged request, and
     * unspecified timeouts use BaseCall.DEFAULT_TIMEOUT.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28822);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, null);
        AppMethodBeat.o(28822);
    }

    public static <T> void basePostRequest(String url, Map<String, String> params, String tag, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28829);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, null, tag);
        AppMethodBeat.o(28829);
    }

    public static <T> void basePostRequestWithStr(String url, String postStr, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28833);
        basePostRequest(url, null, iDataCallBack, iRequestCallBack, postStr);
        AppMethodBeat.o(28833);
    }

    public static <T> void basePostRequestWithStr(String url, String postStr, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String tag) {
        AppMethodBeat.i(28837);
        basePostRequest(url, null, iDataCallBack, iRequestCallBack, postStr, tag);
        AppMethodBeat.o(28837);
    }

    public static <T> void basePostRequestWithStr(String url, Map<String, String> params, String postStr, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28839);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr);
        AppMethodBeat.o(28839);
    }

    public static <T> void basePostRequestWithStr(String url, Map<String, String> params, String postStr, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String tag) {
        AppMethodBeat.i(28841);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, tag);
        AppMethodBeat.o(28841);
    }

    /**
     * Defaults the body content type to "application/json", so postStr is assumed to be JSON
     * unless a caller picks the overload with an explicit content type.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, int timeout) {
        AppMethodBeat.i(28843);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, timeout, "application/json");
        AppMethodBeat.o(28843);
    }

    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, String tag, int timeout) {
        AppMethodBeat.i(28844);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, tag, timeout, "application/json");
        AppMethodBeat.o(28844);
    }

    /**
     * Forwards with a null tag, no extra headers and URL length checking enabled.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, int timeout, String contentType) {
        AppMethodBeat.i(28847);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, null, timeout, contentType, null, true);
        AppMethodBeat.o(28847);
    }

    /**
     * Main asynchronous POST path. It checks the URL length on the caller's thread, then queues
     * request building and sending on the single prepare thread. A XimalayaException from header
     * building is reported to iDataCallBack, and the request is not sent.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, String tag, int timeout, String contentType, Map<String, String> headers, boolean checkUrl) {
        AppMethodBeat.i(28856);
        // On an over-long URL the error code 1015 is posted only if a data callback exists. The
        // method returns either way, so no request is queued.
        if (checkUrl && !checkUrlValid(url)) {
            if (iDataCallBack != null) {
                delivery.postError(1015, "请求失败，URL 超过" + BaseBuilder.URL_MAX_LENGTH + "b", iDataCallBack);
            }
            AppMethodBeat.o(28856);
            return;
        }
        Runnable anonymousClass1 = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(28454);
                Request build;
                try {
                    // A non-empty postStr takes priority. The raw string becomes the body with
                    // contentType, and params are then used only for header building, not sent as
                    // a form.
                    Request.Builder urlPost = TextUtils.isEmpty(postStr) ? BaseBuilder.urlPost(url, params) : BaseBuilder.urlPost(url, postStr, contentType);
                    // addHeader can throw when the app context, package name or version cannot be
                    // resolved. That is why the build is inside this try and ends the runnable
                    // early.
                    build = CommonRequestM.getInstanse().addHeader(urlPost, params, url, headers).tag(tag).build();
                } catch (XimalayaException e2) {
                    if (iDataCallBack != null) {
                        CommonRequestM.delivery.postError(e2.getErrorCode(), e2.getErrorMessage(), iDataCallBack);
                    }
                    AppMethodBeat.o(28454);
                    return;
                }
                // Tags beginning with "page_load" wrap the data callback in OkHttpDataCallback
                // together with the URL and tag. Other tags go straight through with the plain
                // callback.
                if (tag != null && tag.startsWith("page_load")) {
                    OkHttpDataCallback okHttpDataCallback = new OkHttpDataCallback<>(iDataCallBack, url, tag);
                    CommonRequestM.doAsync(build, url, params, okHttpDataCallback, iRequestCallBack, postStr, timeout);
                } else {
                    CommonRequestM.doAsync(build, url, params, iDataCallBack, iRequestCallBack, postStr, timeout);
                }
                AppMethodBeat.o(28454);
            }
        };
        // Request building always leaves the calling thread here, even when called off the main
        // thread, unlike baseGetRequest, which runs inline in that case.
        mExecutorService.execute(anonymousClass1);
        AppMethodBeat.o(28856);
    }

    /**
     * Converts the map to JSON through JsonUtil's callback and then posts that JSON as the body
     * with the default timeout. params is passed as null, so the map is not used for headers.
     */
    public static <T> void basePostRequestParmasToJson(String url, final Map<String, String> map, final IDataCallBack<T> iDataCallBack, final IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28914);
        JsonUtil.toJson(map, new JsonUtil.IResult() {
            @Override
            public void execute(final String json) {
                AppMethodBeat.i(28464);
                CommonRequestM.basePostRequest(url, null, iDataCallBack, iRequestCallBack, json, BaseCall.DEFAULT_TIMEOUT);
                AppMethodBeat.o(28464);
            }
        });
        AppMethodBeat.o(28914);
    }

    /**
     * Turns a "k=v;k=v" string into separate headers, keeping only pieces that split into exactly
     * two non-empty halves. For example, "a=1;b=;c=x=y" sets only header "a" to "1".
     */
    private static void addCookie2header(String cookies, Request.Builder builder) {
        AppMethodBeat.i(30015);
        for (String split : cookies.split(";")) {
            String[] split2 = split.split("=");
            if (split2.length == 2 && !(TextUtils.isEmpty(split2[0]) || TextUtils.isEmpty(split2[1]))) {
                builder.header(split2[0], split2[1]);
            }
        }
        AppMethodBeat.o(30015);
    }

    /**
     * Applies the standard headers to a request builder: cookie, Cookie2 version marker, Accept,
     * user agent, then the optional device headers, then the caller's headers. The cookie type
     * comes from matching the URL.
     */
    public Request.Builder addHeader(Request.Builder builder, Map<String, String> params, String url, Map<String, String> headers) throws XimalayaException {
        AppMethodBeat.i(30029);
        int isUrlMatchType = UserTrackingUrlMatcher.isUrlMatchType(url);
        // The cookie is built through the singleton, not through this, so every caller shares one
        // cache of version, channel and user-agent values.
        String commonCookie = getInstanse().getCommonCookie(isUrlMatchType);
        if (this.mHandlerCommonCookie != null) {
            commonCookie = this.mHandlerCommonCookie.handlerCommonCookie(commonCookie, url);
        }
        // Request.Builder.header replaces any earlier value with the same name. That ordering is
        // why caller-supplied headers, applied last, can override the defaults set here.
        builder.header("Cookie", commonCookie).header("Cookie2", "$version=1");
        builder.header("Accept", "*/*");
        builder.header("user-agent", getInstanse().getUserAgent());
        // With this switch on, the XD and xm_grade values that getCommonCookies omits are attached
        // as their own headers. A failure on one entry is printed and the rest still apply.
        if (sCookieHttp2Optimize) {
            // Device info goes into headers instead of the cookie
            Map<String, String> changeHeaders = getChangeHeaders(getApplication());
            if (changeHeaders != null) {
                for (Map.Entry<String, String> entry : changeHeaders.entrySet()) {
                    if (entry != null) {
                        try {
                            builder.header(entry.getKey(), entry.getValue());
                        } catch (Throwable e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            if (isUrlMatchType == 1) {
                addCookie2header(stringBuilder.toString(), builder);
            } else if (isUrlMatchType == 2) {
                addCookie2header(stringBuilder.toString(), builder);
            }
        }
        // Caller headers are applied after the defaults, so a caller can replace Cookie or
        // user-agent. Null entries are skipped and a failing entry does not stop the loop.
        if (headers != null) {
            for (Map.Entry<String, String> entry2 : headers.entrySet()) {
                if (entry2 != null) {
                    try {
                        builder.header(entry2.getKey(), entry2.getValue());
                    } catch (Throwable e3) {
                        e3.printStackTrace();
                    }
                }
            }
        }
        AppMethodBeat.o(30029);
        return builder;
    }

    /**
     * Convenience overload with no caller headers.
     */
    public Request.Builder addHeader(Request.Builder builder, Map<String, String> params, String url) throws XimalayaException {
        AppMethodBeat.i(30036);
        Request.Builder addHeader = addHeader(builder, params, url, null);
        AppMethodBeat.o(30036);
        return addHeader;
    }

    /**
     * Overload with no URL, so the cookie type is whatever UserTrackingUrlMatcher returns for
     * null.
     */
    public Request.Builder addHeader(Request.Builder builder, Map<String, String> map) throws XimalayaException {
        AppMethodBeat.i(30037);
        Request.Builder addHeader = addHeader(builder, map, null);
        AppMethodBeat.o(30037);
        return addHeader;
    }

    /**
     * HeaderAdder entry point used by the upload client. It passes neither params nor URL.
     */
    @Override
    public Request.Builder addHeader(Request.Builder builder) throws XimalayaException {
        AppMethodBeat.i(30039);
        Request.Builder addHeader = addHeader(builder, null, null);
        AppMethodBeat.o(30039);
        return addHeader;
    }

    /**
     * Same mapping as getMobileOperatorName(int), but it reads the operator itself and shares the
     * same cache fields. Codes 0, 1 and 2 map to three fixed operator names, and anything else
     * maps to the "unknown" name, URL-encoded as UTF-8.
     */
    public String getMobileOperatorName() throws Exception {
        AppMethodBeat.i(29981);
        int mobileType = NetworkType.getOperator(getApplication());
        // The cached name is reused while the operator code is unchanged. If the first code seen
        // equals the initial -1, the still-empty cached name is returned.
        if (this.lastOperator == mobileType) {
            String operatorName = this.mMobileOperatorName;
            AppMethodBeat.o(29981);
            return operatorName;
        }
        try {
            if (mobileType == 0) {
                this.mMobileOperatorName = URLEncoder.encode("中国移动", "utf-8");
            } else if (mobileType == 1) {
                this.mMobileOperatorName = URLEncoder.encode("中国联通", "utf-8");
            } else if (mobileType == 2) {
                this.mMobileOperatorName = URLEncoder.encode("中国电信", "utf-8");
            } else {
                this.mMobileOperatorName = URLEncoder.encode("未知", "utf-8");
            }
        } catch (Exception e) {
            this.mMobileOperatorName = URLEncoder.encode("未知", "utf-8");
        }
        this.lastOperator = mobileType;
        String operatorName = this.mMobileOperatorName;
        AppMethodBeat.o(29981);
        return operatorName;
    }

    /**
     * Cached code-to-name mapping used by getCommonCookies. The result is URL-encoded so the
     * non-ASCII names can sit inside a cookie value.
     */
    public String getMobileOperatorName(int operator) throws Exception {
        AppMethodBeat.i(29977);
        if (this.lastOperator == operator) {
            String operatorName = this.mMobileOperatorName;
            AppMethodBeat.o(29977);
            return operatorName;
        }
        try {
            if (operator == 0) {
                this.mMobileOperatorName = URLEncoder.encode("中国移动", "utf-8");
            } else if (operator == 1) {
                this.mMobileOperatorName = URLEncoder.encode("中国联通", "utf-8");
            } else if (operator == 2) {
                this.mMobileOperatorName = URLEncoder.encode("中国电信", "utf-8");
            } else {
                this.mMobileOperatorName = URLEncoder.encode("未知", "utf-8");
            }
        } catch (Exception e) {
            this.mMobileOperatorName = URLEncoder.encode("未知", "utf-8");
        }
        this.lastOperator = operator;
        String operatorName = this.mMobileOperatorName;
        AppMethodBeat.o(29977);
        return operatorName;
    }

    /**
     * Caches the package name from the app context. An empty result throws XimalayaException 600
     * "getPackageNameError" instead of returning an empty string.
     */
    public String getPackageName() throws XimalayaException {
        AppMethodBeat.i(29992);
        if (TextUtils.isEmpty(this.mPackageName)) {
            this.mPackageName = getApplication().getPackageName();
        }
        if (TextUtils.isEmpty(this.mPackageName)) {
            XimalayaException ximalayaException = new XimalayaException(600, "getPackageNameError");
            AppMethodBeat.o(29992);
            throw ximalayaException;
        }
        String packageName = this.mPackageName;
        AppMethodBeat.o(29992);
        return packageName;
    }

    /**
     * Reads versionName from PackageManager once and caches it, trimmed to at most three
     * dot-separated parts. A missing package or an empty version throws XimalayaException 600.
     */
    public String getVersionName() throws XimalayaException {
        AppMethodBeat.i(30002);
        if (TextUtils.isEmpty(this.mVersionName)) {
            try {
                PackageManager packageManager = getApplication().getPackageManager();
                String packageName = getPackageName();
                int i = 0;
                this.mVersionName = packageManager.getPackageInfo(packageName, 0).versionName;
                if (!TextUtils.isEmpty(this.mVersionName)) {
                    // Keep only the first three parts of the version
                    String[] parts = this.mVersionName.split("\\.");
                    if (parts != null && parts.length > 3) {
                        StringBuilder firstThreeParts = null;
                        while (i < 3) {
                            if (firstThreeParts == null) {
                                firstThreeParts = new StringBuilder();
                                firstThreeParts.append(parts[i]);
                            } else {
                                firstThreeParts.append(".");
                                firstThreeParts.append(parts[i]);
                            }
                            i++;
                        }
                        if (firstThreeParts != null) {
                            this.mVersionName = firstThreeParts.toString();
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                XimalayaException ximalayaException = new XimalayaException(600, "getVersionNameError");
                AppMethodBeat.o(30002);
                throw ximalayaException;
            }
        }
        // This check also covers a cached value, so after one failure later calls query
        // PackageManager again rather than returning an empty version.
        if (TextUtils.isEmpty(this.mVersionName)) {
            XimalayaException ximalayaException = new XimalayaException(600, "getVersionNameError");
            AppMethodBeat.o(30002);
            throw ximalayaException;
        }
        String versionName = this.mVersionName;
        AppMethodBeat.o(30002);
        return versionName;
    }

    /**
     * Delegates to ConfigHolder's stored value for this context. getCommonCookies writes the
     * result as the AID cookie field only when it is non-empty.
     */
    public static String getAndroidId(Context context) {
        AppMethodBeat.i(30008);
        String value = ConfigHolder.getInstance().getValue(context);
        AppMethodBeat.o(30008);
        return value;
    }

    /**
     * Builds and caches "ting_<version>(<encoded model>,Android<SDK>)". For example, version
     * "6.3.9", model "Pixel 5" and SDK 30 give "ting_6.3.9(Pixel+5,Android30)". An encoding
     * failure leaves the model part empty.
     */
    public String getUserAgent() throws XimalayaException {
        AppMethodBeat.i(30033);
        if (TextUtils.isEmpty(this.mUserAgent)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("ting_");
            stringBuilder.append(getVersionName());
            stringBuilder.append("(");
            try {
                stringBuilder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            } catch (UnsupportedEncodingException e) {
            }
            stringBuilder.append(",");
            stringBuilder.append("Android" + Build.VERSION.SDK_INT).append(")");
            this.mUserAgent = stringBuilder.toString();
        }
        String userAgent = this.mUserAgent;
        AppMethodBeat.o(30033);
        return userAgent;
    }

    /**
     * Joins the core cookie, the device cookie and type-specific extras under the MAX_COOKIE_SIZE
     * budget, then appends domain and path attributes.
     */
    public String getCommonCookie(int urlMatchType, Uri uri) throws XimalayaException {
        AppMethodBeat.i(28936);
        StringBuilder append = new StringBuilder();
        append.append(getCoreCookie());
        StringBuilder stringBuilder = new StringBuilder(getCommonCookies());
        StringBuilder stringBuilder2 = new StringBuilder();
        // Only types 2 (TYPE_URL_AD) and 10 receive the extra OS release and WebView user-agent
        // fields. Types -1, 4, 5 and 9 are excluded explicitly, and every other type also gets
        // none.
        if (!(urlMatchType == -1 || urlMatchType == 4 || urlMatchType == 5 || urlMatchType == 9)) {
            if (urlMatchType == 2 || urlMatchType == 10) {
                stringBuilder2.append("osv_name=").append(Build.VERSION.RELEASE).append(";");
                try {
                    // The WebView user agent is URL-encoded so its spaces, semicolons and slashes
                    // do not split the cookie into false fields.
                    String systemUa = URLEncoder.encode(DeviceUtil.getUserAgentByWebView(mContext), "utf-8");
                    stringBuilder2.append("system_ua=").append(systemUa).append(";");
                } catch (UnsupportedEncodingException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Parts that would push the cookie over MAX_COOKIE_SIZE are left out
        if (append.length() + stringBuilder.length() + stringBuilder2.length() > MAX_COOKIE_SIZE) {
            // Example with core 300, device 900 and extras 100: the total of 1300 exceeds 1228,
            // but 1200 fits, so the device part is kept and the extras are dropped. With a device
            // part of 950, only the core part remains.
            if (append.length() + stringBuilder.length() <= MAX_COOKIE_SIZE) {
                append.append(stringBuilder);
            }
        } else {
            append.append(stringBuilder).append(stringBuilder2);
        }
        // The domain and path attributes are appended even when parts were dropped, so they are
        // not counted against the size limit.
        String stringBuilder4 = append.append("domain=.audio.example;").append("path=/;").toString();
        AppMethodBeat.o(28936);
        return stringBuilder4;
    }

    /**
     * GET whose whole response body is parsed into cls by Gson. There is no "ret"/"data"
     * unwrapping, unlike getData.
     */
    public static <T> void getContent(String url, Map<String, String> params, final Class<T> cls, IDataCallBack<T> iDataCallBack) {
        AppMethodBeat.i(28669);
        baseGetRequest(url, params, iDataCallBack, new IRequestCallBack<T>() {
            @Override
            public T success(String result) throws Exception {
                AppMethodBeat.i(30048);
                T parseContent = CommonRequestM.parseContent(cls, result);
                AppMethodBeat.o(30048);
                return parseContent;
            }
        });
        AppMethodBeat.o(28669);
    }

    /**
     * Returns null for an empty body or any Gson failure. The failure is printed, not thrown, so
     * callers receive a null success value rather than an error.
     */
    @Nullable
    public static <T> T parseContent(Class<T> cls, String json) {
        AppMethodBeat.i(28646);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(28646);
            return null;
        }
        try {
            T fromJson = new Gson().fromJson(json, cls);
            AppMethodBeat.o(28646);
            return fromJson;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(28646);
            return null;
        }
    }

    /**
     * GET that hands the result to parseData, so only the "data" field of a successful envelope
     * reaches the callback.
     */
    public static <T> void getData(String url, Map<String, String> params, final Class<T> cls, IDataCallBack<T> iDataCallBack) {
        AppMethodBeat.i(28658);
        baseGetRequest(url, params, iDataCallBack, new IRequestCallBack<T>() {
            @Override
            public T success(String result) throws Exception {
                AppMethodBeat.i(30055);
                T parseData = CommonRequestM.parseData(cls, result);
                AppMethodBeat.o(30055);
                return parseData;
            }
        });
        AppMethodBeat.o(28658);
    }

    public static <T> void getData(String url, Map<String, String> params, final Class<T> cls, IDataCallBack<T> iDataCallBack, String tag) {
        AppMethodBeat.i(28661);
        baseGetRequest(url, params, iDataCallBack, new IRequestCallBack<T>() {
            @Override
            public T success(String result) throws Exception {
                AppMethodBeat.i(30053);
                T parseData = CommonRequestM.parseData(cls, result);
                AppMethodBeat.o(30053);
                return parseData;
            }
        }, tag);
        AppMethodBeat.o(28661);
    }

    /**
     * Type-based variant for generic targets such as lists, which a Class object cannot describe.
     */
    public static <T> void getData(String url, Map<String, String> params, final Type type, IDataCallBack<T> iDataCallBack) {
        AppMethodBeat.i(28663);
        baseGetRequest(url, params, iDataCallBack, new IRequestCallBack<T>() {
            @Override
            public T success(String result) throws Exception {
                AppMethodBeat.i(30051);
                T parseData = CommonRequestM.parseData(type, result);
                AppMethodBeat.o(30051);
                return parseData;
            }
        });
        AppMethodBeat.o(28663);
    }

    /**
     * Unwraps a server envelope. The "data" value is parsed only when "ret" or "code" equals 0 and
     * "data" is present. Example: {"ret":0,"data":{"a":1}} parses {"a":1}, while
     * {"ret":1,"data":{}} or {"code":0} alone return null.
     */
    @Nullable
    public static <T> T parseData(Type type, String json) {
        AppMethodBeat.i(28654);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(28654);
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(json);
            // optInt defaults to -1, so a body with neither "ret" nor "code" never counts as
            // successful here.
            if ((jSONObject.optInt("ret", -1) == 0 || jSONObject.optInt("code", -1) == 0) && jSONObject.has("data")) {
                T fromJson = new Gson().fromJson(jSONObject.optString("data"), type);
                AppMethodBeat.o(28654);
                return fromJson;
            }
            AppMethodBeat.o(28654);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(28654);
            return null;
        }
    }

    @Nullable
    public static <T> T parseData(Class<T> cls, String json) {
        AppMethodBeat.i(28650);
        if (TextUtils.isEmpty(json)) {
            AppMethodBeat.o(28650);
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(json);
            if ((jSONObject.optInt("ret", -1) == 0 || jSONObject.optInt("code", -1) == 0) && jSONObject.has("data")) {
                T fromJson = new Gson().fromJson(jSONObject.optString("data"), cls);
                AppMethodBeat.o(28650);
                return fromJson;
            }
            AppMethodBeat.o(28650);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(28650);
            return null;
        }
    }

    /**
     * Overloads that fill in the default timeout, a null tag, no headers and useHttps true before
     * reaching the full baseGetRequest.
     */
    public static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, Map<String, String> headers, boolean useHttps) {
        AppMethodBeat.i(28677);
        baseGetRequest(url, params, iDataCallBack, iRequestCallBack, BaseCall.DEFAULT_TIMEOUT, null, headers, useHttps);
        AppMethodBeat.o(28677);
    }

    public static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28674);
        baseGetRequest(url, params, iDataCallBack, iRequestCallBack, BaseCall.DEFAULT_TIMEOUT);
        AppMethodBeat.o(28674);
    }

    protected static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, int timeout) {
        AppMethodBeat.i(28679);
        baseGetRequest(url, params, iDataCallBack, iRequestCallBack, timeout, null);
        AppMethodBeat.o(28679);
    }

    /**
     * Defaults useHttps to true for the URL built by BaseBuilder.urlGet.
     */
    protected static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, int timeout, String tag) {
        AppMethodBeat.i(28683);
        baseGetRequest(url, params, iDataCallBack, iRequestCallBack, timeout, tag, null, true);
        AppMethodBeat.o(28683);
    }

    protected static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String tag) {
        AppMethodBeat.i(28672);
        baseGetRequest(url, params, iDataCallBack, iRequestCallBack, BaseCall.DEFAULT_TIMEOUT, tag);
        AppMethodBeat.o(28672);
    }

    /**
     * Main asynchronous GET path. It builds the request, with header errors reported to
     * iDataCallBack, picks the page_load callback wrapper when the tag has that prefix, and passes
     * everything to doAsync with no POST body.
     */
    protected static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, int timeout, String tag, Map<String, String> headers, boolean useHttps) {
        AppMethodBeat.i(28687);
        Runnable anonymousClass1 = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(28419);
                Request build;
                try {
                    // params are encoded into the GET URL by BaseBuilder and are also passed to
                    // addHeader and doAsync for error handling.
                    Request.Builder urlGet = BaseBuilder.urlGet(url, params, useHttps);
                    build = CommonRequestM.getInstanse().addHeader(urlGet, params, url, headers).tag(tag).build();
                } catch (XimalayaException e2) {
                    if (iDataCallBack != null) {
                        CommonRequestM.delivery.postError(e2.getErrorCode(), e2.getErrorMessage(), iDataCallBack);
                    }
                    AppMethodBeat.o(28419);
                    return;
                }
                if (tag != null && tag.startsWith("page_load")) {
                    OkHttpDataCallback okHttpDataCallback2 = new OkHttpDataCallback<>(iDataCallBack, url, tag);
                    CommonRequestM.doAsync(build, url, params, okHttpDataCallback2, iRequestCallBack, timeout);
                } else {
                    CommonRequestM.doAsync(build, url, params, iDataCallBack, iRequestCallBack, timeout);
                }
                AppMethodBeat.o(28419);
            }
        };
        // Building headers may be slow, so leave the main thread
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mExecutorService.execute(anonymousClass1);
        } else {
            // Off the main thread the runnable runs inline, so the caller's thread does the header
            // building and stays in this call until the request is handed to BaseCall.
            anonymousClass1.run();
        }
        AppMethodBeat.o(28687);
    }

    private static <T> void doAsync(Request request, String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, int timeout) {
        AppMethodBeat.i(28706);
        doAsync(request, url, params, iDataCallBack, iRequestCallBack, null, timeout);
        AppMethodBeat.o(28706);
    }

    /**
     * Sends the request through BaseCall with the given timeout and interprets the reply. A
     * handled error suppresses the callback, a non-zero "ret" becomes an error, and otherwise the
     * request callback's parsed value is posted with the response headers.
     */
    private static <T> void doAsync(Request request, String url, Map<String, String> params, final IDataCallBack<T> iDataCallBack, final IRequestCallBack<T> iRequestCallBack, final String postStr, final int timeout) {
        AppMethodBeat.i(28710);
        // Both the URL used for error handling and the request itself pass through MockManager
        // first, so a mock may replace either before sending.
        final String requestUrl = MockManager.getInstance().interceptUrlByMock(url);
        final Map<String, String> map2 = params;
        final Request request2 = MockManager.getInstance().interceptRequestByMock(request);
        BaseCall.getInstanse().doAsync(request2, new IHttpCallBack() {
            @Override
            public void onResponse(Response response) {
                AppMethodBeat.i(28428);
                // Without a data callback there is nobody to notify, so the response is closed
                // here to release the connection and the body is not read.
                if (iDataCallBack == null) {
                    response.close();
                    AppMethodBeat.o(28428);
                    return;
                }
                BaseResponse baseResponse = new BaseResponse(response);
                String responseStr = "";
                try {
                    responseStr = baseResponse.getResponseBodyToString();
                    JSONObject jSONObject = null;
                    try {
                        jSONObject = new JSONObject(responseStr);
                        // requestErrorDoSomething returns true only for ret 211 or 212. In that
                        // case neither success nor error is posted to the caller.
                        if (!CommonRequestM.requestErrorDoSomething(jSONObject, requestUrl, map2, iDataCallBack, iRequestCallBack, true, postStr)) {
                            int optInt = jSONObject.optInt("ret", -1);
                            // A "ret" value other than 0 is reported with the server's "msg" text.
                            // A body without "ret", or with ret 0, is treated as a success.
                            if (jSONObject.has("ret") && optInt != 0) {
                                CommonRequestM.delivery.postError(optInt, jSONObject.optString("msg", "网络请求失败"), iDataCallBack);
                            } else if (iRequestCallBack != null) {
                                CommonRequestM.delivery.postSuccess(iDataCallBack, iRequestCallBack.success(responseStr), response.headers());
                            }
                        }
                    } catch (XimalayaException e2) {
                        CommonRequestM.delivery.postError(e2.getErrorCode(), e2.getErrorMessage(), iDataCallBack);
                    } catch (Exception e2) {
                        // The JSONObject is null only when the body itself is not JSON. That raw
                        // text is still handed to the request callback as a success. Failures
                        // after a successful parse, such as a throwing success(), are rethrown to
                        // become an error below.
                        if (jSONObject != null) {
                            throw e2;
                        }
                        e2.printStackTrace();
                        CommonRequestM.delivery.postSuccess(iDataCallBack, iRequestCallBack.success(responseStr), response.headers());
                    }
                } catch (Exception e3) {
                    // Errors from reading the body or from the request callback end here. They are
                    // posted with the default error code, and the exception text is shown only in
                    // debug builds.
                    Logger.d("XIMALAYASDK", "response json str:" + responseStr);
                    if (!TextUtils.isEmpty(e3.getMessage())) {
                        CommonRequestM.delivery.postError(BaseCall.ERROR_CODE_DEFALUT, ConstantsOpenSdk.isDebug ? e3.getMessage() : "数据异常", iDataCallBack);
                    } else {
                        CommonRequestM.delivery.postError(BaseCall.ERROR_CODE_DEFALUT, "网络请求失败", iDataCallBack);
                    }
                }
                AppMethodBeat.o(28428);
            }

            @Override
            public void onFailure(int code, String message) {
                AppMethodBeat.i(28431);
                CommonRequestM.onFailureHandle(code, message, requestUrl, map2, iDataCallBack, iRequestCallBack, true);
                AppMethodBeat.o(28431);
            }
        }, timeout);
        AppMethodBeat.o(28710);
    }

    /**
     * Turns a transport failure into an error callback. The message may be a JSON error body, and
     * if its "ret" or "alert" fields are present they go through requestErrorDoSomething for
     * dialogs, toasts or navigation.
     */
    public static <T> void onFailureHandle(int code, final String message, final String url, Map<String, String> params, final IDataCallBack<T> iDataCallBack, final IRequestCallBack<T> iRequestCallBack, boolean z) {
        AppMethodBeat.i(28724);
        // An empty message gives a generic error with the original code and no JSON handling.
        if (TextUtils.isEmpty(message)) {
            delivery.postError(code, "网络请求失败", iDataCallBack);
            AppMethodBeat.o(28724);
            return;
        }
        String retKey = "ret";
        JSONObject jSONObject;
        try {
            // The message is parsed as JSON. If that fails and the device is in airplane mode, the
            // localized airplane-mode text is posted instead of the raw message.
            jSONObject = new JSONObject(message);
        } catch (JSONException e) {
            // Not a JSON body: report air mode if it is on, else a generic failure
            ContextWrapper appInstance = BaseApplication.mAppInstance;
            if (appInstance != null && DeviceUtil.IsAirModeOn(appInstance)) {
                try {
                    String airModeMessage = appInstance.getResources().getString(R.string.host_air_mode_on_message);
                    delivery.postError(code, airModeMessage, iDataCallBack);
                    AppMethodBeat.o(28724);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            delivery.postError(code, ConstantsOpenSdk.isDebug ? message : "网络请求失败", iDataCallBack);
            AppMethodBeat.o(28724);
            return;
        }
        // JSON without "ret" or "alert" is passed on unchanged, keeping the transport code.
        if (!jSONObject.has(retKey) && !jSONObject.has("alert")) {
            delivery.postError(code, message, iDataCallBack);
            AppMethodBeat.o(28724);
            return;
        }
        // When the body has "ret", that value replaces the transport code. For example, transport
        // 500 with {"ret":50} posts code 50, and a non-integer "ret" falls back to
        // ERROR_CODE_DEFALUT.
        code = jSONObject.has(retKey) ? jSONObject.optInt(retKey, BaseCall.ERROR_CODE_DEFALUT) : code;
        try {
            if (!requestErrorDoSomething(jSONObject, url, params, iDataCallBack, iRequestCallBack, z, null)) {
                delivery.postError(code, jSONObject.optString("msg", "网络请求失败"), iDataCallBack);
            }
        } catch (Exception e3) {
            // This also catches the XimalayaException that requestErrorDoSomething throws for ret
            // 998, so that case reaches the caller as a normal error with the server message.
            delivery.postError(code, jSONObject.optString("msg", "网络请求失败"), iDataCallBack);
            e3.printStackTrace();
        }
        AppMethodBeat.o(28724);
    }

    /**
     * Reacts to special server replies. It returns true only for ret 211 or 212, throws
     * XimalayaException for ret 998, and otherwise returns false after possibly showing a dialog
     * or navigating. It does nothing unless the app's own activity is on top and not finishing.
     */
    public static <T> boolean requestErrorDoSomething(final JSONObject jSONObject, String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, boolean z, String postStr) throws Exception {
        AppMethodBeat.i(28738);
        if (jSONObject == null) {
            AppMethodBeat.o(28738);
            return false;
        }
        // UI feedback needs a live foreground activity of this app. Without one the method returns
        // false, and callers fall back to posting a plain error.
        final Activity topActivity = BaseApplication.getTopActivity();
        if (topActivity == null || topActivity.isFinishing() || !BaseUtil.isForegroundIsMyApplication(topActivity)) {
            AppMethodBeat.o(28738);
            return false;
        }
        String retKey = "ret";
        RequestError requestError;
        if (jSONObject.has(retKey)) {
            int optInt = jSONObject.optInt(retKey);
            // For ret 300 the "alert" JSON is parsed into RequestError and shown as a dialog on
            // the UI thread. A parse failure gives null, and the runnable then shows nothing. The
            // method still returns false, so the caller posts the error as well.
            if (300 == optInt) {
                try {
                    requestError = new Gson().fromJson(jSONObject.optString("alert"), RequestError.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    requestError = null;
                }
                final RequestError requestError2 = requestError;
                topActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(28437);
                        if (requestError2 == null) {
                            AppMethodBeat.o(28437);
                            return;
                        }
                        DialogBuilder dialogBuilder = new DialogBuilder(topActivity);
                        if (!TextUtils.isEmpty(requestError2.getTitle())) {
                            dialogBuilder.setTitle(requestError2.getTitle());
                        }
                        if (!TextUtils.isEmpty(requestError2.getDescription())) {
                            dialogBuilder.setMessage(requestError2.getDescription());
                        }
                        // The counter reaches 1 when a cancel button is configured and 0
                        // otherwise. showWarning is used unless the count is 2.
                        int i = 0;
                        if (requestError2.isHasCancelButton() && !TextUtils.isEmpty(requestError2.getCancelButtonText())) {
                            i = 1;
                            dialogBuilder.setCancelBtn(requestError2.getCancelButtonText(), null);
                        }
                        if (i == 2) {
                            dialogBuilder.showConfirm();
                        } else {
                            dialogBuilder.showWarning();
                        }
                        AppMethodBeat.o(28437);
                    }
                });
                AppMethodBeat.o(28738);
                return false;
            } else if (211 == optInt || 212 == optInt) {
                ToastManager.showToast("CommonRequestM 弹出验证码！");
                AppMethodBeat.o(28738);
                return true;
            } else if (998 == optInt) {
                if (params != null) {
                    String albumId = params.get("albumId");
                }
                String message = jSONObject.optString("msg");
                XimalayaException ximalayaException = new XimalayaException(optInt, message);
                AppMethodBeat.o(28738);
                throw ximalayaException;
            }
        }
        // This is reached for any "ret" other than 300, 211, 212 and 998, or when "ret" is absent.
        // An "alert" object then decides the reaction by its type field.
        if (jSONObject.has("alert")) {
            try {
                requestError = new Gson().fromJson(jSONObject.optString("alert"), RequestError.class);
            } catch (JsonSyntaxException e2) {
                e2.printStackTrace();
                requestError = null;
            }
            // An unparsable alert, or one of type "toast", does nothing here. Nothing is shown for
            // the toast type.
            if (requestError == null || "toast".equalsIgnoreCase(requestError.getType())) {
                AppMethodBeat.o(28738);
                return false;
            } else if ("alter".equalsIgnoreCase(requestError.getType()) || "confirm".equals(requestError.getType())) {
                final RequestError requestError3 = requestError;
                topActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AppMethodBeat.i(28446);
                        DialogBuilder dialogBuilder = new DialogBuilder(topActivity);
                        if (!TextUtils.isEmpty(requestError3.getTitle())) {
                            dialogBuilder.setTitle(requestError3.getTitle());
                        }
                        if (!TextUtils.isEmpty(requestError3.getDescription())) {
                            dialogBuilder.setMessage(requestError3.getDescription());
                        }
                        // The counter becomes 2 only when both an OK label and a cancel button
                        // exist, which selects showConfirm. With either button alone, showWarning
                        // is used.
                        int i = 0;
                        if (!TextUtils.isEmpty(requestError3.getConfirmButtonText())) {
                            dialogBuilder.setOkBtn(requestError3.getConfirmButtonText(), new DialogBuilder.DialogCallback() {
                                @Override
                                public void onExecute() {
                                    AppMethodBeat.i(28444);
                                    CommonRequestM.gotoByUrl(requestError3.getUrl());
                                    AppMethodBeat.o(28444);
                                }
                            });
                            i = 1;
                        }
                        if (requestError3.isHasCancelButton() && !TextUtils.isEmpty(requestError3.getCancelButtonText())) {
                            i++;
                            dialogBuilder.setCancelBtn(requestError3.getCancelButtonText(), null);
                        }
                        if (i == 2) {
                            dialogBuilder.showConfirm();
                        } else {
                            dialogBuilder.showWarning();
                        }
                        AppMethodBeat.o(28446);
                    }
                });
            } else if ("page".equalsIgnoreCase(requestError.getType())) {
                // A "page" alert navigates immediately, without a dialog, on the thread that
                // called this method.
                gotoByUrl(requestError.getUrl());
            }
        }
        AppMethodBeat.o(28738);
        return false;
    }

    /**
     * Shows a toast with the URL, then opens it only if it starts with the prefix checked below,
     * using an ACTION_VIEW intent from the top activity. Other URLs, and cases with no live top
     * activity, are ignored after the toast.
     */
    private static void gotoByUrl(String url) {
        AppMethodBeat.i(28820);
        // The toast is shown before the empty check, so it appears even for an empty or null URL.
        ToastManager.showToast("CommonRequestM gotoByUrl=" + url);
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(28820);
            return;
        }
        Activity topActivity = BaseApplication.getTopActivity();
        if (topActivity == null || topActivity.isFinishing()) {
            AppMethodBeat.o(28820);
        } else if (url.startsWith("iting://")) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            topActivity.startActivity(intent);
            AppMethodBeat.o(28820);
        } else {
            AppMethodBeat.o(28820);
        }
    }

    /**
     * A null URL counts as valid here. Only a URL longer than BaseBuilder.URL_MAX_LENGTH fails,
     * and that failure is logged to file and shown in a failure toast before false is returned.
     */
    private static boolean checkUrlValid(String url) {
        AppMethodBeat.i(29989);
        if (url == null || url.length() <= BaseBuilder.URL_MAX_LENGTH) {
            AppMethodBeat.o(29989);
            return true;
        }
        Logger.logToFile("请求失败，URL超过限制大小：" + url);
        CustomToast.showFailToast("请求失败，URL 超过" + BaseBuilder.URL_MAX_LENGTH + "b");
        AppMethodBeat.o(29989);
        return false;
    }

    /**
     * GET to the location endpoint whose whole body is parsed into XmLocation. A Gson error thrown
     * inside success() reaches the caller as an error callback through doAsync.
     */
    public static void getLocation(Map<String, String> map, IDataCallBack<XmLocation> iDataCallBack) {
        AppMethodBeat.i(30043);
        baseGetRequest(UrlConstants.getInstanse().getLocation(), map, iDataCallBack, new IRequestCallBack<XmLocation>() {
            @Override
            public XmLocation success(String result) throws Exception {
                AppMethodBeat.i(28484);
                XmLocation parseLocation = parseLocation(result);
                AppMethodBeat.o(28484);
                return parseLocation;
            }

            private XmLocation parseLocation(String json) throws Exception {
                AppMethodBeat.i(28482);
                XmLocation xmLocation = (XmLocation) new Gson().fromJson(json, new TypeToken<XmLocation>() {
                }.getType());
                AppMethodBeat.o(28482);
                return xmLocation;
            }
        });
        AppMethodBeat.o(30043);
    }

    /**
     * POST of the map as form fields to the access-token endpoint. The callback receives the
     * "access_token" string, which is empty when the field is absent.
     */
    public static void getAccessToken(Map<String, String> map, IDataCallBack<String> iDataCallBack) {
        AppMethodBeat.i(30045);
        basePostRequest(UrlConstants.getInstanse().getAccessToken(), map, iDataCallBack, new IRequestCallBack<String>() {
            @Override
            public String success(String result) throws Exception {
                AppMethodBeat.i(28548);
                String parseAccessToken = parseAccessToken(result);
                AppMethodBeat.o(28548);
                return parseAccessToken;
            }

            private String parseAccessToken(String json) throws Exception {
                AppMethodBeat.i(28546);
                JSONObject jSONObject = new JSONObject(json);
                String optString = jSONObject.optString("access_token");
                AppMethodBeat.o(28546);
                return optString;
            }
        });
        AppMethodBeat.o(30045);
    }

    /**
     * Installs or clears, with null, the cookie rewrite hook that addHeader applies to every
     * request built after this call.
     */
    public void setHandlerCommonCookie(IHandlerCommonCookie iHandlerCommonCookie) {
        this.mHandlerCommonCookie = iHandlerCommonCookie;
    }

    /**
     * Synchronous GET with the standard headers, blocking the calling thread. It returns the raw
     * Response, or null on any exception, and the body is not read or closed here.
     */
    public static Response baseGet(String url, Map<String, String> params) {
        AppMethodBeat.i(28704);
        try {
            Response doSync = BaseCall.getInstanse().doSync(getInstanse().addHeader(BaseBuilder.urlGet(url, params), null, url).build());
            AppMethodBeat.o(28704);
            return doSync;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(28704);
            return null;
        }
    }

    /**
     * Synchronous GET that returns the body text, or null when sending or reading fails. No server
     * error handling is applied to the body.
     */
    public static String baseGetSync(String url, Map<String, String> params, int timeout) {
        AppMethodBeat.i(28700);
        try {
            Response doSync = BaseCall.getInstanse().doSync(getInstanse().addHeader(BaseBuilder.urlGet(url, params), null, url).build(), timeout);
            if (doSync != null) {
                String responseBodyToString = new BaseResponse(doSync).getResponseBodyToString();
                AppMethodBeat.o(28700);
                return responseBodyToString;
            }
            AppMethodBeat.o(28700);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(28700);
            return null;
        }
    }

    /**
     * Synchronous GET that runs the body through requestErrorDoSomething before returning it, so
     * ret 998 surfaces as XimalayaException. Any other failure is wrapped as XimalayaException
     * with ERROR_CODE_DEFALUT and the original message.
     */
    public static String baseGetSyncThrowXmErr(String url, Map<String, String> params) throws XimalayaException {
        AppMethodBeat.i(28692);
        String responseBody;
        String errorMessage;
        try {
            Response doSync = BaseCall.getInstanse().doSync(getInstanse().addHeader(BaseBuilder.urlGet(url, params), null, url).build());
            if (doSync != null) {
                responseBody = new BaseResponse(doSync).getResponseBodyToString();
                try {
                    // The callbacks are null because this path returns the body directly. The call
                    // is made for its dialog or navigation effects and for the 998 exception.
                    requestErrorDoSomething(new JSONObject(responseBody), url, params, null, null, true, null);
                } catch (XimalayaException e) {
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppMethodBeat.o(28692);
                return responseBody;
            }
            AppMethodBeat.o(28692);
            return null;
        } catch (XimalayaException e2) {
            AppMethodBeat.o(28692);
            throw e2;
        } catch (Exception e3) {
            // Non-Ximalaya failures, such as IO errors, are converted so that callers handle only
            // one exception type.
            errorMessage = e3.getMessage();
            XimalayaException ximalayaException = new XimalayaException(BaseCall.ERROR_CODE_DEFALUT, errorMessage);
            AppMethodBeat.o(28692);
            throw ximalayaException;
        }
    }

    /**
     * Defaults the timeout for a POST with an explicit body string and no tag.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr) {
        AppMethodBeat.i(28889);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, BaseCall.DEFAULT_TIMEOUT);
        AppMethodBeat.o(28889);
    }

    /**
     * Defaults the timeout for a tagged POST.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, String tag) {
        AppMethodBeat.i(28899);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, tag, BaseCall.DEFAULT_TIMEOUT);
        AppMethodBeat.o(28899);
    }

    /**
     * Forwards with no extra headers and URL length checking enabled.
     */
    public static <T> void basePostRequest(String url, Map<String, String> params, IDataCallBack<T> iDataCallBack, IRequestCallBack<T> iRequestCallBack, String postStr, String tag, int timeout, String contentType) {
        AppMethodBeat.i(28853);
        basePostRequest(url, params, iDataCallBack, iRequestCallBack, postStr, tag, timeout, contentType, null, true);
        AppMethodBeat.o(28853);
    }

    public static <T> void basePostRequestWithGzipedStr(final String url, final String uploadStr, final IDataCallBack<T> iDataCallBack, final IRequestCallBack<T> iRequestCallBack) {
        AppMethodBeat.i(28921);
        // An empty upload string is rejected by calling onError directly on the caller's thread,
        // not through delivery.
        if (TextUtils.isEmpty(uploadStr)) {
            if (iDataCallBack != null) {
                iDataCallBack.onError(BaseCall.ERROR_CODE_DEFALUT, "upload string cannot be null");
            }
            AppMethodBeat.o(28921);
            return;
        }
        // Compression, header building and sending run on the prepare thread. Only a
        // XimalayaException from header building is reported. Encoding or IO failures leave build
        // null, so the request is dropped without a callback.
        Runnable anonymousClass8 = new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(28473);
                ByteArrayOutputStream byteArrayOutputStream = null;
                Request build = null;
                try {
                    byte[] bytes = uploadStr.getBytes("UTF-8");
                    byteArrayOutputStream = new ByteArrayOutputStream();
                    GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    gZIPOutputStream.write(bytes);
                    // The gzip stream must be closed before toByteArray so that its trailer is
                    // written. Reading the buffer earlier would yield an incomplete gzip body.
                    gZIPOutputStream.close();
                    // The body is declared gzip-encoded and chunked. The headers come from the
                    // two-argument addHeader, which has no URL, so the cookie type is the
                    // matcher's result for null.
                    build = CommonRequestM.getInstanse().addHeader(BaseBuilder.urlGzipedPost(url, byteArrayOutputStream.toByteArray(), "application/json"), null).header("Content-Encoding", "gzip").header("Transfer-Encoding", "chunked").build();
                } catch (XimalayaException ximalayaException) {
                    CommonRequestM.delivery.postError(ximalayaException.getErrorCode(), ConstantsOpenSdk.isDebug ? ximalayaException.getMessage() : "数据异常", iDataCallBack);
                } catch (UnsupportedEncodingException e4) {
                    e4.printStackTrace();
                } catch (IOException e5) {
                    e5.printStackTrace();
                } finally {
                    if (byteArrayOutputStream != null) {
                        try {
                            byteArrayOutputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // A null request means compression or header building failed and was already
                // handled or logged, so nothing is sent.
                if (build == null) {
                    AppMethodBeat.o(28473);
                    return;
                }
                CommonRequestM.doAsync(build, url, null, iDataCallBack, iRequestCallBack, BaseCall.DEFAULT_TIMEOUT);
                AppMethodBeat.o(28473);
            }
        };
        mExecutorService.execute(anonymousClass8);
        AppMethodBeat.o(28921);
    }

    /**
     * Serialises params to JSON with Gson, posts it synchronously and returns the body text.
     * Header building errors are thrown, send or read failures give null, and exceptions from
     * requestErrorDoSomething, including ret 998, are only printed.
     */
    public static String basePostRequestParamsToJsonSync(String url, Map<String, String> params) throws XimalayaException {
        AppMethodBeat.i(28918);
        String toJson = new Gson().toJson(params);
        Request build;
        try {
            build = getInstanse().addHeader(BaseBuilder.urlPost(url, toJson, "application/json"), params, url).build();
        } catch (XimalayaException e2) {
            AppMethodBeat.o(28918);
            throw e2;
        }
        Response doSync;
        try {
            doSync = BaseCall.getInstanse().doSync(build);
        } catch (Exception e) {
            e.printStackTrace();
            doSync = null;
        }
        if (doSync != null) {
            BaseResponse baseResponse = new BaseResponse(doSync);
            String responseBodyToString;
            try {
                responseBodyToString = baseResponse.getResponseBodyToString();
            } catch (IOException e) {
                e.printStackTrace();
                AppMethodBeat.o(28918);
                return null;
            }
            try {
                // This is run for its dialog or navigation effects only. Its return value is
                // ignored, and the body is returned either way.
                requestErrorDoSomething(new JSONObject(responseBodyToString), url, params, null, null, true, toJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(28918);
            return responseBodyToString;
        }
        AppMethodBeat.o(28918);
        return null;
    }

    /**
     * Source-only constants for the urlMatchType values compared in getCommonCookie and addHeader.
     * They are not available at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetRequestType {
        public static final int TYPE_CHECK_WEB_RES = 8;
        public static final int TYPE_COMMON = -1;
        public static final int TYPE_CONFIG_CENTER = 4;
        public static final int TYPE_FIREWORK = 5;
        public static final int TYPE_FROM_H5 = 6;
        public static final int TYPE_REQUEST_PLUGIN = 7;
        public static final int TYPE_URL_AD = 2;
        public static final int TYPE_URL_PLAY = 1;
        public static final int TYPE_XDCS_RES = 3;
        public static final int TYPY_XM_ALL_AD = 10;
        public static final int TYPY_XM_TRACE = 9;
    }

    /**
     * Synchronous POST that mirrors basePostRequest's body choice and URL check. It returns the
     * body text, or null on any failure, with no server error handling and no callback.
     */
    public static String basePostRequestSync(String url, Map<String, String> params, String postStr, String contentType, Map<String, String> headers, boolean checkUrl) {
        AppMethodBeat.i(28882);
        if (checkUrl && !checkUrlValid(url)) {
            AppMethodBeat.o(28882);
            return null;
        }
        Request build;
        try {
            Request.Builder urlPost = TextUtils.isEmpty(postStr) ? BaseBuilder.urlPost(url, params) : BaseBuilder.urlPost(url, postStr, contentType);
            build = getInstanse().addHeader(urlPost, params, url, headers).build();
        } catch (Exception e) {
            AppMethodBeat.o(28882);
            return null;
        }
        Response doSync;
        try {
            doSync = BaseCall.getInstanse().doSync(build);
        } catch (Exception e3) {
            e3.printStackTrace();
            doSync = null;
        }
        if (doSync != null) {
            BaseResponse baseResponse = new BaseResponse(doSync);
            String responseBodyToString;
            try {
                responseBodyToString = baseResponse.getResponseBodyToString();
            } catch (IOException e2) {
                e2.printStackTrace();
                AppMethodBeat.o(28882);
                return null;
            }
            AppMethodBeat.o(28882);
            return responseBodyToString;
        }
        AppMethodBeat.o(28882);
        return null;
    }

    /**
     * Builds the device headers used when sCookieHttp2Optimize is on: XD holds the key info with
     * newlines removed, and xm_grade holds the phone grade as a decimal string.
     */
    public static Map<String, String> getChangeHeaders(Context context) throws XimalayaException {
        AppMethodBeat.i(30020);
        Map<String, String> hashMap = new HashMap<>();
        String replaceAll = getDInfo(context).replaceAll("\n", "");
        hashMap.put("XD", replaceAll);
        int interval = PhoneGrade.getInstance().getInterval();
        hashMap.put("xm_grade", Integer.toString(interval));
        AppMethodBeat.o(30020);
        return hashMap;
    }

    /**
     * Refreshes the static dInfo from EncryptUtil. On failure the previous value is returned,
     * which is the empty string if no read has succeeded yet.
     */
    public static String getDInfo(Context context) {
        AppMethodBeat.i(28926);
        EncryptUtil instance = EncryptUtil.getInstance(context);
        try {
            dInfo = instance.getAppKey(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = dInfo;
        AppMethodBeat.o(28926);
        return str;
    }

    /**
     * Converts the raw response body into the callback's result type. An exception thrown here is
     * reported by doAsync as an error callback instead of a success.
     */
    public interface IRequestCallBack<T> {
        T success(String result) throws Exception;
    }

    /**
     * Holder for the lazily created singleton. The instance is made when getInstanse first touches
     * this class.
     */
    private static class HolderClass {
        private static final CommonRequestM instance;

        static {
            AppMethodBeat.i(28571);
            instance = new CommonRequestM();
            AppMethodBeat.o(28571);
        }
    }
}
