/* Stand-in for the content platform's Open SDK sign-in (SSO) module (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.auth.model;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * The token a sign-in answers with, read from its Bundle (keys access_token, refresh_token,
 * expires_in in seconds, scope, uid, device_id). Valid while it has a token that has not expired.
 */
public class XmlyAuth2AccessToken {
    private String uid;
    private String token;
    private String refreshToken;
    private String scope;
    private String deviceId;
    private long expiresAt;

    public static XmlyAuth2AccessToken parseAccessToken(Bundle bundle) {
        XmlyAuth2AccessToken accessToken = new XmlyAuth2AccessToken();
        if (bundle != null) {
            accessToken.uid = bundle.getString("uid");
            accessToken.token = bundle.getString("access_token");
            accessToken.refreshToken = bundle.getString("refresh_token");
            accessToken.scope = bundle.getString("scope");
            accessToken.deviceId = bundle.getString("device_id");
            String expiresIn = bundle.getString("expires_in");
            if (!TextUtils.isEmpty(expiresIn) && TextUtils.isDigitsOnly(expiresIn)) {
                accessToken.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
            }
        }
        return accessToken;
    }

    public boolean isSessionValid() {
        return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresAt;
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

    /** When the token expires (epoch milliseconds). */
    public long getExpiresAt() {
        return expiresAt;
    }
}
