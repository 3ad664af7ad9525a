/*
 * Builds the shared HTTP headers for the app's requests, sends GET and POST calls through
 * BaseCall, and routes the JSON replies. addHeaders classifies the URL and asks buildCookie for a
 * cookie. The cookie joins buildCommonCookie (environment, device token, version, login token,
 * channel, package, OS level), buildDeviceInfo and, for some request types, tracking parameters,
 * all within a length cap. Asynchronous calls become UrlGetTask or UrlPostTask runnables on one
 * shared single-thread executor. Replies pass through handleResponse and handleJsonResponse, which
 * react to special ret codes and alert bodies and report errors through a CallbackDispatcher bound
 * to the main looper. The singleton caches several device strings in its fields, and the static
 * appContext must be available, from init or BaseApplication, before any header is built.
 */
package com.aldazo.evtaria.xmlogin.manager.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.constants.DeviceConstants;
import com.aldazo.evtaria.xmlogin.model2.RequestError;
import com.aldazo.evtaria.xmlogin.opensdk.constants.BaseConstants;
import com.aldazo.evtaria.xmlogin.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseBuilder;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseCall;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.BaseResponse;
import com.aldazo.evtaria.xmlogin.opensdk.httputil.XimalayaException;
import com.aldazo.evtaria.xmlogin.opensdk.util.ThreadUtil;
import com.aldazo.evtaria.xmlogin.session.TrackingParams;
import com.aldazo.evtaria.xmlogin.xdcs.usertracker.XdcsUrlClassifier;
import com.ximalaya.ting.android.detect.PhoneGrade;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginManager;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.PassportUrls;
import com.ximalaya.ting.android.upload.http.UploadHttpClient;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.image.ErrorReporter;
import com.ximalaya.ting.android.xdeviceframework.util.ConfigHolder;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.NetworkTypeUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ToastUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.toast.ToastManager2;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance. It implements UploadHttpClient.HeaderAdder so that
 * uploads get the same Cookie, Accept and user-agent headers through addHeader.
 */
public class CommonRequestM implements UploadHttpClient.HeaderAdder {
    /**
     * Handler on the main looper, shared with callbackDispatcher so that callbacks can be posted
     * to the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by init, or filled lazily from BaseApplication.mAppInstance by getAppContext and
     * getContext; it stays null until one of them succeeds.
     */
    protected static Context appContext;
    protected static final Gson gson = new Gson();
    /**
     * 为 true 时设备参数与追踪参数以请求头发送，不再拼入 Cookie
     */
    public static boolean disableExtraParams = false;

    /**
     * Holder-class idiom: the instance is created the first time getInstance touches
     * InstanceHolder, and JVM class initialisation makes that happen exactly once.
     */
    private final static class InstanceHolder {
        private static final CommonRequestM instance = new CommonRequestM();
    }

    /**
     * Every error path in handleResponse and postInternal delivers through this dispatcher.
     */
    protected static CallbackDispatcher callbackDispatcher = new CallbackDispatcher(mainHandler);

    /**
     * Written with the current time in handleJsonResponse just before a ret 50 reply starts a
     * timestamp login.
     */
    long lastRedirectTime;
    /**
     * This field and the next five act as caches: an empty string means "not computed yet", and
     * the matching getter fills it on first use and returns the stored value afterwards.
     */
    private String versionName = "";
    private String channel = "";
    private String packageName = "";
    private String carrierName = "";
    private String cachedM = "";
    private String deviceDescription = "";
    /**
     * Code whose name is held in carrierName; -1 matches no operator code, so the first
     * getOperatorName call always computes.
     */
    private int lastOperatorCode = -1;

    /**
     * Protected so that callers go through getInstance while subclasses can still be created.
     */
    protected CommonRequestM() {
    }

    /**
     * Cookie fragment for play requests. For a play source "a=1" and a suffix "s", it appends
     * "x_xmly_tid=s;x_xmly_ts=<now millis>;a=1;", followed by the resource query. Without a play
     * source, only the resource query is written.
     */
    private void appendTrackingParams(StringBuilder builder){
            String query=TrackingParams.getInstance().getPlaySource();
            if(!TextUtils.isEmpty(query)){
                String suffix=TrackingParams.getInstance().getSuffix();
                if(!TextUtils.isEmpty(suffix)){
                    builder.append("x_xmly_tid=");
                    builder.append(URLEncoder.encode(suffix));
                    builder.append(";");
                }
                builder.append("x_xmly_ts=");
                builder.append(URLEncoder.encode(System.currentTimeMillis()+""));
                builder.append(";");
                // Adds ";" only when the play source lacks one, so the next pair is separated
                // without producing ";;".
                if (query.endsWith(";")){
                    builder.append(query);
                }else {
                    builder.append(query);
                    builder.append(";");
                }
            }
        // The resource query is appended whether or not a play source exists, and no separator is
        // added after it.
        query=TrackingParams.getInstance().buildResourceQuery();
        if(!TextUtils.isEmpty(query))
            builder.append(query);
    }

