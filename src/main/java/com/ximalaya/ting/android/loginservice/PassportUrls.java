/*
 * Builds the endpoint URLs for login, SMS, password and third-party auth requests. Each getter
 * appends a fixed path to getBaseUrl, which is recomputed on every call: a "passport.url" system
 * property is used as is, otherwise BASE_URL is rewritten for LoginConfig.environment by
 * withEnvSubdomain. Because nothing is cached, an environment change applies to the very next URL
 * built. Callers share one lazily created instance through getInstance.
 */
package com.ximalaya.ting.android.loginservice;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PassportUrls {
    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * instance to another thread.
     */
    private static volatile PassportUrls instance;

    /**
     * Ends with "/", which the getters rely on since they append paths without a separator.
     */
    private static String BASE_URL = "https://passport.vendor.example/";

    /**
     * Inserts the environment prefix before the second-to-last host label; environment 1 and empty
     * input return the URL unchanged.
     */
    public static String withEnvSubdomain(String url) {
        AppMethodBeat.i(5249);
        if (LoginConfig.environment == 1) {
            AppMethodBeat.o(5249);
            return url;
        }

        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(5249);
            return url;
        }
        // A URL without a parsable host leaves getHost null, so split throws, the exception is
        // caught, splits stays null and the URL is returned unchanged.
        String fullHost = null;
        String[] splits = null;
        try {
            Uri feedbackUri = Uri.parse(url);
            fullHost = feedbackUri.getHost();
            splits = fullHost.split("\\.");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (splits != null) {
            // Two labels: the prefix goes before the whole host, so with environment 2 "a.com"
            // becomes "test.a.com".
            if (splits.length == 2) {
                String finalUrl = url.replaceFirst(fullHost, getEnvPrefix() + "." + fullHost);
                AppMethodBeat.o(5249);
                return finalUrl;
            } else if (splits.length >= 3) {
                // Three or more labels: with environment 3 and host "x.a.com", subDomain is "a"
                // and the host becomes "x.uat.a.com"; String.replace changes every occurrence of
                // that label, not only the second-to-last one.
                String subDomain = splits[splits.length - 2];
                String finalHost = fullHost.replace(subDomain, getEnvPrefix() + "." + subDomain);
                String finalUrl = url.replaceFirst(fullHost, finalHost);
                AppMethodBeat.o(5249);
                return finalUrl;
            }
        }

        AppMethodBeat.o(5249);
        return url;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from both creating one.
     */
    public static PassportUrls getInstance() {
        AppMethodBeat.i(5242);
        if (instance == null) {
            synchronized (PassportUrls.class) {
                if (instance == null) {
                    instance = new PassportUrls();
                }
            }
        }
        PassportUrls passportUrls = instance;
        AppMethodBeat.o(5242);
        return passportUrls;
    }

    /**
     * Values other than 2 and 3 yield an empty prefix.
     */
    private static String getEnvPrefix() {
        if (1 == LoginConfig.environment) {
            return "";
        } else if (2 == LoginConfig.environment) {
            return "test";
        } else if (3 == LoginConfig.environment) {
            return "uat";
        }
        return "";
    }

    /**
     * The third-party id is embedded in the path, so each party has its own endpoint.
     */
    public String getAccessByCodeUrl(int thirdPartyId) {
        AppMethodBeat.i(5254);
        String url = getBaseUrl() + "thirdparty-mobile/v1/auth/" + thirdPartyId + "/accessByCode";
        AppMethodBeat.o(5254);
        return url;
    }

    /**
     * Appends the current time in milliseconds, so consecutive calls usually give different URLs.
     */
    public String getNonceUrl() {
        AppMethodBeat.i(5267);
        String url = getBaseUrl() + "mobile/nonce/" + System.currentTimeMillis();
        AppMethodBeat.o(5267);
        return url;
    }

    public String getBaseUrl() {
        AppMethodBeat.i(5245);
        // The setting passport.url points the login service elsewhere (a test server).
        String override = System.getProperty("passport.url");
        // The override is returned without environment rewriting, so it must already carry the
        // right host and a trailing "/".
        String baseUrl = override != null ? override : withEnvSubdomain(BASE_URL);
        AppMethodBeat.o(5245);
        return baseUrl;
    }

    public String getPasswordLoginUrl() {
        AppMethodBeat.i(5264);
        String url = getBaseUrl() + "mobile/login/pwd/v3";
        AppMethodBeat.o(5264);
        return url;
    }

    public String getMobileValidateUrl() {
        AppMethodBeat.i(5296);
        String url = getBaseUrl() + "mobile/login/mobile/validate/v1";
        AppMethodBeat.o(5296);
        return url;
    }

    public String getQuickLoginUrl() {
        AppMethodBeat.i(5270);
        String url = getBaseUrl() + "mobile/login/quick/v2";
        AppMethodBeat.o(5270);
        return url;
    }

    public String getSmsSendUrl() {
        AppMethodBeat.i(5285);
        String url = getBaseUrl() + "mobile/sms/v3/send";
        AppMethodBeat.o(5285);
        return url;
    }

    public String getPasswordSetUrl() {
        AppMethodBeat.i(5299);
        String url = getBaseUrl() + "mobile/password/set";
        AppMethodBeat.o(5299);
        return url;
    }

    public String getThirdPartyLoginUrl() {
        AppMethodBeat.i(5257);
        String url = getBaseUrl() + "mobile/login/thirdparty/v1";
        AppMethodBeat.o(5257);
        return url;
    }

    public String getPasswordModifyUrl() {
        AppMethodBeat.i(5304);
        String url = getBaseUrl() + "mobile/password/modify";
        AppMethodBeat.o(5304);
        return url;
    }

    public String getSmsVerifyUrl() {
        AppMethodBeat.i(5288);
        String url = getBaseUrl() + "mobile/sms/v2/verify";
        AppMethodBeat.o(5288);
        return url;
    }

    public String getLoginCheckUrl() {
        AppMethodBeat.i(5309);
        String url = getBaseUrl() + "mobile/login/check";
        AppMethodBeat.o(5309);
        return url;
    }

    public String getAccessByTokenUrl(int thirdPartyId) {
        AppMethodBeat.i(5260);
        String url = getBaseUrl() + "thirdparty-mobile/v1/auth/" + thirdPartyId + "/accessByToken";
        AppMethodBeat.o(5260);
        return url;
    }

    public String getMobileBindUrl() {
        AppMethodBeat.i(5292);
        String url = getBaseUrl() + "mobile/login/mobile/bind/v2";
        AppMethodBeat.o(5292);
        return url;
    }
}
