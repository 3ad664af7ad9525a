/*
 * Parses the bind response into a BindWeiXinBean and passes it straight to the subclass. Unlike
 * the other bind callbacks, it stores nothing in Constant.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.BindWeiXinBean;
import com.sdk.orion.utils.GsonSingleton;

public abstract class BindWeiXinCallBack extends StringCallBack {

    @Override
    public void onSucceed(String result) {
        BindWeiXinBean bindWeiXinBean = GsonSingleton.get().fromJson(result, BindWeiXinBean.class);
        onResponse(bindWeiXinBean);
    }

    public abstract void onResponse(BindWeiXinBean bindWeiXinBean);
}
