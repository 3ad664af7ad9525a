/*
 * Produces signatures from key/value maps in two ways. generateSignature sorts the keys through a
 * TreeMap and passes the map to caculateSignature, which joins it into "k=v&k=v", Base64-encodes
 * that text and signs it with CrypterUtil's HMAC-then-MD5 using the given secret. domainSignature
 * instead appends "osClientSecret=<secret>" to the joined pairs and takes an MD5;
 * defaultClientSecretSig and domainIntentSig sort the keys and call it with their own secrets.
 */
package com.sylador.ting.android.framework.smartdevice.util.sign;

import com.sylador.ting.android.framework.opensdk.httputil.util.BASE64Encoder;
import com.sdk.orion.utils.Constant;
import com.sylador.ting.android.framework.smartdevice.util.MD5;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;
import java.util.TreeMap;

public class SignatureUtil {
    /**
     * Keys are joined in the map's own iteration order, so a caller passing an unsorted map gets
     * an order-dependent signature.
     */
    public static String caculateSignature(String secret, Map<String, String> map) {
        AppMethodBeat.i(39063);
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append(entry.getValue());
            stringBuffer.append("&");
        }
        // Removes the trailing '&'; an empty map gives an empty string, which is still encoded and
        // signed.
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        String signature = null;
        try {
            // Any exception from encoding or the HMAC is printed and swallowed, so the method
            // returns null on failure.
            signature = CrypterUtil.hmacSHA1ToStr(BASE64Encoder.encode(stringBuffer.toString()), secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(39063);
        return signature;
    }

    public static String defaultClientSecretSig(Map<String, String> map) {
        AppMethodBeat.i(39070);
        // A TreeMap sorts keys in natural order and throws NullPointerException for a null key.
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(map);
        String domainSignature = domainSignature("YOUR_DEFAULT_CLIENT_SECRET", treeMap);
        AppMethodBeat.o(39070);
        return domainSignature;
    }

    public static String domainIntentSig(Map<String, String> map) {
        AppMethodBeat.i(39076);
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(map);
        String domainSignature = domainSignature(Constant.getMapOsClientSecret(Constant.getOsClientId()), treeMap);
        AppMethodBeat.o(39076);
        return domainSignature;
    }

    /**
     * Example: {a=1, b=2} with secret s hashes "a=1&b=2&osClientSecret=s". The trailing '&' is
     * kept here as the separator before the secret.
     */
    public static String domainSignature(String secret, Map<String, String> map) {
        AppMethodBeat.i(39083);
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append(entry.getValue());
            stringBuffer.append("&");
        }
        // Falls back to the configured OS client secret when none is given
        String osClientSecretByMap = Constant.getMapOsClientSecret(Constant.getOsClientId());
        if (secret != null) {
            osClientSecretByMap = secret;
        }
        String md5Str32 = MD5.md5Str32(stringBuffer.append("osClientSecret=").append(osClientSecretByMap).toString());
        AppMethodBeat.o(39083);
        return md5Str32;
    }

    /**
     * Copies into a TreeMap first so caculateSignature sees keys in sorted order regardless of the
     * caller's map type.
     */
    public static String generateSignature(String secret, Map<String, String> map) {
        AppMethodBeat.i(39066);
        Map<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(map);
        String caculateSignature = caculateSignature(secret, treeMap);
        AppMethodBeat.o(39066);
        return caculateSignature;
    }
}
