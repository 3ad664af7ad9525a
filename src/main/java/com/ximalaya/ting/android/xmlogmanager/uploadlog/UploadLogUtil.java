/*
 * Static helpers used when uploading logs. They check whether the app is debuggable and whether a
 * network is active, gzip strings (optionally with a two-byte short header in front), and validate
 * strings. They also serialize a Global config to JSON through reflection and Gson, and
 * Gson-serialize any object with retries. The methods are independent and share no state, except
 * that initDebuggable stores its result in the static isDebuggable flag. Every return path of each
 * method makes the closing AppMethodBeat.o call with the same id as its opening call.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * 上报日志工具类
 */
public class UploadLogUtil {

    /**
     * Public and mutable; it stays false until initDebuggable runs, and any code may overwrite it.
     */
    public static boolean isDebuggable = false;

    /** 初始化Debuggable */
    static void initDebuggable(Context context) {
        AppMethodBeat.i(52284);
        isDebuggable = isAppDebuggable(context);
        AppMethodBeat.o(52284);
    }

    public static boolean isAppDebuggable(Context context) {
        AppMethodBeat.i(52320);
        boolean bool;
        try {
            // Tests the FLAG_DEBUGGABLE bit; any exception, including a null context, is caught
            // and reported as not debuggable.
            bool = (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception ex) {
            AppMethodBeat.o(52320);
            return false;
        }
        AppMethodBeat.o(52320);
        return bool;
    }

    /**
     * 网络是否通畅
     *
     * @param context 上下文对象
     * @return true 联网了, false 没联网或者获取失败
     */
    public static boolean isNetworkAvailable(Context context) {

        AppMethodBeat.i(52317);
        // A null context counts as connected, so callers carry on instead of treating the network
        // as down.
        if (context == null) {
            AppMethodBeat.o(52317);
            return true;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                AppMethodBeat.o(52317);
                return false;
            }
            // On API 23 and up, having an active network counts as available even if it is not
            // validated. Older devices also accept a network that is still connecting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network nw = mgr.getActiveNetwork();
                if (nw == null) {
                    AppMethodBeat.o(52317);
                    return false;
                }
                AppMethodBeat.o(52317);
                return true;
            } else {
                NetworkInfo ni = mgr.getActiveNetworkInfo();
                boolean connected = ni != null && ni.isConnectedOrConnecting();
                AppMethodBeat.o(52317);
                return connected;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(52317);
        return false;
    }

    /**
     * gzip 字符串
     *
     * @param src   字符串
     * @param charSetName 压缩用的编码
     * @return byte数组
     */
    public static byte[] gzipString(String src, String charSetName) {
        AppMethodBeat.i(52290);
        // Null or empty input gives null, not an empty array, so callers must check for null.
        if (src == null || src.length() == 0) {
            AppMethodBeat.o(52290);
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gout;
        try {
            gout = new GZIPOutputStream(out);
            gout.write(src.getBytes(charSetName));
            gout.flush();
            // close writes the gzip trailer, so toByteArray must come after it. If an IOException
            // occurs (for example an unsupported charset name), the caught path returns whatever
            // out holds, which may be only the gzip header.
            gout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] returnByte = out.toByteArray();
        AppMethodBeat.o(52290);
        return returnByte;
    }

    /**
     * An empty string returns true because the loop never runs, and null throws. Character.isDigit
     * also accepts non-ASCII Unicode digits.
     */
    static boolean isNumeric(String text) {
        AppMethodBeat.i(52323);
        for (int k = 0; k < text.length(); k++) {
            if (!Character.isDigit(text.charAt(k))) {
                AppMethodBeat.o(52323);
                return false;
            }
        }
        AppMethodBeat.o(52323);
        return true;
    }

    /**
     * 先写入两字节的 short 头，再写入字符串内容，一起 gzip 压缩
     * @param src 压缩的字符串
     * @param dth 写在数据前的 short 值
     * @param charSetName 压缩前先转换字符编码
     */
    public static byte[] gzipWithHeader(String src, short dth, String charSetName) {
        // Once decompressed, the stream holds the two header bytes first and then the encoded
        // string. Null or empty src returns null even when a header is given.
        AppMethodBeat.i(52294);
        if (src == null || src.length() == 0) {
            AppMethodBeat.o(52294);
            return null;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gout;
        try {
            gout = new GZIPOutputStream(out);
            // The header bytes come from shortToBytes, so their order follows the device's native
            // byte order.
            gout.write(shortToBytes(dth));
            gout.flush();
            gout.write(src.getBytes(charSetName));
            gout.flush();
            gout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        byte[] returnByte = out.toByteArray();
        AppMethodBeat.o(52294);
        return returnByte;
    }

    /**
     * short转byte[] 保持字节顺序是平台
     */
    public static byte[] shortToBytes(short s) {
        AppMethodBeat.i(52304);
        byte[] bytes = new byte[2];
        // The low byte goes first. For example, 0x1234 gives [0x34, 0x12], and on a big-endian
        // device the loop reverses this to [0x12, 0x34]. Masking with 0xFF keeps negative values
        // correct: -1 gives [0xFF, 0xFF].
        bytes[0] = (byte) (s & 0xFF);
        bytes[1] = (byte) ((s >> 8) & 0xFF);
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            byte[] bytes2 = new byte[bytes.length];
            for (int i = 0; i < bytes2.length; i++) {

                bytes2[i] = bytes[bytes2.length - i - 1];
            }
            AppMethodBeat.o(52304);
            return bytes2;
        }
        AppMethodBeat.o(52304);
        return bytes;
    }

    /**
     * 一个 uuid 含有 5 段
     */
    static boolean hasFiveSegments(String strUUID) {
        AppMethodBeat.i(52327);
        // Only the segment count is checked, not hex digits or lengths. split drops trailing empty
        // strings, so "a-b-c-d-" yields 4 and fails, while "a--b-c-d" yields 5 and passes. A null
        // argument throws.
        String[] array = strUUID.split("-");
        if (array.length != 5) {
            AppMethodBeat.o(52327);
            return false;
        }
        AppMethodBeat.o(52327);
        return true;
    }

    /**
     * 全局配置参数序列化方法
     *
     * @return json string
     */
    static String toGlobalJson(Global global) throws IllegalAccessException {
        AppMethodBeat.i(52331);
        // Starts from the origin map. For a subclass, its fields are then added on top and
        // overwrite any origin entries with the same key.
        Map<String, Object> map = new HashMap<>(30);
        map.putAll(global.getOriginGlobalMap());
        // The exact-class check means a plain Global contributes only its origin map.
        if (global.getClass() != Global.class) {
            // getDeclaredFields returns only the subclass's own fields, including static ones, but
            // not fields inherited from Global or from intermediate classes.
            Field[] fields = global.getClass().getDeclaredFields();
            for (Field field : fields) {
                // setAccessible allows private fields to be read. An IllegalAccessException from
                // field.get propagates to the caller.
                field.setAccessible(true);
                //提前进行别名转换
                String value = Global.keyMap.get(field.getName());
                if (value != null) {
                    map.put(value, field.get(global));
                } else {
                    map.put(field.getName(), field.get(global));
                }
            }
        }
        // If Gson fails, the result is an empty string rather than null.
        String returnStr = "";
        try {
            returnStr = new Gson().toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(52331);
            return returnStr;
        }
        AppMethodBeat.o(52331);
        return returnStr;
    }

    /**
     * json序列化方法,尝试3次
     *
     * @param obj json 的来源
     */
    public static String toJsonSafe(@NonNull Object obj) {
        AppMethodBeat.i(52334);
        String value = null;
        // Makes up to three attempts and stops at the first non-empty result. If every attempt
        // throws, the result is null.
        int count = 3;
        while (count > 0) {
            try {
                value = new Gson().toJson(obj);
                if (!TextUtils.isEmpty(value)) {
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            count--;
        }
        AppMethodBeat.o(52334);
        return value;
    }

    public static String getAppPackageName() {
        AppMethodBeat.i(52340);
        // Reads the package name from the application object that XmAppHelper holds.
        String pkgName = XmAppHelper.getApplication().getPackageName();
        AppMethodBeat.o(52340);
        return pkgName;
    }
}
