/*
 * Resolves a speaker history id into an order and opens the order detail flow for it. The server
 * lookup goes through the shared OrionClient, and a successful result is passed to
 * OrionOrderDetailActivity.pushStart with the caller's listener. A failed lookup only shows the
 * server message.
 */
package com.sdk.orion.lib.order.push;

import android.content.Context;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.sdk.orion.utils.ToastUtil;

public class PushStartPay {

    /**
     * 微信支付
     */
    public static void weiXinPay(Context context, ResponseCallBackListener<String> listener) {

    }

    public static final String PAY_SUCCESS_CALLBACK = "901";
    public static final String PAY_END_CALLBACK = "902";

    /**
     * 开启服务页
     */
    public static void pushStartPay(final Context context, String historyId, final ResponseCallBackListener listener) {
        // The history id is sent to the server asynchronously, so this method returns before the
        // order detail opens.
        OrionClient.getInstance().getHistoryIdToOrder(historyId, new JsonXYCallback<XYSpeakerHistory.ListBean>() {
            @Override
            public void onSucceed(XYSpeakerHistory.ListBean data) {
                // Only the order inside the returned entry's response goes on, together with the
                // listener the caller passed in.
                OrionOrderDetailActivity.pushStart(context, data.response.order, listener);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // On failure the listener is never called, so callers get no result callback.
                ToastUtil.showToast(errMsg);
            }
        });
    }

}
