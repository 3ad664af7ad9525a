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
        // Only the nested response data is passed on. An empty body, or a reply without the nested
        // response, is a failure: the parse error, or the reply's status and error.
        XMResponseBean xmResponseBean = new Gson().fromJson(responseString, XMResponseBean.class);
        if (xmResponseBean == null) {
            onFailed(701432, "数据解析异常");
        } else if (xmResponseBean.getResponse() == null) {
            onFailed(xmResponseBean.getStatus(), xmResponseBean.getError());
        } else {
            onResponse(xmResponseBean.getResponse().getData());
        }
    }

    public abstract void onResponse(XMResponseBean.ResponseBean.DataBean dataBean);
}
