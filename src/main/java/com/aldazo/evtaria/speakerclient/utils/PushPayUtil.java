/*
 * Drives a payment for a speaker history entry through a chain of asynchronous calls.
 * getHistoryItem looks up the entry, and if it already carries an order it opens the order detail
 * screen. Otherwise createOrder posts to the pay server, and PushCreatePay passes the created
 * order to createXMLYPay. GetPayOrder then stores the returned pay list and starts the Ximalaya
 * SDK payment, refreshing the SDK token first when needed. XmPayOrderListener maps the SDK result
 * to a code and reports it through confirmPay. The pay list and result code are static fields, so
 * every flow in the process reads and writes the same two values.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.bean.CreateOrderBean;
import com.aldazo.evtaria.speakerclient.utils.bean.XmlyPayListBean;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonCallback;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonFixedCallback;
import com.aldazo.evtaria.speakerclient.widget.Constant;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.order.OrionOrderDetailActivity;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.token.AccessToken;
import com.ximalaya.ting.android.xmpayordersdk.IXmPayOrderListener;
import com.ximalaya.ting.android.xmpayordersdk.PayFinishModel;
import com.ximalaya.ting.android.xmpayordersdk.PayOrderManager;

import okhttp3.Call;
import okhttp3.Response;

public class PushPayUtil {

    /**
     * Second step of the chain: a created order is handed straight to createXMLYPay, with
     * GetPayOrder receiving that response; errors get only the base class handling.
     */
    public static class PushCreatePay extends AbstractJsonCallback<CreateOrderBean> {

        @Override
        public void onSuccess(CreateOrderBean data, Call call, Response response) {
            createXMLYPay(data, new GetPayOrder());
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
        }
    }

    /**
     * Set by GetPayOrder before the SDK payment starts and read later by XmPayOrderListener. It is
     * used both to confirm the result and to retry after a token refresh; while it is null no
     * confirmation is sent.
     */
    static XmlyPayListBean mXmlyPayListBean;
    /**
     * Starts at -1 and is never reset, so it keeps the last outcome written by XmPayOrderListener
     * across payments.
     */
    static int resultCodeNum = -1;

    public static class GetPayOrder extends AbstractJsonCallback<XmlyPayListBean> {

        @Override
        public void onSuccess(XmlyPayListBean xmlyPayListBean, Call call, Response response) {
            //调用喜马拉雅的sdk，获取accessToken
            AccessToken tokenModel = AccessTokenManager.getInstanse().getTokenModel();
            mXmlyPayListBean = xmlyPayListBean;
            // When checkExpire returns true the stored SDK token is used as is. Otherwise a new
            // token is fetched, and RefreshTokenPayCallBack starts the payment once it arrives.
            if (XmlyTokenUtil.checkExpire(tokenModel.getExpire(), tokenModel.getLastGetTime())) {
                goToXmlyPay(xmlyPayListBean, new XmPayOrderListener());
            } else {
                XmlyTokenUtil.getXmlyAccessToken(new RefreshTokenPayCallBack(xmlyPayListBean));
            }
        }
    }

    /**
     * Holds the pay list captured at construction, so the payment that follows a token fetch uses
     * that list even if the static field changes meanwhile.
     */
    private static class RefreshTokenPayCallBack extends AbstractJsonFixedCallback<XmlyTokenUtil.XmlyTokenBean> {
        XmlyPayListBean data;

        public RefreshTokenPayCallBack(XmlyPayListBean data) {
            this.data = data;
        }

        @Override
        public void onSuccess(XmlyTokenUtil.XmlyTokenBean tokenBean, Call call, Response response) {
            //保存accessToken和uid
            AccessTokenManager.getInstanse().setAccessTokenAndUid(tokenBean.getAccessToken(), tokenBean.getExpiresIn(), tokenBean.getXmlyUserId());
            // The token and user id are saved into the SDK's token manager on the line above
            // before the payment starts.
            goToXmlyPay(data, new XmPayOrderListener());
        }


    }

    /**
     * Final step of the chain: the server's reply to confirmPay is ignored on success.
     */
    public static class ResultTellService extends AbstractJsonCallback<String> {

        @Override
        public void onSuccess(String data, Call call, Response response) {
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
        }
    }

    private static class XmPayOrderListener implements IXmPayOrderListener {

        @Override
        public void onFinish(PayFinishModel payFinishModel) {
            ToastUtils.showToast(payFinishModel.getDes());
            // Codes map as 1 to success and 2 to cancel. 206, 1013 and 1014 trigger a token fetch
            // followed by a new payment for the stored pay list, and anything else maps to
            // failure. The SDK description is shown as a toast first in every case.
            if (payFinishModel.getCode() == 1) {
                resultCodeNum = Constant.PAY_SUCCESS;
            } else if (payFinishModel.getCode() == 2) {
                resultCodeNum = Constant.PAY_CANCEL;
            } else if (payFinishModel.getCode() == INT_206 || payFinishModel.getCode() == INT_1013 || payFinishModel.getCode() == INT_1014) {
                // This branch leaves resultCodeNum unchanged, so the confirmation below sends
                // whatever value was stored last, or -1 if no payment has finished yet.
                XmlyTokenUtil.getXmlyAccessToken(new RefreshTokenPayCallBack(mXmlyPayListBean));
            } else {
                resultCodeNum = Constant.PAY_FAIL;
            }
            // Runs for every outcome, including the refresh branch, whenever a pay list has been
            // stored.
            if (mXmlyPayListBean != null) {
                confirmPay(mXmlyPayListBean, resultCodeNum, new ResultTellService());
            }
        }

        public static final int INT_2 = 2;
        public static final int INT_206 = 206;
        public static final int INT_1013 = 1013;
        public static final int INT_1014 = 1014;
    }

    /**
     * Posts the order to the pay server. order_content carries the Gson serialization of
     * orderContent, while the sign is built from orderContent.toString(). client_os_type is always
     * "2", and the parsed response goes to jsonCallback.
     */
    public static void createOrder(JsonElement orderContent, String payAccessToken, String historyId, AbstractJsonCallback<CreateOrderBean> jsonCallback) {

        String params = new Gson().toJson(orderContent);
        PostRequest bean = OkGo.post(Urls.BASE_PAY_URL + RequestInterface.CREATE_ORDER)
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", payAccessToken)
                .params("client_os_type", "2")
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getCreateOrder(orderContent.toString(), payAccessToken)))
                .params("order_content", params)
                .params("timestamp", PublicMethod.getSystemTimeString());
        bean.execute(jsonCallback);
    }

    /**
     * Requests the Ximalaya pay order for a created order. Every field comes from CreateOrderBean,
     * the amount is turned into a string by concatenation, and the result is parsed as
     * XmlyPayListBean.
     */
    public static void createXMLYPay(CreateOrderBean data, AbstractJsonCallback<XmlyPayListBean> jsonCallback) {
        OkGo.post(Urls.BASE_PAY_URL + RequestInterface.CREATE_XMLYPAY)
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", data.getPayAccessToken())
                .params("out_order_no", data.getOrionOrderNo())
                .params("subject", data.getSubject())
                .params("detail", data.getDetail())
                .params("totle_amount", data.getTotleAmount() + "")
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getCreateXMLYPayParams(data)))
                .params("timestamp", PublicMethod.getSystemTimeString())
                .execute(jsonCallback);
    }

    /**
     * Hands the Ximalaya order number to the SDK with the application context. The outcome arrives
     * later through the listener's onFinish, not as a return value.
     */
    public static void goToXmlyPay(XmlyPayListBean data, IXmPayOrderListener iXmPayOrderListener) {
        //调用喜马拉雅pay
        PayOrderManager.clientPlaceOrderByOrderNum(data.getXmlyOrderNo(), SpeakerApp.getAppContext(), iXmPayOrderListener);
    }

    /**
     * Sends resultCode both as the "result" parameter and into the signed string, so the two must
     * match for the request as built here.
     */
    public static void confirmPay(XmlyPayListBean data, int resultCode, AbstractJsonCallback<String> jsonCallback) {
        OkGo.post(Urls.BASE_PAY_URL + RequestInterface.CONFIRM_PAY)
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", data.getPayAccessToken())
                .params("orion_pay_no", data.getOrionPayNo())
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getConfirmPayParams(data, resultCode)))
                .params("result", resultCode)
                .params("timestamp", PublicMethod.getSystemTimeString())
                .execute(jsonCallback);
    }

    /**
     * Entry point of the chain. The history id is resolved to its order data asynchronously, and
     * context is only used to open the detail screen.
     */
    public static void getHistoryItem(Context context, String historyId) {
        OrionClient.getInstance().getHistoryIdToOrder(historyId, new JsonXYCallback<XYSpeakerHistory.ListBean>() {
            @Override
            public void onSucceed(XYSpeakerHistory.ListBean history) {
                // An existing order opens the detail screen, whose callbacks do nothing. Without
                // one, a new order is created from the entry's data.
                if (history.getResponse().order != null) {
                    OrionOrderDetailActivity.start(context, history.getResponse().order, new ResponseCallBackListener<String>() {
                        @Override
                        public void onSuccess(String listener) {

                        }

                        @Override
                        public void onError(String cause, String code) {

                        }
                    });
                } else {
                    // Only the first data entry is used, so the list must hold at least one
                    // element.
                    createOrder(new Gson().toJsonTree(history.getResponse().data.get(0).orderContent), history.getResponse().data.get(0).payAccessToken,
                            history.getHistoryId(), new PushPayUtil.PushCreatePay());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // The toast text means "order creation failed:" followed by the server message.
                ToastUtils.showToast("创建订单失败：" + message);
            }
        });
    }

}
