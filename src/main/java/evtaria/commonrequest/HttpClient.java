/*
 * Holds one eagerly created OkHttpClient with 15-second connect and read timeouts; enqueue sends a
 * request asynchronously on OkHttp's dispatcher and hands the outcome to a ResponseCallback built
 * with this client and the caller's listener.
 */
package evtaria.commonrequest;

import com.ximalaya.xiaoya.callbacks.IHttpCallBack;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The tracking SDK's one OkHttp client; answers reach the listener through ResponseCallback. */
class HttpClient {
    static final int defaultErrorCode = 604;
    private static final HttpClient INSTANCE = new HttpClient();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    static HttpClient getInstance() {
        return INSTANCE;
    }

    void enqueue(Request request, IHttpCallBack listener) {
        client.newCall(request).enqueue(new ResponseCallback(this, listener));
    }
}
