/*
 * Collects device attributes for requests: airplane mode, a channel string, screen size, device
 * token, encoded MAC address, manufacturer and user agents. Most getters keep their first
 * successful answer in static fields, so later calls skip the lookup, and these caches are not
 * refreshed while the process lives. The user agent follows a layered path: memory cache, then a
 * preference entry saved with the SDK level it was read on, then WebSettings, then a WebView on
 * the main thread. Off the main thread it returns the JVM http.agent value and posts a
 * UserAgentTask to fill the cache.
 */
package com.aldazo.evtaria.xmlogin.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldazo.evtaria.xmlogin.loginflow.handler.UiThreadHandler;
import com.aldazo.evtaria.xmlogin.opensdk.constants.ConstantsOpenSdk;
import com.sylador.ting.android.framework.opensdk.httputil.util.BASE64Encoder;
import com.aldazo.evtaria.xmlogin.opensdk.util.SharedPreferencesUtil;
import com.aldazo.evtaria.xmlogin.validation.PasswordValidator;
import com.ximalaya.ting.android.encryptservice.DeviceTokenUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmutil.webview.WebViewAutoSetWebClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceInfoUtil extends BaseDeviceUtil {
    static {
        AppMethodBeat.i(29836);
    }

    /**
     * URL-encoded "width,height" screen size, set on the first successful getDeviceRes call.
     */
    public static String deviceResCache;
    public static Boolean unusedBoolean = null;
    public static String unusedString = "";
    /**
     * Base64 form of the MAC address bytes, set only when a non-empty address was found.
     */
    public static String macAddressCache;
    /**
     * URL-encoded manufacturer name; it stays null while Build.MANUFACTURER is empty, so the
     * lookup is repeated.
     */
    public static String mManufacturer;
    private static final String TAG = DeviceInfoUtil.class.getSimpleName();
    /**
     * Null means not yet resolved; an empty string means resolved with no channel found, so the
     * lookups run only once.
     */
    private static String channel = null;
    /**
     * Null until http.agent has been read; if that property is absent it stays null and the read
     * is repeated.
     */
    private static String systemUserAgent = null;
    private final static String[] unsupportedModels = new String[]{"PCT-AL10", "PCT-TL10", "PCT-L29", "VCE-AL00", "VCE-TL00", "VCE-L22"};
    /**
     * Package-private so UserAgentTask can fill it; it is written by getUserAgentByWebView,
     * saveUAToSP and that task.
     */
    static String userAgentCache;
    private static int unusedInt = 0;
    private static boolean unusedFlag = false;

    static {
        AppMethodBeat.o(29836);
    }

    /**
     * A missing setting counts as 0, which reads as off; only the value 1 means on.
     */
    public static boolean IsAirModeOn(Context context) {
        AppMethodBeat.i(29717);

        int i =Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0);

        boolean bl=(i == 1);

        AppMethodBeat.o(29717);
        return bl;
    }

    /**
     * Tries the vendor channel sources in a fixed order and stops at the first non-empty one. Two
     * package checks map to fixed channel strings before the file, property and preinstall lookups
     * run. Whatever is found, including nothing, is cached, so the probing happens once per
     * process.
     */
    public static String getChannel(Context context) {
        AppMethodBeat.i(29719);
        if (channel == null) {
            String huaweiChannel;
            huaweiChannel = LoginToolUtil.getHuaweiChannel();
            if (TextUtils.isEmpty(huaweiChannel)) {
                huaweiChannel = LoginToolUtil.getRongyaoChannel();
                if (TextUtils.isEmpty(huaweiChannel)) {
                    if (LoginToolUtil.hasMiuiChannel("com.ximalaya.ting.android")) {
                        huaweiChannel = "yz-xm2018";
                    } else if (LoginToolUtil.isPreinstalledPackage("com.ximalaya.ting.android")) {
                        huaweiChannel = "yz-xiaomi";
                    } else {
                        huaweiChannel = LoginToolUtil.getChannelFromEtc();
                        if (TextUtils.isEmpty(huaweiChannel)) {
                            huaweiChannel = LoginToolUtil.getChannelForOppo();
                            if (TextUtils.isEmpty(huaweiChannel)) {
                                huaweiChannel = LoginToolUtil.getVivoPreinstallChannel();
                                if (TextUtils.isEmpty(huaweiChannel)) {
                                }
                            }

                        }
                    }
                }
            }
            if (TextUtils.isEmpty(huaweiChannel)) {
                channel = "";
            } else {
                channel = huaweiChannel;
            }
        }

        AppMethodBeat.o(29719);
        return channel;
    }

    /**
     * Joins screen width and height with a comma and URL-encodes the result, e.g. 1080 and 2340
     * give "1080,2340", which becomes "1080%2C2340". The cache is used only when it is non-empty.
     */
    public static String getDeviceRes(Context context) {
        AppMethodBeat.i(29780);
        if (!TextUtils.isEmpty(deviceResCache)) {
            String cached = deviceResCache;
            AppMethodBeat.o(29780);
            return cached;
        } else {
            StringBuilder resolution = new StringBuilder();
            resolution.append(com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2.getScreenWidth(context));
            resolution.append(",");
            resolution.append(com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2.getScreenHeight(context));

            try {
                deviceResCache = URLEncoder.encode(resolution.toString(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                // keep the previous value
            }

            String result = deviceResCache;
            AppMethodBeat.o(29780);
            return result;
        }
    }

    /**
     * In debug builds a non-empty uuid_for_test preference replaces the real token. Otherwise the
     * token comes from DeviceTokenUtil on every call, with no caching here.
     */
    public static String getDeviceToken(Context context) {
        String uuidForTest;
        AppMethodBeat.i(29805);
        if (ConstantsOpenSdk.isDebug) {
            uuidForTest = SharedPreferencesUtil.getInstance(context).getString("uuid_for_test");
            if (!TextUtils.isEmpty(uuidForTest)) {
                AppMethodBeat.o(29805);
                return uuidForTest;
            }
        }
        uuidForTest = DeviceTokenUtil.getDeviceToken(context);
        AppMethodBeat.o(29805);
        return uuidForTest;
    }

    /**
     * Removes the colons, e.g. "AA:BB:CC:00:11:22" becomes "AABBCC001122". It then converts that
     * hex text to bytes with PasswordValidator.hexToBytes and Base64-encodes them. An empty
     * address is returned as is and not cached, so the next call looks again. The flag is only
     * passed on to the base lookup.
     */
    public static String getFormatMacAddress(Context context, boolean bl) {
        AppMethodBeat.i(29707);
        if (!TextUtils.isEmpty(macAddressCache)) {
            String string = macAddressCache;
            AppMethodBeat.o(29707);
            return string;
        }
        String strMAC = BaseDeviceUtil.getLocalMacAddress(context, bl);
        if (TextUtils.isEmpty(strMAC)) {
            AppMethodBeat.o(29707);
            return strMAC;
        }
        strMAC = strMAC.replace(":", "");
        macAddressCache = BASE64Encoder.encode(PasswordValidator.hexToBytes(strMAC));
        strMAC = macAddressCache;
        AppMethodBeat.o(29707);
        return strMAC;
    }

    /**
     * URL-encodes Build.MANUFACTURER, e.g. "Foo Bar" becomes "Foo+Bar". If the name is empty or
     * encoding throws, the field keeps its earlier value, which can be null.
     */
    public static String getManufacturer() {
        AppMethodBeat.i(29781);
        if (!TextUtils.isEmpty(mManufacturer)) {
            String string = mManufacturer;
            AppMethodBeat.o(29781);
            return string;
        }
        try {
            String manufacturer;
            if (!TextUtils.isEmpty(manufacturer = Build.MANUFACTURER)) {
                mManufacturer = URLEncoder.encode(manufacturer, "utf-8");
            }
        }catch (Exception e){}
        String result = mManufacturer;
        AppMethodBeat.o(29781);
        return result;
    }

    /**
     * A failing property read caches an empty string, so later calls return "" without reading
     * again.
     */
    public static String getSystemUserAgent() {
        AppMethodBeat.i(29755);
        if (systemUserAgent != null) {
            String userAgent = systemUserAgent;
            AppMethodBeat.o(29755);
            return userAgent;
        }
        try {
            systemUserAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            systemUserAgent = "";
        }
        String userAgent = systemUserAgent;
        AppMethodBeat.o(29755);
        return userAgent;
    }

    /**
     * WebSettings.getDefaultUserAgent exists from API 17. On success the agent is persisted
     * through saveUAToSP. An older API or any Throwable gives null, so the caller can try the next
     * source.
     */
    public static String getUAByWebSettings(Context context) {
        AppMethodBeat.i(29743);
        String webSettingsUA;
        if (Build.VERSION.SDK_INT >= 17) {
            try {
                webSettingsUA = WebSettings.getDefaultUserAgent(context);
                saveUAToSP(context, webSettingsUA);
            } catch (Throwable e) {
                e.printStackTrace();
                AppMethodBeat.o(29743);
                return null;
            }
        } else {
            AppMethodBeat.o(29743);
            return null;
        }
        AppMethodBeat.o(29743);
        return webSettingsUA;
    }

    /**
     * Builds a throwaway WebView on the application context, reads its user agent, stores it and
     * destroys the view. Android WebViews belong on the UI thread, so callers run this only there
     * or post it there. Any Throwable is printed and null is returned.
     */
    static String getUAFromWebView(Context context) {
        AppMethodBeat.i(29751);
        String userAgent = null;
        try {
            WebView webView = new WebView(context.getApplicationContext());
            WebViewAutoSetWebClient.setWebClient(webView);
            userAgent = webView.getSettings().getUserAgentString();
            saveUAToSP(context, userAgent);
            webView.destroy();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(29751);
        return userAgent;
    }

    public static String getUserAgentByWebView(Context context) {
        AppMethodBeat.i(29739);
        if (!TextUtils.isEmpty(userAgentCache)) {
            String string = userAgentCache;
            AppMethodBeat.o(29739);
            return string;
        }
        String userAgent = SharedPreferencesUtil.getInstance(context).getString("TINGMAIN_KEY_WEBVIEW_USEAGENT");
        int saveOsVersion = SharedPreferencesUtil.getInstance(context).getInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION", 0);
        // The stored agent counts only if it was saved on the same SDK level, so an OS update
        // forces a fresh read.
        if (!TextUtils.isEmpty(userAgent) && Build.VERSION.SDK_INT == saveOsVersion) {
            userAgentCache = userAgent;
            AppMethodBeat.o(29739);
            return userAgent;
        }
        try {
            String uaByWebSettings = getUAByWebSettings(context);
            if (!TextUtils.isEmpty(uaByWebSettings)) {
                userAgentCache = uaByWebSettings;
                AppMethodBeat.o(29739);
                return uaByWebSettings;
            }
            // On the main thread the WebView can be built directly, and its result, even null,
            // becomes the cache.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                userAgentCache = getUAFromWebView(context);
                String webViewUserAgent = userAgentCache;
                AppMethodBeat.o(29739);
                return webViewUserAgent;
            }
            // Off the main thread, the WebView read is posted to the UI handler and this call
            // returns the JVM agent at once. A later call gets the cache that the task fills.
            UiThreadHandler.getHandler().post(new UserAgentTask(context));
            String fallbackUserAgent = getSystemUserAgent();
            AppMethodBeat.o(29739);
            return fallbackUserAgent;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached only when one of the steps above threw.
        String fallbackUserAgent = getSystemUserAgent();
        AppMethodBeat.o(29739);
        return fallbackUserAgent;
    }

    /**
     * Empty agents are ignored. Otherwise the agent is saved with the current SDK level, which
     * getUserAgentByWebView compares later, and the memory cache is updated too.
     */
    private static void saveUAToSP(Context context, String useragent) {
        AppMethodBeat.i(29747);
        if (!TextUtils.isEmpty(useragent)) {
            SharedPreferencesUtil.getInstance(context).saveString("TINGMAIN_KEY_WEBVIEW_USEAGENT", useragent);
            SharedPreferencesUtil.getInstance(context).saveInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION", Build.VERSION.SDK_INT);
            userAgentCache = useragent;
        }
        AppMethodBeat.o(29747);
    }

}
