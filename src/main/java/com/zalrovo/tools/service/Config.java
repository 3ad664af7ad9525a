/*
 * Process-wide holder for the client id, app id, secret and user id. It is filled by init or the
 * setters and read by the request helpers in this package. getInstance creates the single instance
 * lazily with double-checked locking.
 */
package com.zalrovo.tools.service;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Config {
    public static final String TAG = "SH_CONFIG";

    /**
     * volatile, so a thread that sees a non-null value outside the lock also sees the fully
     * constructed object.
     */
    private static volatile Config sInstance;

    public static Config getInstance() {
        AppMethodBeat.i(52785);
        if (null == sInstance) {
            synchronized (Config.class) {
                if (null == sInstance) {
                    sInstance = new Config();
                }
            }
        }
        Config instance = sInstance;
        AppMethodBeat.o(52785);
        return instance;
    }


    public static final String SOURCE = "1";

    public static final String OS_TYPE = "1";

    private String app_id;
    private String client_id;
    private String secret;
    private String user_id;     //user_id==null存在，就存null进去


    private Config() {
    }

    public String getApp_id() {
        return app_id;
    }
    public String getClient_id() {
        return client_id;
    }
    public String getSecret() {
        return secret;
    }
    public String getUser_id() {
        AppMethodBeat.i(52791);
        // Null and empty both come back as an empty string, so callers always get a non-null user
        // id. The other getters return their fields unchanged, which may be null.
        String userId = TextUtils.isEmpty(user_id) ? "" : user_id;
        AppMethodBeat.o(52791);
        return userId;
    }


    public void init(String user_id, String app_id, String client_id, String secret){
        this.user_id = user_id;
        this.app_id = app_id;
        this.secret = secret;
        this.client_id = client_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
