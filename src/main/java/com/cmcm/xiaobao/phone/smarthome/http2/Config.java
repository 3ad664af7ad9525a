/*
 * Keeps the user, app and client ids and the secret in one lazily created, process-wide instance.
 * init sets all four at once and the setters change single fields. Until init or a setter runs,
 * every getter except getUser_id returns null.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import android.text.TextUtils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;

public class Config {
    private String user_id;
    private String app_id;
    private String secret;
    private String client_id;
    public final static String OS_TYPE = "1";
    public final static String SOURCE = "1";

    public final static String TAG = "SH_CONFIG";

    private Config() {
    }

    /**
     * volatile is needed for the double-checked locking below. Without it, another thread could
     * see a non-null reference to a Config that is not fully constructed.
     */
    private static volatile Config sInstance;
    public static Config getInstance() {
        if (sInstance == null) {
            synchronized (Config.class) {
                if (sInstance == null) {
                    sInstance = new Config();
                }
            }
        }
        return sInstance;

    }
    public void init(String userId, String appId, String clientId, String secret) {
        this.user_id = userId;
        this.app_id = appId;
        this.secret = secret;
        this.client_id = clientId;
        // Logs the three ids but leaves out the secret.
        LogUtil.d(TAG, "user_id = " + this.user_id + " ,app_id = " + this.app_id + " ,client_id = " + this.client_id);
    }

    public String getUser_id() {
        // Turns a null or empty user id into "", so callers never get null from this getter.
        return TextUtils.isEmpty(user_id) ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
