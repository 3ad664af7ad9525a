/*
 * Intercepts clicks on history items and turns self-pay items into a payment flow. It passes the
 * order content and any coupon from the card's first UI entry to PayPresenter.startPayment. Any
 * other item type is reported as unhandled.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OrderOperateListener extends OrionSpeakerHistoryView.SimpleOnOnOperateListener {

    private boolean handleSelfPay(int type, XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88743);
        // For this type the card must carry at least one UI entry whose custom data is present, or
        // the chain below throws.
        if (type == OrionSpeakerHistoryView.TYPE_XMLY_SELF_PAY){
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean = ((XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean) item.getResponse().getCard().getUi().get(0)).custom;
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.AdditionDataBean additionDataBean = customBean.additionData;
            // Stays null when there is no addition data, and startPayment then sets no discount
            // ids.
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean.CouponInfoBean couponInfoBean = null;
            if (additionDataBean != null) {
                couponInfoBean = additionDataBean.couponInfo;
            }
            PayPresenter.startPayment(item, customBean.getOrderContent(), couponInfoBean);
            AppMethodBeat.o(88743);
            // True tells the caller that the click was consumed.
            return true;
        }
        AppMethodBeat.o(88743);
        return false;
    }

    @Override
    public boolean onClickItem(int type, XYSpeakerHistory.ListBean item) {
        AppMethodBeat.i(88739);
        boolean handled = handleSelfPay(type, item);
        AppMethodBeat.o(88739);
        return handled;
    }
}
