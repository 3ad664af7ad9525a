/*
 * Holds ten marketing activity page URLs, built once in the static initializer when the class is
 * first used, plus two skill tag strings.
 */
package com.aldazo.evtaria.speakerclient.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MarketingUrls {
    /**
     * These fields are public, static and not final, so any code can replace a URL after the
     * initializer has run.
     */
    public static String marketingUrl5435, marketingUrl5436, marketingUrl7121,
            marketingUrl5437, marketingUrl5438, marketingUrl5439, marketingUrl5440, marketingUrl5441, marketingUrl5442, marketingUrl5443;

    static {
        AppMethodBeat.i(126346);
        // Each URL is the base URL followed by a numeric id, a slash and a "ts-" suffix.
        // getBaseUrl is called for every field and returns the same literal each time.
        marketingUrl5435 = getBaseUrl() + "5435/ts-1581595707809";
        marketingUrl5436 = getBaseUrl() + "5436/ts-1581595707807";
        marketingUrl7121 = getBaseUrl() + "7121/ts-1588992639331";
        marketingUrl5437 = getBaseUrl() + "5437/ts-1581595707804";
        marketingUrl5438 = getBaseUrl() + "5438/ts-1581595707802";
        marketingUrl5439 = getBaseUrl() + "5439/ts-1581595707801";
        marketingUrl5440 = getBaseUrl() + "5440/ts-1581595707799";
        marketingUrl5441 = getBaseUrl() + "5441/ts-1581595707797";
        marketingUrl5442 = getBaseUrl() + "5442/ts-1581595707796";
        marketingUrl5443 = getBaseUrl() + "5443/ts-1581595707793";
        AppMethodBeat.o(126346);
    }

    public static String getBaseUrl() {
        return "http://m.ximalaya.com/marketing/activity2/";
    }

    /**
     * Assigned by field initializers that run after the static block above, in textual order.
     */
    public static String skillTag14 = "os.skill.14";
    public static String skillTagErtongmoshi = "os.skill.1327.ertongmoshi";

}
