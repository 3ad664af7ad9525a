/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.util;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/** Turns an object into JSON off the main thread and posts the result back on it. */
public class AsyncGson<T> {
    public interface IResult<R> {
        void postResult(R result);

        void postException(Exception e);
    }

    @SuppressWarnings("unchecked")
    public void toJson(final Object object, final IResult<String> result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final String json = new Gson().toJson(object);
                if (result != null) main.post(() -> result.postResult(json));
            } catch (final Exception e) {
                if (result != null) main.post(() -> result.postException(e));
            }
        }, "AsyncGson").start();
    }

    /** Parses JSON into the given type off the main thread and posts the object back on it. */
    public void fromJson(final String json, final Class<T> type, final IResult<T> result) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final T object = new Gson().fromJson(json, type);
                if (result != null) main.post(() -> result.postResult(object));
            } catch (final Exception e) {
                if (result != null) main.post(() -> result.postException(e));
            }
        }, "AsyncGson").start();
    }
}
