/*
 * Builds and sends the shared HTTP requests. It collects device and app details into a cookie and
 * a user-agent header, gzips JSON uploads on one background thread, and routes results back
 * through resultDelivery onto the main looper. A request travels postGzipJson, then GzipUploadTask
 * (compress, addHeaders), then sendRequest to HttpClient, then JsonResponseHandler, then
 * ResultDelivery. Instance getters cache their values in fields of the singleton after the first
 * good read. setContext must be called on that singleton before any header is built, since the
 * getters read context.
 */
package evtaria.commonrequest;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.ByteUtil;
import com.sylador.ting.android.framework.opensdk.httputil.util.BASE64Encoder;
import app.device.DeviceInfo;
import app.device.ExecutorFactory;
import app.device.ImeiUtil;
import app.device.NetworkTypeUtil;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.evtaria.UrlConstants.ApiUrls;
import com.ximalaya.evtaria.UrlConstants.UrlEnvSwitch;
import com.ximalaya.evtaria.UrlConstants.XimalayaException;
import com.ximalaya.xiaoya.usertracker.TrackerContext;
import com.ximalaya.xiaoya.usertracker.UrlMatcher;

import com.ximalaya.xiaoya.callbacks.IDataCallBack;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequest2 {
  /**
   * Shared by the response paths in this package so callbacks run on the main thread; built in the
   * static block from mainHandler.
   */
  protected static ResultDelivery resultDelivery;
  public static Handler mainHandler;

  /**
   * Code passed to onError when postGzipJson gets an empty payload; set to 603 in the static
   * block.
   */
  public static int errorCode;
  /**
   * One named thread, so gzip uploads are compressed and enqueued one at a time in submission
   * order.
   */
  private static ExecutorService preprocessExecutor;
  /**
   * An empty string means the value has not been read yet; the getters below fill these fields
   * lazily and keep the value in the singleton from then on.
   */
  private String versionName = "";
  private String umengChannel = "";
  private String packageName = "";
  private String operator = "";
  /**
   * Set by setContext; the getters dereference it, so it must be set before the first header is
   * built.
   */
  private Context context;


  static {
    AppMethodBeat.i(75168);
    errorCode = 603;
    // Must come before resultDelivery, which posts every callback through this handler.
    mainHandler = new Handler(Looper.getMainLooper());
    resultDelivery = new ResultDelivery(mainHandler);
    preprocessExecutor = ExecutorFactory.newNamedSingleThreadExecutor("commonrequest_pretreatment_thread");
    AppMethodBeat.o(75168);
  }

  /**
   * Protected, so outside the package and subclasses only getInstance yields an instance.
   */
  protected CommonRequest2() {
  }

  /**
   * Returns the holder's instance, created on the first call by JVM class initialisation, which
   * runs once even under concurrent calls.
   */
  public static CommonRequest2 getInstance() {
    AppMethodBeat.i(75094);
    CommonRequest2 instance = InstanceHolder.INSTANCE;
    AppMethodBeat.o(75094);
    return instance;
  }

  /**
   * Fire-and-forget upload to the fixed post-JSON endpoint: with no callback and no parser, the
   * result and any error are dropped.
   */
  public static void postJson(String jsonString) {
    AppMethodBeat.i(75096);
    postGzipJson(ApiUrls.getInstance().getPostJsonUrl(), jsonString, null, null);
    AppMethodBeat.o(75096);
  }

  /**
   * Returns null, without throwing, when setContext has not been called.
   */
  private Context getAppContext() throws XimalayaException {
    AppMethodBeat.i(75123);
    if (context == null) {
      AppMethodBeat.o(75123);
      return null;
    }
    Context applicationContext = context.getApplicationContext();
    AppMethodBeat.o(75123);
    return applicationContext;
  }

  /**
   * Reads the channel from DeviceInfo once; an empty result is not cached and raises
   * XimalayaException 600, so the next call tries again.
   */
  public String getChannel() throws XimalayaException {
    AppMethodBeat.i(75136);
    if (TextUtils.isEmpty(umengChannel)) {
      umengChannel = DeviceInfo.getChannel(context);
    }
    if (TextUtils.isEmpty(umengChannel)) {
      XimalayaException ximalayaException = new XimalayaException(600, "getUmengChannelError");
      AppMethodBeat.o(75136);
      throw ximalayaException;
    }
    String channel = umengChannel;
    AppMethodBeat.o(75136);
    return channel;
  }

  /**
   * Same lazy pattern as getChannel, using the package name of the application context.
   */
  public String getPackageName() throws XimalayaException {
    AppMethodBeat.i(75140);
    if (TextUtils.isEmpty(packageName)) {
      packageName = getAppContext().getPackageName();
    }
    if (TextUtils.isEmpty(packageName)) {
      XimalayaException ximalayaException = new XimalayaException(600, "getPackageNameError");
      AppMethodBeat.o(75140);
      throw ximalayaException;
    }
    String name = packageName;
    AppMethodBeat.o(75140);
    return name;
  }

  /**
   * An unrecognised SIM code, or any exception while querying the telephony service, stores the
   * unknown label; since every branch leaves operator non-empty, the lookup runs only once.
   */
  public String getOperator() throws XimalayaException {
    AppMethodBeat.i(75146);
    if (TextUtils.isEmpty(operator)) {
      try {
        String simOperator = ((TelephonyManager) getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        // Maps three SIM operator codes to fixed display names; the result is later URL-encoded
        // into the c-oper cookie field.
        if ("46001".equals(simOperator)) {
          operator = "中国联通";
        } else if ("46002".equals(simOperator)) {
          operator = "中国移动";
        } else if ("46003".equals(simOperator)) {
          operator = "中国电信";
        } else {
          operator = "未知";
        }
      } catch (Exception e) {
        operator = "未知";
      }
    }
    String operatorName = operator;
    AppMethodBeat.o(75146);
    return operatorName;
  }

  /**
   * The built string is cached in the static ImeiUtil.emptyString, shared across instances, and
   * returned unchanged once set. Example: version 6.5.12 on model "AB 12" at SDK 30 gives
   * ting_6.5.12(AB+12,Android30).
   */
  public String getUserAgent() throws XimalayaException {
    AppMethodBeat.i(75117);
    if (!TextUtils.isEmpty(ImeiUtil.emptyString)) {
      String userAgent = ImeiUtil.emptyString;
      AppMethodBeat.o(75117);
      return userAgent;
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ting_");
    stringBuilder.append(getVersionName());
    stringBuilder.append("(");
    try {
      // URL-encoding keeps a comma in the model from being read as the separator appended next;
      // UTF-8 is a standard charset, so the catch only satisfies the checked exception.
      stringBuilder.append(URLEncoder.encode(Build.MODEL, "utf-8"));
    } catch (UnsupportedEncodingException ignored) {
    }
    stringBuilder.append(",");
    stringBuilder.append("Android" + Build.VERSION.SDK_INT);
    stringBuilder.append(")");

    ImeiUtil.emptyString = stringBuilder.toString();
    String userAgent = ImeiUtil.emptyString;
    AppMethodBeat.o(75117);
    return userAgent;
  }

  public String getVersionName() throws XimalayaException {
    AppMethodBeat.i(75131);
    if (TextUtils.isEmpty(versionName)) {
      try {
        PackageManager packageManager = getAppContext().getPackageManager();
        versionName = packageManager.getPackageInfo(getPackageName(), 0).versionName;
        if (!TextUtils.isEmpty(versionName)) {
          // Keep only the first three parts of the version
          String[] split = versionName.split("\\.");
          if (split != null && split.length > 3) {
            StringBuilder builder = null;
            for (int i = 0; i < 3; i++) {
              if (builder == null) {
                builder = new StringBuilder();
                builder.append(split[i]);
              } else {
                builder.append(".");
                builder.append(split[i]);
              }
            }
            if (builder != null) {
              versionName = builder.toString();
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        XimalayaException ximalayaException = new XimalayaException(600, "getVersionNameError");
        AppMethodBeat.o(75131);
        throw ximalayaException;
      }
    }
    if (TextUtils.isEmpty(versionName)) {
      XimalayaException ximalayaException2 = new XimalayaException(600, "getVersionNameError");
      AppMethodBeat.o(75131);
      throw ximalayaException2;
    }
    String version = versionName;
    AppMethodBeat.o(75131);
    return version;
  }

  /**
   * An empty payload is rejected on the caller's thread by calling onError directly, not through
   * resultDelivery. Otherwise compression, header building and enqueueing all run on
   * preprocessExecutor, so the method returns at once.
   */
  public static <T> void postGzipJson(String url, String json, IDataCallBack<T> callback, ResultParser<T> parser) {
    AppMethodBeat.i(75102);
    if (ByteUtil.isEmpty(json)) {
      if (callback != null) {
        callback.onError(errorCode, "upload string cannot be null");
      }
    } else {
      preprocessExecutor.execute(new GzipUploadTask(json, url, callback, parser));
    }
    AppMethodBeat.o(75102);
  }

  /**
   * Uses header(), which replaces any earlier value with the same name. The cookie depends on the
   * group UrlMatcher assigns to url, so group-specific tracking fields appear only for matching
   * urls. Any getter failure propagates as XimalayaException before a builder is returned.
   */
  public Request.Builder addHeaders(final Request.Builder builder, Map<String, String> headers, final String url)
      throws XimalayaException {
    AppMethodBeat.i(75104);
    Request.Builder addHeader = builder.header("Cookie", getInstance().buildCookieString(UrlMatcher.matchGroup(url)))
        .header("Cookie2", "$version=1")
        .header("Accept", "*/*")
        .header("user-agent", getInstance().getUserAgent());
    AppMethodBeat.o(75104);
    return addHeader;
  }

  /**
   * Builds the headers with no url, so the cookie group comes from UrlMatcher.matchGroup(null).
   */
  public Request.Builder addHeaders(final Request.Builder builder, Map<String, String> headers) throws XimalayaException {
    AppMethodBeat.i(75106);
    Request.Builder addHeaders = addHeaders(builder, headers, null);
    AppMethodBeat.o(75106);
    return addHeaders;
  }

  /**
   * Joins semicolon-separated fields. The first field links urlMode, device type, device token and
   * version with '&', e.g. M&_device=android&T&6.5.12;channel=... for mode M and token T. An empty
   * value leaves its key with nothing after it, except net-mode, which is dropped whole. Getter
   * exceptions propagate; IMEI, operator and Android ID failures are only printed.
   */
  public String buildCookieString(int matchGroup) throws XimalayaException {
    AppMethodBeat.i(75113);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(UrlEnvSwitch.urlMode);
    stringBuilder.append("&_device=");
    stringBuilder.append(!UrlEnvSwitch.isTabletDevice ? "android" : "androidpad");
    stringBuilder.append("&");
    String deviceToken = DeviceInfo.getDeviceToken(getAppContext());
    if (!TextUtils.isEmpty(deviceToken)) {
      stringBuilder.append(deviceToken);
    }
    stringBuilder.append("&");
    String versionName = getVersionName();
    if (!TextUtils.isEmpty(versionName)) {
      stringBuilder.append(versionName);
    }
    stringBuilder.append(";");
    stringBuilder.append("channel=");
    stringBuilder.append(getChannel());
    stringBuilder.append(";");
    stringBuilder.append("impl=");
    stringBuilder.append(getPackageName());
    stringBuilder.append(";");
    stringBuilder.append("osversion=");
    stringBuilder.append(Build.VERSION.SDK_INT);
    stringBuilder.append(";");
    stringBuilder.append("XUM=");
    try {
      String encodedMacAddress = DeviceInfo.getEncodedMacAddress(getAppContext());
      if (!TextUtils.isEmpty(encodedMacAddress)) {
        stringBuilder.append(encodedMacAddress);
      }
    } catch (Exception e) {
      // A failure reading the encoded MAC aborts the whole cookie with error 600, unlike the
      // optional fields after it.
      XimalayaException ximalayaException = new XimalayaException(600, "UnsupportedEncodingException");
      AppMethodBeat.o(75113);
      throw ximalayaException;
    }
    stringBuilder.append(";");
    stringBuilder.append("XIM=");
    try {
      // The IMEI text is parsed as a decimal long and written in hex, e.g. 255 becomes ff; a
      // non-numeric value throws inside the try and leaves XIM empty.
      String imeiOrUndefined = ImeiUtil.getImeiOrUndefined(getAppContext());
      if (!TextUtils.isEmpty(imeiOrUndefined)) {
        stringBuilder.append(Long.toHexString(Long.valueOf(imeiOrUndefined).longValue()));
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
    stringBuilder.append(";");
    stringBuilder.append("c-oper=");
    try {
      // The operator labels are non-ASCII text, so they are URL-encoded to keep the cookie value
      // ASCII.
      String encode = URLEncoder.encode(getOperator(), "utf-8");
      if (!TextUtils.isEmpty(encode)) {
        stringBuilder.append(encode);
      }
    } catch (UnsupportedEncodingException e3) {
      e3.printStackTrace();
    }
    stringBuilder.append(";");
    // The upper-cased network type is the only value whose key is left out when the value is
    // empty.
    String upperCase = NetworkTypeUtil.getNetworkType2(context).toUpperCase();
    if (!TextUtils.isEmpty(upperCase)) {
      stringBuilder.append("net-mode=");
      stringBuilder.append(upperCase);
      stringBuilder.append(";");
    }
    stringBuilder.append("res=");
    String screenSize = DeviceInfo.getScreenSize(context);
    if (!TextUtils.isEmpty(screenSize)) {
      stringBuilder.append(screenSize);
    }
    stringBuilder.append(";");
    stringBuilder.append("AID=");
    try {
      String androidId = DeviceInfo.getAndroidId(getAppContext());
      if (!TextUtils.isEmpty(androidId)) {
        BASE64Encoder codec = new BASE64Encoder();
        // The Android ID is treated as hex text, turned into raw bytes and then Base64-encoded;
        // only XimalayaException is caught here.
        byte[] bytes = ByteUtil.hexStringToBytes(androidId);
        stringBuilder.append(BASE64Encoder.encode(bytes));
      }
    } catch (XimalayaException e5) {
      e5.printStackTrace();
    }
    stringBuilder.append(";");
    stringBuilder.append("manufacturer=");
    String manufacturer = DeviceInfo.getManufacturer();
    if (!TextUtils.isEmpty(manufacturer)) {
      stringBuilder.append(manufacturer);
    }
    stringBuilder.append(";");
    // The fixed domain and path attributes sit in the middle of the string, before the tracker
    // fields.
    stringBuilder.append("domain=.ximalaya.com;");
    stringBuilder.append("path=/;");
    // Resource tracking fields are appended for every url group when they are non-empty.
    if (!TextUtils.isEmpty(TrackerContext.getInstance().buildResourceParam())) {
      stringBuilder.append(TrackerContext.getInstance().buildResourceParam());
    }
    // Group 1 adds a trace id and the current millisecond timestamp before the play resource
    // fields, but only when a play resource param exists. Group 2 adds content fields only when
    // TrackerContext reports a resource match.
    if (matchGroup == 1 && !TextUtils.isEmpty(TrackerContext.getInstance().buildPlayResourceParam())) {
      if (!TextUtils.isEmpty(TrackerContext.getInstance().getTraceId())) {
        stringBuilder.append("x_xmly_tid=");
        stringBuilder.append(URLEncoder.encode(TrackerContext.getInstance().getTraceId()));
        stringBuilder.append(";x_xmly_ts=");
        stringBuilder.append(URLEncoder.encode(System.currentTimeMillis() + "") + ";");
      }
      stringBuilder.append(TrackerContext.getInstance().buildPlayResourceParam());
    } else if (matchGroup == 2 && TrackerContext.getInstance().isResourceMatched()) {
      stringBuilder.append(TrackerContext.getInstance().buildContentParam());
    }
    String sb = stringBuilder.toString();
    AppMethodBeat.o(75113);
    return sb;
  }

  /**
   * Turns a failed or unreadable response into an error; every path ends in deliverError. Empty
   * text gives the fixed failure message with the given code. Non-JSON text, or JSON without ret
   * or alert, is passed on as the message. When ret is present its value replaces code. Example:
   * onFailure(604, "timeout") is not JSON, so the callback gets 604 and "timeout".
   */
  public static <T> void handleResponse(int code, String response, String url, Map<String, String> headers,
                                        IDataCallBack<T> callback, ResultParser<T> parser, boolean isFailure) {
    AppMethodBeat.i(75155);
    if (TextUtils.isEmpty(response)) {
      resultDelivery.deliverError(code, "网络请求失败", callback);
      AppMethodBeat.o(75155);
      return;
    }
    JSONObject jsonObject;
    try {
      jsonObject = new JSONObject(response);
      if (!jsonObject.has("ret") && !jsonObject.has("alert")) {
        resultDelivery.deliverError(code, response, callback);
        AppMethodBeat.o(75155);
        return;
      }
      if (jsonObject.has("ret")) {
        // A non-integer ret falls back to HttpClient.defaultErrorCode; with only alert present the
        // incoming code is kept.
        code = jsonObject.optInt("ret", HttpClient.defaultErrorCode);
      }
    } catch (JSONException e) {
      resultDelivery.deliverError(code, response, callback);
      AppMethodBeat.o(75155);
      return;
    }
    try {
      // msg becomes the error text, or the fixed failure message when it is absent.
      resultDelivery.deliverError(code, jsonObject.optString("msg", "网络请求失败"), callback);
    } catch (Exception e2) {
      resultDelivery.deliverError(code, jsonObject.optString("msg", "网络请求失败"), callback);
      e2.printStackTrace();
    }
    AppMethodBeat.o(75155);
  }

  /**
   * Used by GzipUploadTask: wraps callback and parser in a JsonResponseHandler and enqueues the
   * request on the shared HttpClient.
   */
  static <T> void sendRequest(final Request request,
                              final String url,
                              final Map<String, String> headers,
                              final IDataCallBack<T> callback,
                              final ResultParser<T> parser) {
    AppMethodBeat.i(75119);
    HttpClient client = HttpClient.getInstance();
    client.enqueue(request, new JsonResponseHandler(callback, parser, url, headers));
    AppMethodBeat.o(75119);
  }

  /**
   * Stored as given. The getters that go through getAppContext use the application context, while
   * getChannel, the network type and the screen size read this context directly.
   */
  public void setContext(Context context) {
    this.context = context;
  }


  /**
   * Lazy-holder idiom: INSTANCE is created when getInstance first touches this class.
   */
  private static class InstanceHolder {
    private static final CommonRequest2 INSTANCE;
    static {
      AppMethodBeat.i(75075);
      INSTANCE = new CommonRequest2();
      AppMethodBeat.o(75075);
    }
  }

  /**
   * Turns the raw response body into the callback's result type; JsonResponseHandler reports any
   * exception it throws as an error.
   */
  public interface ResultParser<T> {
    T success(String response) throws Exception;
  }
}
