package com.cmcm.xiaobao.phone.commons.sharedpref.core;

/**
 * The Call an ISharedPref method returns: it hands every operation to the preference call it
 * wraps, and setKey keeps returning this wrapper.
 */
public class ExecutorCallbackCall<T> implements Call<T> {
    private final Call<T> delegate;

    public ExecutorCallbackCall(Call<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        return delegate.get();
    }

    @Override
    public void put(T value) {
        delegate.put(value);
    }

    @Override
    public void remove() {
        delegate.remove();
    }

    @Override
    public Call<T> setKey(String name) {
        delegate.setKey(name);
        return this;
    }
}
