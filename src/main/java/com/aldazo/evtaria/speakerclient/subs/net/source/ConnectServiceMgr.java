/*
 * Builds Retrofit calls for the intent endpoint and for file downloads, and enqueues them
 * asynchronously. For intent calls it first offers the callback any cached result for the same
 * request URL, then logs the request. EnqueueCallback later parses the reply, reports it and
 * stores it in the cache under that URL.
 */
package com.aldazo.evtaria.speakerclient.subs.net.source;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentProtocol;
import com.aldazo.evtaria.speakerclient.subs.net.RetrofitMgr;
import com.aldazo.evtaria.speakerclient.subs.net.local.ConnectCache;
import com.aldazo.evtaria.speakerclient.subs.net.remote.ConnectService;
import com.sdk.orion.bean.RequestBean;
import com.sdk.orion.utils.GrabLogUtils;
import com.sdk.orion.utils.UrlDecodeUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLDecoder;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConnectServiceMgr {

    private ConnectService mServiceApi = null;

    public ConnectServiceMgr() {
        mServiceApi = RetrofitMgr.getIns().create(ConnectService.class);
    }

    /**
     * Rebinds to whatever Retrofit instance RetrofitMgr holds now; calls that were already created
     * keep the old service.
     */
    public void freshApi() {
        mServiceApi = RetrofitMgr.getIns().create(ConnectService.class);
    }

    public void downloadFile(String fileUrl, final BaseLoadDataCallback<ResponseBody> callback) {
        Call<ResponseBody> call = mServiceApi.downloadFile(fileUrl);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP response counts as success here. For a non-2xx status Retrofit's
                // body() is null, so onSuccess can receive null.
                callback.onSuccess(response.body());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onError(0, t.getMessage());
            }
        });
    }

    public <T> void invoke(String text, String intent, String params, String signfinal, BaseLoadDataCallback<T> callback, Type type) {
        Call<IntentProtocol> call = mServiceApi.invoke(text, intent, params, signfinal);

        // This stays empty if decoding throws, and in invoke it feeds only the request report.
        String decodeUrl = "";
        try {
            decodeUrl = URLDecoder.decode(call.request().url().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // deliver any cached result for this URL before the network call
        T cacheData = ConnectCache.getInstance().get(call.request().url().toString(), callback.getType());
        // The key is the still-encoded URL including the query, which is the same key
        // EnqueueCallback stores under. The type comes from the callback, not from the type
        // argument.
        if (cacheData != null) {
            callback.onLoadCache(cacheData);
        }
        if (callback != null) {
            String url = UrlDecodeUtils.getEncodeUrl(decodeUrl);
            // The decoded URL is re-encoded by UrlDecodeUtils before it is reported, along with
            // the HTTP method and a null third field.
            callback.onRequest(new RequestBean(url, call.request().method(), null));
        }
        // query(null) drops the query string, so the log line shows only the scheme, host and
        // path.
        GrabLogUtils.write("request---" + call.request().url().newBuilder().query(null).build() + "--->will start");
        call.enqueue(new EnqueueCallback<T>(callback, type));
    }

    public <T> void invokePost(String text, String intent, String params, String signfinal, BaseLoadDataCallback<T> callback, Type type) {
        // The fields go in a form body, so the URL used below as the cache key does not change
        // with the arguments.
        Call<IntentProtocol> call = mServiceApi.invokePost(text, intent, params, signfinal);

        String decodeUrl = "";
        try {
            decodeUrl = URLDecoder.decode(call.request().url().toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        T cacheData = ConnectCache.getInstance().get(call.request().url().toString(), callback.getType());
        if (cacheData != null) {
            callback.onLoadCache(cacheData);
        }

        // Unlike invoke, this makes no onRequest report, and the logged URL is the full decoded
        // one.
        GrabLogUtils.write("request---" + decodeUrl + "--->will start");

        call.enqueue(new EnqueueCallback<T>(callback, type));
    }

}
