/*
 * Signs request parameter maps. The caller's pairs are copied into a key-sorted map and the client
 * secret is added. The pairs are joined as k=v text, and the MD5 of that text's Base64 form is
 * stored under "sign". The secret is then removed, so the returned map carries the signature but
 * not the secret. Client id, client secret and channel id constants, grouped by APK and ROM type,
 * sit alongside.
 */
package com.zalrovo;

import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.orion.utils.MD5Utils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.TreeMap;

public class SpeakerParamsTool {

    public static final String VERSION_APK_TYPE = "1";
    public static final String VERSION_ROM_TYPE = "2";

    public static final String APK_CHANNEL_ID = "YOUR_APK_CHANNEL_ID";
    public static final String APK_CLIENT_ID = "YOUR_APK_CLIENT_ID";
    public static final String APK_CLIENT_SECRET = "YOUR_APK_CLIENT_SECRET";

    public static final String ROM_CLIENT_ID = "YOUR_ROM_CLIENT_ID";
    public static final String ROM_CLIENT_SECRET = "YOUR_ROM_CLIENT_SECRET";
    public static final String ROM_CHANNEL_ID = "YOUR_ROM_CHANNEL_ID";

    private static final String XY_APK_CLIENT_ID_GRAY = "YOUR_XY_APK_CLIENT_ID_GRAY";
    private static final String XY_APK_CLIENT_SECRET_GRAY = "YOUR_XY_APK_CLIENT_SECRET_GRAY";
    private static final String XY_APK_CHANNEL_ID_GRAY = "YOUR_XY_APK_CHANNEL_ID_GRAY";

    private static final String XY_APK_CHANNEL_ID = "YOUR_XY_APK_CHANNEL_ID";
    private static final String XY_APK_CLIENT_ID = "YOUR_XY_APK_CLIENT_ID";
    private static final String XY_APK_CLIENT_SECRET = "YOUR_XY_APK_CLIENT_SECRET";

    public static final String XY_ROM_CLIENT_ID = "YOUR_XY_ROM_CLIENT_ID";
    public static final String XY_ROM_CLIENT_SECRET = "YOUR_XY_ROM_CLIENT_SECRET";
    public static final String XY_ROM_CHANNEL_ID = "YOUR_XY_ROM_CHANNEL_ID";

    public static final String YA_MI_ROM_CLIENT_ID = "YOUR_YA_MI_ROM_CLIENT_ID";
    public static final String YA_MI_ROM_CLIENT_SECRET = "YOUR_YA_MI_ROM_CLIENT_SECRET";
    public static final String YA_MI_ROM_CHANNEL_ID = "YOUR_YA_MI_ROM_CHANNEL_ID";

    public static final String YA_MI_TD_ROM_CLIENT_ID = "YOUR_YA_MI_TD_ROM_CLIENT_ID";
    public static final String YA_MI_TD_ROM_CLIENT_SECRET = "YOUR_YA_MI_TD_ROM_CLIENT_SECRET";
    public static final String YA_MI_TD_ROM_CHANNEL_ID = "YOUR_YA_MI_TD_ROM_CHANNEL_ID";

    @NonNull
    private static Map<String, String> getCommonMap(Map<String, String> map) {
        AppMethodBeat.i(43758);
        TreeMap<String, String> commonMap = new TreeMap<>();
        commonMap.putAll(map);
        AppMethodBeat.o(43758);
        return commonMap;
    }

    /**
     * 返回带 sign 的 Map
     **/
    public static Map<String, String> getSpeakerParamsMap(@Nullable Map<String, String> paramsMap, String clientSecret) {
        AppMethodBeat.i(43762);
        // Working on a sorted copy makes the signature independent of the caller's map order, and
        // the caller's map never gains sign.
        Map<String, String> signMap = getCommonMap(paramsMap);
        signMap.put("client_secret", clientSecret);
        // sign = md5(base64(key-sorted "k=v&..." including client_secret))
        String signStr = map2Str(getCommonMap(signMap));
        byte[] bypes = null;
        try {
            bypes = signStr.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For {b=2, a=1} and secret s, the signed text is a=1&b=2&client_secret=s. Its UTF-8 bytes
        // are Base64-encoded without line breaks, and that string is MD5-hashed.
        signMap.put("sign", MD5Utils.md5Str32(Base64.encodeToString(bypes, Base64.NO_WRAP)));
        // The secret only takes part in the hash and is dropped before the map is returned.
        signMap.remove("client_secret");
        AppMethodBeat.o(43762);
        return signMap;
    }

    private static String map2Str(Map<String, String> map) {
        AppMethodBeat.i(43760);
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            sb.append(entry.getKey());
            sb.append("=");
            // String.valueOf writes a null value as the text null rather than failing.
            sb.append(String.valueOf(entry.getValue()));
            sb.append("&");
        }
        // Drops the trailing ampersand. An empty map would give a negative end index and throw,
        // but here client_secret is always present.
        String result = sb.substring(0, sb.length() - 1);
        AppMethodBeat.o(43760);
        return result;

    }
}
