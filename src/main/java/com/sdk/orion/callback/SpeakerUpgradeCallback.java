/*
 * Generic listener for upgrade replies whose lifecycle and logging hooks are empty. The parse step
 * checks the reply's code and, when it is 200, parses the same body into the subclass's type
 * argument; otherwise it yields null.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.LogData;
import com.zalrovo.rest.OnResponseListener;
import com.zalrovo.rest.Response;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.bean.SpeakerUpgradeBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;

/**
 * @Description: 急速升级升级返回结果统一解析
 */
public abstract class SpeakerUpgradeCallback<T> implements OnResponseListener<T> {

    private static final int SUCCESS_CODE = 200;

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
    public T parseNetworkResponse(Response response) {
        try {
            String resultStr = response.get().toString();
            if (TextUtils.isEmpty(resultStr)) {
                return null;
            }
            // The body is parsed twice: first as SpeakerUpgradeBean only to read code, then in
            // full as T. Example: {"code":200,...} becomes a T, and {"code":500,...} returns null.
            SpeakerUpgradeBean upgradeBean = GsonSingleton.get().fromJson(resultStr, SpeakerUpgradeBean.class);
            if (upgradeBean.getCode() == SUCCESS_CODE) {
                // T is read from the direct subclass's generic superclass, so that subclass must
                // name a concrete type, as in extends SpeakerUpgradeCallback<Foo>. Otherwise the
                // cast throws and the catch returns null.
                return GsonSingleton.get().fromJson(resultStr, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onStartForLog(int what, LogData logData) {

    }

    @Override
    public void onFinishForLog(int what, LogData logData) {

    }

    @Override
    public void onSucceedForLog(T data, LogData logData) {

    }

    @Override
    public void onFailedForLog(int what, String url, LogData logData) {

    }
}
