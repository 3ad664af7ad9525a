/*
 * Named integer constants for HTTP status codes, so callers can compare against names instead of
 * bare numbers.
 */
package com.aldazo.evtaria.speakerclient.m.data.net.bean;

/**
 * 详细http状态代表的含义
 */

public class HttpStatusCode {

    /**
     * 200 means the request succeeded; every other constant here is an error status.
     */
    public static final int SUCCESS = 200;

    /**
     * 401：未登录
     */
    public static final int UNAUTHORIZED = 401;

    /**
     * 403：禁止访问
     */
    public static final int FORBIDDEN = 403;

    /**
     * 404：无该资源
     */
    public static final int NOT_FOUND = 404;

    /**
     * 408：请求超时
     */
    public static final int REQUEST_TIMEOUT = 408;

    /**
     * 500：内部错误
     */
    public static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * 502：网关错误
     */
    public static final int BAD_GATEWAY = 502;

    /**
     * 503：服务不可用
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    /**
     * 504：网关超时
     */
    public static final int GATEWAY_TIMEOUT = 504;
}