    /**
     * Cookie fragment for ad requests. The content query is included only while TrackingParams
     * reports it up to date, and it gets the same ";" normalisation as the play source. The
     * resource query is always appended.
     */
    private void appendOpenSdkParams(StringBuilder builder){
        if(TrackingParams.getInstance().isQueryUpToDate()){
            String query=TrackingParams.getInstance().buildContentQuery();
            if(!TextUtils.isEmpty(query)){
                if (query.endsWith(";")){
                    builder.append(query);
                }else {
                    builder.append(query);
                    builder.append(";");
                }
            }
        }
        String query=TrackingParams.getInstance().buildResourceQuery();
        if(!TextUtils.isEmpty(query))
            builder.append(query);
    }

    /**
     * 对公共 Cookie 做额外处理
     */
    private CookieBuilder cookieBuilder;

    /**
     * The instance is created lazily and thread-safely by InstanceHolder.
     */
    public static CommonRequestM getInstance() {
        return InstanceHolder.instance;
    }



    /**
     * Falls back to BaseApplication.mAppInstance when init was never called and throws code 600 if
     * neither is available. The application context is returned, so callers never hold an
     * Activity.
     */
    private Context getAppContext() throws XimalayaException {
            if(appContext == null){
            appContext = BaseApplication.mAppInstance;
                if(appContext==null){
                    throw new XimalayaException(600, "you must call #XiMaLaYa.init");
                }
        }
        return appContext.getApplicationContext();
    }

    @Override
    public Request.Builder addHeader(Request.Builder builder) throws XimalayaException {
        // Passes no params and no URL, so the cookie type is whatever
        // XdcsUrlClassifier.classifyUrl returns for null.
        return addHeaders(builder, null, null);

    }

    /**
     * Computed once from the context. An empty result throws code 600 instead of being cached.
     */
    public String getPackageName() throws XimalayaException {
        if (TextUtils.isEmpty(packageName)) {
            packageName = getAppContext().getPackageName();
        }
        if (TextUtils.isEmpty(packageName)) {
            throw new XimalayaException(600, "getPackageNameError");
        }
        return packageName;
    }

    /**
     * Reads the static appContext directly, without getAppContext's BaseApplication fallback. If
     * no channel is found in the APK, the literal "defualt" is cached and returned.
     */
    public String getChannelName() throws XimalayaException {
        if(TextUtils.isEmpty(channel))
            channel=BaseDeviceUtil.getChannelInApk(appContext);
        if(TextUtils.isEmpty(channel))
            channel="defualt";
        return channel;
    }

    /**
     * Format is "ting_<version>(<encoded model>,Android<sdk>)". For example, version 6.5.12, model
     * "Pixel 7" and SDK 33 give "ting_6.5.12(Pixel+7,Android33)", because URLEncoder turns spaces
     * into "+". The string is built once and then reused.
     */
    public String getUserAgent() throws XimalayaException {
        if (TextUtils.isEmpty(deviceDescription)) {
            StringBuilder builder = new StringBuilder();
            builder.append("ting_").append(getVersionName()).append("(");
            try {
                builder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            } catch (UnsupportedEncodingException e) {
            }

            builder.append(",").append("Android" + Build.VERSION.SDK_INT).append(")");
            deviceDescription = builder.toString();
        }
        return deviceDescription;
    }

    public String getVersionName() throws XimalayaException {
        if (TextUtils.isEmpty(versionName)) {
            try {
                PackageManager pm = getAppContext().getPackageManager();
                PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
                versionName = info.versionName;
                if (!TextUtils.isEmpty(versionName)) {
                    String[] names = versionName.split("\\.");
                    if (names != null && names.length > 3) {
                        StringBuilder builder = null;
                        for (int i = 0; i < 3; i++) {
                            if (builder == null) {
                                builder = new StringBuilder();
                                builder.append(names[i]);
                            } else {
                                builder.append(".").append(names[i]);
                            }
                        }
                        if (builder != null) {
                            versionName = builder.toString();
                        }
                    }
                }


            } catch (PackageManager.NameNotFoundException ne) {
                throw new XimalayaException(600, "getVersionNameError");

            }
            if (TextUtils.isEmpty(versionName)) {
                throw new XimalayaException(600, "getVersionNameError");
            }
        }
        return versionName;
    }


    /**
     * Overwrites any earlier context with the application context, so later lookups never need the
     * BaseApplication fallback.
     */
    public void init(Context context) {
        appContext =context.getApplicationContext();
    }



    /**
     * Package-level entry point to gotoByUrl.
     */
    static void navigate(String url) {
        gotoByUrl(url);
    }

    /**
     * Same as the full overload, with no tag.
     */
    static<T> void enqueueRequest(
            final Request request,
            final String cookieInfo,
            final Map<String, String> extraHeaders,
            final IDataCallBack<T> callback,
            final ResponseParser<T> parser,
            final int timeout) {
        enqueueRequest(
                request,
                cookieInfo,
                extraHeaders,
                callback,
                parser,
                null,
                timeout
        );
    }

