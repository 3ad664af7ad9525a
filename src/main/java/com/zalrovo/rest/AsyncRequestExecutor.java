/*
 * Sends Request objects over HttpURLConnection and wraps every outcome in a Response. execute
 * queues the request on five shared daemon threads. On the worker it then hands a RequestBean to
 * PostOnResponseListener, posts start, calls perform, and posts the response and finish through
 * Messenger. perform can also be called directly for a blocking send on the current thread.
 */
package com.zalrovo.rest;

import com.zalrovo.Headers;
import com.sdk.orion.bean.RequestBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a small pool of background threads and delivers start, response and finish to
 * the listener through Messenger (which posts them to the main thread). "what" tells the
 * Messenger which family the request belongs to (0 speaker cloud, 1 user center, 2 sign).
 */
public enum AsyncRequestExecutor {

    /**
     * An enum with one constant gives a single executor shared by all callers, created when the
     * enum is first used.
     */
    INSTANCE;

    /**
     * Five threads cap how many requests run at once; the rest wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(5, r -> {
        Thread thread = new Thread(r, "zalrovo-request");
        thread.setDaemon(true);
        return thread;
    });

    public <T> void execute(final int what, final Request<?> request, final OnResponseListener<T> listener) {
        request.queue(true);
        mExecutor.execute(() -> {
            request.queue(false);
            // A request cancelled before its turn gets no callback at all, not even finish.
            if (request.isCanceled()) return;
            request.start();
            if (listener != null) {
                new PostOnResponseListener<T>(listener).onRequest(new RequestBean(request.url(),
                        request.getRequestMethod().getValue(), request.getParamKeyValues()));
            }
            // Start is posted before the network call so the listener sees it first; all three
            // posts carry the same what value.
            Messenger.prepare(what, listener, request).start().post();
            Response<T> response = perform(request);
            // The request is marked finished before the cancel check, so one cancelled during the
            // call still counts as finished.
            request.finish();
            // A cancel during the network call suppresses only the response; finish below is still
            // posted.
            if (!request.isCanceled())
                Messenger.prepare(what, listener, request).response(response).post();
            Messenger.prepare(what, listener, request).finish().post();
        });
    }

    /**
     * Sends the request on the calling thread and returns its outcome; never throws.
     */
    public static <T> Response<T> perform(Request<?> request) {
        long start = System.currentTimeMillis();
        Headers headers = new Headers();
        // Stays 0 when the failure comes before a status line, which Response reads as no answer
        // having come.
        int code = 0;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.buildUrl()).openConnection();
            connection.setRequestMethod(request.getRequestMethod().getValue());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            // Every value of every header is added, so a repeated name is sent once per value.
            for (java.util.Map.Entry<String, java.util.List<String>> e : request.getHeaders().toMap().entrySet()) {
                for (String v : e.getValue()) connection.addRequestProperty(e.getKey(), v);
            }
            byte[] body = request.buildBody();
            if (body != null) {
                connection.setDoOutput(true);
                // Content-Type is set only when there is a body, and it overwrites any
                // Content-Type header added above.
                connection.setRequestProperty("Content-Type", request.getContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            code = connection.getResponseCode();
            headers.setResponseCode(code);
            headers.addAll(connection.getHeaderFields());
            // Bodies for status 400 and above come from the error stream, which may be null;
            // readAll turns null into an empty array, so parseResponse still runs.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = readAll(in);
            // A parse exception lands in the catch below with the real status code kept, so that
            // Response has a code but still fails isSucceed.
            Object result = request.parseResponse(headers, bytes);
            return new Response<T>(request, code, headers, result, System.currentTimeMillis() - start, null);
        } catch (Exception e) {
            // Headers collected so far go with the failure, and the elapsed time is measured up to
            // the moment of failure.
            return new Response<T>(request, code, headers, null, System.currentTimeMillis() - start, e);
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        if (in == null) return new byte[0];
        // try-with-resources closes the stream both on success and when a read fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
