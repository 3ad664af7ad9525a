/*
 * Holds the intent extra key strings for an order id and a parking id.
 */
package com.sdk.orion.ui.baselibrary.utils;

public class Constants {
    /**
     * 订单Id
     */
    public static final String INTENT_KEY_ORDER_ID = "intent_key_order_id";

    /**
     * 车位Id
     */
    public static final String INTENT_KEY_PARKING_ID = "intent_key_parking_id";
}
