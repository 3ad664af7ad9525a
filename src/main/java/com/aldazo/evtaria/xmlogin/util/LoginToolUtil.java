/*
 * Static helpers used around login: starting activities with guards, turning a login response into
 * a LoginInfoModel, reading a short-lived bind-phone record from shared preferences, and finding a
 * preinstall channel name from system properties, vendor classes or small config files on the
 * device. The channel lookups share one shape: find xmlyconfig.ini or a property by calling
 * android.os.SystemProperties through reflection, take the first whitespace-separated token, and
 * turn any exception into null. Three static fields cache lookups so later calls reuse the answer.
 * Each method brackets its body with AppMethodBeat.i and AppMethodBeat.o using the same number,
 * and calls o before each return.
 */
package com.aldazo.evtaria.xmlogin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.evtaria.xmlogin.R;
import com.aldazo.evtaria.xmlogin.model.account.LoginInfoModel;
import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.util.List;
import java.util.Scanner;

import org.json.JSONObject;

public class LoginToolUtil {
    // -1: not checked yet, 0: no MIUI channel path, 1: MIUI channel path present
    private static int miuiChannelState = -1;
    /**
     * Returns true only after the intent resolved and startActivity did not throw. It returns
     * false for a null argument, a finishing Activity, an intent nothing can handle, or any
     * exception. The slide animation is applied only when the context is an Activity, since
     * overridePendingTransition exists only there.
     */
    public static boolean startIntentSafely(Context context, Intent intent, boolean isSlideAnimation) {
        AppMethodBeat.i(31390);
        if (context != null && intent != null) {
            if (!(context instanceof Activity)) {
                // FLAG_ACTIVITY_NEW_TASK, needed when starting from a non-Activity context
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (((Activity) context).isFinishing()) {
                AppMethodBeat.o(31390);
                return false;
            }
            try {
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    AppMethodBeat.o(31390);
                    return false;
                }
                context.startActivity(intent);
                if ((context instanceof Activity) && isSlideAnimation) {
                    ((Activity) context).overridePendingTransition(R.anim.host_slide_in_bottom, R.anim.host_slide_out_bottom);
                }
                AppMethodBeat.o(31390);
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
                AppMethodBeat.o(31390);
                return false;
            }
        }
        Logger.e("Warning", "Class: TooUtil.checkIntentAndStartActivity() context not null and intent not null");
        AppMethodBeat.o(31390);
        return false;
    }
    /**
     * Parses the text twice: once with JSONObject just to read ret, then with Gson into the full
     * model. ret is compared through toString, so both {"ret":0} and {"ret":"0"} give a model,
     * while {"ret":1} gives null. Malformed JSON or a missing ret key throws; the exception goes
     * to the crash reporter and null is returned.
     */
    public static LoginInfoModel parseLoginInfo(String json) {
        AppMethodBeat.i(31393);
        try {
            if ("0".equals(new JSONObject(json).get("ret").toString())) {
                LoginInfoModel loginInfoModel = new Gson().fromJson(json, LoginInfoModel.class);
                AppMethodBeat.o(31393);
                return loginInfoModel;
            }
            AppMethodBeat.o(31393);
            return null;
        } catch (Exception exception) {
            Logger.log("解析json异常：" + Logger.getLineInfo());
            CrashReport.postCatchedException(exception);
            AppMethodBeat.o(31393);
            return null;
        }
    }
    /**
     * Returns the first whitespace-delimited token of a fixed file under /system/etc, or null if
     * the file is empty, missing or unreadable. The Scanner is closed on both the normal and
     * failure paths, and close errors are ignored.
     */
    public static String getChannelFromEtc() {
        AppMethodBeat.i(31397);
        Scanner sc = null;
        try {
            sc = new Scanner(new File("/system/etc/xmlyconfig.ini"));
            String channelName = sc.hasNext() ? sc.next() : null;
            try {
                sc.close();
            } catch (Exception e2) {
            }
            AppMethodBeat.o(31397);
            return channelName;
        } catch (Exception e3) {
            if (sc != null) {
                try {
                    sc.close();
                } catch (Exception e5) {
                }
            }
            AppMethodBeat.o(31397);
            return null;
        } catch (Throwable th) {
            if (sc != null) {
                try {
                    sc.close();
                } catch (Exception e7) {
                }
            }
            AppMethodBeat.o(31397);
            throw th;
        }
    }
    /**
     * Tries the file in the directory named by the ro.preinstall.path property first; a null or
     * empty result falls back to the appchannel directories. For example, if the property's file
     * is absent but /data/etc/appchannel/xmlyconfig.ini holds "abc def", the result is "abc".
     */
    public static String getChannelForOppo() {
        AppMethodBeat.i(31411);
        String channel = getChannelFromPreinstallPath();
        System.out.println("ToolUtil.getChannelFromEtcForOppo 2 = " + channel);
        if (TextUtils.isEmpty(channel)) {
            channel = getChannelFromAppChannelDir();
            System.out.println("ToolUtil.getChannelFromEtcForOppo 3 = " + channel);
        }
        AppMethodBeat.o(31411);
        return channel;
    }
    /**
     * Returns null when the application instance is not set or nothing is stored; otherwise the
     * stored JSON is deserialized and its age is checked against its own timestamp. An expired
     * record is not removed here; clearBindLoginInfo deletes it.
     */
    public static BindLoginInfoModel getBindLoginInfo() {
        AppMethodBeat.i(31347);
        if (BaseApplication.mAppInstance == null) {
            AppMethodBeat.o(31347);
            return null;
        }
        String userJson = SharedPreferencesUtil.getInstance(BaseApplication.mAppInstance).getString("TINGMAIN_KEY_BINDPHONE_JSON_NEW");
        if (TextUtils.isEmpty(userJson)) {
            AppMethodBeat.o(31347);
            return null;
        }
        BindLoginInfoModel bindLoginInfoModel = new Gson().fromJson(userJson, BindLoginInfoModel.class);
        // stored bind info is only valid for three minutes
        if (bindLoginInfoModel == null || System.currentTimeMillis() - bindLoginInfoModel.getCurTimeStamp() <= 180000L) {
            // The limit is inclusive: a record stamped at 1,000,000 ms is still returned at
            // 1,180,000 ms and dropped at 1,180,001. A null model also takes this branch and comes
            // back as null.
            AppMethodBeat.o(31347);
            return bindLoginInfoModel;
        }
        AppMethodBeat.o(31347);
        return null;
    }
    /**
     * Deletes the stored bind-phone JSON, so later getBindLoginInfo calls return null whatever the
     * timestamp.
     */
    public static void clearBindLoginInfo() {
        AppMethodBeat.i(29917);
        SharedPreferencesUtil.getInstance(BaseApplication.mAppInstance).removeByKey("TINGMAIN_KEY_BINDPHONE_JSON_NEW");
        AppMethodBeat.o(29917);
    }
    /**
     * Reads the property by calling SystemProperties.get through reflection, because that class is
     * hidden from the public SDK. It returns null without opening a Scanner when the file does not
     * exist or is not a regular file.
     */
    private static String getChannelFromPreinstallPath() {
        AppMethodBeat.i(31420);
        Scanner scanner = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // get is static, so the cls receiver passed to invoke is ignored.
            String preinstallPath = (String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.preinstall.path"});
            File file = new File(preinstallPath, "xmlyconfig.ini");
            if (!file.exists() || !file.isFile()) {
                AppMethodBeat.o(31420);
                return null;
            }
            scanner = new Scanner(file);
            String channelName = scanner.hasNext() ? scanner.next() : null;
            try {
                scanner.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(31420);
            return channelName;
        } catch (Exception e2) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            AppMethodBeat.o(31420);
            return null;
        }
    }
    /**
     * Prefers the copy under /data/etc/appchannel and falls back to /system/etc/appchannel only
     * when that is missing or not a regular file. The fallback is opened without a check, so a
     * missing file there ends in an exception and a null result.
     */
    private static String getChannelFromAppChannelDir() {
        AppMethodBeat.i(31422);
        Scanner scanner = null;
        try {
            File file = new File("/data/etc/appchannel/" + "xmlyconfig.ini");
            if (!file.exists() || !file.isFile()) {
                file = new File("/system/etc/appchannel/" + "xmlyconfig.ini");
            }
            scanner = new Scanner(file);
            String channelName = scanner.hasNext() ? scanner.next() : null;
            try {
                scanner.close();
            } catch (Exception e) {
            }
            AppMethodBeat.o(31422);
            return channelName;
        } catch (Exception e2) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e3) {
                }
            }
            AppMethodBeat.o(31422);
            return null;
        } catch (Throwable th) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e4) {
                }
            }
            AppMethodBeat.o(31422);
            throw th;
        }
    }
    /**
     * Same lookup as getChannelFromPreinstallPath, but with no existence check and with the
     * resolved path logged. scanner.next() is called without hasNext, so an empty file throws
     * NoSuchElementException, which the catch turns into null.
     */
    public static String getVivoPreinstallChannel() {
        AppMethodBeat.i(31426);
        Scanner scanner=null;
        try{
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // File(parent, child) inserts the separator between the property value and the
            // file name, so the value may end with or without one.
            String preinstallPath = (String) cls.getMethod("get", String.class).invoke(cls, "ro.preinstall.path");
            Logger.i("XmLoginToolUtil", "vivo preinstall channel path: " + preinstallPath);
            File file = new File(preinstallPath, "xmlyconfig.ini");
            scanner = new Scanner(file);
            String channelName = scanner.next();
            try {
                scanner.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(31426);
            return channelName;
        } catch (Exception e2) {
            e2.printStackTrace();
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            AppMethodBeat.o(31426);
            return null;
        } catch (Throwable th) {
            if (scanner != null) {
                try {
                    scanner.close();
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
            AppMethodBeat.o(31426);
            throw th;
        }
    }
    /**
     * Cached result: null means not yet computed, an empty string means neither property was set,
     * and anything else is the channel name.
     */
    private static String huaweiChannel;

    /**
     * Checks two system properties in order and returns a fixed channel string once either has a
     * non-empty value; the property values themselves are not used. If both are empty or
     * reflection fails, an empty string is cached, so later calls return "" without touching
     * SystemProperties again.
     */
    public static String getHuaweiChannel() {
        AppMethodBeat.i(31403);
        if (huaweiChannel != null) {
            AppMethodBeat.o(31403);
            return huaweiChannel;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            // A failure here is only printed, and control moves on to the second property.
            if (!TextUtils.isEmpty((String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.com.ximalaya.ting.android.yz-huawei"}))) {
                huaweiChannel = "yz-huawei";
                if (!TextUtils.isEmpty(huaweiChannel)) {
                    String channel = huaweiChannel;
                    AppMethodBeat.o(31403);
                    return channel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            if (!TextUtils.isEmpty((String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.ximalaya.ting.yz-huawei"}))) {
                huaweiChannel = "yz-huawei";
                if (!TextUtils.isEmpty(huaweiChannel)) {
                    String channel = huaweiChannel;
                    AppMethodBeat.o(31403);
                    return channel;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        huaweiChannel = "";
        String channel = huaweiChannel;
        AppMethodBeat.o(31403);
        return channel;
    }
    private static String rongyaoChannel;

    /**
     * Same two-property lookup and caching as getHuaweiChannel, with its own property names,
     * channel string and cache field.
     */
    public static String getRongyaoChannel() {
        AppMethodBeat.i(31408);
        if (rongyaoChannel != null) {
            AppMethodBeat.o(31408);
            return rongyaoChannel;
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            if (!TextUtils.isEmpty((String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.com.ximalaya.ting.android.yz-rongyao"}))) {
                rongyaoChannel = "yz-rongyao";
                if (!TextUtils.isEmpty(rongyaoChannel)) {
                    String channel = rongyaoChannel;
                    AppMethodBeat.o(31408);
                    return channel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            if (!TextUtils.isEmpty((String) cls.getMethod("get", new Class[]{String.class}).invoke(cls, new Object[]{"ro.ximalaya.ting.yz-rongyao"}))) {
                rongyaoChannel = "yz-rongyao";
                if (!TextUtils.isEmpty(rongyaoChannel)) {
                    String channel = rongyaoChannel;
                    AppMethodBeat.o(31408);
                    return channel;
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        rongyaoChannel = "";
        String channel = rongyaoChannel;
        AppMethodBeat.o(31408);
        return channel;
    }
    /**
     * Calls a static method of miui.os.MiuiInit through reflection. If the class is absent, the
     * call fails or it returns null, the exception is swallowed and false is returned.
     */
    public static boolean isPreinstalledPackage(String packageName) {
        AppMethodBeat.i(31430);
        try {
            boolean simpleREFlectMethod = (Boolean) Class.forName("miui.os.MiuiInit").getMethod("isPreinstalledPackage", String.class).invoke(null, packageName);
            AppMethodBeat.o(31430);
            return simpleREFlectMethod;
        } catch (Exception e) {
            AppMethodBeat.o(31430);
            return false;
        }
    }
    /**
     * Asks MiuiInit once for the channel path of packageName and caches whether it was non-empty.
     * The cache does not record which package was asked, so after a successful first call every
     * later call returns that answer for any packageName. If reflection throws, the state stays
     * -1, the result is false, and the next call tries again.
     */
    public static boolean hasMiuiChannel(String packageName) {
        AppMethodBeat.i(31431);
        if (miuiChannelState == -1) {
            try {
                if (TextUtils.isEmpty((String) Class.forName("miui.os.MiuiInit").getMethod("getMiuiChannelPath", String.class).invoke(null, packageName))){
                    miuiChannelState = 0;
                }else{
                    miuiChannelState = 1;
                }
            } catch (Exception e) {
            }
        }
        // Both -1 and 0 map to false; only 1 means a channel path was found.
        boolean state = miuiChannelState > 0;
        AppMethodBeat.o(31431);
        return state;
    }
    /**
     * Returns false for a null context or an empty name. Otherwise it scans the list from
     * EncryptUtil for an exact packageName match, and a null list counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String pkgName) {
        AppMethodBeat.i(31434);
        if (context == null || TextUtils.isEmpty(pkgName)) {
            AppMethodBeat.o(31434);
            return false;
        }
        List<PackageInfo> packages = EncryptUtil.getInstance(context).getInstalledPackages(context, 8);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals(pkgName)) {
                    AppMethodBeat.o(31434);
                    return true;
                }
            }
        }
        AppMethodBeat.o(31434);
        return false;
    }
}
