/* Stand-in for the content platform's pay-order SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.xmpayordersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Places the payment of an order. No payment is ever made here: it asks the content service (the
 * system property content.url, e.g. the content stand-in) for the order's state and answers paid (1)
 * only when that service already holds the order as paid; otherwise it answers unpaid (failure).
 */
public class PayOrderManager {
    public static final int CODE_PAID = 1;
    public static final int CODE_UNPAID = 0;

    public static void clientPlaceOrderByOrderNum(final String orderNo, Context context, final IXmPayOrderListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            PayFinishModel result = check(orderNo);
            if (listener != null) main.post(() -> listener.onFinish(result));
        }, "PayOrder").start();
    }

    private static PayFinishModel check(String orderNo) {
        String base = System.getProperty("content.url");
        if (base == null || orderNo == null) return new PayFinishModel(CODE_UNPAID, "未支付");
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(base + "/pay/order/" + URLEncoder.encode(orderNo, "UTF-8")).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            if (c.getResponseCode() != 200) return new PayFinishModel(CODE_UNPAID, "未支付");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            }
            JSONObject data = new JSONObject(out.toString("UTF-8")).optJSONObject("data");
            boolean paid = data != null && data.optBoolean("paid");
            return paid ? new PayFinishModel(CODE_PAID, "支付成功") : new PayFinishModel(CODE_UNPAID, "未支付");
        } catch (Exception e) {
            return new PayFinishModel(CODE_UNPAID, "未支付");
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
