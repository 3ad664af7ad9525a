/*
 * Wraps another Preference and forwards get, put and setKey to it unchanged. setKey returns the
 * wrapped preference itself, so calls chained after it go to the delegate directly.
 */
package com.aldazo.evtaria.speakerclient.preference;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Forwards every call to the wrapped preference.
 */
public class DelegatingPreference<T> implements Preference<T> {

    /**
     * Never reassigned after construction; a null delegate fails on the first forwarded call.
     */
    final Preference<T> delegate;

    public DelegatingPreference(Preference<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T get() {
        AppMethodBeat.i(66122);
        T t = delegate.get();
        AppMethodBeat.o(66122);
        return t;
    }

    @Override
    public void put(T t) {
        AppMethodBeat.i(66123);
        delegate.put(t);
        AppMethodBeat.o(66123);
    }

    @Override
    public Preference<T> setKey(String key) {
        AppMethodBeat.i(66126);
        delegate.setKey(key);
        Preference<T> preference = this.delegate;
        AppMethodBeat.o(66126);
        return preference;
    }
}
