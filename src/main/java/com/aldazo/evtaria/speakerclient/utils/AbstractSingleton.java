package com.aldazo.evtaria.speakerclient.utils;

/** A value made on the first get() and shared after that. */
public abstract class AbstractSingleton<T> {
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
