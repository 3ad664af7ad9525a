/*
 * Adapts a Retrofit reply carrying a ResponseBean into calls on one LoadDataCallback. Success
 * needs HTTP 200 and a body code of 200, after which the data element is parsed with Gson into the
 * type the callback reports. Other replies go to onError, either with the server's code and
 * message or with one of the fixed texts. Transport failures, and HTTP errors routed through the
 * catch block, make RetrofitMgr refresh when OrionSwitchUtil judges that the exception calls for
 * it.
 */
package com.cmcm.xiaobao.phone.smarthome.http2.source;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.NetUtil;
import com.cmcm.xiaobao.phone.smarthome.http2.ResponseBean;
import com.cmcm.xiaobao.phone.smarthome.http2.RetrofitMgr;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zalrovo.tools.NetUtils;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSwitchUtil;

import java.lang.reflect.Type;
import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CmEnqueueCallback<T> implements Callback<ResponseBean> {

    private static final String MSG_DATA_ERROR = "数据解析异常";
    private static final String MSG_NET_ERROR = "网络异常，请检查网络再试一次";
    private static final String MSG_MORE_TIME = "连接失败，请检查网络重新登陆";

    private LoadDataCallback<T> mCallback;

    CmEnqueueCallback(LoadDataCallback<T> callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
        // Without a callback there is no one to report to, so the reply is dropped, and the host
        // switch check below is skipped as well.
        if (mCallback == null) {
            return;
        }
        try {
            if (response != null && response.body() != null) {
                ResponseBean intentProtocol = response.body();

                GrabLogUtils.write("responseCode = " + response.code() + "\n\r"
                        + "responseContent = " + intentProtocol);

                if (!isSuccess(response)) {
                    GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers()
                            + NetUtils.getWiFiNameMsg());

                    mCallback.onError(intentProtocol.getCode(), intentProtocol.getMessage());

                    // Example: HTTP 500 throws and may switch hosts. HTTP 200 with body code 403,
                    // or HTTP 201, is reported and the method returns.
                    if (!response.isSuccessful()) {
                        // routed to the catch block so a host switch can be triggered
                        throw new ConnectException(" connect exception");
                    } else {
                        return;
                    }
                }

                T result = null;
                Type type = mCallback.getType();
                // For Object or Void no data is parsed, and onSuccess receives null.
                if (type != Object.class && type != Void.class) {
                    JsonElement data = intentProtocol.getData();
                    result = new Gson().fromJson(data, type);
                    // Gson returns null when the data element is absent or JSON null. A malformed
                    // element throws instead and lands in the catch block.
                    if (result == null) {
                        mCallback.onError(0, MSG_DATA_ERROR);
                        return;
                    }
                }

                mCallback.onSuccess(result);
            } else {
                mCallback.onError(0, MSG_DATA_ERROR);
            }
        }catch (Exception e){
            LogUtil.d("CmConnectService", "onResponseFailure!", e);
            if(OrionSwitchUtil.isNeedSwich(e)) {
                RetrofitMgr.getIns().freshWhenChange();
            } else {
                mCallback.onError(0, MSG_DATA_ERROR);
            }
        }

    }

    @Override
    public void onFailure(Call<ResponseBean> call, Throwable throwable) {
        LogUtil.e("CmConnectService", "onFailure!", throwable);

        GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers()
                + NetUtils.getWiFiNameMsg());

        // The error is reported before the switch check, so here a present callback always hears
        // of the failure.
        if (mCallback != null && NetUtil.isNetworkConnected()) {
            mCallback.onError(0, MSG_MORE_TIME);
        } else if (mCallback != null) {
            mCallback.onError(0, MSG_NET_ERROR);
        }
        if(OrionSwitchUtil.isNeedSwich(throwable)) {
            RetrofitMgr.getIns().freshWhenChange();
        }
    }

    private boolean isSuccess(Response<ResponseBean> response) {
        // The body is read only after HTTP 200, and onResponse has already checked that it is not
        // null.
        if (200 == response.code()) {
            ResponseBean protocol = response.body();
            if (protocol.getCode() == 200) {
                return true;
            }
        }

        return false;
    }
}
