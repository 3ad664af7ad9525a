/*
 * Builds the single AppPreferences implementation as a dynamic proxy and caches one parsed
 * PreferenceSpec for each interface method. The singleton is created lazily by the holder class.
 * Its constructor creates the proxy, whose handler calls back into loadMethodInfo on every
 * invocation.
 */
package com.aldazo.evtaria.speakerclient.storage;

import com.aldazo.evtaria.speakerclient.preference.PreferenceSpec;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * utility build SharedPreference by method
 */
public class PreferenceFactory {
    private final Map<Method, PreferenceSpec> methodCache;

    /**
     * The nested holder class delays building the instance until the first call and lets the class
     * loader guarantee a single creation.
     */
    private static PreferenceFactory getInstance() {
        return Holder.instance;
    }

    private PreferenceFactory() {
        methodCache = new LinkedHashMap<Method, PreferenceSpec>();
        // The handler receives this factory while the constructor is still running, so methodCache
        // must be assigned before this line.
        service = createProxy(AppPreferences.class);
    }

    private static class Holder {
        private static final PreferenceFactory instance = new PreferenceFactory();
    }
    private AppPreferences service;

    public static AppPreferences getService() {
        return getInstance().service;
    }

    private <T> T createProxy(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] { service }, new PreferenceProxyHandler(this));
    }

    /**
     * The cache is keyed by Method, so aliases of one key each get their own spec, and each spec
     * is built once under the lock.
     */
    PreferenceSpec loadMethodInfo(Method method) {
        synchronized (methodCache) {
            PreferenceSpec spec = methodCache.get(method);
            if (spec == null) {
                spec = new PreferenceSpec.Builder<Object>(method).build();
                methodCache.put(method, spec);
            }
            return spec;
        }
    }
}
