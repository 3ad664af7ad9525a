/*
 * Creates one value per instance lazily and caches it under the instance lock.
 */
package com.aldazo.evtaria.speakerclient.utils;

/**
 * 延迟初始化，单例
 */
public abstract class LazyInstance<T> {

    private T mAppInstance;

    protected abstract T create();

    public final T get() {
        synchronized (this) {
            // A null from create is not cached, so the next get calls create again.
            if (mAppInstance == null) {
                mAppInstance = create();
            }
            return mAppInstance;
        }
    }

}