    /**
     * The cookieInfo string goes through MockHostSwitcher.rewriteUrl and the request through
     * rewriteRequest before BaseCall.doAsync. HttpResponseCallback receives the rewritten string
     * together with the extra headers, parser and tag.
     */
    static <T> void enqueueRequest(
            final Request request,
            final String cookieInfo,
            final Map<String, String> extraHeaders,
            final IDataCallBack<T> callback,
            final ResponseParser<T> parser,
            final String tag,
            final int timeout) {
        final String realUrl = MockHostSwitcher.getInstance().rewriteUrl(cookieInfo);
        Request mockRequest = MockHostSwitcher.getInstance().rewriteRequest(request);
        BaseCall.getInstanse().doAsync(mockRequest,
                new HttpResponseCallback(
                        callback,
                        realUrl,
                        extraHeaders,
                        parser,
                        tag
                ),
                timeout
        );
    }

    /**
     * Uses BaseCall.DEFAULT_TIMEOUT.
     */
    public static <T> void get(String url,
                                      Map<String, String> params,
                                      IDataCallBack<T> callBack,
                                      ResponseParser<T> parser) {
        get(url, params, callBack, parser, BaseCall.DEFAULT_TIMEOUT);

    }

    /**
     * Untagged variant.
     */
    protected static <T> void get(
            String url,
            Map<String, String> params,
            IDataCallBack<T> callBack,
            ResponseParser<T> parser,
            int timeout
    ) {
        get(
                url,
                params,
                callBack,
                parser,
                timeout,
                null

        );
    }

