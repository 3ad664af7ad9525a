/*
 * Parses the bind-login response, saves the access and refresh tokens through Constant, and then
 * notifies the subclass through onResponse.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.BindLoginOrRefreshBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.PublicMethod;

public abstract class BindLoginCallBack extends StringCallBack {

    @Override
    public void onSucceed(String result) {
        BindLoginOrRefreshBean bindLoginBean = GsonSingleton.get().fromJson(result, BindLoginOrRefreshBean.class);
        Constant.saveAccessToken(bindLoginBean.getAccess_token());
        Constant.saveRefreshToken(bindLoginBean.getRefresh_token());
        // The stored value is the current time from PublicMethod plus 5000, not a value taken from
        // the response.
        Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + 5000);
        onResponse();
    }

    public abstract void onResponse();
}
