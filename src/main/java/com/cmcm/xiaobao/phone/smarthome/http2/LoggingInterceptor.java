/*
 * OkHttp interceptor that logs one line before a request goes on down the chain and one after its
 * response returns, with the elapsed milliseconds.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the answer's status and time through a Logger.
 */
public class LoggingInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    public interface LogListener {
        void log(String msg);
    }

    private final Logger logger;

    /**
     * The no-argument form logs through the http2 package's Logger class, not through the nested
     * interface of the same name.
     */
    public LoggingInterceptor() {
        this(new com.cmcm.xiaobao.phone.smarthome.http2.Logger());
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // The nanoTime difference divided by 1,000,000 gives whole milliseconds; 2,500,000 ns logs
        // 2ms.
        logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        return response;
    }
}
