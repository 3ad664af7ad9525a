package com.aldazo.evtaria.xmlogin.constants;

import com.aldazo.evtaria.xmlogin.config.UrlConfig;

/** App keys and the passport addresses used outside the login SDK. */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();
    /** Production servers (DebugHelper switches it). */
    public static boolean isDefaultEnvironment = true;
    // placeholders: the real app key/secret are not part of this build
    private static final String CLIENT_ID = "client_id_placeholder";
    private static final String APP_SECRET = "app_secret_placeholder";

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public String getClientId() {
        return CLIENT_ID;
    }

    public String getAppSecret() {
        return APP_SECRET;
    }

    public static String getTokenExchangeUrl() {
        return UrlConfig.getInstance().getPassportUrl() + "mobile/token/exchange";
    }

    public String getResetPasswordUrl() {
        return UrlConfig.getInstance().getPassportUrl() + "mobile/password/modify";
    }

    public String getTimestampUrl() {
        return UrlConfig.getInstance().getPassportUrl() + "mobile/logout/timestamp";
    }
}
