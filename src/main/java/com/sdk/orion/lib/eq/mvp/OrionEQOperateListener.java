/*
 * Callbacks the content area raises to pay for an order or refresh its data.
 */
package com.sdk.orion.lib.eq.mvp;

import com.sdk.orion.bean.XYSpeakerHistory;

/**
 * @描述 内容界面部分的点击事件回调
 */
public interface OrionEQOperateListener {

    /**
     * 订单支付
     */
    void onOrderPay(XYSpeakerHistory.ListBean.ResponseBean.OrderBean order);

    void onRefreshData();
}
