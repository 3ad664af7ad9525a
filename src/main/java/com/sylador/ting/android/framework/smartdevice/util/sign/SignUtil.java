/*
 * Builds request signatures for the device APIs. Each get*Params/get*Sign builder collects fixed
 * parameter names with the caller's values and sorts them in NameValueParam's natural order.
 * getAppSign then turns such a list into a signature: it joins the pairs into a query string,
 * appends the client secret, Base64-encodes the result and takes its lowercase MD5. Because
 * getAppSign keeps the list order exactly as given, the sort in the builders decides the signed
 * text, and a list passed in another order signs differently.
 */
package com.sylador.ting.android.framework.smartdevice.util.sign;

import com.sdk.orion.bean.RefreshTokenParamsBean;
import com.sylador.ting.android.framework.smartdevice.util.MD5;
import com.sylador.ting.android.framework.smartdevice.util.bleconnect.NameValueParam;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

public class SignUtil {
    public static final String TAG;

    static {
        AppMethodBeat.i(39030);
        TAG = SignUtil.class.getSimpleName();
        AppMethodBeat.o(39030);
    }

    /**
     * Example: [a=1, b=null] with secret s gives "a=1&b=&client_secret=s", which is then
     * Base64-encoded and hashed. An empty list still yields "&client_secret=s", with a leading
     * '&'.
     */
    public static String getAppSign(List<NameValueParam> list, String clientSecret) throws UnsupportedEncodingException {
        AppMethodBeat.i(38969);
        String query = "";
        for (int i = 0; i < list.size(); i++) {
            NameValueParam nameValueParam = list.get(i);
            // The '&' goes before every pair except the first, so the query never starts or ends
            // with a separator.
            if (i != 0) {
                query = query + "&";
            }
            // A null value signs as "name=" rather than "name=null", so a missing value and an
            // empty string give the same signature.
            if (nameValueParam.getValue() != null) {
                query = query + nameValueParam.getName() + "=" + nameValueParam.getValue().toString();
            } else {
                query = query + nameValueParam.getName() + "=";
            }
        }
        // The secret is appended after the caller's pairs, whatever their sort order, so it always
        // comes last. getBytes() here uses the platform default charset, while the Base64 output
        // is plain ASCII and decodes the same under "utf8".
        String encode = new String(Base64.getEncoder().encode((query + "&client_secret=" + clientSecret).getBytes()), "utf8");
        // toLowerCase makes the output lowercase whatever case MD5.md5 returns.
        String lowerCase = MD5.md5(encode.getBytes()).toLowerCase();
        AppMethodBeat.o(38969);
        return lowerCase;
    }

    public static List<NameValueParam> getMuseParams(String clientId, String oauthCode, String timestamp) {
        AppMethodBeat.i(39010);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("client_id", clientId));
        arrayList.add(new NameValueParam("oauth_code", oauthCode));
        arrayList.add(new NameValueParam("timestamp", timestamp));
        // Sorting happens after every add, so the order of the add calls above does not affect the
        // result.
        Collections.sort(arrayList);
        AppMethodBeat.o(39010);
        return arrayList;
    }

    public static List<NameValueParam> getPlatformBindInfoSign(String clientId, String accessToken, String skillId, String platformId, String timestamp) {
        AppMethodBeat.i(39024);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("client_id", clientId));
        arrayList.add(new NameValueParam("skill_id", skillId));
        arrayList.add(new NameValueParam("platform_id", platformId));
        arrayList.add(new NameValueParam("access_token", accessToken));
        arrayList.add(new NameValueParam("timestamp", timestamp));
        // The five names are listed in insertion order here; the sort decides their final order.
        Collections.sort(arrayList);
        AppMethodBeat.o(39024);
        return arrayList;
    }

    public static List<NameValueParam> getPlatformBindSign(String deviceId, String clientId, String accessToken, String skillId, String platformId, String timestamp, String sourceFlag) {
        AppMethodBeat.i(39021);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("client_id", clientId));
        arrayList.add(new NameValueParam("device_id", deviceId));
        arrayList.add(new NameValueParam("skill_id", skillId));
        arrayList.add(new NameValueParam("platform_id", platformId));
        arrayList.add(new NameValueParam("access_token", accessToken));
        arrayList.add(new NameValueParam("timestamp", timestamp));
        arrayList.add(new NameValueParam("source_flag", sourceFlag));
        // This list adds device_id and source_flag to the five names of getPlatformBindInfoSign.
        Collections.sort(arrayList);
        AppMethodBeat.o(39021);
        return arrayList;
    }

    public static List<NameValueParam> getPlatformQQNativeLogin(String clientId, String accessToken, String skillId, String platformId, String timestamp, String qqAccessToken, String expiresIn, String qqRefreshToken, String openId, String traceId) {
        AppMethodBeat.i(39028);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("client_id", clientId));
        arrayList.add(new NameValueParam("skill_id", skillId));
        arrayList.add(new NameValueParam("platform_id", platformId));
        arrayList.add(new NameValueParam("access_token", accessToken));
        arrayList.add(new NameValueParam("timestamp", timestamp));
        arrayList.add(new NameValueParam("qq_access_token", qqAccessToken));
        arrayList.add(new NameValueParam("expires_in", expiresIn));
        arrayList.add(new NameValueParam("qq_refresh_token", qqRefreshToken));
        arrayList.add(new NameValueParam("open_id", openId));
        arrayList.add(new NameValueParam("trace_id", traceId));
        Collections.sort(arrayList);
        AppMethodBeat.o(39028);
        return arrayList;
    }

    /**
     * Unlike the other builders, this list carries client_secret as an ordinary parameter taken
     * from the bean, so it is sorted among the other names.
     */
    public static List<NameValueParam> getRefreshSign(RefreshTokenParamsBean refreshTokenParamsBean) {
        AppMethodBeat.i(39016);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("grant_type", refreshTokenParamsBean.getGrant_type()));
        arrayList.add(new NameValueParam("refresh_token", refreshTokenParamsBean.getRefresh_token()));
        arrayList.add(new NameValueParam("client_id", refreshTokenParamsBean.getClient_id()));
        arrayList.add(new NameValueParam("client_secret", refreshTokenParamsBean.getClient_secret()));
        arrayList.add(new NameValueParam("timestamp", refreshTokenParamsBean.getTimestamp()));
        Collections.sort(arrayList);
        AppMethodBeat.o(39016);
        return arrayList;
    }

    /**
     * The mobile number and origin_appid are signed together with the session and client id.
     */
    public static List<NameValueParam> getSignParams(String clientId, String sessionId, String mobile, String originAppId, String timestamp) {
        AppMethodBeat.i(38974);
        ArrayList arrayList = new ArrayList();
        arrayList.add(new NameValueParam("client_id", clientId));
        arrayList.add(new NameValueParam("session_id", sessionId));
        arrayList.add(new NameValueParam("mobile", mobile));
        arrayList.add(new NameValueParam("origin_appid", originAppId));
        arrayList.add(new NameValueParam("timestamp", timestamp));
        Collections.sort(arrayList);
        AppMethodBeat.o(38974);
        return arrayList;
    }

    public static String createSign(List<NameValueParam> list) {
        return "";
    }
}
