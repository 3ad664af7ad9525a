/*
 * Resolves the speaker cloud and pay base URLs when the class is first loaded. The cloud URL comes
 * from a system property when one is set, otherwise from the debug flag. The pay URL follows the
 * SDK environment value.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.aldazo.evtaria.speakerclient.debug.DebugHelper;
import com.sdk.orion.utils.Constant;

public class Urls {

    /**
     * Both base URLs are computed once at class initialization, so later changes to the property
     * or environment do not affect these fields.
     */
    public static final String BASE_URL = getBaseUrl();
    public static final String BASE_PAY_URL = getBasePayUrl();
    /**
     * This must stay declared after BASE_URL. If it came earlier, it would see null and become
     * "null/intent/invoke".
     */
    public static final String BASE_URL_INVOKE = BASE_URL + "/intent/invoke";

    public static String getBaseUrl() {
        // The speaker cloud's host may be replaced (e.g. a stand-in on this machine), as for OrionClient's Urls.
        String cloud = System.getProperty("speaker.cloud.url");
        // Both a null and an empty property fall through to the debug or release URL.
        if (cloud != null && !cloud.isEmpty()) return cloud;
        String url;
        if (DebugHelper.DEBUG) {
            //测试环境
            url = "http://api-test.speaker.example";
        } else {
            url = "https://api.speaker.example";
        }
        return url;
    }

    public static String getBasePayUrl() {
        String url;
        // Environment 0 selects the test host and 1 selects port 443. Any other value, including
        // unknown ones, falls to port 8443.
        switch (Constant.getEnvironment()) {
            case 0://测试环境
                url = "http://paytest.speaker.example:8099";
                break;
            case 1:
                url = "https://pay.speaker.example:443";
                break;
            default:
                url = "https://pay.speaker.example:8443";
        }
        return url;
    }

}
