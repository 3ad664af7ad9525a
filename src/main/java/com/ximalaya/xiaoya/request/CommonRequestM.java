/*
 * Builds and sends gzip-compressed JSON POST requests that carry a device-describing Cookie and
 * User-Agent, then turns replies into typed results or errors for an IDataCallBack. A caller gives
 * a URL, a body and callbacks to basePostRequestWithGzipedStr. An executor task compresses the
 * body, gets a builder from BaseBuilder, adds headers through addHeader and getCommonCookie, and
 * hands the request to BaseCall via doAsync. doAsync reads the body, checks its "ret" field and
 * posts results through the shared delivery object, while transport failures go to
 * onFailureHandle. The singleton caches version, channel, package and operator values read from
 * the context given to setmContext, which must be set before any header is built.
 */
package com.ximalaya.xiaoya.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ximalaya.xiaoya.BaseResponse;
import com.ximalaya.xiaoya.UrlConstants.AppConstants;
import com.ximalaya.xiaoya.UrlConstants.UrlConstants;
import com.ximalaya.xiaoya.UrlConstants.XimalayaException;
import com.ximalaya.xiaoya.callbacks.IDataCallBack;
import com.ximalaya.xiaoya.callbacks.IHttpCallBack;
import com.ximalaya.xiaoya.http.BaseBuilder;
import com.ximalaya.xiaoya.usertracker.UserTrackCookie;
import com.ximalaya.xiaoya.usertracker.UserTrackingUrlMatcher;
import com.ximalaya.xiaoya.utils.BASE64Encoder;
import com.ximalaya.xiaoya.utils.DeviceUtil;
import com.ximalaya.xiaoya.utils.Logger;
import com.ximalaya.xiaoya.utils.NetworkUtils;
import com.ximalaya.xiaoya.utils.SerialInfo;
import com.ximalaya.xiaoya.utils.StringUtil;
import com.ximalaya.xiaoya.utils.ThreadUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPOutputStream;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonRequestM {
	/**
	 * Used only for the empty-post-data error; response and transport errors use
	 * BaseCall.ERROR_CODE_DEFALUT instead.
	 */
	public static int ERROR_CODE_DEFALUT = 603;

	/**
	 * Holder idiom: the instance is created on the first getInstanse call, and class
	 * initialisation guarantees it is created once.
	 */
	private static class HolderClass {
		private final static CommonRequestM instance = new CommonRequestM();
	}

	/**
	 * An empty string means "not loaded yet"; each getter fills its field on first use and returns
	 * the cached value afterwards.
	 */
	private String mVersionName = "";
	private String mUmengChannel = "";
	private String mPackageName = "";
	private String mMobileOperatorName = "";
	/* Context */
	private Context mContext;
	/* Handler */
	public static Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Results and errors from the request paths go through this object, except the empty-data
	 * error at the start of basePostRequestWithGzipedStr.
	 */
	protected static ExecutorDeliveryM delivery = new ExecutorDeliveryM(
			mHandler);// 请求成功或者失败的回调代理
	/**
	 * Tasks queued here do the gzip and header work of basePostRequestWithGzipedStr, so the caller
	 * only submits the task and returns.
	 */
	private  static ExecutorService mExecutorService=ThreadUtil.newSingleThreadExecutor("commonrequest_pretreatment_thread");
	protected CommonRequestM() {
	}

	public static CommonRequestM getInstanse() {
		return HolderClass.instance;

	}

	/**
	 * With a null callback, doAsync closes the reply without reading it, so this is a one-way
	 * upload.
	 */
	public static void postIting(final String jsonStr) {
		String url=UrlConstants.getInstanse().getPostIting();
		CommonRequestM.basePostRequestWithGzipedStr(url, jsonStr,
				null, null);
	}

	/**
	 * Turns the raw body into the caller's type; any exception it throws ends in an error delivery
	 * in doAsync, whether or not the body was JSON.
	 */
	public interface IRequestCallBack<T> {
		T success(String responseStr) throws Exception;
	}
	
	/**
	 * Validates the data on the caller's thread, then does the compression and sending on
	 * mExecutorService; a null successCallBack makes a success deliver null.
	 */
	public static <T> void basePostRequestWithGzipedStr(final String url,
			final String postData,
			final IDataCallBack<T> callback,final IRequestCallBack<T> successCallBack) {
		if (!StringUtil.isEmpty(postData)) {
			Runnable task=new Runnable() {
				@Override
				public void run() {
					ByteArrayOutputStream gzipedStream = null;
					try {
						Request request=null;
						// The body is compressed as UTF-8 bytes.
						byte[] encodedBytes = postData.getBytes("UTF-8");

						gzipedStream = new ByteArrayOutputStream();
						GZIPOutputStream gos = new GZIPOutputStream(
								gzipedStream);
						gos.write(encodedBytes);
						// Closing the gzip stream writes its trailer, so it must happen before
						// toByteArray or the body would be truncated.
						gos.close();
						Request.Builder builder = BaseBuilder.urlGzipedPost(url,
								gzipedStream.toByteArray(), "application/json");
						// addHeader runs with a null URL, so the cookie's resource type comes from
						// matching null; Content-Encoding tells the server the body is gzip.
						request = CommonRequestM.getInstanse()
								.addHeader(builder, null)
								.header("Content-Encoding", "gzip")
								.header("Transfer-Encoding", "chunked").build();
						if (request != null) {
							CommonRequestM.doAsync(request, url, null, callback,successCallBack);
						}
					} catch(XimalayaException e){
						// Missing version, channel or package name, a failed MAC lookup, or an
						// empty URL in release builds all land here and are reported to the
						// callback; IO errors are only printed and the callback is not called.
						delivery.postError(e.getErrorCode(), e.getMessage(), callback);
					}	catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}finally {
						if (gzipedStream!=null) {
							try {
								gzipedStream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				}
			};
			mExecutorService.execute(task);
		}else {
			// This error is delivered directly, on the caller's thread, not through delivery.
			if (callback!=null) {
				callback.onError(ERROR_CODE_DEFALUT, "upload string cannot be null");
			}
		}
	}

	/**
	 * header() replaces any earlier value of the same name; the URL only selects the resource type
	 * used in the cookie.
	 */
	public Request.Builder addHeader(Request.Builder builder,
			Map<String, String> head, String url) throws XimalayaException {
		builder.header("Cookie", getInstanse().getCommonCookie(UserTrackingUrlMatcher.isUrlMatchType(url)));
		return	builder.header("Cookie2", "$version=1")
				.header("Accept", "*/*")
				.header("user-agent", getInstanse().getUserAgent());
	}
	public Request.Builder addHeader(Request.Builder builder,
			Map<String, String> head) throws XimalayaException {
		return addHeader(builder,head,null);
	}

	/**
	 * Builds one semicolon-separated cookie string. The first segment joins environmentId,
	 * "_device=", the device token and the version with "&", for example
	 * "<env>&_device=android&tok&1.2.3;". It then adds channel, package, SDK level, MAC, IMEI,
	 * operator, network, resolution, Android ID and manufacturer, followed by tracking cookies. It
	 * throws if version, channel or package name is missing or the MAC lookup fails; any other
	 * missing value leaves its segment empty.
	 */
	public String getCommonCookie(int resourceType) throws XimalayaException {
		StringBuilder sb = new StringBuilder();

		sb.append(AppConstants.environmentId);
		sb.append("&");
		sb.append("_device=");
		if (AppConstants.isPad) {
			sb.append("androidpad");
		} else {
			sb.append("android");
		}
		sb.append("&");
		String deviceToken = DeviceUtil.getDeviceToken(getApplication());
		if (!TextUtils.isEmpty(deviceToken)) {
			sb.append(deviceToken);
		}
		sb.append("&");
		String versionName = getVersionName();
		if (!TextUtils.isEmpty(versionName)) {
			sb.append(versionName);
		}
		sb.append(";");
		sb.append("channel=");
		sb.append(getUmengChannel());
		sb.append(";");
		sb.append("impl=");
		sb.append(getPackageName());
		sb.append(";");
		sb.append("osversion=");
		sb.append(Build.VERSION.SDK_INT);
		sb.append(";");
		sb.append("XUM=");
		String macAdr;
		try {
			// Any exception here is turned into code 600, which aborts the whole cookie rather
			// than leaving XUM empty.
			macAdr = DeviceUtil.getFormatMacAddress(getApplication());
			if (!TextUtils.isEmpty(macAdr)) {
				sb.append(macAdr);
			}
		} catch (Exception e) {
			throw new XimalayaException(600,"UnsupportedEncodingException");
		}
		sb.append(";");
		sb.append("XIM=");
		try {
			String imei = SerialInfo.getIMEI(getApplication());
			if (!TextUtils.isEmpty(imei)) {
				// The IMEI is parsed as a decimal long and written in hex, e.g. "255" becomes
				// "ff"; a non-numeric or out-of-range value throws, is caught, and leaves XIM
				// empty.
				String hexString = Long.toHexString(Long.valueOf(imei));
				sb.append(hexString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sb.append(";");
		sb.append("c-oper=");
		try {
			// The operator label can be non-ASCII, so it is URL-encoded as UTF-8 before it goes
			// into the cookie.
			String operatorName = URLEncoder.encode(getMobileOperatorName(), "utf-8");
			if (!TextUtils.isEmpty(operatorName)) {
				sb.append(operatorName);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		sb.append(";");
		String networkClass = NetworkUtils.getNetworkClass(mContext);
		networkClass = networkClass.toUpperCase();
		// Unlike the other fields, net-mode is left out entirely, key and separator too, when the
		// network class is empty.
		if(!TextUtils.isEmpty(networkClass)){
			sb.append("net-mode=");
			sb.append(networkClass);
			sb.append(";");
		}
		sb.append("res=");
		String deviceRes = DeviceUtil.getDeviceRes(mContext);
		if(!TextUtils.isEmpty(deviceRes)){
			sb.append(deviceRes);
		}
		sb.append(";");
		sb.append("AID=");
		try {
			String andriodid = DeviceUtil.getAndroidId(getApplication());
			if(!TextUtils.isEmpty(andriodid)){
				BASE64Encoder baseString  = new BASE64Encoder();
				// The Android ID is read as a hex string, converted to raw bytes, and
				// Base64-encoded.
				String s = baseString.encode(StringUtil.hexStr2ByteArray(andriodid));
				sb.append(s);
			}
		}catch (XimalayaException e) {
			e.printStackTrace();
		}
		sb.append(";");
		sb.append("manufacturer=");
		String manufacturer = DeviceUtil.getManufacturer();
		if(!TextUtils.isEmpty(manufacturer)){
			sb.append(manufacturer);
		}
		sb.append(";");
		// Fixed domain and path attributes end the device part; tracking cookies follow with no
		// added separator, so they must carry their own.
		sb.append("domain=.audio-app.example;");
		sb.append("path=/;");
		if(!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmResourceCookie())){
			sb.append(UserTrackCookie.getInstance().getXmResourceCookie());
		}
		// Type 1 with a play cookie gets the tid and the current time in milliseconds, both
		// URL-encoded, ahead of the play cookie; type 2 gets the ad cookie only when
		// isResourceMatch is true; other types add nothing.
		if (resourceType==1&&!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmPlayResourceCookie())) {
			if(!TextUtils.isEmpty(UserTrackCookie.getInstance().getXmTid())){
				sb.append("x_xmly_tid=")
				.append(URLEncoder.encode(UserTrackCookie.getInstance().getXmTid()))
				.append(";")
				.append("x_xmly_ts=")
				.append(URLEncoder.encode(System.currentTimeMillis()+"")+";");
			}
			sb.append(UserTrackCookie.getInstance().getXmPlayResourceCookie());
		} else if(resourceType==2&&UserTrackCookie.getInstance().isResourceMatch()){
			sb.append(UserTrackCookie.getInstance().getXMAdResourceCookie());
		}
		return sb.toString();
	}

	

	/**
	 * Built once and stored in the static SerialInfo.mUserAgent, then reused; e.g. version
	 * "1.2.3", model "Model X" and SDK 30 give "ting_1.2.3(Model+X,Android30)".
	 */
	public String getUserAgent() throws XimalayaException {
		if (TextUtils.isEmpty(SerialInfo.mUserAgent)) {
			StringBuilder sb = new StringBuilder();
			sb.append("ting_");
			sb.append(getVersionName());
			sb.append("(");
			try {
				sb.append(URLEncoder.encode(Build.MODEL, "utf-8"));
			} catch (UnsupportedEncodingException e) {
			}
			sb.append(",");
			sb.append("Android" + Build.VERSION.SDK_INT);
			sb.append(")");
			SerialInfo.mUserAgent = sb.toString();
		}
		return SerialInfo.mUserAgent;
	}

	/**
	 * Adapts BaseCall's raw-response callback to the typed IDataCallBack, closing over the URL and
	 * callbacks for use in failure handling.
	 */
	private static <T> void doAsync(Request request, final String url,
			final Map<String, String> specificParams,
			final IDataCallBack<T> callback, final IRequestCallBack<T> successCallBack) {
		BaseCall.getInstanse().doAsync(request, new IHttpCallBack() {
			@Override
			public void onResponse(Response response) {
				// Without a callback there is no one to report to, so the body is closed unread.
				if (callback == null) {
					response.close();
					return;
				}
				String responseStr = "";
				final BaseResponse basicResponse = new BaseResponse(response);
				JSONObject respJson = null;
				try {
					responseStr = basicResponse.getResponseBodyToString();
					try {
						respJson = new JSONObject(responseStr);
						int ret = respJson.optInt("ret", -1);
						// Only an explicit nonzero "ret" is an error. A missing "ret" or 0 counts
						// as success, delivered with null when successCallBack is null.
						if (respJson.has("ret") && ret != 0) {
							CommonRequestM.delivery.postError(ret,
									respJson.optString("msg", "网络请求失败"),
									callback);
						} else {
							CommonRequestM.delivery.postSuccess(callback,
									successCallBack != null ? successCallBack.success(responseStr) : null,
									response.headers());
						}
					} catch (Exception e) {
						// If parsing succeeded, the exception came from successCallBack, so it is
						// rethrown for the outer catch to report as an error.
						if (respJson != null) {
							throw e;
						}
						// 数据本身不基于json的数据
						e.printStackTrace();
						// A body that is not JSON is passed to successCallBack as raw text and
						// treated as success.
						CommonRequestM.delivery.postSuccess(callback,
								successCallBack != null ? successCallBack.success(responseStr) : null,
								response.headers());
					}
				} catch (Exception e) {
					// network error
					Logger.d("AUDIOSDK", "response json str:" + responseStr);
					// The exception's own message is reported when present; otherwise a fixed
					// failure text is used.
					if (e != null && !TextUtils.isEmpty(e.getMessage())) {
						CommonRequestM.delivery.postError(BaseCall.ERROR_CODE_DEFALUT,
								e.getMessage(),callback);
					} else {
						CommonRequestM.delivery.postError(BaseCall.ERROR_CODE_DEFALUT,
								"网络请求失败", callback);
					}
				}

			}

			@Override
			public void onFailure(int errorCode, String errorMessage) {
				// Transport failures reuse the shared handler, which can also pull "ret" and "msg"
				// out of a JSON error body.
				CommonRequestM.onFailureHandle(errorCode, errorMessage, url,
						specificParams, callback,successCallBack,true);
			}
			
		});
	}

	/**
	 * Returns null when no context has been set; callers that then use the result fail on it.
	 */
	private  Context getApplication() throws XimalayaException {
		return (mContext == null) ? null : mContext.getApplicationContext();
	}

	public  String getVersionName() throws XimalayaException {
		if (TextUtils.isEmpty(mVersionName)) {
			try {
				PackageInfo packageInfo = getApplication().getPackageManager()
						.getPackageInfo(getPackageName(), 0);
				mVersionName = packageInfo.versionName;
				if (!TextUtils.isEmpty(mVersionName)) {
					String[] split = mVersionName.split("\\.");
					if (split != null && split.length > 3) {
						StringBuilder sb = null;
						for (int i = 0; i < 3; i++) {
							if (sb == null) {
								sb = new StringBuilder();
								sb.append(split[i]);
							} else {
								sb.append(".");
								sb.append(split[i]);
							}
						}
						if (sb != null) {
							mVersionName = sb.toString();
						}
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				throw new XimalayaException(600, "getVersionNameError");
			}
		}
		if (TextUtils.isEmpty(mVersionName)) {
			throw new XimalayaException(600, "getVersionNameError");
		}
		return mVersionName;

	}

	/**
	 * Read once through DeviceUtil and cached; an empty channel throws code 600, which aborts
	 * cookie building.
	 */
	public  String getUmengChannel() throws XimalayaException {
		if (TextUtils.isEmpty(mUmengChannel)) {
			mUmengChannel = DeviceUtil.getUmengChannel(mContext);
		}
		if (TextUtils.isEmpty(mUmengChannel)) {
			throw new XimalayaException(600, "getUmengChannelError");
		}
		return mUmengChannel;

	}

	/**
	 * Read once from the application context and cached; an empty value throws code 600.
	 */
	public String getPackageName() throws XimalayaException {
		if (TextUtils.isEmpty(mPackageName)) {
			mPackageName = getApplication().getPackageName();
		}
		if (TextUtils.isEmpty(mPackageName)) {
			throw new XimalayaException(600, "getPackageNameError");
		}
		return mPackageName;
	}

	/**
	 * Maps three specific SIM operator codes to fixed labels and any other code to a fallback
	 * label. Any exception, such as a missing context or telephony service, also gives the
	 * fallback, so this never returns empty and never throws. The first result is cached for the
	 * life of the singleton.
	 */
	public String getMobileOperatorName() throws XimalayaException {
		if (TextUtils.isEmpty(mMobileOperatorName)) {
			try{
				TelephonyManager telephonyManager = (TelephonyManager) getApplication()
						.getSystemService(Context.TELEPHONY_SERVICE);
				String simOperator = telephonyManager.getSimOperator();
				if ("46001".equals(simOperator)) {
					mMobileOperatorName = "中国联通";
				} else if ("46002".equals(simOperator)) {
					mMobileOperatorName = "中国移动";
				} else if ("46003".equals(simOperator)) {
					mMobileOperatorName = "中国电信";
				} else {
					mMobileOperatorName = "未知";
				}
			}catch(Exception e){
				mMobileOperatorName = "未知";
			}
		}
		return mMobileOperatorName;
	}

	/**
	 * If the error message is JSON with "ret" or "alert", the code comes from "ret" (or stays
	 * errorCode when only "alert" is present) and the text from "msg" or a default. Other JSON, or
	 * text that is not JSON, is reported unchanged with errorCode. An empty message gets a fixed
	 * failure text.
	 */
	public static <T> void onFailureHandle(final int errorCode, String errorMessage,
			String url, Map<String, String> specificParams,
			final IDataCallBack<T> callback,final IRequestCallBack<T> successCallBack, boolean isPost) {
		if (!TextUtils.isEmpty(errorMessage)) {
			JSONObject respJson;
			try {
				respJson = new JSONObject(errorMessage);
				if (respJson.has("ret") || respJson.has("alert")) {
					int code = errorCode;
					if (respJson.has("ret")) {
						 code = respJson.optInt("ret", BaseCall.ERROR_CODE_DEFALUT);
					}
					try {
						CommonRequestM.delivery.postError(code, respJson.optString("msg", "网络请求失败"), callback);
					} catch (Exception e) {
						CommonRequestM.delivery.postError(code, respJson.optString("msg", "网络请求失败"), callback);
						e.printStackTrace();
					}

				} else {
					CommonRequestM.delivery.postError(errorCode, errorMessage, callback);
				}
			} catch (JSONException e) {
				CommonRequestM.delivery.postError(errorCode, errorMessage, callback);
			}
		} else {
			CommonRequestM.delivery.postError(errorCode,"网络请求失败", callback);
		}
	}
	public Context getmContext() {
		return mContext;
	}
	/**
	 * Must be called before any request is built, since the cached getters and the cookie read
	 * this context.
	 */
	public void setmContext(Context mContext) {
		this.mContext = mContext;
	}

	
}
