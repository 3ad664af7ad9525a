/*
 * Static helpers that read device, OS, network and app facts for the rest of the app, and that
 * open system settings screens. Many getters are lazy: they compute a value once, keep it in a
 * static field and return that field on later calls. Once set, values such as the version text,
 * screen size text, manufacturer, MAC text, CPU ABI and VM bitness stay fixed for the process. The
 * WebView user agent is looked up in layers: a static field, then a shared-preferences copy tagged
 * with the SDK level, then WebSettings, then a WebView built on the main looper, with the JVM
 * http.agent property as the fallback. The notification-settings helpers form a chain in which
 * each failed startActivity passes the Activity to the next screen, ending at the app details
 * page.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import com.sylador.ting.android.framework.BaseApplication;
import com.sylador.ting.android.framework.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.httputil.util.BASE64Encoder;
import com.ximalaya.ting.android.opensdk.util.MyAsyncTask;
import com.sylador.ting.android.framework.opensdk.util.SharedPreferencesUtil;
import com.sylador.ting.android.framework.smartdevice.manager.handler.HandlerManager;
import com.ximalaya.ting.android.encryptservice.DeviceTokenUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmutil.BuildProperties;
import com.ximalaya.ting.android.xmutil.Logger;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;
import com.ximalaya.ting.android.xmutil.webview.WebViewAutoSetWebClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Extends BaseDeviceUtil and delegates the version code, version name, IMEI and MAC lookups to it.
 * Every member here is static, so the cached fields are shared by the whole process.
 */
public class DeviceUtil extends BaseDeviceUtil {
    private static final String TAG;
    /**
     * Null until is64Byte first runs; after that it holds the cached answer, including the false
     * stored after any failure.
     */
    public static Boolean is64ByteVM;
    /**
     * An empty value means the getprop probe has not run yet. is64CpuAbi fills it with one of four
     * fixed ABI names.
     */
    public static String CPU_ABI;
    /**
     * In-memory user agent. It is written by saveUAToSP, by getUserAgentByWebView and by the
     * runnable that getUserAgentByWebView posts to the main looper.
     */
    private static String userAgentByWebView;
    /**
     * Holds the first three dot-separated parts of the version name, filled by getVersion. It is
     * public, so other code can read or overwrite it directly.
     */
    public static String mVersion;
    private static String mActiveChannel;
    /**
     * Holds up to four dot-separated parts of the version name, filled by getVersionFour.
     */
    public static String mVersionFour;
    /**
     * Null means the property has not been read. An empty string, set when the read throws, also
     * counts as cached and is returned from then on.
     */
    private static String systemUserAgent;
    /**
     * URL-encoded "width,height" text filled by getDeviceRes. Only a non-empty value
     * short-circuits later calls.
     */
    public static String mDeviceRes;
    /**
     * URL-encoded Build.MANUFACTURER. It stays empty when the build value is empty, so
     * getManufacturer retries on each call.
     */
    public static String mManufacturer;
    public static final String OPERATOR_TYPE_MOBILE = "Mobile";
    public static final String OPERATOR_TYPE_UNICOM = "Unicom";
    public static final String OPERATOR_TYPE_TELECOM = "Telecom";
    public static final String PACKAGE_360_WEISHI = "com.qihoo360.mobilesafe";
    public static final String PACKAGE_LBE_ANQUAN = "com.lbe.security";
    public static final String PACKAGE_LIEBAO_DASHI = "com.cleanmaster.mguard_cn";
    public static final String PACKAGE_BAIDU_WEISHI = "cn.opda.a.phonoalbumshoushou";
    public static final String PACKAGE_TENCENT_GUANJIA = "com.tencent.qqpimsecure";
    /**
     * Shared by both getFormatMacAddress overloads, so whichever overload stores a value first
     * fixes the result for both.
     */
    public static String mFormatMacAddress;
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
    private static final String KEY_MIUI_INTERNAL_STORAGE = "ro.miui.internal.storage";
    private static final String NAVIGATION_BAR_IS_MIN = "navigationbar_is_min";
    private static final int NAVIGATION_BAR_IS_MIN_DEFAULT = 0;
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    /**
     * Nothing clears this flag, so getUAByWebSettingsAsync starts at most one background refresh
     * per process.
     */
    private static boolean isAyncUpdateAgent;
    /**
     * Model names compared exactly against Build.MODEL by isHwFilletDevice.
     */
    private static final String[] HW_DEVICES;
    private static int isMiui12;
    private static boolean isCollected;

