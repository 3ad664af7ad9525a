/*
 * Retrofit callback that reports an intent reply to the caller through onSuccess or onError. A
 * reply succeeds when both the HTTP status and the body code are 200. The data element is then
 * returned as raw JSON for String callers or parsed with Gson into the requested type, and the
 * result is stored in ConnectCache under the request URL. ConnectServiceMgr can then offer that
 * result before the next identical request. When a caught exception calls for switching, the
 * callback only asks RetrofitMgr to refresh.
 */
package com.aldazo.evtaria.speakerclient.subs.net.source;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zalrovo.tools.NetUtils;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentProtocol;
import com.aldazo.evtaria.speakerclient.subs.net.RetrofitMgr;
import com.aldazo.evtaria.speakerclient.subs.net.local.ConnectCache;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.OrionSwitchUtil;
import com.sdk.orion.utils.UrlDecodeUtils;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnqueueCallback<T> implements Callback<IntentProtocol> {

    private BaseLoadDataCallback<T> mCallback;
    private Gson mGson = new Gson();
    /**
     * This is the target type for Gson; ConnectServiceMgr passes the callback's own type argument.
     */
    private Type mType;
    /**
     * Data whose JSON text is exactly null or an empty array counts as no data.
     */
    private static final String KEY_DEFAULT_1 = "null";
    private static final String KEY_DEFAULT_2 = "[]";
    /**
     * User-facing messages for a parse failure, for a connection failure while the device is
     * online, and for no network.
     */
    private static final String MSG_DATA_ERROR = "数据解析异常";
    private static final String MSG_MORE_TIME = "连接失败，请检查网络重新登陆";
    private static final String MSG_NET_ERROR = "网络异常，请检查网络再试一次";

    EnqueueCallback(BaseLoadDataCallback<T> callback, Type type) {
        this.mCallback = callback;
        this.mType = type;
    }

    @Override
    public void onResponse(Call<IntentProtocol> call, Response<IntentProtocol> response) {
        try {
            if (response != null && response.body() != null) {
                LogUtil.d("getraw data", response.body().toString());
                GrabLogUtils.write("responseCode = " + response.code() + "\n\r"
                        + "responseContent = " + String.valueOf(response.body()) + "\n\r"
                        + "requestUrl =  " + UrlDecodeUtils.getDecodeUrl(call.request().url().toString()));
                // On failure, the error code comes from the body only when desc, intentCode and
                // code are all non-empty. A code that is not numeric throws and lands in the outer
                // catch.
                if (!isSuccess(response)) {
                    GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers());
                    if (NetUtil.isNetworkConnected()) {
                        IntentProtocol baseProtocal = response.body();
                        if (!TextUtils.isEmpty(baseProtocal.desc) && !TextUtils.isEmpty(baseProtocal.intentCode) && !TextUtils.isEmpty(baseProtocal.code)) {
                            int code = Integer.parseInt(baseProtocal.code);
                            mCallback.onError(code, baseProtocal.desc);
                        } else {
                            mCallback.onError(0, MSG_DATA_ERROR);
                        }

                    } else {
                        mCallback.onError(0, MSG_NET_ERROR);
                    }
                } else {

                    IntentProtocol baseProtocal = response.body();
                    JsonElement jsonElement = baseProtocal.getData();

                    // String callers receive the raw JSON of the data field
                    if (mType == String.class && jsonElement != null) {
                        // String results skip Gson, and the unchecked cast holds because mType is
                        // String.
                        mCallback.onSuccess((T) jsonElement.toString());
                        ConnectCache.getInstance().put(call.request().url().toString(), jsonElement.toString(), mType);
                    } else if (jsonElement == null || (KEY_DEFAULT_1.equals(jsonElement.toString()) || KEY_DEFAULT_2.equals(jsonElement.toString()))) {
                        // Empty data succeeds with null and leaves the cache untouched.
                        mCallback.onSuccess(null);
                    } else {

                        T data = null;
                        try {
                            data = mGson.fromJson(jsonElement, mType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A Gson exception is swallowed above, so both a throw and a null result
                        // end here.
                        if (data == null) {//解析出错
                            mCallback.onError(0, MSG_DATA_ERROR);
                        } else {
                            mCallback.onSuccess(data);
                            // The key is the full encoded URL, which is the key ConnectServiceMgr
                            // reads before the next identical request.
                            ConnectCache.getInstance().put(call.request().url().toString(), data, mCallback.getType());
                        }
                    }
                }

            } else {
                mCallback.onError(0, MSG_DATA_ERROR);
            }

        } catch (Exception e) {
            // The caller's own onSuccess or onError can also throw into this catch. When a switch
            // is needed, the caller gets no callback at all.
            GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers());
            if (OrionSwitchUtil.isNeedSwich(e)) {
                RetrofitMgr.getIns().freshWhenChange();
            } else {
                mCallback.onError(0, MSG_DATA_ERROR);
            }
        }
    }

    @Override
    public void onFailure(Call<IntentProtocol> call, Throwable t) {
        GrabLogUtils.write("current network status = " + NetUtils.getNetworkType() + "  " + "getDnsServers = " + NetUtils.getDnsServers());
        if (NetUtil.isNetworkConnected()) {
            // Both branches report first, and the switch check runs after the callback, unlike in
            // onResponse.
            mCallback.onError(0, MSG_MORE_TIME);
        } else {
            mCallback.onError(0, MSG_NET_ERROR);
        }
        if (OrionSwitchUtil.isNeedSwich(t)) {
            RetrofitMgr.getIns().freshWhenChange();
        }
    }

    /**
     * For example, HTTP 200 with body code "500" is a failure, and so is HTTP 500 whatever the
     * body says.
     */
    private boolean isSuccess(Response<IntentProtocol> response) {
        if (HttpURLConnection.HTTP_OK != response.code()) {
            return false;
        }
        if ("200".equals(response.body().code)) {
            return true;
        }
        return false;

    }

}