    private static void gotoByUrl(String url) {
        ToastManager2.show("CommonRequestM gotoByUrl="+url);
        if(TextUtils.isEmpty(url))
            return;

        Activity activity=BaseApplication.getTopActivity();
        if(activity==null||activity.isFinishing())
            return;

        // FLAG_ACTIVITY_NEW_TASK is added alongside the scheme check so the intent can be started
        // no matter which task the top activity is in.
        if(url.startsWith("iting://")){
            Intent intent=new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Goes through getInternal with no additional headers and needPreGet set to true.
     */
    protected static<T> void get(
            String url,
            Map<String, String> params,
            IDataCallBack<T> callBack,
            ResponseParser<T> parser,
            int timeout,
            String tag
    ) {
        getInternal(
                url,
                params,
                callBack,
                parser,
                timeout,
                tag,
                null,
                true

        );
    }

    /**
     * Sends the params as a JSON body through postJson, with no tag and the default timeout, not
     * as a form body.
     */
    public static<T> void post(String url,
                              Map<String, String> params,
                              IDataCallBack<T> callBack,
                              ResponseParser<T> parser) {
        postJson(url,params,callBack,parser,null);

    }

    /**
     * 同步发送 JSON POST 请求
     *
     * @param url
     * @param jsonObject
     * @return 返回结果
     */
    public static String postJsonSync( String url, Map<String, String> jsonObject) throws XimalayaException {
        // The map is serialised by a fresh Gson. The same JSON string is passed later to
        // handleJsonResponse.
        String json = new Gson().toJson(jsonObject);
        Request request;
        try {
            Request.Builder builder = BaseBuilder.urlPost(url, json,"application/json");
            // Passing the URL lets addHeaders classify the request and pick the matching cookie
            // type.
            builder = getInstance().addHeaders(builder, jsonObject, url);
            request = builder.build();
        } catch (XimalayaException e) {
            throw e;
        }
        Response response = null;
        try {
            // Transport failures are only printed, which leaves response null and makes the method
            // return null.
            response = BaseCall.getInstanse().doSync(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null) {
            BaseResponse baseResponse = new BaseResponse(response);
            try {
                String responseString = baseResponse.getResponseBodyToString();
                try {
                    JSONObject jsonObjectR = new JSONObject(responseString);
                    // Called only for its side effects, such as dialogs, the relogin on ret 50 or
                    // toasts. It has no callback or parser, and its result and exceptions are
                    // ignored.
                    handleJsonResponse(jsonObjectR, url, jsonObject, null, null, true,json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The raw body is returned even when it is not JSON or handleJsonResponse threw.
                return responseString;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;

    }

    /**
     * When called on the main thread, the task is queued on the shared executor. On any other
     * thread it runs synchronously in the caller. Unlike postInternal, no URL-length check happens
     * here.
     */
    protected static<T> void getInternal(
            String url,
            Map<String, String> params,
            IDataCallBack<T> callBack,
            ResponseParser<T> parser,
            int timeout,
            String tag,
            Map<String, String> addtionalHeaders,
            boolean needPreGet
    ) {
        Runnable task = new UrlGetTask(url, params, needPreGet, addtionalHeaders, tag, callBack, parser, timeout);

        if (Looper.myLooper() == Looper.getMainLooper()) {
            executor.execute(task);
        } else {
            task.run();
        }
    }





    /**
     * A single thread, so queued GET and POST tasks run one at a time in submission order.
     */
    private static ExecutorService executor = ThreadUtil.newSingleThreadExecutor("commonrequest_pretreatment_thread");

    /**
     * Synchronous GET. A XimalayaException is rethrown unchanged, and any other exception is
     * wrapped with ERROR_CODE_DEFALUT and its message. The method returns null only when doSync
     * yields no response.
     */
    public static String getSync(String urlString,
                                 Map<String, String> params) throws XimalayaException {
        Request request = null;
        try {
            Request.Builder builder = BaseBuilder.urlGet(urlString, params);
            builder = getInstance().addHeaders(builder, null, urlString);
            request = builder.build();
            Response response = BaseCall.getInstanse().doSync(request);
            if (response != null) {
                BaseResponse baseResponse = new BaseResponse(response);
                String responseString = baseResponse.getResponseBodyToString();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // As in postJsonSync, this runs only for side effects. Parsing failures and
                    // thrown errors are printed and the body is still returned.
                    handleJsonResponse(jsonObject, urlString, params, null, null, true,null);
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return responseString;
            }
        } catch (XimalayaException ne) {
            throw ne;
        } catch (Exception e) {
            throw new XimalayaException(BaseCall.ERROR_CODE_DEFALUT, e.getMessage());

        }
        return null;
    }


    /**
     * Turns the raw response body into the caller's type; it may throw to signal a parse failure.
     */
    public interface ResponseParser<T> {
        T success(String json) throws Exception;
    }

    /**
     * Example with environment E, device token T, version 6.5.12 and a logged-out user:
     * "E&_device=android&T&6.5.12;channel=defualt;impl=<package>;osversion=33;". On a pad,
     * "androidpad" replaces "android".
     */
    public String buildCommonCookie() throws XimalayaException {
        StringBuilder builder = new StringBuilder();
        builder.append(BaseConstants.environmentId).append("&_device=")
                .append(DeviceConstants.isPad ? "androidpad" : "android").append("&");
        String token = com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getDeviceToken(getAppContext());
        if (!TextUtils.isEmpty(token)) {
            builder.append(token).append("&");
        }
        String version = getVersionName();
        if (!TextUtils.isEmpty(version)) {
            builder.append(version).append(";");
        }

        // 加入登录信息
        LoginInfoModelNew info = com.aldazo.evtaria.xmlogin.account.LoginManager.getInstance().getLoginInfo();
        // The login pair E&_token=<uid>&<token>; is added only when the application exists, the
        // user is logged in and login info is present.
        if(BaseApplication.mAppInstance != null && com.aldazo.evtaria.xmlogin.account.LoginManager.isLoggedIn() && info != null ) {
            builder.append(BaseConstants.environmentId).append("&_token=")
                    .append(info.getUid()).append("&")
                    .append(info.getToken()).append(";");
        }

        builder.append("channel=").append(getChannelName()).append(";");
        builder.append("impl=").append(getPackageName()).append(";");
        builder.append("osversion=").append(Build.VERSION.SDK_INT).append(";");
        String extraInfo = getExtraInfo();
        if (!TextUtils.isEmpty(extraInfo)) {
            builder.append(extraInfo);
        }
        return builder.toString();
    }



    /**
     * Returns an empty string, so buildCommonCookie appends nothing from it.
     */
    private String getExtraInfo() {
        return "";
    }

    /**
     * Same as the two-argument form with no URI.
     */
    public String buildCookie(@NetRequestType int type) throws XimalayaException {
        return buildCookie(type,null);
    }

    /**
     * The common cookie is always included. Device info and per-type tracking parameters are
     * optional and must fit the length cap. TYPE_URL_PLAY adds play tracking, TYPE_URL_AD adds
     * open-SDK params, and both ad types add the OS release and WebView user agent. TYPE_XDCS_RES
     * adds the resource query even when disableExtraParams is set. The remaining types add
     * nothing.
     */
    public String buildCookie(@NetRequestType int type, Uri uri) throws XimalayaException{

        StringBuilder builder = new StringBuilder();
        builder.append(buildCommonCookie());
        StringBuilder deviceInfoBuilder=new StringBuilder(buildDeviceInfo());
        StringBuilder trackingParams=new StringBuilder();
        switch (type){
            case NetRequestType.TYPE_COMMON:
            case NetRequestType.TYPE_FROM_H5:
            case NetRequestType.TYPE_REQUEST_PLUGIN:
            case NetRequestType.TYPE_CHECK_WEB_RES:
            case NetRequestType.TYPY_XM_TRACE:
            case NetRequestType.TYPE_FIREWORK:
                break;
            case NetRequestType.TYPE_URL_PLAY:
                // With disableExtraParams set, addHeaders sends these values as request headers,
                // so they are left out of the cookie here.
                if (!disableExtraParams) {
                    appendTrackingParams(trackingParams);
                }
                break;
            case NetRequestType.TYPE_URL_AD:
            case NetRequestType.TYPY_XM_ALL_AD:
                if (!disableExtraParams) {
                    // TYPY_XM_ALL_AD shares this case but never gets the open-SDK params; it only
                    // gets the two lines below.
                    if (type == NetRequestType.TYPE_URL_AD) {
                        appendOpenSdkParams(trackingParams);
                    }
                }

                trackingParams.append("osv_name=").append(android.os.Build.VERSION.RELEASE).append(";");
                try {
                    String mUA = com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getUserAgentByWebView(appContext);
                    mUA = URLEncoder.encode(mUA, "utf-8");
                    trackingParams.append("system_ua=").append(mUA).append(";");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                break;
            case NetRequestType.TYPE_CONFIG_CENTER:
                break;
            case NetRequestType.TYPE_XDCS_RES:
                String resourceQuery = TrackingParams.getInstance().buildResourceQuery();
                if (!TextUtils.isEmpty(resourceQuery))
                    trackingParams.append(resourceQuery);
                break;
        }
        String cookie = "";

        // Cap of 1228 characters. If all three parts exceed it, tracking is dropped, and device
        // info is kept only if it still fits with the common part. Example: common 400, device 700
        // and tracking 200 give 1300; since 1100 fits, device info stays and tracking goes. With
        // common 600 and device 700, both extra parts are dropped.
        if(builder.length()+deviceInfoBuilder.length()+trackingParams.length()>1228){
            if(builder.length()+deviceInfoBuilder.length()<=1228){
                builder.append(deviceInfoBuilder);
            }
        }else {
            builder.append(deviceInfoBuilder);
            builder.append(trackingParams);
        }
        // The domain and path attributes are always appended last, whatever was dropped above.
        cookie=builder
                .append("domain=.ximalaya.com;")
                .append("path=/;").toString();
        return cookie;
    }

    /**
     * Builds a run of "key=value;" pairs describing the device and network. Whether the current
     * network is Wi-Fi is passed to the MAC formatter. XD and xm_grade are included only when
     * disableExtraParams is false.
     */
    public String buildDeviceInfo() throws XimalayaException {
        ConnectivityManager cm = SystemServiceManager.getConnectivityManager(getAppContext());
        TelephonyManager tm = SystemServiceManager.getTelephonyManager(getAppContext());
        boolean isWIFI = false;
        NetworkType.NetWorkType mCurrentNetType = NetworkType.getNetWorkType(getAppContext(), cm);
        if (mCurrentNetType == NetworkType.NetWorkType.NETWORKTYPE_WIFI) {
            isWIFI = true;
        }
        StringBuilder deviceBuilder = new StringBuilder();

        try {
            String encodeDeviceModel = URLEncoder.encode(android.os.Build.MODEL, "UTF-8");
            deviceBuilder.append("device_model=").append(encodeDeviceModel).append(";");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        //XUM
        try {
            // Errors while reading the MAC are silent in release builds. In debug builds they
            // become a XimalayaException with code 600.
            String macAddress = com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getFormatMacAddress(getAppContext(), isWIFI);
            if (!TextUtils.isEmpty(macAddress)) {
                deviceBuilder.append("XUM=").append(macAddress).append(";");
            }
        } catch (Exception e) {
            if (ConstantsOpenSdk.isDebug) {
                throw new XimalayaException(600, "UnsupportedEncodingException");
            }
        }

        //XIM
        deviceBuilder.append("XIM=");
        try {
            String imei = com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil.getImei(tm);
            if (!TextUtils.isEmpty(imei) && !"undefined".equals(imei)) {
                deviceBuilder.append(Long.toHexString(Long.valueOf(imei)));
            }
        } catch (Exception e) {
            if (ConstantsOpenSdk.isDebug) {
                e.printStackTrace();
            }
        }
        deviceBuilder.append(";");

        deviceBuilder.append("c-oper=");
        // The operator code is resolved through getOperatorName, which reuses its cached name when
        // the code has not changed.
        int mCarrierProvider = NetworkType.getOperator(tm);
        String carrier;
        try {
            carrier = getOperatorName(mCarrierProvider);
            if (!TextUtils.isEmpty(carrier)) {
                deviceBuilder.append(carrier).append(";");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses the static appContext directly instead of getAppContext.
        String netMode = NetworkTypeUtil.getNetworkTypeName(appContext, cm);

        if (!TextUtils.isEmpty(netMode)) {
            deviceBuilder.append("net-mode=").append(netMode).append(";");
        }
        // freeFlowType is always sent as 0.
        deviceBuilder.append("freeFlowType=0;");
        String res = com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getDeviceRes(appContext);
        if (!TextUtils.isEmpty(res)) {
            deviceBuilder.append("res=").append(res).append(";");
        }
        try {
            // Becomes the AID pair when ConfigHolder has a value for this context.
            String configValue = getConfigValue(getAppContext());
            if (!TextUtils.isEmpty(configValue)) {
                deviceBuilder.append("AID=").append(configValue).append(";");

            }
        } catch (XimalayaException e) {
            e.printStackTrace();
        }
        String manufacturer = com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getManufacturer();
        if (!TextUtils.isEmpty(manufacturer)) {
            deviceBuilder.append("manufacturer=").append(manufacturer).append(";");
        }

        // With disableExtraParams set, XD and xm_grade travel as headers from buildDeviceHeaders
        // instead. Newlines are removed so that the key cannot break the cookie's single line.
        if (!disableExtraParams) {
            String XD = CommonRequestM.fetchAppKey(getAppContext());
            XD = XD.replaceAll("\n","");
            deviceBuilder.append("XD=").append(XD).append(";");
        }
        if (!disableExtraParams) {
            deviceBuilder.append("xm_grade=").append(PhoneGrade.getInstance().getInterval()).append(";");
        }
        // minorProtectionStatus and specialModeStatus are always sent as 0.
        deviceBuilder.append("minorProtectionStatus=").append(0).append(";");
        deviceBuilder.append("specialModeStatus=").append("0;");
        // The channel is looked up twice: once for the emptiness check and once for the value.
        if(!TextUtils.isEmpty(com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getChannel(getContext())))
         deviceBuilder.append("newChannelId=").append(com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.getChannel(getContext())).append(";");
        return deviceBuilder.toString();
    }

    /**
     * Single-entry cache keyed by operator code. Codes 0, 1 and 2 map to three fixed carrier
     * names, and any other code maps to an "unknown" label, all URL-encoded as UTF-8. An encoding
     * failure also falls back to the unknown label.
     */
    public String getOperatorName(int operatorCode) throws Exception {
        if (lastOperatorCode == operatorCode)
            return carrierName;
        try {
            switch (operatorCode) {
                case 0:
                    carrierName = URLEncoder.encode("中国移动", "utf-8");
                    break;
                case 1:
                    carrierName = URLEncoder.encode("中国联通", "utf-8");
                    break;
                case 2:
                    carrierName = URLEncoder.encode("中国电信", "utf-8");
                    break;
                default:
                    carrierName = URLEncoder.encode("未知", "utf-8");
                    break;
            }

        } catch (Exception e) {
            carrierName = URLEncoder.encode("未知", "utf-8");
        }
        lastOperatorCode = operatorCode;
        return carrierName;
    }



    /**
     * Turns a raw response into callbacks. An empty body reports the fixed failure message with
     * the HTTP code. A JSON body with neither "ret" nor "alert" reports the whole body as the
     * message. Otherwise, handleJsonResponse decides, and any false result or exception reports
     * the body's "msg" with the ret code. An error is not delivered only when handleJsonResponse
     * returns true, which happens only for ret 211 or 212.
     */
    public static <T> void handleResponse(int responseCode, String result, String cookieInfo, Map<String, String> params, IDataCallBack<T> callback, ResponseParser<T> parser, boolean needHandlerRet) {
        if (TextUtils.isEmpty(result)) {
            String errorMsg = "网络请求失败";
            callbackDispatcher.deliverError(responseCode, errorMsg, callback);
            return;
        }
        try {
            JSONObject body = new JSONObject(result);
            if (!body.has("ret") && !body.has("alert")) {
                callbackDispatcher.deliverError(responseCode, result, callback);
                return;
            }
            // The code comes from "ret" when that field is present, falling back to
            // ERROR_CODE_DEFALUT if it is not an int. A body with only "alert" uses the HTTP code.
            int ret = body.has("ret") ? body.optInt("ret", BaseCall.ERROR_CODE_DEFALUT) : responseCode;

            try {
                if (!handleJsonResponse(body, cookieInfo, params, callback, parser, needHandlerRet, null)) {
                    String retMsg = "网络请求失败";
                    retMsg = body.optString("msg", retMsg);
                    callbackDispatcher.deliverError(ret, retMsg, callback);
                }
            } catch (Exception any) {
                String retMsg = "网络请求失败";
                retMsg = body.optString("msg", retMsg);
                callbackDispatcher.deliverError(ret, retMsg, callback);
                any.printStackTrace();
            }

        } catch (JSONException e) {
            // 不是json数据，按请求失败处理
            if (BaseApplication.mAppInstance != null
                    && com.aldazo.evtaria.xmlogin.util.DeviceInfoUtil.IsAirModeOn(BaseApplication.mAppInstance)) {
                // When airplane mode is on, a non-JSON body is reported with the localised
                // airplane-mode message. If that resource lookup throws, the generic path below
                // runs instead.
                try {
                    String errorMessage = BaseApplication.mAppInstance.getResources().getString(R.string.host_air_mode_on_message);
                    callbackDispatcher.deliverError(responseCode, errorMessage, callback);
                    return;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            String errorMessage = "网络请求失败";
            // Debug builds report the raw body instead of the fixed message.
            if (ConstantsOpenSdk.isDebug) {
                errorMessage = result;
            }
            callbackDispatcher.deliverError(responseCode, errorMessage, callback);

        }
    }

    /**
     * A null URL passes. A URL longer than BaseBuilder.URL_MAX_LENGTH is logged to file, reported
     * and toasted, and the method returns false.
     */
    private static boolean isUrlLengthValid(String url) {
        if (url != null && url.length() > BaseBuilder.URL_MAX_LENGTH) {
            com.ximalaya.ting.android.xmutil.Logger.logToFile("请求失败，URL超过限制大小：" + url);
            ErrorReporter.reportError("url_length_out_of_range", "请求失败，URL超过限制大小：" + url);
            ToastUtil2.showShort("请求失败，URL 超过" + BaseBuilder.URL_MAX_LENGTH + "b");
            return false;
        }
        return true;
    }

    /**
     * Source-only int typedef for the cookie type passed to buildCookie. The value -1 is the plain
     * case, and 1 to 10 name specific request kinds.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetRequestType {
        int TYPE_COMMON = -1;
        int TYPE_URL_PLAY = 1;
        int TYPE_URL_AD = 2;
        int TYPE_XDCS_RES = 3;
        int TYPE_CONFIG_CENTER = 4;
        int TYPE_FIREWORK = 5;
        int TYPE_FROM_H5 = 6;
        int TYPE_REQUEST_PLUGIN = 7;
        int TYPE_CHECK_WEB_RES = 8;
        int TYPY_XM_TRACE = 9;
        int TYPY_XM_ALL_AD = 10;


    }

    /**
     * Needs a live, non-finishing top activity and otherwise returns false. Ret 300 shows the
     * parsed alert in a dialog. Ret 50 starts a timestamp login unless the URL is the login-check
     * URL itself. Ret 211 or 212 toasts and returns true. Ret 998 throws a XimalayaException with
     * that code and "msg". Other bodies with an "alert" are handled by its type.
     */
    public static<T> boolean handleJsonResponse(JSONObject jsonObject, String cookieInfo, Map<String, String> params, IDataCallBack<T> callback, ResponseParser<T> parser, boolean needHandlerRet, String json) throws Exception {
        if(jsonObject==null)
            return false;
        Activity activity = BaseApplication.getTopActivity();
        if (activity == null || activity.isFinishing() || !com.ximalaya.ting.android.xdeviceframework.util.ComponentStateUtil.isActivityAlive(activity)) {
            return false;
        }

        if (jsonObject.has("ret")) {
            int ret = jsonObject.optInt("ret");


            if (300 == ret) {
                RequestError requestError = null;
                try {
                    // A malformed alert leaves requestError null, and that null is still passed to
                    // the dialog task.
                    requestError = new Gson().fromJson(jsonObject.optString("alert"), RequestError.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                activity.runOnUiThread(new RequestErrorDialogTask(requestError,activity));
                return false;

            }
            if (50 == ret) {
                // Skipping the login-check URL keeps a 50 reply from that URL from starting
                // another login round.
                if (!cookieInfo.startsWith(PassportUrls.getInstance().getLoginCheckUrl())) {
                    getInstance().lastRedirectTime = System.currentTimeMillis();
                    Map<String, String> map = new HashMap<>();
                    map.put("url", cookieInfo);
                    LoginRequest.loginWithTimestamp(LoginManager.getInstance().getExecutor(), map, new LoginResultCallback(activity));
                }
                return false;
            }
            if (211 == ret || 212 == ret) {
                ToastManager2.show("CommonRequestM 弹出验证码！");
                return true;
            }
            if (998 == ret) {
                String albumId = null;
                if (params != null) {
                    albumId = params.get("albumId");
                }
                String msg = jsonObject.optString("msg");
                throw new XimalayaException(ret, msg);
            }
        }
        // Reached only when ret is missing or not one of the codes above. The type "toast" does
        // nothing, "alter" (any case) or "confirm" (exact case) opens a confirm dialog, and "page"
        // goes through gotoByUrl. The result is false in every case.
        if (jsonObject.has("alert")) {
            RequestError requestError = null;
            try {
                requestError = new Gson().fromJson(jsonObject.optString("alert"), RequestError.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (requestError != null) {
                // 判断弹框类型
                if ("toast".equalsIgnoreCase(requestError.getType())) { // type为toast，不处理
                } else if ("alter".equalsIgnoreCase(requestError.getType()) || "confirm".equals(requestError.getType())) {
                    activity.runOnUiThread(new ConfirmErrorDialogTask(activity, requestError));

                } else if ("page".equalsIgnoreCase(requestError.getType())) {
                    gotoByUrl(requestError.getUrl());
                }

            }
            return false;
        }

        return false;
    }

    /**
     * Uses the H5 type, so the cookie gets no tracking parameters.
     */
    public  String buildCookie(Uri uri) throws XimalayaException {
        return buildCookie(NetRequestType.TYPE_FROM_H5,uri);
    }

    /**
     * Header form of the XD and xm_grade cookie pairs, used by addHeaders when disableExtraParams
     * is set. Newlines are stripped from XD for the same reason as in the cookie.
     */
    public static Map<String, String> buildDeviceHeaders(Context context) throws XimalayaException {
        Map<String,String> deviceHeaders = new HashMap<>();
        String XD = CommonRequestM.fetchAppKey(context);
        XD = XD.replaceAll("\n","");
        deviceHeaders.put("XD", XD);
        deviceHeaders.put("xm_grade", Integer.toString(PhoneGrade.getInstance().getInterval()));
        return deviceHeaders;
    }

    /**
     * Unlike getAppContext, this never throws and does not convert to the application context, so
     * it returns null when neither source is set.
     */
    public static Context getContext() {
        if(appContext!=null)
            return appContext;
        else{
            appContext = BaseApplication.mAppInstance;
            return appContext;
        }
    }


    /**
     * Defaults the content type to application/json.
     */
    public static <T> void postJson(
            String url,
            Map<String, String> params,
            IDataCallBack<T> callBack,
            ResponseParser<T> parser,
            String tag,
            int timeout) {
        postJson(
                url,
                params,
                callBack,
                parser,
                tag,
                timeout,
                "application/json"
        );
    }

    /**
     * @param url
     * @param params
     * @param callBack
     * @param parser
     * @param tag
     * @param timeout
     * @param contentType 请求的 contentType
     * @param <T>
     */
    public static <T> void postJson(
            String url,
            Map<String, String> params,
            IDataCallBack<T> callBack,
            ResponseParser<T> parser,
            String tag,
            int timeout,
            String contentType) {
        // Sends the params with no preset JSON string and no extra headers, and with needPreGet
        // set so the URL length is checked.
        postInternal(
                url,
                params,
                callBack,
                parser,
                tag,
                null,
                timeout,
                contentType,
                null,
                true
        );

    }

    /**
     * The URL-length check runs only when needPreGet is true, and a failure reports code 1015
     * without sending anything. Unlike getInternal, the task is always queued on the shared
     * executor, even off the main thread.
     */
    public static <T> void postInternal(
            final String url,
            final Map<String, String> params,
            final IDataCallBack<T> callBack,
            final ResponseParser<T> parser,
            final String tag,
            final String jsonStr,
            final int timeout,
            final String contentType,
            final Map<String, String> addtionalHeaders,
            final boolean needPreGet
    ) {
        if (needPreGet && !isUrlLengthValid(url)) {
            if (callBack != null) {
                callbackDispatcher.deliverError(1015, "请求失败，URL 超过" + BaseBuilder.URL_MAX_LENGTH + "b", callBack);
            }
            return;
        }
        Runnable task = new UrlPostTask(jsonStr, url, params, contentType, addtionalHeaders, tag, callBack, parser, timeout);
        executor.execute(task);

    }

    /**
     * Uses BaseCall.DEFAULT_TIMEOUT.
     */
    public static <T> void postJson(String url,
                                    Map<String, String> jsonParams,
                                    IDataCallBack<T> callBack,
                                    ResponseParser<T> parser,
                                    String tag) {
        postJson(url, jsonParams,callBack, parser,tag,BaseCall.DEFAULT_TIMEOUT);
    }


    /**
     * Value sent as the AID pair in the device info.
     */
    public static String getConfigValue(Context context) {
        return ConfigHolder.getInstance().getValue(context);
    }
    /**
     * Stores the key in the static appKey before returning it. If EncryptUtil throws, the previous
     * value is returned, which is the empty string on first use.
     */
    public static String fetchAppKey(Context context) {
        EncryptUtil util = EncryptUtil.getInstance(context);
        try {
            appKey = util.getAppKey(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appKey;
    }

    private static int bufferSize=1024*4;
    /**
     * Last key returned by fetchAppKey, shared by every caller.
     */
    public static String  appKey="";

    /**
     * Turns a cookie-style "k=v;" string into headers. Pairs with an empty side, or with more than
     * one "=", are skipped. Example: "x_xmly_ts=123;a=1;b=c=d;" sets x_xmly_ts and a and skips b.
     * URL-encoded values contain "%3D" instead of "=", so they split cleanly.
     */
    private static void applyHeaders(String headerText,Request.Builder requestBuilder) {
        String[] headers=headerText.split(";");
        for(String header:headers){
            String[] params=header.split("=");
            if(params.length==2){
                if(!TextUtils.isEmpty(params[0])&&!TextUtils.isEmpty(params[1])){
                    requestBuilder.header(params[0],params[1]);
                }
            }
        }
    }

    /**
     * Order of steps: classify the URL, build the cookie, let cookieBuilder rewrite it if one is
     * set, then add the fixed headers. With disableExtraParams set, device and tracking values
     * follow as headers. Extra headers come last, and because Request.Builder.header replaces
     * earlier values, they override any header with the same name.
     */
    public Request.Builder addHeaders(Request.Builder builder, Map<String, String> params, String url,Map<String,String>extaHeaders) throws XimalayaException{
        int typeRequest=XdcsUrlClassifier.classifyUrl(url);

            String cookie=getInstance().buildCookie(typeRequest);
            if(cookieBuilder!=null){
                cookie=cookieBuilder.handlerCommonCookie(cookie,url);
            }
        builder.header("Cookie", cookie)
                .header("Cookie2", "$version=1")
                .header("Accept", "*/*")
                .header("user-agent", CommonRequestM.getInstance().getUserAgent());
            if(disableExtraParams){
                Map<String, String> headers = CommonRequestM.buildDeviceHeaders(getAppContext());
                if(headers != null ) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        if (entry == null) continue;
                        try {
                            builder.header(entry.getKey(), entry.getValue());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }

                StringBuilder stringBuilder=new StringBuilder();
                // Only play and open-SDK ad requests get tracking values as headers;
                // TYPY_XM_ALL_AD does not.
                if(typeRequest  ==  NetRequestType.TYPE_URL_PLAY){
                    appendTrackingParams(stringBuilder);
                }else if(typeRequest ==  NetRequestType.TYPE_URL_AD){
                    appendOpenSdkParams(stringBuilder);
                }
                applyHeaders(stringBuilder.toString(), builder);
            }
        if(extaHeaders!=null){
            for(Map.Entry<String,String> entry:extaHeaders.entrySet()){
                if(entry==null)
                    continue;
                try {
                    builder.header(entry.getKey(), entry.getValue());
                }catch (Throwable t){
                    t.printStackTrace();

                }
            }
        }

        return builder;
    }

    /**
     * Same as the full form with no extra headers.
     */
    public Request.Builder addHeaders(Request.Builder builder, Map<String, String> params, String url) throws XimalayaException {
        return  addHeaders(builder,params,url,null);
    }


}
