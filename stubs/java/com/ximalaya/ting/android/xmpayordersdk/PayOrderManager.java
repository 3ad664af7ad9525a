/* Stand-in for the content platform's pay-order SDK (not served by Maven Central): there is no payment service here,
 * so every order comes back unpaid (code 2); only a test in this package may set it paid. */
package com.ximalaya.ting.android.xmpayordersdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayOrderManager {
    static boolean paid;

    public static void clientPlaceOrderByOrderNum(String orderNo, Context context, final IXmPayOrderListener listener) {
        if (listener == null) return;
        final PayFinishModel result = paid ? new PayFinishModel(1, "paid") : new PayFinishModel(2, "not paid");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFinish(result);
            }
        });
    }
}
