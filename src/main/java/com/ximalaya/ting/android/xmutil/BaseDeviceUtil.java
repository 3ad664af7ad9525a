/*
 * Collects and caches device, app and display facts for the rest of the program: screen size,
 * version name and code, user-agent text, install channel, and device identifiers such as Android
 * ID, build serial, IMEI and Wi-Fi MAC address. Most getters follow one pattern: return a static
 * field when it is non-empty, otherwise query the platform and store the result, so one value is
 * shared by every caller for the life of the process. IMEI and MAC lookups also count attempts in
 * static counters and give up after a configurable maximum until reset. The checkSignature
 * overloads compare package-name and certificate digests and throw only in debug builds. Only
 * generateUUID is synchronized; every cached field is read and written without locking.
 */
package com.ximalaya.ting.android.xmutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.detect.PhoneGrade;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

public class BaseDeviceUtil {

    /**
     * Returned by getChannelInApk when no channel could be resolved; a stored channel equal to
     * this text also makes getChannelInApk ask the provider again.
     */
    public static final String RESULT_DEFAULT = "default";

    private static final String WLAN0 = "wlan0";

    /**
     * A cached IMEI equal to this marker is treated as absent, so getIMEIAndNotDefual queries the
     * telephony service again.
     */
    private static final String RESULT_UNDEFINED = "undefined";

    /**
     * Zero means the width is not loaded yet; getScreenWidth then calls loadScreenSize, and
     * clearScreenSizeInfo resets it.
     */
    private static int screenWidth;

    private static int screenHeight;

    /**
     * Shared by getVersionName and getVersion: getVersion can overwrite it with a three-part form,
     * and getVersionName then returns that form.
     */
    private static String mVersion = "";

    /**
     * Zero doubles as "not loaded", so a failed lookup is retried on the next call.
     */
    private static int mVersionCode;

    private static String deviceId;

    private static String mAndroidId;

    public static String mManufacturer;

    private static String mSerial;

    public static String mUserAgent = "";

    public static String mVersionFour;


    /**
     * Consulted by getChannelInApk whenever mChannelInApk is empty or equal to "default".
     */
    private static IChannelProvider mChannelProvider;
    private static String mChannelInApk;


    //当前的存储的imei
    private static String mImei;
    //当前尝试获取imei的次数
    private static int sTryGetImeiTimes = 0;
    //允许尝试获取imei的最大次数
    private static int sMaxTryGetImeiTimes = 3;
    private static final int DEFAULT_MAX_TRY_GET_IMEI_TIMES = 3;
    private static final int DEFAULT_MAX_TRY_GET_ADDRESS_TIMES = 3;

    //临时缓存的Mac地址
    private static String mCachedMacAddress;
    //尝试获取mac地址的次数
    private static int sTryGetMacAddressTimes = 0;
    /**
     * The limit is changed by setMaxTryGetMacAddressTimes and compared against
     * sTryGetMacAddressTimes in both getLocalMacAddress overloads.
     */
    private static int sMaxTryGetMacAddressTimes = 3;

    /**
     * Unpacks params by position: more than three entries are read as package digest, signature
     * digest, reserved, checkPackage and checkSign; otherwise the first three are used and both
     * checks run.
     */
    public static void checkSignature(Context context, Object[] params) {
        // In debug builds, a null context, a null params array or fewer than three entries raises
        // a RuntimeException whose message wraps a digest between two 't' characters.
        if ((context == null || params == null || params.length < 3) && XmAppHelper.isDebug()) {
            throw new RuntimeException("t" + MD5.md5("attr num enough") + "t");
        }
        if (params.length > 3) {
            checkSignature(context, (String) params[0], (String) params[1], (Boolean) params[2],
                    (Boolean) params[3], (Boolean) params[4]);
        } else {
            checkSignature(context, (String) params[0], (String) params[1], (Boolean) params[2]);
        }
    }

    public static void checkSignature(Context context, String packageMd5, String signMd5, boolean reserved) {
        checkSignature(context, packageMd5, signMd5, reserved, true, true);
    }