    public static boolean IsAirModeOn(Context context) {
        AppMethodBeat.i(33032);
        // The global setting defaults to 0 when it is absent, so a missing entry reads as airplane
        // mode off.
        boolean airModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0) == 1;
        AppMethodBeat.o(33032);
        return airModeOn;
    }

    private static String formatIpAddress(int ip) {
        AppMethodBeat.i(33084);
        // The int holds the address low byte first, so 0x0101A8C0 gives 192.168.1.1. Masking with
        // 255 after each shift drops the sign bits that >> carries in.
        String address = (ip & 255) + "." + (ip >> 8 & 255) + "." + (ip >> 16 & 255) + "." + (ip >> 24 & 255);
        AppMethodBeat.o(33084);
        return address;
    }

    /**
     * Builds the app-details intent without starting it. gotoHuaWeiNotifySettings uses it as the
     * last step of the settings chain. FLAG_ACTIVITY_NEW_TASK is added before either branch sets
     * the target.
     */
    private static Intent getAppDetailSettingIntent(Activity activity) {
        AppMethodBeat.i(33074);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 9 the public APPLICATION_DETAILS_SETTINGS action with a package: URI selects
        // this app. The other branch names the settings component directly and passes the package
        // as an extra.
        if (sdkInt >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        } else if (sdkInt <= 8) {
            intent.setAction("android.intent.action.VIEW");
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", activity.getPackageName());
        }
        AppMethodBeat.o(33074);
        return intent;
    }

    public static int getAppVersionCode(Context context) {
        AppMethodBeat.i(33040);
        // Thin wrapper over BaseDeviceUtil.getVersionCode; nothing is cached here.
        int versionCode = BaseDeviceUtil.getVersionCode(context);
        AppMethodBeat.o(33040);
        return versionCode;
    }

    @Deprecated
    public static String getCarrierOperator(Context context) {
        AppMethodBeat.i(33096);
        // If no telephony manager is available the method skips the lookup and returns the initial
        // "None".
        TelephonyManager telephonyManager = SystemServiceManager.getTelephonyManager(context);
        String operatorType = "None";
        if (telephonyManager != null) {
            try {
                // getSimOperator returns the MCC+MNC digits of the SIM. An empty value, as with no
                // SIM, returns "None".
                String simOperator = telephonyManager.getSimOperator();
                if (TextUtils.isEmpty(simOperator)) {
                    AppMethodBeat.o(33096);
                    return "None";
                }
                if (!simOperator.equals("46000") && !simOperator.equals("46002")) {
                    // 46000 and 46002 both give "Mobile", 46001 gives "Unicom" and 46003 gives
                    // "Telecom". Any other code gives an empty string, not "None", so callers can
                    // tell an unknown carrier from a failed lookup.
                    operatorType = simOperator.equals("46001") ? "Unicom" : (simOperator.equals("46003") ? "Telecom" : "");
                } else {
                    operatorType = "Mobile";
                }
            }
            catch (Exception exception) {
                exception.printStackTrace();
                String result = "None";
                AppMethodBeat.o(33096);
                return result;
            }
        }
        AppMethodBeat.o(33096);
        return operatorType;
    }

    @Deprecated
    public static String getCarrierOperatorUseCache(Context context) {
        AppMethodBeat.i(33097);
        try {
            // Relies on NetworkType's operator id instead of querying the SIM. Ids 0, 1 and 2 map
            // to Mobile, Unicom and Telecom. Any other id or an exception gives "None", so unlike
            // getCarrierOperator it never returns an empty string.
            int operator = NetworkType.getOperator(context);
            if (operator == 0) {
                AppMethodBeat.o(33097);
                return "Mobile";
            }
            if (operator == 1) {
                AppMethodBeat.o(33097);
                return "Unicom";
            }
            if (operator != 2) {
                AppMethodBeat.o(33097);
                return "None";
            }
            AppMethodBeat.o(33097);
            return "Telecom";
        }
        catch (Exception exception) {
            exception.printStackTrace();
            String result = "None";
            AppMethodBeat.o(33097);
            return result;
        }
    }

    public static String getDeviceRes(Context context) {
        AppMethodBeat.i(33077);
        // The cache counts as valid only when non-empty, so a failed first encode is retried on
        // the next call.
        if (!TextUtils.isEmpty(mDeviceRes)) {
            String deviceRes = mDeviceRes;
            AppMethodBeat.o(33077);
            return deviceRes;
        }
        try {
            // For a 1080 by 1920 screen the text "1080,1920" encodes to "1080%2C1920", because
            // URLEncoder escapes the comma.
            mDeviceRes = URLEncoder.encode(BaseUtil.getScreenWidth(context) + "," + BaseUtil.getScreenHeight(context), "utf-8");
        }
        catch (UnsupportedEncodingException unsupportedEncodingException) {
            // On failure mDeviceRes is left unchanged, so the first failed call returns null.
            String deviceRes = mDeviceRes;
            AppMethodBeat.o(33077);
            return deviceRes;
        }
        String deviceRes = mDeviceRes;
        AppMethodBeat.o(33077);
        return deviceRes;
    }

    public static String getDeviceToken(Context context) {
        AppMethodBeat.i(33095);
        // In debug builds a non-empty "uuid_for_test" preference overrides the real token. Release
        // builds always go to DeviceTokenUtil.
        if (ConstantsOpenSdk.isDebug) {
            String testToken = SharedPreferencesUtil.getInstance(context).getString("uuid_for_test");
            if (!TextUtils.isEmpty(testToken)) {
                AppMethodBeat.o(33095);
                return testToken;
            }
        }
        String deviceToken = DeviceTokenUtil.getDeviceToken(context);
        AppMethodBeat.o(33095);
        return deviceToken;
    }

    public static String getFormatMacAddress(Context context) {
        AppMethodBeat.i(33025);
        // An empty local address is returned as is and not cached, so the next call asks
        // BaseDeviceUtil again.
        if (!TextUtils.isEmpty(mFormatMacAddress)) {
            String cached = mFormatMacAddress;
            AppMethodBeat.o(33025);
            return cached;
        }
        String localMacAddress = BaseDeviceUtil.getLocalMacAddress(context);
        if (TextUtils.isEmpty(localMacAddress)) {
            AppMethodBeat.o(33025);
            return localMacAddress;
        }
        // The colons are stripped, the remaining hex text goes to hexStr2ByteArray, and the bytes
        // are Base64 encoded and cached.
        mFormatMacAddress = BASE64Encoder.encode(StringUtil.hexStr2ByteArray(localMacAddress.replace(":", "")));
        String formatMacAddress = mFormatMacAddress;
        AppMethodBeat.o(33025);
        return formatMacAddress;
    }

    public static String getGPRSLocalIpAddress() {
        AppMethodBeat.i(33086);
        try {
            // Returns the first non-loopback address in interface enumeration order, of any
            // address family. It is not limited to a mobile-data interface.
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                Enumeration<InetAddress> inetAddresses = networkInterfaces.nextElement().getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (inetAddress.isLoopbackAddress()) continue;
                    String hostAddress = inetAddress.getHostAddress().toString();
                    AppMethodBeat.o(33086);
                    return hostAddress;
                }
            }
        }
        catch (SocketException socketException) {
            // empty catch block
        }
        AppMethodBeat.o(33086);
        return null;
    }

    public static String getIMEI(Context context) {
        AppMethodBeat.i(33098);
        String imei = BaseDeviceUtil.getIMEI(context);
        AppMethodBeat.o(33098);
        return imei;
    }

    public static String getManufacturer() {
        AppMethodBeat.i(33078);
        // Only a non-empty encoded value is cached. isSamsung reads through this method, so it
        // sees the URL-encoded form.
        if (!TextUtils.isEmpty(mManufacturer)) {
            String cached = mManufacturer;
            AppMethodBeat.o(33078);
            return cached;
        }
        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                // URL encoding turns spaces into "+", so a manufacturer name containing a space is
                // not stored verbatim.
                mManufacturer = URLEncoder.encode(manufacturer, "utf-8");
            }
        }
        catch (Exception exception) {
            // empty catch block
        }
        String result = mManufacturer;
        AppMethodBeat.o(33078);
        return result;
    }

    public static String getNetworkMode(Context context) {
        AppMethodBeat.i(33102);
        // Uses the application context so the system service is not tied to a short-lived
        // Activity.
        ConnectivityManager connectivityManager = SystemServiceManager.getConnectivityManager(context.getApplicationContext());
        String networkMode = DeviceUtil.getNetworkMode(connectivityManager);
        AppMethodBeat.o(33102);
        return networkMode;
    }

    public static String getNetworkModeUseCache(Context context) {
        AppMethodBeat.i(33101);
        // The type is read before the connectivity check, but a disconnected state wins. Any type
        // other than the four handled gives NETWORK_TYPE_UNKNOWN.
        NetworkType.NetWorkType netWorkType = NetworkType.getNetWorkType(context);
        if (!NetworkType.isConnectTONetWork(context)) {
            AppMethodBeat.o(33101);
            return "NETWORK_TYPE_UNCONNECTED";
        }
        if (netWorkType == NetworkType.NetWorkType.NETWORKTYPE_WIFI) {
            AppMethodBeat.o(33101);
            return "NETWORK_TYPE_WIFI";
        }
        if (netWorkType == NetworkType.NetWorkType.NETWORKTYPE_4G) {
            AppMethodBeat.o(33101);
            return "NETWORK_TYPE_4G";
        }
        if (netWorkType == NetworkType.NetWorkType.NETWORKTYPE_3G) {
            AppMethodBeat.o(33101);
            return "NETWORK_TYPE_3G";
        }
        if (netWorkType == NetworkType.NetWorkType.NETWORKTYPE_2G) {
            AppMethodBeat.o(33101);
            return "NETWORK_TYPE_2G";
        }
        AppMethodBeat.o(33101);
        return "NETWORK_TYPE_UNKNOWN";
    }

    public static String getPackageName(Context context) {
        AppMethodBeat.i(33042);
        // BaseApplication.mAppInstance is preferred; the passed context is used only when that is
        // null.
        Context appContext = BaseApplication.mAppInstance;
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        String packageName = appContext.getPackageName();
        AppMethodBeat.o(33042);
        return packageName;
    }

    public static int getScreenOrientation(Activity activity) {
        AppMethodBeat.i(33091);
        // Results are ActivityInfo screen-orientation values: 0 landscape, 1 portrait, 8 reverse
        // landscape and 9 reverse portrait. Rotation 0 to 3 are the Surface quarter-turn steps. A
        // null activity or window manager gives portrait.
        int orientation = 1;
        if (activity == null || activity.getWindowManager() == null) {
            AppMethodBeat.o(33091);
            return 1;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // On a pad, the PadAdaptUtil size replaces the display metrics before the shape test.
        if (PadAdaptUtil.isPad(activity)) {
            width = PadAdaptUtil.getWidth(activity);
            height = PadAdaptUtil.getHeight(activity);
        }
        // natural orientation of the device is landscape
        if ((rotation != 0 && rotation != 2 || height <= width) && (rotation != 1 && rotation != 3 || width <= height)) {
            // Natural-landscape mapping: rotation 0 gives 0, rotation 1 keeps 1, rotation 2 gives
            // 8, rotation 3 gives 9, and any other value gives 0.
            if (rotation == 0) {
                orientation = 0;
            } else if (rotation != 1) {
                if (rotation != 2) {
                    if (rotation != 3) {
                        orientation = 0;
                    } else {
                        orientation = 9;
                    }
                } else {
                    orientation = 8;
                }
            }
        } else if (rotation != 0) {
            if (rotation == 1) {
                orientation = 0;
            } else if (rotation == 2) {
                orientation = 9;
            } else if (rotation == 3) {
                orientation = 8;
            }
        }
        AppMethodBeat.o(33091);
        return orientation;
    }

    public static String getSystemUserAgent() {
        AppMethodBeat.i(33061);
        // This tests for null rather than emptiness, so an empty string stored after a failed read
        // is returned from then on.
        if (systemUserAgent != null) {
            String cached = systemUserAgent;
            AppMethodBeat.o(33061);
            return cached;
        }
        try {
            // If the property is unset the field stays null, and the next call reads it again.
            systemUserAgent = System.getProperty("http.agent");
        }
        catch (Exception exception) {
            systemUserAgent = "";
        }
        String userAgent = systemUserAgent;
        AppMethodBeat.o(33061);
        return userAgent;
    }

    public static String getUAByWebSettings(Context context) {
        String defaultUserAgent;
        AppMethodBeat.i(33049);
        // Below API 17 there is no static default-agent call, so the method returns null without
        // touching the preferences.
        if (Build.VERSION.SDK_INT < 17) {
            AppMethodBeat.o(33049);
            return null;
        }
        try {
            // On success saveUAToSP also refreshes userAgentByWebView and the SDK-tagged
            // preference copy. Any Throwable gives null and leaves the stored values untouched.
            defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            DeviceUtil.saveUAToSP(context, defaultUserAgent);
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            AppMethodBeat.o(33049);
            return null;
        }
        AppMethodBeat.o(33049);
        return defaultUserAgent;
    }

    public static void getUAByWebSettingsAsync(final Context context) {
        AppMethodBeat.i(33054);
        // This guard must come before the task is queued; setting the flag first prevents a second
        // refresh while the first one is still running.
        if (isAyncUpdateAgent) {
            AppMethodBeat.o(33054);
            return;
        }
        isAyncUpdateAgent = true;
        // Runs on MyAsyncTask instead of the caller's thread. saveUAToSP ignores an empty result,
        // so a null agent leaves the stored values as they were.
        MyAsyncTask.execute(new Runnable(){

            @Override
            public void run() {
                AppMethodBeat.i(32661);
                String uaByWebSettings = DeviceUtil.getUAByWebSettings(context);
                DeviceUtil.saveUAToSP(context, uaByWebSettings);
                AppMethodBeat.o(32661);
            }
        });
        AppMethodBeat.o(33054);
    }

    /**
     * Both callers run this on the main looper. The WebView uses the application context, is used
     * only to read its agent string and is then destroyed. It returns null if anything throws.
     */
    private static String getUAFromWebView(Context context) {
        AppMethodBeat.i(33058);
        String userAgent = null;
        try {
            WebView webView = new WebView(context.getApplicationContext());
            WebViewAutoSetWebClient.setWebClient(webView);
            userAgent = webView.getSettings().getUserAgentString();
            DeviceUtil.saveUAToSP(context, userAgent);
            webView.destroy();
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppMethodBeat.o(33058);
        return userAgent;
    }

    /**
     * Lookup order: the memory field, then the preference copy, then WebSettings, then a WebView
     * on the main looper. Callers on other threads get the system http.agent value now and the
     * WebView value later.
     */
    public static String getUserAgentByWebView(final Context context) {
        String userAgent;
        AppMethodBeat.i(33046);
        if (!TextUtils.isEmpty(userAgentByWebView)) {
            String cached = userAgentByWebView;
            AppMethodBeat.o(33046);
            return cached;
        }
        // The stored agent is reused only when the SDK level saved with it equals the current one,
        // so an OS update forces a fresh read.
        userAgent = SharedPreferencesUtil.getInstance(context).getString("TINGMAIN_KEY_WEBVIEW_USEAGENT");
        int savedOsVersion = SharedPreferencesUtil.getInstance(context).getInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION", 0);
        if (!TextUtils.isEmpty(userAgent) && Build.VERSION.SDK_INT == savedOsVersion) {
            userAgentByWebView = userAgent;
            AppMethodBeat.o(33046);
            return userAgent;
        }
        try {
            userAgent = DeviceUtil.getUAByWebSettings(context);
            if (!TextUtils.isEmpty(userAgent)) {
                userAgentByWebView = userAgent;
                AppMethodBeat.o(33046);
                return userAgent;
            }
            // On the main looper the WebView can be built synchronously and its agent returned
            // directly.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                userAgent = DeviceUtil.getUAFromWebView(context);
                userAgentByWebView = userAgent;
                AppMethodBeat.o(33046);
                return userAgent;
            }
            // a WebView can only be created on the main thread
            HandlerManager.obtainMainHandler().post(new Runnable(){

                @Override
                public void run() {
                    AppMethodBeat.i(32656);
                    // The cache is checked again because the posted task may run after another
                    // path has already filled userAgentByWebView.
                    if (!TextUtils.isEmpty(userAgentByWebView)) {
                        AppMethodBeat.o(32656);
                        return;
                    }
                    userAgentByWebView = DeviceUtil.getUAFromWebView(context);
                    AppMethodBeat.o(32656);
                }
            });
            // The posted WebView result goes only into userAgentByWebView and the preferences;
            // this call's return value is the system agent.
            userAgent = DeviceUtil.getSystemUserAgent();
        }
        catch (Exception exception) {
            exception.printStackTrace();
            userAgent = DeviceUtil.getSystemUserAgent();
            AppMethodBeat.o(33046);
            return userAgent;
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
            userAgent = DeviceUtil.getSystemUserAgent();
            AppMethodBeat.o(33046);
            return userAgent;
        }
        AppMethodBeat.o(33046);
        return userAgent;
    }

    public static String getVersion(Context context) {
        AppMethodBeat.i(33038);
        // The version is taken from BaseDeviceUtil once and then cached. An empty version name is
        // not cached and is fetched again on the next call.
        if (!TextUtils.isEmpty(mVersion)) {
            String cached = mVersion;
            AppMethodBeat.o(33038);
            return cached;
        }
        mVersion = BaseDeviceUtil.getVersionName(context);
        if (!TextUtils.isEmpty(mVersion)) {
            String[] parts = mVersion.split("\\.");
            if (parts != null && parts.length > 3) {
                StringBuilder stringBuilder = null;
                for (int i = 0; i < 3; ++i) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(parts[i]);
                        continue;
                    }
                    stringBuilder.append(".");
                    stringBuilder.append(parts[i]);
                }
                if (stringBuilder != null) {
                    mVersion = stringBuilder.toString();
                }
            }
        }
        String version = mVersion;
        AppMethodBeat.o(33038);
        return version;
    }

    public static String getVersionFour(Context context) {
        AppMethodBeat.i(33036);
        if (!TextUtils.isEmpty(mVersionFour)) {
            String cached = mVersionFour;
            AppMethodBeat.o(33036);
            return cached;
        }
        mVersionFour = BaseDeviceUtil.getVersionName(context);
        if (!TextUtils.isEmpty(mVersionFour)) {
            String[] parts = mVersionFour.split("\\.");
            if (parts != null && parts.length > 3) {
                StringBuilder stringBuilder = null;
                for (int i = 0; i < 4; ++i) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder();
                        stringBuilder.append(parts[i]);
                        continue;
                    }
                    stringBuilder.append(".");
                    stringBuilder.append(parts[i]);
                }
                if (stringBuilder != null) {
                    mVersionFour = stringBuilder.toString();
                }
            }
        }
        String versionFour = mVersionFour;
        AppMethodBeat.o(33036);
        return versionFour;
    }

    public static int getVersionSdkInt() {
        int sdkInt;
        AppMethodBeat.i(33093);
        String release = Build.VERSION.RELEASE;
        // A release string of "P" or "Q", in either case, maps to 28 or 29. Any other release uses
        // SDK_INT.
        if (release.equalsIgnoreCase("p")) {
            sdkInt = 28;
        } else if (release.equalsIgnoreCase("Q")) {
            sdkInt = 29;
        } else {
            sdkInt = Build.VERSION.SDK_INT;
        }
        AppMethodBeat.o(33093);
        return sdkInt;
    }

    public static String getWIFILocalIpAdress(Context context) {
        AppMethodBeat.i(33082);
        WifiManager wifiManager = SystemServiceManager.getWifiManager(context.getApplicationContext());
        // The WifiInfo int is formatted low byte first by formatIpAddress. A zero address formats
        // as 0.0.0.0.
        String ipAddress = DeviceUtil.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        AppMethodBeat.o(33082);
        return ipAddress;
    }

    public static void goToNotifyCationSettingsUi(Activity activity) {
        AppMethodBeat.i(33068);
        // Entry point of the settings chain: gotoMiUiNotifySettings, then gotoFlyMeNotifySettings,
        // then gotoHuaWeiNotifySettings, then the app details page.
        DeviceUtil.gotoMiUiNotifySettings(activity);
        AppMethodBeat.o(33068);
    }

    private static void gotoFlyMeNotifySettings(Activity activity) {
        AppMethodBeat.i(33072);
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.addCategory("android.intent.category.DEFAULT");
        // The package extra is a fixed string literal, not this app's package name.
        intent.putExtra("packageName", "com.ximalaya.ting.httpclient");
        try {
            activity.startActivity(intent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // Any failure to start this screen hands the Activity to gotoHuaWeiNotifySettings.
            DeviceUtil.gotoHuaWeiNotifySettings(activity);
        }
        AppMethodBeat.o(33072);
    }

    private static void gotoHuaWeiNotifySettings(Activity activity) {
        AppMethodBeat.i(33073);
        try {
            Intent intent = new Intent();
            // NEW_TASK is set here as well as in getAppDetailSettingIntent, so both intents in
            // this step carry it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            activity.startActivity(intent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            try {
                // Last step of the chain. A failure here is only printed, so the chain ends
                // without any screen and without an exception reaching the caller.
                activity.startActivity(DeviceUtil.getAppDetailSettingIntent(activity));
            }
            catch (Exception detailException) {
                detailException.printStackTrace();
            }
        }
        AppMethodBeat.o(33073);
    }

    private static void gotoMiUiNotifySettings(Activity activity) {
        AppMethodBeat.i(33070);
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"));
        // Unlike gotoFlyMeNotifySettings, this step passes this app's own package name, taken from
        // getPackageName.
        intent.putExtra("extra_pkgname", DeviceUtil.getPackageName(activity));
        try {
            activity.startActivity(intent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            DeviceUtil.gotoFlyMeNotifySettings(activity);
        }
        AppMethodBeat.o(33070);
    }

    public static boolean is64Byte() {
        AppMethodBeat.i(33110);
        // A Boolean wrapper is used so that null can mean "not checked yet". Both true and false
        // are cached.
        if (is64ByteVM != null) {
            boolean cached = is64ByteVM;
            AppMethodBeat.o(33110);
            return cached;
        }
        // Below API 21 the answer is fixed at false without reflection.
        if (Build.VERSION.SDK_INT < 21) {
            is64ByteVM = false;
            AppMethodBeat.o(33110);
            return false;
        }
        try {
            // Reflection calls VMRuntime.getRuntime().is64Bit(). Any Throwable is logged and
            // cached as false, so the check never repeats after a failure.
            Class<?> runtimeClass = Class.forName("dalvik.system.VMRuntime");
            Method getRuntimeMethod = runtimeClass.getDeclaredMethod("getRuntime", new Class[0]);
            Object runtime = getRuntimeMethod.invoke(null, new Object[0]);
            Method is64BitMethod = runtimeClass.getDeclaredMethod("is64Bit", new Class[0]);
            Object is64Bit = is64BitMethod.invoke(runtime, new Object[0]);
            // A result that is not a Boolean is treated as false.
            if (is64Bit instanceof Boolean) {
                is64ByteVM = (Boolean)is64Bit;
                boolean value = is64ByteVM;
                AppMethodBeat.o(33110);
                return value;
            }
            is64ByteVM = false;
            AppMethodBeat.o(33110);
            return false;
        }
        catch (Throwable throwable) {
            Logger.i(TAG, "is64Bit throw exception " + throwable);
            is64ByteVM = false;
            AppMethodBeat.o(33110);
            return false;
        }
    }

    public static boolean is64CpuAbi() {
        AppMethodBeat.i(33028);
        // The getprop shell call runs only while CPU_ABI is empty. Every path, including the
        // catch, stores a non-empty name, so it runs at most once.
        if (TextUtils.isEmpty(CPU_ABI)) {
            Process process = null;
            BufferedReader bufferedReader = null;
            try {
                process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi");
                bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String abi = bufferedReader.readLine();
                // The order matters: "x86" is tested first, so "x86_64" also maps to "x86".
                // Unmatched values map to "armeabi". A null first line throws inside the try and
                // also yields "armeabi".
                if (abi.contains("x86")) {
                    CPU_ABI = "x86";
                } else if (abi.contains("armeabi-v7a")) {
                    CPU_ABI = "armeabi-v7a";
                } else if (abi.contains("arm64-v8a")) {
                    CPU_ABI = "arm64-v8a";
                } else {
                    CPU_ABI = "armeabi";
                }
            }
            catch (Exception exception) {
                CPU_ABI = "armeabi";
            }
            finally {
                // The finally block closes the reader and destroys the process on both the success
                // and failure paths. A failing close is ignored.
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    }
                    catch (Exception closeException) {
                        // empty catch block
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
        }
        // True only when the probe stored "arm64-v8a". x86 results count as not 64-bit here.
        boolean is64 = CPU_ABI.contains("arm64-v8a");
        AppMethodBeat.o(33028);
        return is64;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        AppMethodBeat.i(33027);
        try {
            // Flags of 0 request basic package info only. NameNotFoundException, thrown for a
            // package that is not installed, gives false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                AppMethodBeat.o(33027);
                return false;
            }
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            AppMethodBeat.o(33027);
            return false;
        }
        AppMethodBeat.o(33027);
        return true;
    }

    public static boolean isDeviceSupportWebP() {
        // Decides WebP support from the API level alone: 18 and above gives true.
        if (Build.VERSION.SDK_INT >= 18) {
            return true;
        }
        return false;
    }

    public static boolean isHuaWei() {
        AppMethodBeat.i(33030);
        String manufacturer = Build.MANUFACTURER;
        // Empty or null manufacturers give false. Otherwise the name matches if it equals the
        // brand text ignoring case, or if its Locale.CHINA lowercase form contains it.
        boolean huawei = !TextUtils.isEmpty(manufacturer) && ("huawei".equalsIgnoreCase(manufacturer) || manufacturer.toLowerCase(Locale.CHINA).contains("huawei"));
        AppMethodBeat.o(33030);
        return huawei;
    }

    public static boolean isHwFilletDevice() {
        AppMethodBeat.i(33106);
        // The comparison with Build.MODEL is exact and case-sensitive, so model variants not in
        // HW_DEVICES give false.
        for (String model : HW_DEVICES) {
            if (!model.equals(Build.MODEL)) continue;
            AppMethodBeat.o(33106);
            return true;
        }
        AppMethodBeat.o(33106);
        return false;
    }

    public static boolean isLandscape(Activity activity) {
        AppMethodBeat.i(33087);
        int orientation = DeviceUtil.getScreenOrientation(activity);
        boolean landscape = false;
        // Only orientation 0 (landscape) and 8 (reverse landscape) count. Portrait, reverse
        // portrait and the null-activity fallback give false.
        if (orientation == 0) {
            landscape = true;
        } else {
            if (orientation == 8) {
                landscape = true;
            }
        }
        AppMethodBeat.o(33087);
        return landscape;
    }

    public static boolean isMeizu() {
        AppMethodBeat.i(33029);
        // An exact, case-sensitive match on Build.BRAND, not on the manufacturer.
        boolean meizu = "Meizu".equals(Build.BRAND);
        AppMethodBeat.o(33029);
        return meizu;
    }

    public static boolean isMiui12() {
        AppMethodBeat.i(33108);
        // 0 = not checked yet, 1 = not MIUI 12, 2 = MIUI 12
        if (isMiui12 != 0) {
            if (isMiui12 == 2) {
                AppMethodBeat.o(33108);
                return true;
            }
            boolean miui12 = false;
            AppMethodBeat.o(33108);
            return miui12;
        }
        try {
            // The code property defaults to "7" when it is absent, so an unset property never
            // matches "10". The name must equal "V12" exactly. An exception stores 1, and that
            // result is cached like any other.
            if ("10".equals(BuildProperties.getSystemProperty("ro.miui.ui.version.code", "7"))) {
                isMiui12 = 2;
            } else if ("V12".equals(BuildProperties.getSystemProperty("ro.miui.ui.version.name", ""))) {
                isMiui12 = 2;
            } else {
                isMiui12 = 1;
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            isMiui12 = 1;
        }
        boolean miui12 = isMiui12 == 2;
        AppMethodBeat.o(33108);
        return miui12;
    }

    public static boolean isNotificationEnabled(Context context) {
        AppMethodBeat.i(33066);
        // A null context falls back to the application instance before NotificationManagerCompat
        // is asked.
        if (context == null) {
            context = BaseApplication.mAppInstance;
        }
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        AppMethodBeat.o(33066);
        return enabled;
    }

    public static boolean isOtherFilletDevice() {
        AppMethodBeat.i(33107);
        // Two exact model names are compared, case-sensitively, against Build.MODEL.
        boolean filletDevice = "V1816A".equals(Build.MODEL) || "PAFM00".equals(Build.MODEL);
        AppMethodBeat.o(33107);
        return filletDevice;
    }

    public static boolean isSamsung() {
        AppMethodBeat.i(33109);
        // Reads the URL-encoded manufacturer and lowercases it with the default locale. An empty
        // or null value gives false.
        String manufacturer = DeviceUtil.getManufacturer();
        if (!TextUtils.isEmpty(manufacturer)) {
            boolean samsung = manufacturer.toLowerCase().contains("samsung");
            AppMethodBeat.o(33109);
            return samsung;
        }
        AppMethodBeat.o(33109);
        return false;
    }

    private static void saveUAToSP(Context context, String userAgent) {
        AppMethodBeat.i(33051);
        // Empty agents are ignored. The current SDK level is saved with the agent so
        // getUserAgentByWebView can reject the copy after an OS update. The memory field is
        // updated too, so background refreshes affect later synchronous reads.
        if (!TextUtils.isEmpty(userAgent)) {
            SharedPreferencesUtil.getInstance(context).saveString("TINGMAIN_KEY_WEBVIEW_USEAGENT", userAgent);
            SharedPreferencesUtil.getInstance(context).saveInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION", Build.VERSION.SDK_INT);
            userAgentByWebView = userAgent;
        }
        AppMethodBeat.o(33051);
    }

    public static void showInstalledAppDetails(Context context) {
        AppMethodBeat.i(33076);
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application, start
            // the settings screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
        }
        context.startActivity(intent);
        AppMethodBeat.o(33076);
    }

    public static void switchDebugWebView(boolean enabled) {
        AppMethodBeat.i(33080);
        // Below API 19 the call is skipped, so the flag has no effect there.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(enabled);
        }
        AppMethodBeat.o(33080);
    }

    public static String updateMacAddress(Context context) {
        AppMethodBeat.i(33024);
        // Removes the stored preference first, then reads the address from BaseDeviceUtil.
        // mFormatMacAddress is left as it is, so getFormatMacAddress keeps returning its earlier
        // value.
        SharedPreferencesUtil.getInstance(context).removeByKey("TINGMAIN_KEY_MAC_ADDRESS");
        String localMacAddress = BaseDeviceUtil.getLocalMacAddress(context);
        AppMethodBeat.o(33024);
        return localMacAddress;
    }

    public static String getNetworkMode(ConnectivityManager connectivityManager) {
        AppMethodBeat.i(33105);
        // A null manager gives UNKNOWN, while a missing active network gives UNCONNECTED.
        if (connectivityManager == null) {
            AppMethodBeat.o(33105);
            return "NETWORK_TYPE_UNKNOWN";
        }
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                AppMethodBeat.o(33105);
                return "NETWORK_TYPE_UNCONNECTED";
            }
            if (networkInfo.isAvailable() && networkInfo.isConnected()) {
                // Type 1 is the platform's Wi-Fi connection type and type 0 its mobile type. Other
                // connected types fall through to UNKNOWN.
                if (networkInfo.getType() == 1) {
                    AppMethodBeat.o(33105);
                    return "NETWORK_TYPE_WIFI";
                }
                if (networkInfo.getType() == 0) {
                    // Subtypes are TelephonyManager network-type values grouped into 2G and 3G
                    // sets. Only 13, LTE, counts as 4G, and any subtype not listed gives UNKNOWN.
                    switch (networkInfo.getSubtype()) {
                        case 1: 
                        case 2: 
                        case 4: 
                        case 7: 
                        case 11: {
                            AppMethodBeat.o(33105);
                            return "NETWORK_TYPE_2G";
                        }
                        case 3: 
                        case 5: 
                        case 6: 
                        case 8: 
                        case 9: 
                        case 10: 
                        case 15: {
                            AppMethodBeat.o(33105);
                            return "NETWORK_TYPE_3G";
                        }
                        case 13: {
                            AppMethodBeat.o(33105);
                            return "NETWORK_TYPE_4G";
                        }
                    }
                    AppMethodBeat.o(33105);
                    return "NETWORK_TYPE_UNKNOWN";
                }
                AppMethodBeat.o(33105);
                return "NETWORK_TYPE_UNKNOWN";
            }
            // A network that is present but not both available and connected is reported as
            // UNCONNECTED. So is any exception.
            AppMethodBeat.o(33105);
            return "NETWORK_TYPE_UNCONNECTED";
        }
        catch (Exception exception) {
            exception.printStackTrace();
            AppMethodBeat.o(33105);
            return "NETWORK_TYPE_UNCONNECTED";
        }
    }

    /**
     * Passes macAddressFlag through to BaseDeviceUtil, but it shares mFormatMacAddress with the
     * one-argument overload, so the flag has no effect once a value is cached.
     */
    public static String getFormatMacAddress(Context context, boolean macAddressFlag) {
        AppMethodBeat.i(33026);
        if (!TextUtils.isEmpty(mFormatMacAddress)) {
            String cached = mFormatMacAddress;
            AppMethodBeat.o(33026);
            return cached;
        }
        String localMacAddress = BaseDeviceUtil.getLocalMacAddress(context, macAddressFlag);
        if (TextUtils.isEmpty(localMacAddress)) {
            AppMethodBeat.o(33026);
            return localMacAddress;
        }
        mFormatMacAddress = BASE64Encoder.encode(StringUtil.hexStr2ByteArray(localMacAddress.replace(":", "")));
        String formatMacAddress = mFormatMacAddress;
        AppMethodBeat.o(33026);
        return formatMacAddress;
    }

    static {
        // Static fields start in their "not computed" states: is64ByteVM null, CPU_ABI empty,
        // systemUserAgent null and isMiui12 zero. Each lazy getter fills its own field on first
        // use.
        AppMethodBeat.i(33113);
        TAG = DeviceUtil.class.getSimpleName();
        is64ByteVM = null;
        CPU_ABI = "";
        systemUserAgent = null;
        HW_DEVICES = new String[]{"PCT-AL10", "PCT-TL10", "PCT-L29", "VCE-AL00", "VCE-TL00", "VCE-L22"};
        isMiui12 = 0;
        isCollected = false;
        AppMethodBeat.o(33113);
    }

}
