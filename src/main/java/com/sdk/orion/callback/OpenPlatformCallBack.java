package com.sdk.orion.callback;

import com.google.gson.Gson;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;

/**
 * @Description: 小雅技能开放平台的返回结果处理
 */
@Deprecated
public abstract class OpenPlatformCallBack extends OpenPlatformBaseCallBack {

    @Override
    public void onSucceed(String responseString) {
        // Only the nested response data is passed on. Status and error fields are not checked.
        XMResponseBean xmResponseBean = new Gson().fromJson(responseString, XMResponseBean.class);
        onResponse(xmResponseBean.getResponse().getData());
    }

    public abstract void onResponse(XMResponseBean.ResponseBean.DataBean dataBean);
}