    /**
     * Each enabled check compares MD5.md5 of a value with the expected digest; a mismatch throws
     * only when XmAppHelper.isDebug() is true, so release builds return silently either way.
     */
    public static void checkSignature(Context context, String packageMd5, String signMd5, boolean reserved,
                                      boolean checkPackage, boolean checkSign) {
        if (checkPackage && !MD5.md5(context.getPackageName()).equals(packageMd5) && XmAppHelper.isDebug()) {
            throw new RuntimeException("t" + MD5.md5("second package") + "t");
        }
        // getSingInfoMd5 returns "" on any failure, so that case counts as a mismatch unless
        // signMd5 is itself empty.
        if (checkSign && !getSingInfoMd5(context).equals(signMd5) && XmAppHelper.isDebug()) {
            throw new RuntimeException("t" + MD5.md5("second sign") + "t");
        }
    }

    /**
     * 屏幕尺寸改变的时候清理掉，这样可以重新获取。
     */
    public static void clearScreenSizeInfo() {
        // Both must be reset together because loadScreenSize only reloads when either one is not
        // positive.
        screenWidth = 0;
        screenHeight = 0;
    }

    /**
     * Picks a source in order: an emulator gets a random UUID; then a usable Android ID; then,
     * with READ_PHONE_STATE granted, the telephony device id; otherwise a random UUID. Nothing is
     * cached, so the random fallbacks differ on every call.
     */
    public synchronized static String generateUUID(Context context) {
        UUID idUuid = null;

        if (EmulatorUtil.isEmulator()) {
            return UUID.randomUUID().toString();
        }

        if (context != null) {
            try {
                String installationId = Settings.Secure.getString(
                        context.getContentResolver(), Settings.Secure.ANDROID_ID);

                // Android IDs that are empty or equal to any of the listed constants are not used
                // and fall through to the telephony branch.
                if (!TextUtils.isEmpty(installationId)
                        && !"9774d56d682e549c".equals(installationId)
                        && !"a5f5faddde9e9f02".equals(installationId)
                        && !"8e17f7422b35fbea".equals(installationId)
                        && !"a5f5faddde9e9f02".equals(installationId)
                        && !"780e2c5023c135b5".equals(installationId)
                ) {
                    // nameUUIDFromBytes is deterministic, so the same Android ID always yields the
                    // same UUID string.
                    idUuid = UUID.nameUUIDFromBytes(installationId.getBytes("UTF-8"));
                } else if (context.checkPermission(android.Manifest.permission.READ_PHONE_STATE, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                    TelephonyManager tm = SystemServiceManager.getTelephonyManager(context);
                    String deviceId = tm.getDeviceId();
                    if (!TextUtils.isEmpty(deviceId)) {
                        idUuid = UUID.nameUUIDFromBytes(deviceId.getBytes("UTF-8"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (idUuid == null) {
                idUuid = UUID.randomUUID();
            }
        } else {
            idUuid = UUID.randomUUID();
        }
        return idUuid.toString();
    }

    /**
     * Caches the Android ID; null or any listed value is replaced by "undefined", which is
     * non-empty and therefore also cached, so later calls never re-query.
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(mAndroidId)) {
            return mAndroidId;
        }
        try {
            if (context != null) {
                mAndroidId = android.provider.Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        if (mAndroidId == null || mAndroidId.equalsIgnoreCase("android_id") || mAndroidId.equalsIgnoreCase("9774d56d682e549c")
                || mAndroidId.equalsIgnoreCase("a5f5faddde9e9f02")) {
            mAndroidId = "undefined";
        }
        return mAndroidId;
    }

    public static String getBuildSerialId() {
        if (!TextUtils.isEmpty(mSerial)) {
            return mSerial;
        }
        // Devices above SDK 9 read Build.SERIAL; an empty serial is not cached and is read again
        // next time.
        if (Build.VERSION.SDK_INT > 9) {
            mSerial = Build.SERIAL;
        } else {
            mSerial = "undefined";
        }
        return mSerial;
    }

    public static String getChannelInApk(Context appContext) {
        // In debug builds, having neither an explicit channel nor a provider is a fatal setup
        // error.
        if (TextUtils.isEmpty(mChannelInApk) && mChannelProvider == null && XmAppHelper.isDebug()) {
            throw new RuntimeException(
                    "FATAL!!!! - mChannelProvider == null,必须实现IChannelProvider渠道获取接口");
        }

        if (mChannelProvider != null) {
            // The provider is asked again on each call while the stored channel is empty or
            // "default".
            if ((TextUtils.isEmpty(mChannelInApk) || TextUtils
                    .equals("default", mChannelInApk))) {
                mChannelInApk = mChannelProvider.getChannelInApk();
            }
        }

        // Only null is replaced; an empty string returned by the provider is passed back
        // unchanged.
        if (mChannelInApk == null) {
            mChannelInApk = RESULT_DEFAULT;
        }
        return mChannelInApk;

    }

    /**
     * Combines three values into a name-free UUID. The "" prefixes turn a null result into the
     * text "null", so a missing value still hashes.
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String serial = null;
        try {
            final TelephonyManager tm = SystemServiceManager.getTelephonyManager(context);

            final String tmDevice, tmSerial, androidId;
            tmDevice = "" + tm.getDeviceId();
            tmSerial = "" + tm.getSimSerialNumber();
            androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
            // The high 64 bits are the Android ID hash; the low 64 bits put the device hash in the
            // upper half and OR the serial hash into the lower half, e.g. hashes 1 and 2 give
            // 0x0000000100000002. A negative serial hash is sign-extended and sets all upper 32
            // bits.
            UUID deviceUuid = new UUID((long) androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

            serial = deviceUuid.toString();
        } catch (Exception e) {
            // Any failure falls back to getSerialDeviceId; if that also throws, debug builds
            // rethrow, while release builds leave deviceId null so the next call retries.
            try {
                serial = getSerialDeviceId(context);
            } catch (Exception e1) {
                if (XmAppHelper.isDebug())
                    throw new RuntimeException(
                            "FATAL!!!! - This device doesn't have a UNIQUE Serial Number",
                            e);
            }

        }
        deviceId = serial;
        return deviceId;
    }

    /**
     * 设备性能等级，以字符串返回。
     */
    public static String getDeviceType() {
        // Concatenation turns the integer grade from PhoneGrade into its decimal text.
        return "" + PhoneGrade.getInstance().getInterval();
    }

    /**
     * Swallows every exception and returns "" instead, so callers never see the checked exception.
     */
    @Nullable
    public static String getIMEI(Context context) {
        try {
            return getIMEIAndNotDefual(context, false);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A null context returns "" before any attempt is counted.
     */
    public static String getIMEIAndNotDefual(Context context, boolean ignoreConstraints) throws Exception {
        if (context == null) {
            return "";
        }
        TelephonyManager tm = SystemServiceManager.getTelephonyManager(context);
        return getIMEIAndNotDefual(tm, ignoreConstraints);
    }

    public static String getIMEI(TelephonyManager tm) {
        try {
            return getIMEIAndNotDefual(tm, false);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * @param ignoreConstraints IMEI尝试次数限制，是否忽略。
     */
    public static String getIMEIAndNotDefual(TelephonyManager tm, boolean ignoreConstraints) throws Exception {
        // From API 29 the IMEI is never queried and no attempt is counted.
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        // A cached value is reused unless ignoreConstraints is set; an empty cached string is also
        // returned here, because only null and "undefined" count as absent.
        if (mImei != null && !TextUtils.equals(RESULT_UNDEFINED, mImei)
                && !ignoreConstraints) {
            return mImei;
        }
        // With the default limit of 3, the first three uncached calls query and the fourth returns
        // "" until resetTryGetImeiTimes. ignoreConstraints skips the limit but still increments
        // the counter.
        if (ignoreConstraints || sTryGetImeiTimes < sMaxTryGetImeiTimes) {
            sTryGetImeiTimes++;
        } else {
            //不允许再尝试获取
            return "";
        }

        try {
            // API 26 and above use getImei; older releases use getDeviceId.
            if (Build.VERSION.SDK_INT >= 26) {
                mImei = tm.getImei();
            } else {
                mImei = tm.getDeviceId();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The attempt has already been counted, so a failure uses one up; mImei keeps its
            // previous value and the caller gets a checked Exception.
            throw new Exception("未获取到imei");
        }
        return mImei;
    }

    public static void resetTryGetImeiTimes() {
        sTryGetImeiTimes = 0;
    }

    /**
     * The caller states whether Wi-Fi is connected. On API 23 to 28 without Wi-Fi an attempt is
     * still used and the cache stays as it was, so the result can be null.
     */
    public static String getLocalMacAddress(Context context, boolean isConnectWifiNetwork) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (!TextUtils.isEmpty(mCachedMacAddress)) {
            return mCachedMacAddress;
        }
        if (sTryGetMacAddressTimes >= sMaxTryGetMacAddressTimes) {
            return "";
        }
        sTryGetMacAddressTimes++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isConnectWifiNetwork) {
                mCachedMacAddress = getLocalMacAddressOnM();
            }
        } else {
            mCachedMacAddress = getLocalMacAddressOnLessM(context);
        }
        return mCachedMacAddress;
    }

    /**
     * Same flow as the two-argument overload, but it checks Wi-Fi itself through
     * NetworkType.isConnectToWifi; SDK 23 is the M release.
     */
    public static String getLocalMacAddress(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }
        if (!TextUtils.isEmpty(mCachedMacAddress)) {
            return mCachedMacAddress;
        }
        if (sTryGetMacAddressTimes >= sMaxTryGetMacAddressTimes) {
            return "";
        }
        sTryGetMacAddressTimes++;
        if (Build.VERSION.SDK_INT >= 23) {
            if (NetworkType.isConnectToWifi(context)) {
                mCachedMacAddress = getLocalMacAddressOnM();
            }
        } else {
            mCachedMacAddress = getLocalMacAddressOnLessM(context);
        }
        return mCachedMacAddress;
    }

    /**
     * Reads the MAC from the current Wi-Fi connection info, returning "" when the context, the
     * WifiManager or the connection info is missing.
     */
    private static String getLocalMacAddressOnLessM(Context context) {
        if (context == null) {
            return "";
        }

        WifiManager wifiManager = SystemServiceManager.getWifiManager(context.getApplicationContext());
        if (wifiManager == null) {
            return "";
        }
        WifiInfo info = null;
        try {
            info = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            return "";
        }
        return info.getMacAddress();
    }

    /**
     * Walks every network interface and formats its hardware address, but keeps only the one named
     * wlan0; without such an interface the result is null.
     */
    private static String getLocalMacAddressOnM() {
        Enumeration<NetworkInterface> e = null;
        String localMac = null;
        try {
            e = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        if (e == null) return "";
        byte[] macBytes = null;
        while (e.hasMoreElements()) {
            NetworkInterface ni = e.nextElement();
            if (ni == null) {
                continue;
            }
            macBytes = null;
            try {
                macBytes = ni.getHardwareAddress();
            } catch (SocketException e2) {
                e2.printStackTrace();
            }
            if (macBytes == null || macBytes.length == 0) {
                continue;
            }
            StringBuilder res1 = new StringBuilder();
            for (byte b : macBytes) {
                // Each byte is printed as two uppercase hex digits, negative bytes included, e.g.
                // bytes 0x0A and 0xFF give "0A:FF:" before the trailing colon is removed.
                res1.append(String.format("%02X:", b));
            }

            if (res1.length() > 0) {
                res1.deleteCharAt(res1.length() - 1);
            }
            String macAddress = res1.toString();

            // Interfaces are formatted before the name check, so non-wlan0 addresses are built and
            // then dropped.
            if (TextUtils.equals(WLAN0, ni.getName())) {
                localMac = macAddress;
                break;
            }
        }
        return localMac;
    }

    /**
     * Stores the URL-encoded manufacturer; an empty value or an encoding failure leaves the field
     * null, and the next call retries.
     */
    public static String getManufacturer() {
        if (!TextUtils.isEmpty(mManufacturer)) {
            return mManufacturer;
        } else {
            try {
                String m = Build.MANUFACTURER;
                if (!TextUtils.isEmpty(m)) {
                    mManufacturer = URLEncoder.encode(m, "utf-8");
                }
            } catch (Exception e1) {
            }
        }
        return mManufacturer;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * Produces "<manufacturer> <model> - <release>", with a space, then " - " before the release
     * text.
     */
    public static String getPid() {
        return new StringBuilder(Build.MANUFACTURER).append(" ").append(Build.MODEL).append(" - ").append(Build.VERSION.RELEASE).toString();
    }

    /**
     * Uses the string form of the SDK level, e.g. "Android-28".
     */
    public static String getSDkVersion() {
        return "Android-" + Build.VERSION.SDK;
    }

    /**
     * Loads on demand; with a null context and nothing loaded it returns 0.
     */
    public static int getScreenHeight(Context context) {
        if (screenHeight > 0) {
            return screenHeight;
        }
        loadScreenSize(context);
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (screenWidth > 0) {
            return screenWidth;
        }
        loadScreenSize(context);
        return screenWidth;
    }

    /**
     * Reads the hardware serial, using Build.getSerial from API 28 and Build.SERIAL above SDK 9. A
     * null or "unknown" serial falls back to the Android ID, and a null or listed Android ID
     * throws.
     */
    public static String getSerialDeviceId(Context context) throws Exception {
        if (!TextUtils.isEmpty(mSerialDeviceId)) {
            return mSerialDeviceId;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                mSerialDeviceId = Build.getSerial();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT > 9) {
            mSerialDeviceId = Build.SERIAL;
        }

        if (mSerialDeviceId == null || mSerialDeviceId.equalsIgnoreCase("unknown")) {
            mSerialDeviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (mSerialDeviceId == null || mSerialDeviceId.equalsIgnoreCase("android_id") || mSerialDeviceId.equalsIgnoreCase("9774d56d682e549c")) {
                throw new Exception(
                        "FATAL!!!! - This device doesn't have a UNIQUE Serial Number");
            }
        }
        return mSerialDeviceId;
    }

    /**
     * Cache for getSerialDeviceId; a static field can be declared below the methods that use it.
     */
    private static String mSerialDeviceId;

    /**
     * Hashes the first signing certificate of this package; any failure, including an empty
     * signature array, yields "".
     */
    public static String getSingInfoMd5(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            return MD5.md5(cert);
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Built once, e.g. "ting_1.2.3(Model,Android28)"; a null context returns whatever is already
     * cached, possibly "".
     */
    public static String getUserAgent(Context context) {
        if (context != null && TextUtils.isEmpty(mUserAgent)) {
            StringBuilder agent = new StringBuilder();
            agent.append("ting_");
            agent.append(getVersionName(context));
            agent.append("(");
            try {
                // URLEncoder turns spaces into '+'; if encoding fails, the model is left out and
                // only the comma follows the opening bracket.
                agent.append(URLEncoder.encode(Build.MODEL, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            agent.append(",");
            agent.append("Android" + Build.VERSION.SDK_INT);
            agent.append(")");
            mUserAgent = agent.toString();
        }
        return mUserAgent;
    }

    public static String getVersion(Context context) {
        // A cached value with more than three parts is not returned; it is reloaded through
        // getVersionName, which hands back that same cached value, and then truncated.
        if (!TextUtils.isEmpty(mVersion) && mVersion.split("\\.").length <= 3) {
            return mVersion;
        }
        mVersion = getVersionName(context);

        String[] strings = null;

        if (!TextUtils.isEmpty(mVersion)) {
            strings = mVersion.split("\\.");
            if (strings != null && strings.length > 3) {
                StringBuilder version = null;
                for (int i = 0; i < 3; i++) {
                    if (version == null) {
                        version = new StringBuilder();
                        version.append(strings[i]);
                    } else {
                        version.append(".");
                        version.append(strings[i]);
                    }
                }
                if (version != null) {
                    mVersion = version.toString();
                }
            }
        }

        return mVersion;
    }

    /**
     * A zero result from a failed lookup is not cached, so a later call with a valid context
     * retries.
     */
    public static int getVersionCode(Context context) {
        if (mVersionCode != 0) {
            return mVersionCode;
        }
        if (context == null) {
            return mVersionCode;
        }
        try {
            mVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            mVersionCode = 0;
        } catch (Exception e) {
            e.printStackTrace();
            mVersionCode = 0;
        }
        return mVersionCode;
    }

    public static String getVersionFour(Context context) {
        if (!TextUtils.isEmpty(mVersionFour)) {
            return mVersionFour;
        }
        mVersionFour = getVersionName(context);

        String[] strings = null;

        if (!TextUtils.isEmpty(mVersionFour)) {
            strings = mVersionFour.split("\\.");
            if (strings != null && strings.length > 3) {
                StringBuilder version = null;
                for (int i = 0; i < 4; i++) {
                    if (version == null) {
                        version = new StringBuilder();
                        version.append(strings[i]);
                    } else {
                        version.append(".");
                        version.append(strings[i]);
                    }
                }
                if (version != null) {
                    mVersionFour = version.toString();
                }
            }
        }

        return mVersionFour;
    }

    /**
     * Returns the cached name when non-empty; a null context returns the current value, possibly
     * "". A failure stores "", so the next call retries.
     */
    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(mVersion)) {
            return mVersion;
        }
        if (context == null) {
            return mVersion;
        }

        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            if (pm != null) {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);

                if (pi != null) {
                    mVersion = pi.versionName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            mVersion = "";
        }
        return mVersion;
    }

    /**
     * True once a channel has been set or resolved, including the "default" fallback.
     */
    public static boolean hasChannel() {
        return mChannelInApk != null;
    }

    /**
     * Requires non-empty text that is not "undefined" or "Unknown" in any case, and exactly
     * IMEI_LENGTH characters; the characters themselves are not checked, so "12345" fails only on
     * length.
     */
    public static boolean isValidImei(String imei) {
        if (TextUtils.isEmpty(imei)) {
            return false;
        }
        if ("undefined".equalsIgnoreCase(imei) || "Unknown".equalsIgnoreCase(imei)) {
            return false;
        }
        if (imei.length() != IMEI_LENGTH) {
            return false;
        }
        return true;
    }

    /**
     * Measures the display and stores both dimensions; already-positive values or a null context
     * leave the cache as it is.
     */
    private static void loadScreenSize(Context context) {
        if (context == null) {
            return;
        }
        if (screenWidth > 0 && screenHeight > 0) {
            return;
        }

        int width = 0;

        int height = 0;

        WindowManager wm = SystemServiceManager.getWindowManager(context);
        if (wm != null) {
            Point p = new Point();
            try {
                // getRealSize from API 17 reports the full display size; older releases use
                // getSize.
                if (Build.VERSION.SDK_INT >= 17) {
                    wm.getDefaultDisplay().getRealSize(p);
                } else {
                    wm.getDefaultDisplay().getSize(p);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the size call threw, p stays at 0 and the DisplayMetrics fallback below supplies
            // the value.
            width = p.x;
            height = p.y;
        }
        if (height <= 0) {
            height = context.getResources().getDisplayMetrics().heightPixels;
        }
        if (width <= 0) {
            width = context.getResources().getDisplayMetrics().widthPixels;
        }
        screenWidth = width;
        screenHeight = height;
    }

    /**
     * Setting null lets getChannelInApk resolve the channel again through the provider.
     */
    public static void setChannelInApk(String channel) {
        mChannelInApk = channel;
    }

    public static void setChannelProvider(IChannelProvider provider) {
        mChannelProvider = provider;
    }

    public static void resetTryGetMacAddressTimes() {
        sTryGetMacAddressTimes = 0;
    }

    /**
     * Changes only the limit; attempts already counted stay until resetTryGetImeiTimes.
     */
    public static void setMaxTryGetImeiTimes(int maxTryGetImeiTimes) {
        sMaxTryGetImeiTimes = maxTryGetImeiTimes;
    }

    /**
     * Changes only the limit; the counter is cleared separately by resetTryGetMacAddressTimes.
     */
    public static void setMaxTryGetMacAddressTimes(int maxTryGetMacAddressTimes) {
        sMaxTryGetMacAddressTimes = maxTryGetMacAddressTimes;
    }

    // 0：未检测，1：不是miui10，2：是miui10
    private static int isMiui10;

    /**
     * Checks once and caches the answer as 1 or 2: true when the property named by
     * KEY_MIUI_VERSION_CODE is "8", or when KEY_MIUI_VERSION_NAME is "V10". Missing properties
     * default to "7" and "", and any exception caches false.
     */
    public static boolean isMiui10() {
        if (isMiui10 != 0) {
            return isMiui10 == 2;
        }

        try {
            String code = BuildProperties.getSystemProperty(KEY_MIUI_VERSION_CODE, "7");
            if ("8".equals(code)) {
                isMiui10 = 2;
            } else {
                String versionName = BuildProperties.getSystemProperty(KEY_MIUI_VERSION_NAME, "");
                if ("V10".equals(versionName)) {
                    isMiui10 = 2;
                } else {
                    isMiui10 = 1;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            isMiui10 = 1;
        }
        return isMiui10 == 2;
    }

    private static final String IMEI_UNKNOWN = "Unknown";
    /**
     * Exact length isValidImei requires.
     */
    private static final int IMEI_LENGTH = 15;
    private static final String MAC_FORMAT = "%02X:";

    /**
     * System property keys read through BuildProperties.getSystemProperty in isMiui10.
     */
    private static final String KEY_MIUI_VERSION_CODE = "ro.miui.ui.version.code";
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";
}
