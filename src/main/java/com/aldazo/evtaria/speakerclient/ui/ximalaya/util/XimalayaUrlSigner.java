/*
 * Adds the common SDK parameters, token fields, a nonce and a timestamp to params, then appends
 * them to url as key=value& pairs and ends with a sig computed from the app secret over the same
 * map.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.util;

import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.httputil.XimalayaException;
import com.ximalaya.ting.android.opensdk.httputil.util.SignatureUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

/**
 * 为请求地址拼接喜马拉雅公共参数与签名
 */
public class XimalayaUrlSigner {

    public static String buildSignedUrl(String url, Map<String, String> params) {
        AppMethodBeat.i(122480);
        StringBuilder builder = new StringBuilder();
        try {
            // The caller's map is modified in place and must accept put; existing entries under
            // these keys are overwritten.
            params.put("app_key", CommonRequest.getInstanse().getAppKey());
            params.put("device_id", CommonRequest.getInstanse().getDeviceId());
            params.put("pack_id", CommonRequest.getInstanse().getPackId());
            params.put("sdk_version", CommonRequest.getInstanse().getSdkVersion());
            params.put("client_os_type", CommonRequest.getInstanse().getClientOsType() + "");

            params.put("access_token", AccessTokenManager.getInstanse().getAccessToken());
            params.put("uid", AccessTokenManager.getInstanse().getUid());
            params.put("client_id", CommonRequest.getInstanse().getAppKey());
            params.put("grant_type", "client_credentials");
            params.put("nonce", AccessTokenManager.getRandomString(9));
            params.put("timestamp", System.currentTimeMillis() + "");

            // Pairs follow the map's own iteration order and values are appended as given; url
            // must already end where a query may start, since nothing is inserted between them.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // sig is computed after every entry is added and is not itself put into params.
            builder.append("sig").append("=").append(SignatureUtil.generateSignature(CommonRequest.getInstanse().getAppsecret(), params));
        } catch (XimalayaException e) {
            e.printStackTrace();
        }
        String result = url + builder.toString();
        AppMethodBeat.o(122480);
        return result;
    }

}
