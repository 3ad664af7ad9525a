/*
 * Static helpers for the trace module. Most methods wrap XmAppHelper, ProcessUtil and
 * BaseDeviceUtil for application, activity, screen and UI-thread access. The class also offers a
 * thread-aware toast, an explore switch persisted in the TraceConfig preferences, and URL decoding
 * with a lenient retry. The explore getter and setter need XMTraceApi to hold a context; without
 * one they report false or do nothing. The screen-size and foreground checks use the application
 * from getApplication.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ximalaya.ting.android.xmtrace.ConfigDownloader;
import com.ximalaya.ting.android.xmtrace.TraceConfig;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;
import com.ximalaya.ting.android.xmutil.ProcessUtil;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class TraceUtils {

    private static final String TAG;

    static {
        AppMethodBeat.i(90367);
        TAG = TraceUtils.class.getSimpleName();
        AppMethodBeat.o(90367);
    }
    
    /**
     * The private constructor keeps this a static-only helper.
     */
    private TraceUtils() {
    }

    /**
     * 像素转dp
     * @see XmAppHelper
     */
    public static int pixelToDp(int value) {
        AppMethodBeat.i(90311);
        int result = XmAppHelper.convertPixelToDp(value);
        AppMethodBeat.o(90311);
        return result;
    }
    
    public static Activity getTopActivity() {
        AppMethodBeat.i(90313);
        Activity ret =  XmAppHelper.getTopActivity();
        AppMethodBeat.o(90313);
        return ret;
    }
    
    /**
     * @see ProcessUtil
     */
    public static boolean isAppForeground() {
        AppMethodBeat.i(90317);
        boolean isForeground = ProcessUtil.isAppForeground(getApplication());
        AppMethodBeat.o(90317);
        return isForeground;
    }


    /**
     * @see XmAppHelper
     */
    public static Application getApplication() {
        AppMethodBeat.i(90315);
        Application application = XmAppHelper.getApplication();
        AppMethodBeat.o(90315);
        return application;
    }

    /**
     * @see XmAppHelper
     */
    public static void runOnUiThread(Runnable runnable) {
        AppMethodBeat.i(90319);
        XmAppHelper.runOnUiThread(runnable);
        AppMethodBeat.o(90319);
    }

    /**
     * @see XmAppHelper
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        AppMethodBeat.i(90322);
        XmAppHelper.runOnUiThreadDelayed(runnable, delay);
        AppMethodBeat.o(90322);
    }

    public static int getScreenHeight() {
        AppMethodBeat.i(90349);
        int height = BaseDeviceUtil.getScreenHeight(getApplication());
        AppMethodBeat.o(90349);
        return height;
    }

    public static int getScreenWidth() {
        AppMethodBeat.i(90351);
        int width = BaseDeviceUtil.getScreenWidth(getApplication());
        AppMethodBeat.o(90351);
        return width;
    }

    /**
     * Shows a long toast, posting to the UI thread when called from another thread.
     */
    public static void showToast(final Context context, final String msg) {
        AppMethodBeat.i(90354);
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(msg)) {
            // On the main thread the toast is shown at once; otherwise a ShowToastRunnable is
            // posted to the UI thread.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {
                XmAppHelper.runOnUiThread(new ShowToastRunnable(context, msg));
            }
        }
        AppMethodBeat.o(90354);
    }

    public static boolean isExploreEnabled() {
        AppMethodBeat.i(90359);
        Context context = XMTraceApi.getInstance().getContext();
        if (context == null) {
            AppMethodBeat.o(90359);
            return false;
        }
        // Defaults to true when the key was never written, so exploring stays on until
        // setExploreEnabled(false) stores otherwise.
        boolean ret = TraceConfig.getPrefs(context).getBoolean("EXPLORE_SWITCH_KEY", true);
        AppMethodBeat.o(90359);
        return ret;
    }

    public static void setExploreEnabled(boolean checked) {
        AppMethodBeat.i(90356);
        Context context = XMTraceApi.getInstance().getContext();
        if (context == null) {
            AppMethodBeat.o(90356);
            return;
        }
        SharedPreferences.Editor editor = TraceConfig.getPrefs(context).edit();
        editor.putBoolean("EXPLORE_SWITCH_KEY", checked);
        // apply updates the in-memory preferences at once and writes to disk later, so an
        // immediate isExploreEnabled call already sees the new value.
        editor.apply();
        AppMethodBeat.o(90356);
    }

    /**
     * 宽松解码：先转义不合法的%和+，再按utf-8解码
     */
    public static String decodeLenient(String input) throws Exception {
        AppMethodBeat.i(90366);
        String safe = null;
        // A % not followed by two hex digits becomes %25, and every + becomes %2B. For example,
        // "50%+a" becomes "50%25%2Ba", which decodes back to "50%+a" instead of throwing or
        // turning + into a space.
        safe = input.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
        String output = URLDecoder.decode(safe, "utf-8");
        AppMethodBeat.o(90366);
        return output;
    }

    public static String decodeUrl(String data) {
        AppMethodBeat.i(90363);
        String result = null;
        try {
            // The strict decode runs first. URLDecoder throws on a malformed escape such as a lone
            // %, and it throws on null input, either of which sends control to the lenient retry.
            result = URLDecoder.decode(data, "utf-8");
        } catch (Throwable t) {
            //try again
            try {
                result = decodeLenient(data);
            } catch (Throwable t2) {
                // When both attempts fail, the input and the first error's message are reported
                // through ConfigDownloader, and null is returned.
                TraceConfig config = XMTraceApi.getInstance().getTraceConfig();
                Map<String, Object> extMap = new HashMap<>();
                extMap.put("result", "data : " + data);
                extMap.put("errMsg", "getEncodeData err : " + t.getMessage());
                extMap.put("cid", config.getCid());
                extMap.put("localCid", config.getCid());
                ConfigDownloader.reportTraceConfig(config, extMap);
            }
        }
        AppMethodBeat.o(90363);
        return result;
    }
}
