package com.sylador.ting.android.framework.smartdevice.data.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account token that the SSO code exchange (grant_type mobile_exchange) answers with: the
 * OAuth2 fields access_token, refresh_token, expires_in (seconds), scope, uid and device_id.
 */
public class XmlyAuth2SsoTokenBean {
    private String uid;
    private String token;
    private String refreshToken;
    private String scope;
    private String deviceId;
    private long expiresIn;
    private long expiresTime;

    /** Parses the exchange's JSON answer; a body without an access_token gives a bean that is not valid. */
    public static XmlyAuth2SsoTokenBean parseAccessToken(String json) {
        XmlyAuth2SsoTokenBean bean = new XmlyAuth2SsoTokenBean();
        if (TextUtils.isEmpty(json)) {
            return bean;
        }
        try {
            JSONObject object = new JSONObject(json);
            bean.uid = object.optString("uid", null);
            bean.token = object.optString("access_token", null);
            bean.refreshToken = object.optString("refresh_token", null);
            bean.scope = object.optString("scope", null);
            bean.deviceId = object.optString("device_id", null);
            bean.expiresIn = object.optLong("expires_in", 0);
            bean.expiresTime = System.currentTimeMillis() + bean.expiresIn * 1000;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /** A token is there and has not expired yet. */
    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getExpiresIn() {
        return expiresIn;
    }
}
