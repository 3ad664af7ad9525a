package com.aldazo.evtaria.xmlogin.manager.request;

/**
 *
 * 获取当前SDK请求的cookie信息
 */
public interface CookieBuilder {
    /**
     *
     * @param currentCookie 当前的相关cookie
     * @param curUrl 当前网络请求地址
     */
    public String handlerCommonCookie(String currentCookie, String curUrl);
}
