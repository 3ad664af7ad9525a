/*
 * Second step of mobile registration, run on behalf of a MobileRegisterCallBack. It stores the
 * user id and open id from the response, then reports completion through that callback's
 * onResponse. Failures and every log hook are forwarded to the same callback, so it receives them
 * as if it had made this request itself.
 */
package com.sdk.orion.callback;

import com.zalrovo.rest.LogData;
import com.sdk.orion.bean.UserIDBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GetUserIDCallback extends StringCallBack {

    /**
     * Set once in the constructor. The log hooks check it for null, while onFailed and onSucceed
     * call it directly.
     */
    private MobileRegisterCallBack mobileRegisterCallBack;

    public GetUserIDCallback(MobileRegisterCallBack mobileRegisterCallBack) {
        this.mobileRegisterCallBack = mobileRegisterCallBack;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        AppMethodBeat.i(75999);
        mobileRegisterCallBack.onFailed(errorCode, errorMessage);
        AppMethodBeat.o(75999);
    }
    @Override
    public void onSucceed(String result) {
        AppMethodBeat.i(75996);
        // getData() is dereferenced without a check, so the response must contain a data object.
        UserIDBean responseBean = GsonSingleton.get().fromJson(result, UserIDBean.class);
        Constant.saveUserID(responseBean.getData().getUser_id());
        Constant.saveOpenID(responseBean.getData().getOpen_id());
        // Called only after both ids are saved, so the listener can read them from Constant.
        mobileRegisterCallBack.onResponse();
        AppMethodBeat.o(75996);
    }

    @Override
    public void onStartForLog(int what, LogData logData) {
        AppMethodBeat.i(75995);
        if (mobileRegisterCallBack != null) {
            mobileRegisterCallBack.onStartForLog(what, logData);
        }
        AppMethodBeat.o(75995);
    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {
        AppMethodBeat.i(76001);
        if (mobileRegisterCallBack != null) {
            mobileRegisterCallBack.onFailedForLog(what, url, logData);
        }
        AppMethodBeat.o(76001);
    }

    @Override
    public void onSucceedForLog(String result, LogData logData) {
        AppMethodBeat.i(75998);
        if (mobileRegisterCallBack != null) {
            mobileRegisterCallBack.onSucceedForLog(result, logData);
        }
        AppMethodBeat.o(75998);
    }

    @Override
    public void onFinishForLog(int what, LogData logData) {
        AppMethodBeat.i(76002);
        if (mobileRegisterCallBack != null) {
            mobileRegisterCallBack.onFinishForLog(what, logData);
        }
        AppMethodBeat.o(76002);
    }
}
