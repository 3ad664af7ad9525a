/*
 * Parses a successful response into an AuthorizeBean and stores its code through Constant. Only
 * then does it call onResponse, so the subclass can read the stored code.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.AuthorizeBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;

public abstract class AuthorizeCallBack extends StringCallBack {

    @Override
    public void onSucceed(String result) {
        AuthorizeBean authorizeBean = GsonSingleton.get().fromJson(result, AuthorizeBean.class);
        Constant.saveAuthorizeCode(authorizeBean.getCode());
        onResponse();
    }

    /**
     * 取Code请求成功
     */
    public abstract void onResponse();
}
