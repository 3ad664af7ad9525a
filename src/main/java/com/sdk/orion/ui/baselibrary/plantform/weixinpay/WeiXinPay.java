package com.sdk.orion.ui.baselibrary.plantform.weixinpay;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.base.QQMusicPayBean;
import com.sdk.orion.ui.baselibrary.plantform.BasePlantForm;
import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;

/**
 * The WeChat-pay platform: a pay URL (QQMusicPayBean.payUrl) opens in WeiXinPayPlatformBrowser,
 * which hands the WeChat/QQ pay links to their apps and reports to the listener. It has no login.
 */
public class WeiXinPay extends BasePlantForm<Object, QQMusicPayBean> {

    @Override
    public void bindLogin(Context context, ResponseCallBackListener<?> listener) {
    }

    @Override
    public void bindLogin(Context context, Object info, ResponseCallBackListener<?> listener) {
    }

    @Override
    public void startPay(Context context, QQMusicPayBean info, ResponseCallBackListener<?> listener) {
        WeiXinPayPlatformBrowser.startPayBrowser(context, "", info, listener);
    }
}
