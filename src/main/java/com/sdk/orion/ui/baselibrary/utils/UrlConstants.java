/*
 * Builds HTTP endpoint URLs for a parking API by joining the scheme, the host with a versioned API
 * path, and a resource path.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class UrlConstants {
    // 接口协议
    public static final String SCHEME = "http://";

    public static final String API_VERSION = "v1.4";

    // 接口域名
    public static final String DOMAIN_NAME = "203.0.113.1:8083/api/" + API_VERSION;

    public static final String URL_POST_CAR_PORT_REQUEST = SCHEME + DOMAIN_NAME + "/parking/begrent/add";

    public static final String URL_POST_CAR_PORT = SCHEME + DOMAIN_NAME + "/parking";

    /**
     * Relative paths meant to be passed to getRequestUrl.
     */
    public static final String URL_BEG_RENT = "/parking/begrent/";

    public static final String URL_USER = "/user";

    public static final String URL_REGIST_GET_VERIFY_CODE = "/user/getSMSAuthCode";

    /**
     * The three %s placeholders take longitude, latitude and radius in that order, filled with
     * String.format.
     */
    public static final String URL_GET_CAR_PORT = SCHEME + DOMAIN_NAME + "/parking/longitude/%s/latitude/%s/radius/%s";

    /**
     * 获取接口url
     * 
     * @param urlType
     *            URL类型
     * @return URL地址
     */
    public static String getRequestUrl(String urlType) {
        // Concatenates without checking separators, so urlType must begin with a slash, as in
        // getRequestUrl(URL_USER) giving SCHEME + DOMAIN_NAME + "/user".
        return SCHEME + DOMAIN_NAME + urlType;
    }
}
