package com.sdk.orion.ui.baselibrary.web;

import com.google.gson.Gson;
import com.sdk.orion.bean.ContentOrderData;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.callback.XYRequestCallBack;
import com.sdk.orion.utils.Action;
import com.sdk.orion.utils.OrionRequest;
import com.sdk.orion.utils.ParamsUtils.CommonParamsUtil;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.zalrovo.rest.AsyncRequestExecutor;
import com.zalrovo.rest.StringRequest;

/**
 * Places an order for one paid content item (a history card's buy button) with the content's own skill domain,
 * the way the EQ skill generates its orders ("generate_order"). The answer is the content order: code 200 gives
 * the order to pay; another code whose order names a platform means the content platform's account must be
 * linked first (the caller links it and retries); anything else is a failure.
 */
public class OrderUtils {

    public interface PlaceOrderCallback {
        void onSucceed(SpeakerHistory.OrderBean order);

        void onNotLogin(ContentOrderData.DataBeanX data);

        void onFailed(int code, String msg);
    }

    private static final int SOURCE = 2;
    private static final int SUCCESS = 200;

    public static void placeOrder(final String domain, final int subSource, final String albumId, final String trackId,
                                  final int contentId, final PlaceOrderCallback callback) {
        OrionRequest.getXYOSCommonRequest(new XYRequestCallBack() {
            @Override
            public void onResponse(StringRequest request) {
                request.add("intent", CommonParamsUtil.getXYIntent(new Action(domain, "generate_order", SOURCE),
                        new Slots.PlaceOrder(subSource, albumId, trackId, String.valueOf(contentId))));
                AsyncRequestExecutor.INSTANCE.execute(0, request, new JsonXYCallback<ContentOrderData>() {
                    @Override
                    public void onSucceed(ContentOrderData result) {
                        if (result == null) {
                            callback.onFailed(-1, "result == null");
                        } else if (result.getCode() == SUCCESS && result.getData() != null) {
                            Gson gson = new Gson();
                            callback.onSucceed(gson.fromJson(gson.toJson(result.getData()), SpeakerHistory.OrderBean.class));
                        } else if (result.getData() != null && result.getData().getPlatformId() != null) {
                            callback.onNotLogin(result.getData());
                        } else {
                            callback.onFailed(result.getCode(), result.getDesc());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        callback.onFailed(code, msg);
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        });
    }
}
