/*
 * Unwraps a bind-login response that carries a string code and a data payload. It saves the tokens
 * and the open id, then calls onResponse.
 */
package com.sdk.orion.callback;

import com.sdk.orion.bean.BindLoginOrRefreshBean;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.GsonSingleton;
import com.sdk.orion.utils.PublicMethod;

public abstract class BindMuseLoginCallBack extends StringCallBack {

    @Override
    public void onSucceed(String result) {
        OvsBean ovsBindLoginBean = GsonSingleton.get().fromJson(result, OvsBean.class);
        // parseInt throws NumberFormatException if the code is not numeric, before any branch
        // runs.
        final int code = Integer.parseInt(ovsBindLoginBean.getCode());
        // 表示请求API成功
        if (code == 200) {
            // With code 200 but no data, nothing is stored and onResponse is not called.
            if (ovsBindLoginBean.getData() != null) {
                final String bindResult = ovsBindLoginBean.getData().toString();
                BindLoginOrRefreshBean bindLoginBean = GsonSingleton.get().fromJson(bindResult, BindLoginOrRefreshBean.class);
                Constant.saveAccessToken(bindLoginBean.getAccess_token());
                Constant.saveRefreshToken(bindLoginBean.getRefresh_token());
                Constant.saveExpiresIn(PublicMethod.getSystemTimelong() + 5000);
                Constant.saveMuseOpenId(bindLoginBean.getOpen_id());
                onResponse();
            }
        } else {
            // Any other code becomes an exception whose message is ErrorBean JSON holding the code
            // and a fixed text.
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, "数据解析异常")));
        }
    }

    public abstract void onResponse();
}
