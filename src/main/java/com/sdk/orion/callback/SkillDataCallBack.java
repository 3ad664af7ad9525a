package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;

/**
 * Like StringCallBack, but reads the body's skill data and converts it to the subclass's type
 * argument.
 */
public abstract class SkillDataCallBack<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        String resultStr = response.get().toString();
        if (TextUtils.isEmpty(resultStr)) {
            return null;
        }
        OvsBean ovsBean = GsonSingleton.get().fromJson(resultStr, OvsBean.class);
        // The code is held as a string. A non-numeric or null value throws from parseInt.
        int code = Integer.parseInt(ovsBean.getCode());
        if (code == 200) {
            if (ovsBean.getSkillData() != null) {
                String json = ovsBean.getSkillData().toString();// 最外层的data

                //如果是一个String的话，直接返回
                // A String type argument returns the raw JSON text. Any other type argument is
                // parsed by Gson. A parse failure is passed on to the caller rather than returning
                // a value of the wrong type.
                if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                    return (T) json;
                }
                //如果实体不为null，解析成任意的数据结构
                if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                    return GsonSingleton.get().fromJson(json, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                }
            }
        } else {
            // 抛出code和错误信息给onFailed()回调，这里自定义错误码
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, "数据解析异常")));
        }
        // Reached for code 200 when no skill data is present.
        return null;
    }

}
