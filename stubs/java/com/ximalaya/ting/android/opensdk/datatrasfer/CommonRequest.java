/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.httputil.BaseCall;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.BatchTrackList;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/** The Open SDK's request settings: app key, secret, package id and this device's id. */
public class CommonRequest {
    private static final CommonRequest INSTANCE = new CommonRequest();
    private String appKey;
    private String appSecret;
    private String packId;
    private String deviceId;

    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
        this.appSecret = appSecret;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = id != null ? id : "";
    }

    public void setAppkey(String appKey) { this.appKey = appKey; }
    public void setPackid(String packId) { this.packId = packId; }
    public String getAppKey() { return appKey; }
    public String getAppsecret() throws com.ximalaya.ting.android.opensdk.httputil.XimalayaException { return appSecret; }
    public String getPackId() { return packId; }
    public String getDeviceId() { return deviceId; }
    public String getClientOsType() { return "2"; }
    public String getSdkVersion() { return "6.0.0"; }

    // Requests: run on a worker, the body is parsed there, the result goes to the main thread. A request leaves
    // once the main thread's current work is done: on a phone the round trip outlasts a screen's launch (its first
    // layout comes first); 127.0.0.1 answers within the host's slower one.
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The album list model is the app's own (it names the app's album type), so it is found by name. */
    private static final String ALBUM_LIST = "com.ximalaya.ting.android.opensdk.model.album.AlbumList";

    /** The content API's base; the system property content.url points it at a stand-in. */
    public static String getBaseUrl() {
        return System.getProperty("content.url", "https://api.ximalaya.com");
    }

    public static <T> void baseGetRequest(String url, Map<String, String> params,
            com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack<T> callback, BaseRequest.IRequestCallBack<T> parser) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            deliverError(callback, 1015, "bad url: " + url);
            return;
        }
        HttpUrl.Builder b = parsed.newBuilder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        String uid = contentUid(params);
        if (uid != null) b.addQueryParameter("uid", uid);
        run(new Request.Builder().url(b.build()).get().build(), callback, parser);
    }

    public static <T> void basePostRequest(String url, Map<String, String> params,
            com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack<T> callback, BaseRequest.IRequestCallBack<T> parser) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        String uid = contentUid(params);
        if (uid != null) form.add("uid", uid);
        Request request;
        try {
            request = new Request.Builder().url(url).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            deliverError(callback, 1015, "bad url: " + url);
            return;
        }
        run(request, callback, parser);
    }

    /** The signed-in content user, as the SDK's token names it, where the request names none; else null. */
    private static String contentUid(Map<String, String> params) {
        return params != null && params.containsKey("uid") ? null : AccessTokenManager.getInstanse().getUid();
    }

    public static void getCategories(Map<String, String> params, IDataCallBack<CategoryList> callback) {
        baseGetRequest(getBaseUrl() + "/categories/list", params, callback, body -> new Gson().fromJson(body, CategoryList.class));
    }

    public static <T> void getAlbumList(Map<String, String> params, IDataCallBack<T> callback) {
        baseGetRequest(getBaseUrl() + "/albums/list", params, callback, body -> {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(ALBUM_LIST);
            return new Gson().fromJson(body, type);
        });
    }

    public static void getBatchTracks(Map<String, String> params, IDataCallBack<BatchTrackList> callback) {
        baseGetRequest(getBaseUrl() + "/tracks/get_batch", params, callback, body -> new Gson().fromJson(body, BatchTrackList.class));
    }

    public static void AddOrDelSubscribe(Map<String, String> params, IDataCallBack<PostResponse> callback) {
        basePostRequest(getBaseUrl() + "/subscribe/add_or_delete", params, callback, body -> new Gson().fromJson(body, PostResponse.class));
    }

    private static <T> void run(Request request, com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack<T> callback,
            BaseRequest.IRequestCallBack<T> parser) {
        MAIN.post(() -> EXECUTOR.execute(() -> {
            try (Response response = BaseCall.getHttpClient().newCall(request).execute()) {
                String body = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    deliverError(callback, response.code(), body);
                    return;
                }
                T result = parser != null ? parser.success(body) : null;
                if (callback != null) MAIN.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                deliverError(callback, 604, String.valueOf(e.getMessage()));
            }
        }));
    }

    private static void deliverError(com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack<?> callback, int code, String message) {
        if (callback != null) MAIN.post(() -> callback.onError(code, message));
    }
}
