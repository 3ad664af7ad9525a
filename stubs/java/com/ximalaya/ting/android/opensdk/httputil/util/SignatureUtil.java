/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.httputil.util;

import android.util.Base64;

import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Request signature: sorted k=v&amp; pairs, Base64, HMAC-SHA1 keyed by the app secret, then MD5 as hex. */
public class SignatureUtil {
    public static String generateSignature(String appSecret, Map<String, String> params) throws XimalayaException {
        if (appSecret == null) throw new XimalayaException(600, "app secret not set");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] encoded = Base64.encode(sb.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] md5 = MessageDigest.getInstance("MD5").digest(mac.doFinal(encoded));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new XimalayaException(600, e.getMessage());
        }
    }
}
