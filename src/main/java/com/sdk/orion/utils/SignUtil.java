/*
 * Builds the canonical strings that user-center request signatures are computed over. Each public
 * builder lists field names and values as alternating arguments and hands them to query, which
 * sorts them by name through a TreeMap and joins them as name=value with '&', so the order in
 * which a builder lists its fields does not change the result. createSign then takes such a string
 * and adds the client secret from Constant before hashing.
 */
package com.sdk.orion.utils;

import android.util.Base64;

import com.sdk.orion.bean.AuthorizeParamsBean;
import com.sdk.orion.bean.BindWeiXinParamsBean;
import com.sdk.orion.bean.RefreshTokenParamsBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signatures of the user-center calls. Each get...Sign gives the signed fields as a query string
 * sorted by name; createSign turns it, with the client secret, into the sign value:
 * md5(base64(query + "&client_secret=" + secret)).
 */
public class SignUtil {

    /**
     * Takes alternating names and values; a trailing name with no value is dropped by the i + 1
     * bound, a null value becomes an empty string, and a repeated name keeps its last value.
     * Values are joined as they are, without URL encoding. Example: ("timestamp", "9",
     * "client_id", "a") gives "client_id=a&timestamp=9".
     */
    private static String query(String... keyValues) {
        Map<String, String> map = new TreeMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            // Puts '&' only between pairs, so the string never starts with a separator.
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }

    /**
     * The secret is appended after the sorted fields and takes no part in the sort; NO_WRAP keeps
     * line breaks out of the hashed text, and the digest is lower-cased whatever case Md5Util
     * returns.
     */
    public static String createSign(String query) {
        String plain = query + "&client_secret=" + Constant.getUSecret();
        String encoded = Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return Md5Util.getStringMd5(encoded).toLowerCase();
    }

    public static String getSignParams(String clientId, String sessionId, String mobile, String originAppId, String timestamp) {
        return query("client_id", clientId, "session_id", sessionId, "mobile", mobile, "origin_appid", originAppId,
                "timestamp", timestamp);
    }

    public static String getMuseParams(String clientId, String oauthCode, String timestamp) {
        return query("client_id", clientId, "oauth_code", oauthCode, "timestamp", timestamp);
    }

    /**
     * format is fixed to json here rather than read from the bean.
     */
    public static String getAuthorizeSign(AuthorizeParamsBean bean) {
        return query("response_type", bean.getResponse_type(), "client_id", bean.getClient_id(), "access_token",
                bean.getAccess_token(), "scope", bean.getScope(), "format", "json", "timestamp", bean.getTimestamp());
    }

    public static String getRefreshSign(RefreshTokenParamsBean bean) {
        return query("client_id", bean.getClient_id(), "grant_type", bean.getGrant_type(), "refresh_token",
                bean.getRefresh_token(), "timestamp", bean.getTimestamp());
    }

    public static String getBindWeiXinSign(BindWeiXinParamsBean bean) {
        return query("client_id", bean.getClient_id(), "access_token", bean.getAccess_token(), "skill_id", bean.getSkill_id(),
                "platform_id", bean.getPlatform_id(), "code", bean.getCode(), "timestamp", bean.getTimestamp());
    }

    /**
     * Client id and access token are read from Constant at call time; only the timestamp comes
     * from the caller.
     */
    public static String getUserSign(String timestamp) {
        return query("client_id", Constant.getUClientId(), "access_token", Constant.getAccessToken(), "timestamp", timestamp);
    }

    public static String getPlatformBindInfoSign(String clientId, String accessToken, String skillId, String platformId,
                                                 String timestamp) {
        return query("client_id", clientId, "access_token", accessToken, "skill_id", skillId, "platform_id", platformId,
                "timestamp", timestamp);
    }

    /**
     * After sorting, the order is access_token, client_id, device_id, platform_id, skill_id,
     * source_flag, timestamp.
     */
    public static String getPlatformBindSign(String deviceId, String clientId, String accessToken, String skillId,
                                             String platformId, String timestamp, String sourceFlag) {
        return query("device_id", deviceId, "client_id", clientId, "access_token", accessToken, "skill_id", skillId,
                "platform_id", platformId, "timestamp", timestamp, "source_flag", sourceFlag);
    }

    public static String getPlatformQQNativeLogin(String clientId, String accessToken, String skillId, String platformId,
                                                  String timestamp, String qqAccessToken, String expiresIn,
                                                  String qqRefreshToken, String openId, String traceId) {
        return query("client_id", clientId, "access_token", accessToken, "skill_id", skillId, "platform_id", platformId,
                "timestamp", timestamp, "qq_access_token", qqAccessToken, "expires_in", expiresIn,
                "qq_refresh_token", qqRefreshToken, "open_id", openId, "trace_id", traceId);
    }
}
