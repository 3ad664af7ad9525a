/*
 * Performs HTTP calls for the trace module with OkHttp: a GET that downloads bytes, a JSON POST
 * whose reply is discarded, and a JSON POST whose reply comes back as text. Each call asks the
 * TraceBridge for a client for the URL. The GET and the text POST also ask it for a map of
 * headers. With no client, a new one is built; otherwise the given one is copied with new
 * timeouts. The GET and the text POST make at most two attempts and retry only on a non-200 reply,
 * while readAll drains each response body into a byte array.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmtrace.TraceBridge;
import com.ximalaya.ting.android.xmtrace.traceexception.NoMoreLastConfigFileException;
import com.ximalaya.ting.android.xmtrace.traceexception.ServiceUnavailableException;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetUtil2 {

    /**
     * Returns the body of a 200 reply to a GET on urlString, or null when both attempts get a
     * non-200 reply. A 304 reply ends the call at once with NoMoreLastConfigFileException instead
     * of being retried.
     */
    @Nullable
    public static byte[] fetchBytes(String urlString, TraceBridge traceBridge) throws IOException, ServiceUnavailableException, NoMoreLastConfigFileException {
        AppMethodBeat.i(90453);
        boolean success = false;
        InputStream inputStream = null;
        byte[] result = null;
        OkHttpClient okHttpClient = null;
        Response httpResponse = null;
        Map<String, String> headers = null;
        int i;
        // The loop stops after the first success or after two attempts. Example: a 500 reply on
        // i=0 raises EOFException, which is logged, and i=1 tries again. If that also fails, i
        // ends at 2, the verbose log below runs and null is returned.
        for (i = 0; i < 2 && !success; i++) {
            if (null != traceBridge) {
                // Client and headers are fetched again on each attempt. With no bridge, the second
                // attempt reuses the client built by the first and so takes the newBuilder branch.
                okHttpClient = traceBridge.getHttpClient(urlString);
                headers = traceBridge.getConfig();
            }
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder().connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                        .readTimeout(30 * 1000, TimeUnit.MILLISECONDS).build();
            } else {
                // newBuilder keeps the bridge client's other settings, such as its interceptors
                // and connection pool, and only sets both timeouts to 30 seconds.
                okHttpClient = okHttpClient.newBuilder().connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                        .readTimeout(30 * 1000, TimeUnit.MILLISECONDS).build();
            }
            Request.Builder reqBuilder = new Request.Builder().url(urlString).get();

            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Every entry of the bridge config map becomes a request header, in the map's
                    // iteration order.
                    reqBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            try {
                Request request = reqBuilder.build();
                httpResponse = okHttpClient.newCall(request).execute();
                // 304 is checked before the success test, so it is reported as nothing new instead
                // of being retried as a failure.
                if (httpResponse.code() == 304) {
                    AppMethodBeat.o(90453);
                    throw new NoMoreLastConfigFileException("服务器没有更新的配置文件，不需要下载");
                }
                // Only an exact 200 counts. Other 2xx codes such as 204 are treated as failures
                // and retried through the EOFException handler.
                if ((!(httpResponse.code() == 200 && httpResponse.isSuccessful()))) {
                    AppMethodBeat.o(90453);
                    throw new EOFException();
                } else {
                    // A read error here is an IOException. It leaves through the IOException
                    // handler and is rethrown, since the code is 200 and not in the 5xx range.
                    inputStream = httpResponse.body().byteStream();
                    result = readAll(inputStream);
                    inputStream.close();
                    // Clearing the stream keeps the finally block from closing it a second time.
                    inputStream = null;
                }
                success = true;
            } catch (EOFException e) {
                TraceLog.logDebug("NetUtil", "连接网络失败，正在重试 " + e.getMessage());
                if (i == 2) {
                    AppMethodBeat.o(90453);
                    throw new IOException(httpResponse != null ?
                            "request fail, response code : " + httpResponse.code() :
                            "request fail");
                }
            } catch (NoMoreLastConfigFileException e) {
                // The 304 signal goes straight to the caller with no second attempt.
                AppMethodBeat.o(90453);
                throw e;
            } catch (IOException e) {
                if (httpResponse != null && !(httpResponse.code() < 500 || httpResponse.code() > 599)) {
                    HttpURLConnection httpURLConnection = null;
                    AppMethodBeat.o(90453);
                    throw new ServiceUnavailableException("Service Unavailable", httpURLConnection.getHeaderField("Retry-After"));
                }
                // Any other I/O failure, such as a timeout with no response, ends the call at once
                // without a second attempt.
                AppMethodBeat.o(90453);
                throw e;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    TraceViewUtils.logError(e);
                }
                // Closing the response on every attempt releases its connection. Resetting the
                // field means the handlers of the next attempt only see that attempt's response.
                if (httpResponse != null) {
                    httpResponse.close();
                    httpResponse = null;
                }
            }
        }
        if (i >= 2) {
            TraceLog.logVerbose("NetUtil", "连接服务器失败，请求重试次数： " + i);
        }
        AppMethodBeat.o(90453);
        return result;
    }

    /**
     * Copies the stream into memory in 8192-byte chunks until read returns -1, so an empty stream
     * yields a zero-length array. The caller still owns the stream and closes it.
     */
    private static byte[] readAll(
            InputStream in) throws IOException {
        AppMethodBeat.i(90458);
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        byte[] bytes = new byte[8192];
        int count;
        while ((count = in.read(bytes, 0, bytes.length)) != -1) {
            byteStream.write(bytes, 0, count);
        }
        byteStream.flush();
        bytes = byteStream.toByteArray();
        AppMethodBeat.o(90458);
        return bytes;
    }

    /**
     * Sends json as a POST with 15-second timeouts and discards the reply. No failure reaches the
     * caller: I/O errors are dropped and any other exception is only logged.
     */
    public static void postJson(String url, String json, TraceBridge traceBridge) throws IOException {
        AppMethodBeat.i(90449);
        try {
            OkHttpClient httpClient = null;
            if (null != traceBridge) {
                httpClient = traceBridge.getHttpClient(url);
            }

            if (null == httpClient) {
                httpClient = new OkHttpClient.Builder().connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                        .readTimeout(15 * 1000, TimeUnit.MILLISECONDS).build();
            } else {
                httpClient = httpClient.newBuilder().connectTimeout(15 * 1000, TimeUnit.MILLISECONDS)
                        .readTimeout(15 * 1000, TimeUnit.MILLISECONDS).build();
            }
            MediaType JSON = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(JSON, json);
            Request.Builder requestBuilder = new Request.Builder().url(url)
                    .addHeader("Content-Type", "text/json;charset=utf-8")
                    .post(body);
            // The response is closed unread, which frees its connection; its status code is never
            // checked.
            Response response = httpClient.newCall(requestBuilder.build()).execute();
            if (response != null) {
                response.close();
            }
        } catch (IOException e) {
            // network failures are ignored
        } catch (Exception e) {
            // Failures other than I/O, such as a malformed URL rejected by the request builder,
            // end up here.
            TraceViewUtils.logError(e);
        } finally {
            AppMethodBeat.o(90449);
        }
    }

    /**
     * Posts json with 20-second timeouts and returns the body of a 200 reply decoded as UTF-8.
     * Like fetchBytes, it makes up to two attempts and returns null when both get a non-200 reply.
     */
    public static String postJsonForString(String urlString, String json, TraceBridge traceBridge) throws IOException, ServiceUnavailableException, NoMoreLastConfigFileException {
        AppMethodBeat.i(90456);
        boolean success = false;
        OkHttpClient okHttpClient = null;
        Response httpResponse = null;
        InputStream inputStream = null;
        Map<String, String> headers = null;
        int i;
        for (i = 0; i < 2 && !success; i++) {
            if (null != traceBridge) {
                okHttpClient = traceBridge.getHttpClient(urlString);
                headers = traceBridge.getConfig();
            }
            if (okHttpClient == null) {
                okHttpClient = new OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
            } else {
                okHttpClient = okHttpClient.newBuilder().connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS).build();
            }
            MediaType JSON = MediaType.parse("application/json");
            RequestBody requestBody = RequestBody.create(JSON, json);
            Request.Builder reqBuilder = new Request.Builder().url(urlString).post(requestBody);

            if (headers != null && headers.size() > 0) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    reqBuilder.addHeader(entry.getKey(), entry.getValue());
                }
            }

            try {
                Request request = reqBuilder.build();
                httpResponse = okHttpClient.newCall(request).execute();
                // Unlike fetchBytes, 304 gets no special case here and is retried like any other
                // non-200 code.
                if (!(httpResponse.code() == 200 && httpResponse.isSuccessful())) {
                    AppMethodBeat.o(90456);
                    throw new EOFException();
                } else {
                    inputStream = httpResponse.body().byteStream();
                    byte[] bytes = readAll(inputStream);
                    inputStream.close();
                    inputStream = null;
                    success = true;
                    AppMethodBeat.o(90456);
                    // The finally block still runs after this return and closes the response; the
                    // stream is already closed and cleared by then.
                    return new String(bytes, "utf-8");
                }
            } catch (EOFException e) {
                TraceLog.logDebug("NetUtil", "连接网络失败，正在重试 " + e.getMessage());
                if (i == 2) {
                    AppMethodBeat.o(90456);
                    throw new IOException(httpResponse != null ?
                            "request fail, response code : " + httpResponse.code() :
                            "request fail");
                }
            } catch (IOException e) {
                if (httpResponse != null && !(httpResponse.code() < 500 || httpResponse.code() > 599)) {
                    AppMethodBeat.o(90456);
                    // A 5xx code turns the failure into ServiceUnavailableException carrying the
                    // reply's Retry-After header, which is null when the reply has none.
                    throw new ServiceUnavailableException("Service Unavailable", httpResponse.header("Retry-After"));
                }
                AppMethodBeat.o(90456);
                throw e;
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    TraceViewUtils.logError(e);
                }
                if (httpResponse != null) {
                    httpResponse.close();
                }
            }
        }
        if (i >= 2) {
            TraceLog.logVerbose("NetUtil", "连接服务器失败，请求重试次数： " + i);
        }
        AppMethodBeat.o(90456);
        // Reached only after two non-200 replies, since every other outcome returns or throws
        // inside the loop.
        return null;
    }
}
