/*
 * Parses JSON off the main thread on one daemon worker, so parses run one at a time in submission
 * order and never keep the process alive. Exactly one of postResult or postException then runs on
 * the main looper.
 */
package com.sdk.orion.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Parses JSON on a background thread and hands the object, or the parse error, to the callback on
 * the main thread.
 */
public class AsyncGsonUtil {

    public interface Callback<T> {
        void postResult(T result);

        void postException(Exception e);
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "async-gson");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static <T> void fromJson(final String json, final Class<T> clazz, final Callback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                // Any failure, including a parse error, is logged and delivered instead of a
                // result.
                final T value = GsonSingleton.get().fromJson(json, clazz);
                MAIN.post(() -> callback.postResult(value));
            } catch (Exception e) {
                GrabLogUtils.write(e);
                MAIN.post(() -> callback.postException(e));
            }
        });
    }
}
