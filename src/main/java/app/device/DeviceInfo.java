/*
 * Gathers device identifiers and attributes: Android ID, a derived device token, the Wi-Fi MAC
 * address and its Base64 form, an install channel, the manufacturer and the screen size. Each is
 * cached in a public or private static field, and an empty cache counts as unset, so the lookup
 * runs again next time. The device token and MAC address are also kept in SharedPreferences, under
 * DEVICE_TOKEN and TINGMAIN_KEY_MAC_ADDRESS, so later processes reuse them. getEncodedMacAddress
 * builds on getMacAddress, which picks WifiManager or a network-interface scan by SDK level.
 */
package app.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceInfo {
    private static final String TAG;
    /**
     * Cache for getAndroidId; null or empty means the setting is read again on the next call.
     */
    public static String androidId;

    /**
     * Filled from SharedPreferences or generated by getDeviceToken, and then reused for the rest
     * of the process.
     */
    public static String deviceToken;
    /**
     * URL-encoded channel; it stays null until getChannel stores a non-null value, after which the
     * APK is not read again.
     */
    private static String channel;

    public static String manufacturer;
    public static String screenSize;
    public static String encodedMacAddress;

    static {
        AppMethodBeat.i(76571);
        TAG = DeviceInfo.class.getSimpleName();
        AppMethodBeat.o(76571);
    }

    public DeviceInfo() {

    }

    /**
     * Returns null for a null context, or when the lookup throws NullPointerException. Otherwise
     * it reads Settings.Secure "android_id" once and caches it; a null or empty result is not
     * kept, so the next call queries again.
     */
    public static String getAndroidId(Context context) {
        AppMethodBeat.i(76560);
        if (context == null) {
            AppMethodBeat.o(76560);
            return null;
        }
        if (!TextUtils.isEmpty(androidId)) {
            String cached = androidId;
            AppMethodBeat.o(76560);
            return cached;
        }
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String result = androidId;
            AppMethodBeat.o(76560);
            return result;
        } catch (NullPointerException e) {
            e.printStackTrace();
            AppMethodBeat.o(76560);
            return null;
        }
    }

    /**
     * Walks every network interface and formats each non-empty hardware address as uppercase
     * colon-separated hex, so bytes 0x02 0xAB give "02:AB". Only the address of wlan0 is returned.
     * The result is "" when the interface list cannot be read, but null when no wlan0 address is
     * found.
     */
    private static String getWlanMacAddress() {
        AppMethodBeat.i(76522);
        String wlanMac = null;
        Enumeration<NetworkInterface> enumeration = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        if (enumeration == null) {
            AppMethodBeat.o(76522);
            return "";
        }
        while (enumeration.hasMoreElements()) {
            NetworkInterface networkInterface = enumeration.nextElement();
            if (networkInterface != null) {
                // Starts empty so that, if getHardwareAddress throws, the length check below skips
                // this interface.
                byte[] macArray = new byte[0];
                try {
                    macArray = networkInterface.getHardwareAddress();
                } catch (SocketException e) {
                    e.printStackTrace();
                }
                if (macArray != null && macArray.length != 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : macArray) {
                        stringBuilder.append(String.format("%02X:", Byte.valueOf(b)));
                    }
                    if (stringBuilder.length() > 0) {
                        // Removes the colon appended after the last byte.
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    String mac = stringBuilder.toString();
                    // only the wlan0 interface's address is kept
                    if ("wlan0".equals(networkInterface.getName())) {
                        wlanMac = mac;
                    }
                }
            }
        }
        AppMethodBeat.o(76522);
        return wlanMac;
    }

    /**
     * Lookup order: static cache, then the stored DEVICE_TOKEN, then a newly generated value; a
     * null context returns "" without touching any of them.
     */
    public static String getDeviceToken(Context context) {
        AppMethodBeat.i(76508);
        String str = "";
        if (context == null) {
            AppMethodBeat.o(76508);
            return str;
        }
        if (!TextUtils.isEmpty(deviceToken)) {
            str = deviceToken;
            AppMethodBeat.o(76508);
            return str;
        }
        BaseSharedPreferencesUtil spUtil = SharedPreferencesUtil.getInstance(context);
        if (spUtil != null) {
            deviceToken = spUtil.getString("DEVICE_TOKEN");
            if (!TextUtils.isEmpty(deviceToken)) {
                str = deviceToken;
                AppMethodBeat.o(76508);
                return str;
            }
        }
        // Both values are built by appending to "", so a null from TelephonyManager becomes the
        // text "null" instead of breaking hashCode; if the calls throw, the values stay "".
        String imsi = "";
        String m_szDevIDShort = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                m_szDevIDShort = m_szDevIDShort + tm.getDeviceId();
                imsi = imsi + tm.getSimSerialNumber();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The Android ID is appended the same way, so a failed lookup leaves str as "" and its
            // hash as 0.
            str = str + Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The high 64 bits come from the Android ID hash. The low bits OR together the device-ID
        // hash shifted into the upper 32 bits, the SIM-serial hash and the hash of a fixed string.
        // The int hashes are sign-extended before the OR, so an imsi hash of -1 sets all 64 low
        // bits.
        deviceToken = new UUID((long) str.hashCode(), (((long) m_szDevIDShort.hashCode()) << 32) | ((long) imsi.hashCode()) | ((long) "ting".hashCode())).toString();
        if (spUtil != null) {
            // Persisted so later processes load this token instead of generating it again.
            spUtil.saveString("DEVICE_TOKEN", deviceToken);
        }
        str = deviceToken;
        AppMethodBeat.o(76508);
        return str;
    }

    /**
     * An empty address is passed through unchanged. Otherwise the colon-free hex is converted to
     * bytes and given to BASE64Encoder.encode, and that result is cached for the process.
     */
    public static String getEncodedMacAddress(Context context) {
        AppMethodBeat.i(76526);
        String macAddress = getMacAddress(context);
        if (TextUtils.isEmpty(macAddress)) {
            AppMethodBeat.o(76526);
            return macAddress;
        }
        // The cache is checked only after getMacAddress, so the stored address is still read on
        // every call.
        if (!TextUtils.isEmpty(encodedMacAddress)) {
            macAddress = encodedMacAddress;
            AppMethodBeat.o(76526);
            return macAddress;
        }
        // Colons are stripped first, so "02:AB" becomes "02AB" and decodes to the two bytes 0x02
        // 0xAB.
        encodedMacAddress = com.sylador.ting.android.framework.opensdk.httputil.util.BASE64Encoder.encode(ByteUtil.hexStringToBytes(macAddress.replace(":", "")));
        macAddress = encodedMacAddress;
        AppMethodBeat.o(76526);
        return macAddress;
    }

    /**
     * Returns the stored address if it is non-empty. Otherwise, below API 23, it asks WifiManager;
     * from API 23 on it scans interfaces only while connected to Wi-Fi. Off Wi-Fi it returns the
     * empty or null stored value without saving anything. A looked-up value is saved even when
     * empty, so the lookup is retried on the next call.
     */
    public static String getMacAddress(Context context) {
        AppMethodBeat.i(76516);
        String macAddress = SharedPreferencesUtil.getInstance(context).getString("TINGMAIN_KEY_MAC_ADDRESS");
        if (TextUtils.isEmpty(macAddress)) {
            if (Build.VERSION.SDK_INT < 23) {
                macAddress = getMacFromWifiManager(context);
                SharedPreferencesUtil.getInstance(context).saveString("TINGMAIN_KEY_MAC_ADDRESS", macAddress);
                AppMethodBeat.o(76516);
                return macAddress;
            } else if (NetworkType.isConnectToWifi(context)) {
                macAddress = getWlanMacAddress();
                SharedPreferencesUtil.getInstance(context).saveString("TINGMAIN_KEY_MAC_ADDRESS", macAddress);
                AppMethodBeat.o(76516);
                return macAddress;
            } else {
                AppMethodBeat.o(76516);
                return macAddress;
            }
        }
        AppMethodBeat.o(76516);
        return macAddress;
    }

    /**
     * Returns "" for a null context. Otherwise the channel is read from the APK and URL-encoded as
     * UTF-8 once, then served from the cache.
     */
    public static String getChannel(Context context) {
        AppMethodBeat.i(76529);
        if (context == null) {
            AppMethodBeat.o(76529);
            return "";
        }
        if (channel == null) {
            try {
                channel = readChannelFromApk(context);
                if (channel != null) {
                    channel = URLEncoder.encode(channel, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        String result = channel;
        AppMethodBeat.o(76529);
        return result;
    }

    /**
     * Returns "" when the context, WifiManager or connection info is missing, or when
     * getConnectionInfo throws; otherwise it returns WifiInfo.getMacAddress as given.
     */
    private static String getMacFromWifiManager(Context context) {
        AppMethodBeat.i(76519);
        if (context == null) {
            AppMethodBeat.o(76519);
            return "";
        }
        // The Wi-Fi service is looked up through the application context rather than the context
        // that was passed in.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null) {
            AppMethodBeat.o(76519);
            return "";
        }
        WifiInfo info = null;
        try {
            info = wm.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            AppMethodBeat.o(76519);
            return "";
        }
        String macAddress = info.getMacAddress();
        AppMethodBeat.o(76519);
        return macAddress;
    }

    /**
     * Opens the installed APK as a zip file and takes the first entry whose name starts with the
     * META-INF prefix tested below. It returns everything after that name's first underscore. With
     * no matching entry, or a name with no underscore, it returns "default".
     */
    private static String readChannelFromApk(Context context) {
        // Starts empty so that, when no entry matches, split yields the single element "" and the
        // "default" branch is taken.
        String channel = new String();
        AppMethodBeat.i(76551);
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile zipfile = null;
        try {
            zipfile = new ZipFile(sourceDir);
            for (Enumeration entries = zipfile.entries(); entries.hasMoreElements(); ) {
                String name = ((ZipEntry) entries.nextElement()).getName();
                if (name.startsWith("META-INF/ximalaya")) {
                    channel = name;
                    break;
                }
            }
            // The zip file is closed here once the scan ends, whether or not an entry matched.
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        } catch (Throwable throwable) {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            AppMethodBeat.o(76551);
            throw throwable;
        }
        String[] split = channel.split("_");
        if (split == null || split.length < 2) {
            channel = "default";
            AppMethodBeat.o(76551);
            return channel;
        }
        // Drops the first part and its underscore: for a name of the form prefix + "_store_a",
        // split gives three parts and "store_a" is returned.
        channel = channel.substring(split[0].length() + 1);
        AppMethodBeat.o(76551);
        return channel;
    }

    /**
     * Returns Build.MANUFACTURER URL-encoded as UTF-8 and caches it. An empty manufacturer or any
     * exception leaves the cache unset, and its current value, possibly null, is returned.
     */
    public static String getManufacturer() {
        AppMethodBeat.i(76568);
        if (!TextUtils.isEmpty(manufacturer)) {
            String cached = manufacturer;
            AppMethodBeat.o(76568);
            return cached;
        }
        String value;
        String encoded;
        try {
            value = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(value)) {
                encoded = URLEncoder.encode(value, "utf-8");
                manufacturer = encoded;
            }
        } catch (Exception e) {
        }
        value = manufacturer;
        AppMethodBeat.o(76568);
        return value;
    }

    /**
     * Returns the cached size, or the pixel width and height joined by a comma and URL-encoded;
     * 1080 and 1920 give "1080%2C1920". A null context yields "1%2C1", which is cached like any
     * other value.
     */
    public static String getScreenSize(Context context) {
        AppMethodBeat.i(76566);
        if (!TextUtils.isEmpty(screenSize)) {
            String cached = screenSize;
            AppMethodBeat.o(76566);
            return cached;
        }
        try {
            screenSize = URLEncoder.encode(ScreenUtil.getScreenWidth(context) + "," + ScreenUtil.getScreenHeight(context), "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        String result = screenSize;
        AppMethodBeat.o(76566);
        return result;
    }
}
