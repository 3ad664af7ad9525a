/*
 * Builds the web addresses the app opens. The H5 base address from URLS gets an activity path
 * appended, six fixed activity pages sit under that path, and a customer-service contact page has
 * its own address.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import com.sdk.orion.ui.baselibrary.web.URLS;

public class ActivityUrls {

    public static String getActivityBaseUrl() {
        return getH5BaseUrl() + "/marketing/activity2/";
    }


    public static String getH5BaseUrl() {
        return URLS.getEvtariaH5BaseUrl();
    }


    /**
     * These are computed once, when the class is first initialized, so each one uses the H5 base
     * address returned at that moment.
     */
    public static String activityUrl1 = getActivityBaseUrl() + "93433790023/ts-1603247797847";
    public static String activityUrl2 = getActivityBaseUrl() + "93452080711/ts-1603248464302";
    public static String activityUrl3 = getActivityBaseUrl() + "93444999751/ts-1603247917558";
    public static String activityUrl4 = getActivityBaseUrl() + "93465768519/ts-1603248636974";
    public static String activityUrl5 = getActivityBaseUrl() + "93474077255/ts-1603248954494";
    public static String activityUrl6 = getActivityBaseUrl() + "93590727239/ts-1603269121451";

    /**
     * The _fix_keyboard=1 flag in this address makes WebViewFragment turn on its keyboard resize
     * workaround for the page.
     */
    public static String contactCsUrl = "https://m.ximalaya.com/cs-bridge-web/page/contact-cs?appId=13&_fix_keyboard=1";


}
