/*
 * Holds one shared configuration and turns a Request2 into an OkHttp call that runs synchronously
 * on the caller's thread. newRequest hands out a builder bound to this manager. execute copies the
 * url and headers, chooses a body by method, and sends the request through the configured client
 * or a lazily made default one; a per-call client is derived when the request sets a timeout.
 */
package com.ximalaya.ting.httpclient;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Entry of the http client: holds the client configuration, starts request builders and runs their
 * requests on OkHttp (a multipart body when byte or file params are set, else the JSON text given as
 * contentType, else a form).
 */
public class HttpRequestManager {
    private static final HttpRequestManager INSTANCE = new HttpRequestManager();
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Volatile, so a config set by init or setConfig on one thread is seen by the next request on
     * another; both methods simply replace it.
     */
    private volatile HttpConfig config;
    /**
     * Used only while no config is set; it is made on first need and then reused.
     */
    private OkHttpClient defaultClient;

    public static HttpRequestManager getInstance() {
        return INSTANCE;
    }

    public void init(HttpConfig config) {
        this.config = config;
    }

    public void setConfig(HttpConfig config) {
        this.config = config;
    }

    /**
     * The builder gets a reference to this manager and already has the url set.
     */
    public Request2.RequestBuilder newRequest(String url) {
        Request2.RequestBuilder builder = new Request2.RequestBuilder<>(this);
        builder.url(url);
        return builder;
    }

    /**
     * Synchronized so the default client is made at most once.
     */
    private synchronized OkHttpClient client(int timeout) {
        OkHttpClient client;
        if (config != null) {
            client = config.client;
        } else {
            if (defaultClient == null) {
                defaultClient = new OkHttpClient();
            }
            client = defaultClient;
        }
        // Integer.MIN_VALUE means the request set no timeout, and the client is used as it is. Any
        // other value builds a derived client with that call timeout in milliseconds; it shares
        // the base client's connection pool and dispatcher.
        return timeout == Integer.MIN_VALUE ? client
                : client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
    }

    Response execute(Request2 request) throws IOException {
        Request.Builder builder = new Request.Builder().url(request.url);
        // Values pass through String.valueOf, and header() replaces any earlier value with the
        // same name.
        for (Map.Entry<String, Object> header : request.headers.entrySet()) {
            builder.header(header.getKey(), String.valueOf(header.getValue()));
        }
        // GET carries no body; every other method gets the body that body() chooses.
        if ("GET".equals(request.method)) {
            builder.get();
        } else {
            builder.method(request.method, body(request));
        }
        return client(request.timeout).newCall(builder.build()).execute();
    }

    private static RequestBody body(Request2 request) {
        // Example: a POST with one byteParams entry and two post params becomes a three-part
        // multipart form, and contentType is then ignored.
        if (!request.fileParams.isEmpty() || !request.byteParams.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Values in fileParams carry bytes and a name; each becomes a form part of type
            // octet-stream, with the name as its file name.
            for (Map.Entry<String, Request2.ByteArrayParam> e : request.fileParams.entrySet()) {
                multipart.addPart(MultipartBody.Part.createFormData(e.getKey(), e.getValue().name,
                        RequestBody.create(OCTET, e.getValue().bytes)));
            }
            // Values in byteParams carry a File; its content goes out as an octet-stream part
            // under the given name.
            for (Map.Entry<String, Request2.FileParam> e : request.byteParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue().name, RequestBody.create(OCTET, e.getValue().file));
            }
            // Plain post params are added as text fields after the binary parts.
            for (Map.Entry<String, Object> e : request.postParams.entrySet()) {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
            return multipart.build();
        }
        // contentType holds the body text itself and is sent with the JSON media type; post params
        // are then left out.
        if (request.contentType != null) {
            return RequestBody.create(JSON, request.contentType);
        }
        // The fallback is a URL-encoded form of the post params, empty when there are none.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : request.postParams.entrySet()) {
            form.add(e.getKey(), String.valueOf(e.getValue()));
        }
        return form.build();
    }
}
