/*
 * Supplies the URLs the login code uses, from one lazily created shared instance. The passport and
 * mobile URLs are passed through BaseUtil.chooseEnvironmentUrl before they are returned. The
 * activity and marketing page URLs come back as fixed strings.
 */
package com.aldazo.evtaria.xmlogin.config;

import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UrlConfig {
    private final String apiBaseUrl = "https://api.ximalaya.com/";
    private final String mobileBaseUrl = "https://mobile.ximalaya.com/";
    private final String passportBaseUrl = "https://passport.ximalaya.com/";
    private final String searchBaseUrl = "https://search.ximalaya.com/";
    private final String webBaseUrl = "https://www.ximalaya.com/";

    /**
     * This is double-checked locking. The first null test skips the lock once the instance exists,
     * and the second test inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static UrlConfig getInstance() {
        AppMethodBeat.i(31701);
        if (instance == null) {
            synchronized (UrlConfig.class) {
                if (instance == null) {
                    instance = new UrlConfig();
                }
            }
        }
        UrlConfig urlConfig = instance;
        AppMethodBeat.o(31701);
        return urlConfig;
    }

    public String getPassportUrl() {
        AppMethodBeat.i(31705);
        // passport.url points the login at another passport service (the loopback stand-in)
        String chooseEnvironmentUrl = BaseUtil.chooseEnvironmentUrl(System.getProperty("passport.url", "https://passport.ximalaya.com/"));
        AppMethodBeat.o(31705);
        return chooseEnvironmentUrl;
    }

    public String getMobileUrl() {
        AppMethodBeat.i(31703);
        // No property override exists here, unlike the passport URL: the built-in address always
        // goes straight into the environment choice.
        String chooseEnvironmentUrl = BaseUtil.chooseEnvironmentUrl("https://mobile.ximalaya.com/");
        AppMethodBeat.o(31703);
        return chooseEnvironmentUrl;
    }

    /**
     * The field is volatile so that a thread seeing a non-null reference also sees a fully built
     * object, which the unlocked first check in getInstance relies on.
     */
    private static volatile UrlConfig instance;

    /**
     * This and the next method return their string as-is, without the environment choice applied
     * to the passport and mobile URLs.
     */
    public String getActivityPageUrl() {
        return "https://pages.ximalaya.com/mkt/act/5455908ce925bf69";
    }

    public String getMarketingUrl() {
        return "https://m.ximalaya.com/marketing/activity2/4870/ts-1595490851829?use_lottie=false";
    }
}
