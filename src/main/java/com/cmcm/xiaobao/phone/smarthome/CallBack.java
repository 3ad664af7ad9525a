package com.cmcm.xiaobao.phone.smarthome;

import com.sdk.orion.callback.ContentCallBack;

/**
 * Smart-home cloud callback: the cloud's data is parsed into T (the type argument of the
 * anonymous subclass) and handed over wrapped; a failed request comes as an ApiException.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class CallBack<T> extends ContentCallBack {

    public abstract void onSuccess(CallbackSmartHome<T> response);

    public abstract void onBusinessFailure(BaseResponse baseResponse);

    public abstract void onRequestFailure(ApiException errorException);

    @Override
    public void onSucceed(Object data) {
        if (data == null) {
            onBusinessFailure(new BaseResponse(-1, "empty data"));
        } else {
            onSuccess(new CallbackSmartHome<T>((T) data));
        }
    }

    @Override
    public void onFailed(int code, String message) {
        onRequestFailure(new ApiException(code, message));
    }
}
