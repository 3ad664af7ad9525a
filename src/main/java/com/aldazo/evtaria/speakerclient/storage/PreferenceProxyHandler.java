/*
 * Handles every call on the AppPreferences proxy. Methods declared by Object are run on the
 * handler itself. Any other method gets its cached spec from the factory, wrapped in a new
 * SharedPreference inside a DelegatingPreference.
 */
package com.aldazo.evtaria.speakerclient.storage;

import com.aldazo.evtaria.speakerclient.preference.DelegatingPreference;
import com.aldazo.evtaria.speakerclient.preference.PreferenceSpec;
import com.aldazo.evtaria.speakerclient.preference.SharedPreference;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

class PreferenceProxyHandler implements InvocationHandler {
    final PreferenceFactory factory;

    PreferenceProxyHandler(PreferenceFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // methods declared by Object are answered by the handler itself
        if (method.getDeclaringClass() == Object.class) {
            // Because equals, hashCode and toString run against the handler rather than the proxy,
            // equals compares the handler with its argument.
            return method.invoke(this, args);
        }
        PreferenceSpec spec = factory.loadMethodInfo(method);

        // A new wrapper is built on every call, so two calls to one method return distinct objects
        // that share a cached spec.
        SharedPreference<Object> preference = new SharedPreference<>(spec);
        return new DelegatingPreference<>(preference);
    }
}
