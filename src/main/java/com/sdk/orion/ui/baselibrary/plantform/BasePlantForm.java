/*
 * Contract a platform integration fills in: bind a login with or without login info of type T, and
 * start a payment with pay info of type K.
 */
package com.sdk.orion.ui.baselibrary.plantform;

import android.content.Context;

import com.sdk.orion.ui.baselibrary.plantform.listener.ResponseCallBackListener;

public abstract class BasePlantForm<T, K> {

    public abstract void bindLogin(Context context, ResponseCallBackListener<?> listener);

    public abstract void bindLogin(Context context, T info, ResponseCallBackListener<?> listener);

    public abstract void startPay(Context context, K info, ResponseCallBackListener<?> listener);

}
