/*
 * Listener whose parse step unwraps the data field of an OvsBean-shaped JSON reply and returns it
 * as text when code is 200, throwing otherwise. Its lifecycle and logging hooks are empty.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;

/**
 * @Description: 返回字符串或者实体类的回调
 */
public abstract class StringCallBack implements OnResponseListener<String> {

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onRequest(RequestBean bean) {

    }

    @Override
    public void onFinish(int i) {

    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {

        String resultStr = response.get().toString();
        if (TextUtils.isEmpty(resultStr)) {
            return null;
        }
        OvsBean ovsBean = GsonSingleton.get().fromJson(resultStr, OvsBean.class);
        // code arrives as a string; a non-numeric or absent code makes Integer.parseInt throw
        // NumberFormatException out of this method.
        int code = Integer.parseInt(ovsBean.getCode());
        if (code == 200) {
            if (ovsBean.getData() != null) {
                String json = ovsBean.getData().toString();// 最外层的data

                // A direct subclass of this non-generic class has no parameterized superclass, so
                // it gets the data text unchanged. Only a deeper subclass takes the type-argument
                // checks.
                if (!(getClass().getGenericSuperclass() instanceof ParameterizedType)
                        || ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                    return json;
                } else {
                    // Otherwise the data text is parsed by Gson using the first type argument of
                    // the subclass's parent.
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                        return GsonSingleton.get().fromJson(json, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                }

            }
        } else {
            // 抛出code和错误信息给onFailed()回调，这里自定义错误码
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, "数据解析异常")));
        }
        // Reached when code is 200 but data is absent, so a success reply without data yields
        // null.
        return null;
    }

    @Override
    public void onStartForLog(int what, LogData logData) {

    }

    /**
     * 当成功请求，会调用
     *
     * @param responseString 返回结果。
     * @param logData        日志数据。
     */
    @Override
    public void onSucceedForLog(String responseString, LogData logData) {

    }

    /**
     * 当结束请求, 会调用
     *
     * @param logData 日志数据
     */
    @Override
    public void onFinishForLog(int what, LogData logData) {

    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {

    }
}
