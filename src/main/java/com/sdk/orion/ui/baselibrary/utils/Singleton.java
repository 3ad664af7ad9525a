package com.sdk.orion.ui.baselibrary.utils;

/**
 * Lazily built, thread-safe single instance: create() runs once, on the first get().
 */
public abstract class Singleton<T> {
    private volatile T instance;

    protected abstract T create();

    public final T get() {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = create();
                    instance = value;
                }
            }
        }
        return value;
    }
}
