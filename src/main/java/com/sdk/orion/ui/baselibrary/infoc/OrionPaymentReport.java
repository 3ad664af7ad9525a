/*
 * Collects a payment step from three int codes and two value holders and writes them as one
 * fifteen-column row to "xy_m_payment". OrderMessage holds the order and PayContentMessage holds
 * what is bought. The holders only carry fields; reportOrderMessage reads them directly and turns
 * every number into text with String.valueOf.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.infoc.table.TableUtils;
import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * A payment step of an order card: the step's three codes, the order (token, number, amount...) and
 * what is paid for (subject, source, price...), sent as one row.
 */
public class OrionPaymentReport {
    private static final String TABLE = "xy_m_payment";

    /**
     * Package-visible final fields let reportOrderMessage read them without getters; nothing
     * changes them after construction.
     */
    public static class OrderMessage {
        final String payAccessToken;
        final String orderNo;
        final int orderType;
        final String amount;
        final int count;

        public OrderMessage(String payAccessToken, String orderNo, int orderType, String amount, int count) {
            this.payAccessToken = payAccessToken;
            this.orderNo = orderNo;
            this.orderType = orderType;
            this.amount = amount;
            this.count = count;
        }
    }

    /**
     * price and discount are floats, so they are written in float text form: for example, 9.9f
     * becomes "9.9" and 10f becomes "10.0".
     */
    public static class PayContentMessage {
        final String subject;
        final String contentType;
        final String source;
        final String payType;
        final float price;
        final float discount;
        final int coupon;

        public PayContentMessage(String subject, String contentType, String source, String payType, float price,
                                 float discount, int coupon) {
            this.subject = subject;
            this.contentType = contentType;
            this.source = source;
            this.payType = payType;
            this.price = price;
            this.discount = discount;
            this.coupon = coupon;
        }
    }

    /**
     * order and content must both be non-null, because their fields are read directly. step, scene
     * and status are written as decimal text; for example, step 2 becomes "2".
     */
    public static void reportOrderMessage(int step, int scene, int status, OrderMessage order, PayContentMessage content) {
        Map<String, String> params = new HashMap<>(16);
        TableUtils.setValue(params, "step", String.valueOf(step));
        TableUtils.setValue(params, "scene", String.valueOf(scene));
        TableUtils.setValue(params, "status", String.valueOf(status));
        // The token and amount are already strings and go in as given; orderType and count are
        // converted to text below.
        TableUtils.setValue(params, "pay_access_token", order.payAccessToken);
        TableUtils.setValue(params, "order_no", order.orderNo);
        TableUtils.setValue(params, "order_type", String.valueOf(order.orderType));
        TableUtils.setValue(params, "amount", order.amount);
        TableUtils.setValue(params, "count", String.valueOf(order.count));
        TableUtils.setValue(params, "subject", content.subject);
        TableUtils.setValue(params, "content_type", content.contentType);
        TableUtils.setValue(params, "source", content.source);
        TableUtils.setValue(params, "pay_type", content.payType);
        TableUtils.setValue(params, "price", String.valueOf(content.price));
        TableUtils.setValue(params, "discount", String.valueOf(content.discount));
        TableUtils.setValue(params, "coupon", String.valueOf(content.coupon));
        SupportWrapper.report(TABLE, params);
    }
}
