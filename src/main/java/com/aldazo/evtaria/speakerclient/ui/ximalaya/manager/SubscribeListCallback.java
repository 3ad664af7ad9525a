/*
 * Adapts the SDK's IDataCallBack for a subscription list to this package's ResultCallback: a
 * non-null SubscribeListModel goes to onSuccess, and any SDK error becomes onFail with a fixed
 * network-error message, dropping the error code and message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SubscribeListModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

/**
 * @Description: 获取订阅列表的回调
 */

class SubscribeListCallback implements IDataCallBack<SubscribeListModel> {

    final ResultCallback callback;

    SubscribeListCallback(ResultCallback callback){
        this.callback = callback;
    }


    /**
     * A null model calls neither onSuccess nor onFail on the wrapped callback.
     */
    public void onSubscribeListLoaded(@Nullable SubscribeListModel model) {
        if (model != null) {
            callback.onSuccess(model);
        }
    }

    @Override
    public void onError(int code, String message) {
        callback.onFail("网络请求错误");
    }

    @Override
    public void onSuccess(@Nullable SubscribeListModel subscribeListModel) {
        onSubscribeListLoaded(subscribeListModel);
    }
}
