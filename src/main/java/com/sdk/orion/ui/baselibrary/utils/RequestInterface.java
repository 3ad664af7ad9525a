/*
 * Holds three relative request paths, each starting with a slash, for creating an order,
 * confirming payment and creating a second kind of payment.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class RequestInterface {

    /**
     * 创建订单
     */
    public static final String CREATE_ORDER = "/createOrder";
    /**
     * 确认支付
     */
    public static final String CONFIRM_PAY = "/confirmPay";
    /**
     * 创建喜玛拉雅支付
     */
    public static final String CREATE_XMLYPAY = "/createXMLYPay";
}
