/*
 * Java front end to a native library that signs request parameters, encrypts and decrypts text,
 * and returns a device token and an app key. The holder class creates a single instance. init must
 * run first: it loads the library once per process, stores the application context and reads the
 * device-token switch from shared preferences. Every public wrapper passes the stored context to
 * its native routine and ignores any context argument, so calls made before init pass null. For
 * signing, Java sorts the map into a key=value query string and hands that string to the native
 * signer.
 */
package com.ximalaya.ting.android.encryptservice;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EncryptUtil {
    private Context context;
    //决定是否使用java拼接的deviceToken
    private boolean useJavaDeviceToken = true;
    /**
     * Process-wide flag, set only after the library loads; a load failure leaves it false, so a
     * later init tries again.
     */
    private static boolean loaded = false;

    /**
     * The context argument is unused, and every call returns the same instance.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        AppMethodBeat.i(64020);
        EncryptUtil encryptUtil = EncryptUtilHolder.instance;
        AppMethodBeat.o(64020);
        return encryptUtil;
    }

    private static class EncryptUtilHolder {
        private static final EncryptUtil instance;

        static {
            AppMethodBeat.i(63880);
            instance = new EncryptUtil();
            AppMethodBeat.o(63880);
        }
    }

    private EncryptUtil() {
    }

    public void init(Context context, EncryptLibraryLoader loader) {
        AppMethodBeat.i(64013);
        // A null context returns before anything is loaded or stored, so the instance stays
        // uninitialized.
        if(null == context){
            AppMethodBeat.o(64013);
            return;
        }

        // Keeping the application context lets the singleton hold a context for the whole process
        // without pinning an Activity.
        if(!(context instanceof Application)){
            this.context = context.getApplicationContext();
        }else{
            this.context = context;
        }

        // The check outside the lock skips locking once the library is loaded; the repeat inside
        // stops two threads that both got past the first check from loading twice.
        if(!loaded) {
            synchronized (EncryptUtil.class) {
                try {
                    if(!loaded) {
                        if(loader != null) {
                            loader.load(this.context, "encrypt");
                        } else {
                            System.loadLibrary("encrypt");
                        }
                        // loaded is set before the preference is read, so a preference failure,
                        // which is only printed, still counts as loaded and keeps the default
                        // true.
                        loaded = true;
                        try {
                            SharedPreferences pref = this.context.getSharedPreferences("encrypt_sdk_share_data", Context.MODE_PRIVATE);
                            // Read once, at the first successful load; later init calls don't
                            // refresh it.
                            useJavaDeviceToken = pref.getBoolean("use_java_device_token", true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Throwable e) {
                    // Any load error, such as UnsatisfiedLinkError, is rethrown after the closing
                    // o call, so the caller sees it.
                    AppMethodBeat.o(64013);
                    throw e;
                }
            }
        }
        AppMethodBeat.o(64013);
    }

    /**
     * 使用内置的初始化
     * @param context 初始化语境
     */
    public void initialize(Context context){
        AppMethodBeat.i(64017);
        // Same as init with no loader, so System.loadLibrary is used.
        init(context, null);
        AppMethodBeat.o(64017);
    }

    /**
     * 对参数字符串签名
     */
    private native String FUhTKlxrZE(Context context, String params, boolean useJavaDeviceToken);

    @Retention(RetentionPolicy.SOURCE)
    public @interface SignatureType {
    }

    /**
     * 加密
     */
    public String encrypt(String content) {
        AppMethodBeat.i(64135);
        String encryptString = PiRwXwNniv(context, content);
        AppMethodBeat.o(64135);
        return encryptString;
    }

    /**
     * 解密: the inverse of encrypt (MmkvCommonUtil reads the stored account through it).
     */
    public String decrypt(String content) throws Exception {
        // Unlike the other wrappers, this one lets exceptions from the native routine reach the
        // caller as a checked Exception.
        return DsyDaWvRnH(context, content);
    }

    public String encryptText(String content) {
        AppMethodBeat.i(64139);
        String encryptText = dnrRxsDYuc(context, content);
        AppMethodBeat.o(64139);
        return encryptText;
    }

    private native String dnrRxsDYuc(Context context, String content);

    private native String PiRwXwNniv(Context context, String content);

    public String processString(Context context, String content) {
        AppMethodBeat.i(64153);
        String transformString = GtOiFSfTvI(this.context, content);
        AppMethodBeat.o(64153);
        return transformString;
    }

    private native String GtOiFSfTvI(Context context, String content);

    /**
     * 将签名加入到参数列表
     */
    public void addSignature(Context context, Map<String, String> map) {
        AppMethodBeat.i(64051);
        if (map == null) {
            AppMethodBeat.o(64051);
            return;
        }

        // The signature is computed before the put, so it covers the map as it was. An existing
        // "signature" entry is included in the signed string and then replaced.
        String signedParams = signParams(this.context, map);
        map.put("signature", signedParams);
        AppMethodBeat.o(64051);
    }


    public String signParams(Context context, Map<String, String> map){
        AppMethodBeat.i(64078);
        // Uses the switch read from preferences in init, which defaults to true; call
        // buildSignedParams directly to pass another value.
        String buildSignedParams = buildSignedParams(context, map, useJavaDeviceToken);
        AppMethodBeat.o(64078);
        return buildSignedParams;
    }

    public List<PackageInfo> getInstalledPackages(Context context, int flags){
        AppMethodBeat.i(64068);
        List<PackageInfo> packageInfos = SJoEoFrbQo(this.context, flags);
        AppMethodBeat.o(64068);
        return packageInfos;
    }

    private native List<PackageInfo> SJoEoFrbQo(Context context, int flags);

    public String getDeviceToken(Context context) {
        AppMethodBeat.i(64071);
        String deviceToken = VpuEUugFHJ(this.context);
        AppMethodBeat.o(64071);
        return deviceToken;
    }

    private native String VpuEUugFHJ(Context context);

    public String getAppKey(Context context) {
        AppMethodBeat.i(64073);
        String appKey = ktlWxSBwbU(this.context);
        AppMethodBeat.o(64073);
        return appKey;
    }

    private native String ktlWxSBwbU(Context context);

    private long lastUpdateTime = -1;

    public String buildSignedParams(Context context, Map<String, String> params, boolean useJavaDeviceToken) {
        AppMethodBeat.i(64085);
        // An empty map returns "" without calling the native signer; a null map throws
        // NullPointerException.
        if (params.isEmpty()) {
            AppMethodBeat.o(64085);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String[] keys = new String[params.size()];
        params.keySet().toArray(keys);
        List<String> list = Arrays.asList(keys);
        // Keys are sorted by String natural order so the result doesn't depend on map iteration
        // order; for example, {b=2, a=1} becomes "a=1&b=2".
        Collections.sort(list);
        for(int i=0, len=list.size(); i<len; i++){
            String key = list.get(i);
            String value = params.get(key);
            // Entries with an empty key or value are left out, while the & after an entry depends
            // on that entry's position in the sorted list.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                sb.append(key);
                sb.append("=");
                sb.append(value);
                if (i != len - 1) {
                    sb.append("&");
                }
            }
        }
        String paramString = sb.toString();
        Logger.i("MainActivityLog", "paramsStr:" + paramString);

        // The native signer receives this.context, not the context argument, along with the built
        // string and the flag.
        String signParamString = FUhTKlxrZE(this.context, paramString, useJavaDeviceToken);
        AppMethodBeat.o(64085);
        return signParamString;
    }


    private native String BTkJPgPIrw(Context context, String[] keys, String[] values, int type);

    private native byte[] BznCQCITqe(Context context, byte[] data) throws Exception;

    private native String CMsjOoTCfq(Context context, String text);

    private native String DEKwsVOfNc(Context context, String[] keys, String[] values, int type);

    private native String DsyDaWvRnH(Context context, String text) throws Exception;

    private native String FqXyEHVNRC(Context context);

    private native byte[] GHbRbjMpLM(Context context, byte[] data, byte[] key);

    private native String Gjiulbpeul(Context context, String text);

    private native String GudAiHxDUf(Context context, String text);

    private native String LIsVmFFhvg(Context context, boolean flag, String text);

    private native String NXjmhzzeBL(Context context, String text);

    private native int NjWBsLJqdv(Context context);

    private native byte[] PdfRSqECIZ(Context context, byte[] data) throws Exception;

    private native byte[] WZcwKgCzkm(Context context, byte[] data, byte[] key);

    private native String YPvmUmHXLZ(Context context, String[] keys, String[] values, int type);

    private native byte[] YXgaGEWKkB(Context context, byte[] data) throws Exception;

    private native String ZJagSJmTDv(Context context, Map<String, String> map);

    private native byte[] ammJsprBfI(Context context, long value, byte[] data, int mode);

    private native byte[] cmIBmkxGcf(Context context, byte[] data, byte[] key);

    private native byte[] duErbXgyok(Context context, byte[] data, byte[] key);

    private native void ebJkGrtovz(Context context, long value);

    private native byte[] efksfltkCN(Context context, byte[] data, byte[] key, byte[] extra);

    private native String hhOFchetVp(Context context, String text) throws Exception;

    private native byte[] hoCURWuupH(Context context, byte[] data, byte[] key);

    private native String iSnYlpdlGp(Context context, String[] keys, String[] values, int type);

    private native long nAlVmyqvNE(Context context);

    private native String nHAXwgtdlG(Context context, String text);

    private native String nsemhtfnep(Context context, String text) throws Exception;

    private native String qeeRBJPezg(Context context, String text);

    private native String smmsdEIYEG(Context context, String first, String second);

    private native String tGWsOssrtw(Context context, String text) throws Exception;

    private native String uPFITocQMO(Context context, String[] keys, String[] values, int type);

    private native byte[] udomIzsInx(Context context, long value, byte[] data, int mode);

    private native String vDeLIinvvn(Context context, String[] keys, String[] values, int type);

    private native String vpvHePhNAj(Context context);

    private native String whYxTREclo(Context context);

    private native byte[] zElKKqGheS(Context context, byte[] data);

    private native String zZudetPqsp(Context context, String text) throws Exception;

}
