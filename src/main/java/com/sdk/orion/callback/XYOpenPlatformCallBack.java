/*
 * Parses an open-platform login reply and, on success, stores the access token, expiry time and
 * refresh token through Constant before handing the nested data to onResponse. A null parse result
 * fails with 701432. Otherwise failures pass on the reply's own status and error.
 */
package com.sdk.orion.callback;

import com.google.gson.Gson;
import com.sdk.orion.bean.XYOpenPlatform.XMResponseBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;

public abstract class XYOpenPlatformCallBack extends JsonUCenterCallback {

    @Override
    public void onSucceed(String responseString) {
        XMResponseBean xmResponseBean = new Gson().fromJson(responseString, XMResponseBean.class);
        // An empty body, status 500, or a body without nested data, counts as failure. Otherwise tokens are read from the nested data.
        if (xmResponseBean == null) {
            onFailed(701432, "数据解析异常");
        } else if (xmResponseBean.getStatus() == 500 || xmResponseBean.getResponse() == null
                || xmResponseBean.getResponse().getData() == null) {
            onFailed(xmResponseBean.getStatus(), xmResponseBean.getError());
        } else {
            // Tokens are saved before onResponse, so the subclass already sees the new values.
            Constant.saveAccessToken(xmResponseBean.getResponse().getData().getOsAccessToken());
            // The expiry is the current time plus the reply's lifetime; for example,
            // getSystemTimelong 1000000 and getOsExpiresIn 7200 store 1007200.
            Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + xmResponseBean.getResponse().getData().getOsExpiresIn());
            Constant.saveRefreshToken(xmResponseBean.getResponse().getData().getOsRefreshToken());
            onResponse(xmResponseBean.getResponse().getData());
        }
    }

    public abstract void onResponse(XMResponseBean.ResponseBean.DataBean dataBean);
}
