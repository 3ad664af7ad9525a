/*
 * Runs a paid order through a chain of asynchronous steps. First a POST to /createOrder, then a
 * POST to /createXMLYPay. Next comes a check of the stored SDK access token, refreshed if expired.
 * Then the SDK's order screen is launched, and finally a POST to /confirmPay reports the outcome.
 * Each step starts the next from its success callback. resultCode, historyId and mListener are
 * instance fields shared by all steps, so a second pay on the same instance overwrites them.
 * Failures in the first two requests, and the end of confirmation, reach the caller through
 * onPayFinish.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.PublicMethod;
import com.aldazo.evtaria.speakerclient.utils.Urls;
import com.aldazo.evtaria.speakerclient.utils.XmlyPayUtils;
import com.aldazo.evtaria.speakerclient.utils.XmlyTokenUtil;
import com.aldazo.evtaria.speakerclient.utils.bean.CreateOrderBean;
import com.aldazo.evtaria.speakerclient.utils.bean.XmlyPayListBean;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonCallback;
import com.aldazo.evtaria.speakerclient.utils.callback.AbstractJsonFixedCallback;
import com.aldazo.evtaria.speakerclient.utils.callback.Convert;
import com.sdk.orion.bean.SpeakerHistory;
import com.aldazo.evtaria.speakerclient.infoc.PayReporter;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.token.AccessToken;
import com.ximalaya.ting.android.xmpayordersdk.IXmPayOrderListener;
import com.ximalaya.ting.android.xmpayordersdk.PayFinishModel;
import com.ximalaya.ting.android.xmpayordersdk.PayOrderManager;

import okhttp3.Call;
import okhttp3.Response;

public class XmlyPayManager {
    /**
     * PAY_* values are what confirmPay signs and sends as "result".
     */
    public static final int PAY_SUCCESS = 1;
    public static final int PAY_FAIL = 2;
    public static final int PAY_CANCEL = 3;
    /**
     * CODE_* constants are compared against PayFinishModel.getCode() from the SDK.
     */
    private static final int CODE_SUCCESS_1 = 1;

    private static final int CODE_CANCEL_1 = 2;

    /**
     * These three codes trigger a token refresh and a fresh attempt instead of setting a result.
     */
    private static final int CODE_CANCLE_OTHER_1 = 206;
    private static final int CODE_CANCLE_OTHER_2 = 1013;
    private static final int CODE_CANCLE_OTHER_3 = 1014;


    /**
     * Written in onFinish and read by confirmPay, which must run after it is set.
     */
    private int resultCode;
    private String historyId;

    public interface XmlyPayListener {
        void onPaySuccess(String historyId);

        /**
         * Called once the chain ends, after a failed order request or after confirmPay returns
         * either way.
         */
        void onPayFinish(String historyId);
    }

    private XmlyPayListener mListener;

    /**
     * The listener must be stored before the first request, since every later callback reads
     * mListener.
     */
    public void pay(SpeakerHistory.OrderContent orderContent, String payAccessToken, String historyId, XmlyPayListener listener) {
        mListener = listener;
        createOrder(orderContent, payAccessToken, historyId);
    }

    public void createOrder(SpeakerHistory.OrderContent orderContent, String payAccessToken, String historyId) {
        this.historyId = historyId;
        // The order content is serialized with Convert for the order_content field and separately
        // with Gson as input to the signature.
        String params = Convert.toJson(orderContent);
        OkGo.<CreateOrderBean>post(Urls.BASE_PAY_URL + "/createOrder")
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", payAccessToken)
                .params("client_os_type", "2")
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getCreateOrder(new Gson().toJson(orderContent), payAccessToken)))
                .params("order_content", params)
                .params("timestamp", PublicMethod.getSystemTimeString())
                .execute(new CreatePay());
    }

    /**
     * Success moves on to createXMLYPay. Error ends the chain with onPayFinish and no success
     * call.
     */
    public class CreatePay extends AbstractJsonCallback<CreateOrderBean> {
        @Override
        public void onSuccess(CreateOrderBean createOrderBean, Call call, Response response) {
            createXMLYPay(createOrderBean);
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            if (mListener != null) {
                mListener.onPayFinish(historyId);
            }
        }
    }

    public void createXMLYPay(CreateOrderBean data) {
        // Every field comes from the createOrder response. totle_amount is turned into a string by
        // concatenation.
        OkGo.<XmlyPayListBean>post(Urls.BASE_PAY_URL + "/createXMLYPay")
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", data.getPayAccessToken())
                .params("out_order_no", data.getOrionOrderNo())
                .params("subject", data.getSubject())
                .params("detail", data.getDetail())
                .params("totle_amount", data.getTotleAmount() + "")
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getCreateXMLYPayParams(data)))
                .params("timestamp", PublicMethod.getSystemTimeString())
                .execute(new GetPayOrder());
    }

    /**
     * Before launching the SDK, checks the locally stored SDK token with checkExpire. A true
     * result is treated as usable, otherwise the token is refreshed first.
     */
    public class GetPayOrder extends AbstractJsonCallback<XmlyPayListBean> {
        @Override
        public void onSuccess(XmlyPayListBean data, Call call, Response response) {
            AccessToken accessToken = AccessTokenManager.getInstanse().getTokenModel();
            boolean isValid = XmlyTokenUtil.checkExpire(accessToken.getExpire(), accessToken.getLastGetTime());
            if (isValid) {
                goToXmlyPay(data);
            } else {
                XmlyTokenUtil.getXmlyAccessToken(new RefreshTokenPayCallBack(data));
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            if (mListener != null) {
                mListener.onPayFinish(historyId);
            }
        }
    }

    /**
     * Saves the refreshed token into AccessTokenManager before calling goToXmlyPay, so the SDK
     * sees it. Only success is handled here, and on failure nothing in this class calls the
     * listener.
     */
    private class RefreshTokenPayCallBack extends AbstractJsonFixedCallback<XmlyTokenUtil.XmlyTokenBean> {
        XmlyPayListBean data;

        public RefreshTokenPayCallBack(XmlyPayListBean data) {
            this.data = data;
        }

        @Override
        public void onSuccess(XmlyTokenUtil.XmlyTokenBean response, Call call, Response response1) {
            AccessTokenManager.getInstanse().setAccessTokenAndUid(
                    response.getAccessToken(), response.getExpiresIn(),
                    response.getXmlyUserId());
            goToXmlyPay(data);
        }
    }

    public void goToXmlyPay(XmlyPayListBean data) {
        // Reports stage "0" before placing the order and "1" after success. Both reports are
        // wrapped so a reporting exception cannot stop the payment.
        try {
            PayReporter.reportDetail("0", data.getXmlyOrderNo(), data.getOrionPayNo(),
                    data.getPayAccessToken(), "1", String.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        PayOrderManager.clientPlaceOrderByOrderNum(data.getXmlyOrderNo(), SpeakerApp.getAppContext(), new IXmPayOrderListener() {
            @Override
            public void onFinish(final PayFinishModel payFinishModel) {
                ToastUtils.showToast(payFinishModel.getDes());
                // For example, code 2 becomes PAY_CANCEL, 1013 triggers a refresh, and an unlisted
                // code such as 500 becomes PAY_FAIL.
                if (payFinishModel.getCode() == CODE_SUCCESS_1) {
                    resultCode = PAY_SUCCESS;
                } else if (payFinishModel.getCode() == CODE_CANCEL_1) {
                    resultCode = PAY_CANCEL;
                } else if (payFinishModel.getCode() == CODE_CANCLE_OTHER_1 || payFinishModel.getCode() == CODE_CANCLE_OTHER_2
                        || payFinishModel.getCode() == CODE_CANCLE_OTHER_3) {
                    // The refresh callback calls goToXmlyPay again, which opens the SDK order
                    // screen a second time with the same data.
                    XmlyTokenUtil.getXmlyAccessToken(new RefreshTokenPayCallBack(data));

                } else {
                    resultCode = PAY_FAIL;
                }
                // Runs for every code, before the success callback below.
                confirmPay(data);
                // The listener's success path accepts code 200 as well as 1.
                if (payFinishModel.getCode() == CODE_SUCCESS_1 || payFinishModel.getCode() == 200) {
                    if (mListener != null) {
                        mListener.onPaySuccess(historyId);
                    }
                    try {
                        PayReporter.reportDetail("1", data.getXmlyOrderNo(), data.getOrionPayNo(),
                                data.getPayAccessToken(), "1", String.valueOf(System.currentTimeMillis()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * resultCode is both signed and sent, so it must hold this attempt's outcome when this runs.
     */
    public void confirmPay(XmlyPayListBean data) {
        OkGo.<String>post(Urls.BASE_PAY_URL + "/confirmPay")
                .params("client_id", AccountManager.getClientPayId())
                .params("union_access_token", AccountManager.getAccessToken())
                .params("pay_access_token", data.getPayAccessToken())
                .params("orion_pay_no", data.getOrionPayNo())
                .params("sign", XmlyPayUtils.createSign(XmlyPayUtils.getConfirmPayParams(data, resultCode)))
                .params("result", resultCode)
                .params("timestamp", PublicMethod.getSystemTimeString())
                .execute(new ResultTellService());
    }

    /**
     * Both outcomes end with onPayFinish, so the caller is released whether or not the server
     * accepted the confirmation.
     */
    public class ResultTellService extends AbstractJsonCallback<String> {
        @Override
        public void onSuccess(String result, Call call, Response response) {
            if (mListener != null) {
                mListener.onPayFinish(historyId);
            }
        }

        @Override
        public void onError(Call call, Response response, Exception e) {
            super.onError(call, response, e);
            if (mListener != null) {
                mListener.onPayFinish(historyId);
            }
        }
    }
}
