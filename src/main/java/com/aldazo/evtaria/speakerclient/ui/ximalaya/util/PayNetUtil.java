/*
 * Builds a signed request URL. It adds the SDK's app, device and token fields to the caller's
 * parameter map, joins every entry as key=value& pairs, and appends a sig computed from that same
 * map with the app secret. The map is changed in place, and the pair order follows the map's own
 * iteration order.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.opensdk.httputil.util.SignatureUtil;

import java.util.Map;

public class PayNetUtil {
    public static String getPayUrl(String baseUrl, Map<String, String> paramsMap) {
        StringBuilder paramsSb = new StringBuilder();
        try {
            // The caller's map must be mutable, and any existing keys with these names are
            // overwritten.
            paramsMap.put("app_key", CommonRequest.getInstanse().getAppKey());
            paramsMap.put("device_id", CommonRequest.getInstanse().getDeviceId());
            paramsMap.put("pack_id", CommonRequest.getInstanse().getPackId());
            paramsMap.put("sdk_version", CommonRequest.getInstanse().getSdkVersion());
            paramsMap.put("client_os_type", String.valueOf(CommonRequest.getInstanse().getClientOsType()));
            paramsMap.put("access_token", AccessTokenManager.getInstanse().getAccessToken());
            paramsMap.put("uid", AccessTokenManager.getInstanse().getUid());
            paramsMap.put("client_id", CommonRequest.getInstanse().getAppKey());
            paramsMap.put("grant_type", "client_credentials");
            paramsMap.put("nonce", AccessTokenManager.getRandomString(9));
            paramsMap.put("timestamp", System.currentTimeMillis() + "");
            // Values are appended as they are, without URL encoding. The trailing & lets sig
            // follow directly.
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                paramsSb.append(entry.getKey());
                paramsSb.append("=");
                paramsSb.append(entry.getValue());
                paramsSb.append("&");
            }
            paramsSb.append("sig");
            paramsSb.append("=");
            String mySign = SignatureUtil.generateSignature(CommonRequest.getInstanse().getAppsecret(), paramsMap);
            paramsSb.append(mySign);
        } catch (XimalayaException e) {
            e.printStackTrace();
        }

        // baseUrl is joined without a separator, so it must already end where parameters begin,
        // such as with '?'. If a XimalayaException is thrown, the pairs appended so far are
        // returned without sig.
        return baseUrl + paramsSb.toString();
    }
}
