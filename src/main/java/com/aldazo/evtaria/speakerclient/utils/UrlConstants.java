/*
 * Builds HTTP endpoint strings from a fixed scheme, host and API version. Some constants are full
 * URLs, while others are paths that getRequestUrl prefixes.
 */
package com.aldazo.evtaria.speakerclient.utils;

public class UrlConstants {

    /**
     * The qualified reference to API_VERSION is a compile-time constant, so this works even though
     * API_VERSION is declared below, giving a path ending in /api/v1.4.
     */
    public final static String DOMAIN_NAME = "203.0.113.10:8083/api/" + UrlConstants.API_VERSION;
    public final static String API_VERSION = "v1.4";

    public final static String SCHEME = "http://";

    public final static String URL_USER = "/user";
    public static final String URL_REGIST_GET_VERIFY_CODE = "/user/getSMSAuthCode";
    public static final String URL_POST_CAR_PORT_REQUEST = SCHEME +
            DOMAIN_NAME + "/parking/begrent/add";

    // 提交停车位-共享
    public static final String URL_POST_CAR_PORT = SCHEME + DOMAIN_NAME
            + "/parking";

    // 获取停车位
    public static final String URL_GET_CAR_PORT = SCHEME + DOMAIN_NAME
            + "/parking/longitude/%s/latitude/%s/radius/%s";

    // 询问出租人
    public final static String URL_BEG_RENT = "/parking/begrent/";

    /**
     * Example: passing URL_USER returns SCHEME + DOMAIN_NAME + "/user", ending in /api/v1.4/user.
     * Passing a full URL constant would repeat the prefix.
     */
    public static String getRequestUrl(String url) {
        String reqUrl = SCHEME + DOMAIN_NAME + url;
        return reqUrl;
    }
}
