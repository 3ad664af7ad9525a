/*
 * On success, parses the refreshed token pair and stores the access token, refresh token and an
 * expiry time through Constant, then calls onResponse. Failures go nowhere, since onFailed is
 * empty.
 */
package com.sdk.orion.callback;

import android.util.Log;

import com.sdk.orion.bean.BindLoginOrRefreshBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.PublicMethod;

public abstract class RefreshTokenCallback extends JsonUCenterCallback {

    @Override
    public void onSucceed(String responseString) {
        Log.d("RefreshTokenCallback", " response received");
        BindLoginOrRefreshBean bean = GsonSingleton.get().fromJson(responseString, BindLoginOrRefreshBean.class);
        Constant.saveAccessToken(bean.getAccess_token());
        Constant.saveRefreshToken(bean.getRefresh_token());
        // The expiry is the current getSystemTimelong value plus 5000; any lifetime in the reply
        // is not used.
        Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + 5 * 1000);
        onResponse();
    }

    @Override
    public void onFailed(int code, String message) {

    }

    public abstract void onResponse();
}
