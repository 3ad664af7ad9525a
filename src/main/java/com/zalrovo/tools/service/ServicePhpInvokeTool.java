/*
 * Builds signed parameter maps for requests. Common fields are merged with the caller's parameters
 * into a key-sorted map. That map is turned into a query-style string, signed, and returned with
 * the sign added.
 */
package com.zalrovo.tools.service;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.MD5Utils;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ServicePhpInvokeTool {

    @NonNull
    private static Map<String, String> getCommonMap(Map<String, String> paramesMap) {
        AppMethodBeat.i(52858);
        //用TreeMap是保证按key首字母排序，算md5时需要
        Map<String, String> parames = new HashMap<String, String>();
        parames.put("access_token", Constant.getAccessToken());
        // Seconds since the epoch, not milliseconds.
        parames.put("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        parames.put("app_version", PublicMethod.getVersion(OrionClient.getOrionContext()));
        parames.put("os_type", Constant.os_type);
        parames.put("client_id", Constant.uClientId);

        // Caller entries are put last, so a caller key such as timestamp overrides the common
        // value.
        if (paramesMap != null)
            parames.putAll(paramesMap);        //如有传业务参数，加到map中

        // The TreeMap orders keys by natural String order, which fixes the order map2Str writes
        // them in.
        Map<String, String> sortedParams = new TreeMap<>();
        sortedParams.putAll(parames);

        AppMethodBeat.o(52858);
        return sortedParams;
    }

    public static Map<String, String> getParamsMap(@Nullable Map<String, String> paramesMap) {
        AppMethodBeat.i(52870);
        Map<String, String> parames = getCommonMap(paramesMap);
        String source = map2Str(parames) + "&client_secret=" + Constant.uSecret;
        byte[] encodeMD5 = null;
        try {
            encodeMD5 = source.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Signs the sorted string plus client_secret: its UTF-8 bytes are Base64-encoded without
        // line breaks, then hashed with md5Str32.
        String sign = MD5Utils.md5Str32(Base64.encodeToString(encodeMD5,Base64.NO_WRAP));

        // The sign is added after signing, so it is not part of the signed string. The secret
        // only goes into the sign and is not sent.
        parames.put("sign", sign);

        AppMethodBeat.o(52870);
        return parames;
    }


    private static String map2Str(Map<String, String> map) {
        AppMethodBeat.i(52863);
        StringBuffer bf = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bf.append(entry.getKey()).append("=").append((entry.getValue())).append("&");
        }
        // Drops the trailing '&', e.g. {a=1, b=2} gives "a=1&b=2". The map here always holds at
        // least the five common keys, so it is never empty.
        String reqstr = bf.substring(0, bf.length() - 1);
        AppMethodBeat.o(52863);
        return reqstr;
    }
}
