/*
 * Holds the path suffixes appended to Urls.BASE_PAY_URL for the three pay server requests.
 */
package com.aldazo.evtaria.speakerclient.utils;

/**
 * 配置接口
 */
public class RequestInterface {

    public static final String CREATE_ORDER = "/createOrder";

    public static final String CREATE_XMLYPAY = "/createXMLYPay";

    public static final String CONFIRM_PAY = "/confirmPay";
}
