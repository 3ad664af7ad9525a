/*
 * Shared intent extra keys for parking and order ids, plus a membership page address.
 */
package com.aldazo.evtaria.speakerclient.utils;

public class Constants {
    public static final String VIP_H5 = "http://evtaria.ximalaya.com/evtaria-member/index.html";

    public final static String INTENT_KEY_PARKING_ID = "intent_key_parking_id";

    public final static String INTENT_KEY_ORDER_ID = "intent_key_order_id";
}
