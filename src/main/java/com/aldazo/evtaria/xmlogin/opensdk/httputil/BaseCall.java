/*
 * Holds one OkHttpClient with 10-second connect, read and write timeouts, shared through
 * getInstanse. Blocking calls return the Response directly. Queued calls report to an
 * IHttpCallBack and turn any IOException into code 604. Per-call timeouts derive a client with
 * newBuilder, which shares the base client's connection pool and dispatcher.
 */
package com.aldazo.evtaria.xmlogin.opensdk.httputil;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The shared OkHttp client: blocking and queued calls. */
public class BaseCall {
    public static final int DEFAULT_TIMEOUT = 10000;
    public static final int ERROR_CODE_DEFALUT = 604;
    private static final BaseCall INSTANCE = new BaseCall();
    private static Context sContext;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .build();

    public static void init(Context context) {
        // Keeps the application context rather than the given one, so no activity is held; null
        // clears it.
        sContext = context == null ? null : context.getApplicationContext();
    }

    public static BaseCall getInstanse() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /**
     * Returns the same shared client as getOkHttpClient.
     */
    public OkHttpClient getOkHttpClientFormWebViewDNS() {
        return client;
    }

    public Response doSync(Request request) throws IOException {
        // Blocks the calling thread until the response arrives; the caller must close the
        // Response.
        return client.newCall(request).execute();
    }

    /** A blocking call with its own timeout (ms) for connect, read and write. */
    public Response doSync(Request request, int timeoutMillis) throws IOException {
        // Builds a client for this call alone: 3000 applies 3-second connect, read and write
        // limits to this request only.
        return client.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build().newCall(request).execute();
    }

    public void doAsync(Request request, final IHttpCallBack callBack) {
        enqueue(client, request, callBack);
    }

    /** A queued call with its own timeout (ms) for connect, read and write. */
    public void doAsync(Request request, final IHttpCallBack callBack, int timeoutMillis) {
        enqueue(client.newBuilder()
                .connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
                .build(), request, callBack);
    }

    private static void enqueue(OkHttpClient client, Request request, final IHttpCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            // Runs on an OkHttp worker thread, not the main thread; a null exception message
            // reaches the callback as the string "null".
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    callBack.onFailure(ERROR_CODE_DEFALUT, String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callBack != null) {
                    callBack.onResponse(response);
                }
            }
        });
    }
}
