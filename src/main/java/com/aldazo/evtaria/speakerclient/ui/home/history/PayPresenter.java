/*
 * Connects the history presenter to OrderOperateListener and turns an order from a history card
 * into a web checkout. startPayment fills a PayModel from the order content and any discount, asks
 * DataFetcher for the order URL, and opens that URL in a WebViewFragment on the current activity.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import android.app.Activity;
import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.web.WebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.PayModel;
import com.sdk.orion.bean.XYDiscountInfo;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.mvp.SimpleOrionHistoryPresenter;
import com.sdk.orion.lib.history.mvp.SimpleOrionHistoryView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PayPresenter extends SimpleOrionHistoryPresenter {
    /**
     * Holds the item of the last started payment. It is set before the URL is built and stays set
     * even when no activity is available.
     */
    public static XYSpeakerHistory.ListBean currentItem;

    public PayPresenter() {
        super(new SimpleOrionHistoryView(), new OrderOperateListener());
        AppMethodBeat.i(88747);
        AppMethodBeat.o(88747);
    }

    public static void startPayment(XYSpeakerHistory.ListBean listBean, XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.OrderContentBean orderContentBean, XYDiscountInfo xyDiscountInfo) {
        AppMethodBeat.i(88753);
        // Without order content, nothing is recorded or opened.
        if (orderContentBean == null) {
            AppMethodBeat.o(88753);
            return;
        }
        currentItem = listBean;
        PayModel payModel = new PayModel();
        payModel.setPay_content(orderContentBean.payContent);
        // An empty or null discountedPrice becomes 0.0, and "9.9" gives 9.9. A non-numeric string
        // throws NumberFormatException.
        payModel.setPrice(Double.parseDouble(TextUtils.isEmpty(orderContentBean.discountedPrice) ? "0" : orderContentBean.discountedPrice));
        payModel.setPrice_type(orderContentBean.priceType + "");
        payModel.setReturn_url(EvtariaConstants.albumPayUrl);
        // The discount ids are set only when discount info is present.
        if (xyDiscountInfo != null) {
            payModel.setDiscountsActivityId(xyDiscountInfo.getDiscountsActivityId());
            payModel.setDiscountsCouponId(xyDiscountInfo.getDiscountsCouponId());
        }
        String orderUrl = DataFetcher.buildPrepareOrderUrl(payModel);
        Activity currentActivity = SpeakerApp.getSpeakerApp().getCurrentActivity();
        // With no current activity, the checkout page is not shown.
        if (currentActivity != null) {
            WebViewFragment.startWebViewFragmentForResult(currentActivity, "专辑购买", orderUrl, false, 256, true);
        }
        AppMethodBeat.o(88753);
    }
}
