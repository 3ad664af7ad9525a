/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.content.SharedPreferences;

import com.ximalaya.ting.android.opensdk.model.token.AccessToken;

import java.security.SecureRandom;

/** Keeps the content account's token (in the app's preferences, so it outlives the process). */
public class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private SharedPreferences prefs;
    private final AccessToken token = new AccessToken();

    public static AccessTokenManager getInstanse() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        prefs = context.getSharedPreferences("opensdk_access_token", Context.MODE_PRIVATE);
        token.setAccessToken(prefs.getString("access_token", null));
        token.setRefreshToken(prefs.getString("refresh_token", null));
        token.setExpire(prefs.getLong("expire", 0));
        token.setLastGetTime(prefs.getLong("last_get_time", 0));
        token.setUid(prefs.getString("uid", null));
    }

    public synchronized AccessToken getTokenModel() {
        return token;
    }

    public synchronized String getAccessToken() {
        return token.getAccessToken();
    }

    public synchronized String getUid() {
        return token.getUid();
    }

    public void setAccessTokenAndUid(String accessToken, long expiresIn, String uid) {
        setAccessTokenAndUid(accessToken, null, expiresIn, uid);
    }

    public synchronized void setAccessTokenAndUid(String accessToken, String refreshToken, long expiresIn, String uid) {
        token.setAccessToken(accessToken);
        token.setRefreshToken(refreshToken);
        token.setExpire(expiresIn);
        token.setLastGetTime(System.currentTimeMillis());
        token.setUid(uid);
        if (prefs != null) {
            prefs.edit().putString("access_token", accessToken).putString("refresh_token", refreshToken)
                    .putLong("expire", expiresIn).putLong("last_get_time", token.getLastGetTime())
                    .putString("uid", uid).apply();
        }
    }

    /** A nonce of the given length from letters and digits. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return sb.toString();
    }
}
