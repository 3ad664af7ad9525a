/*
 * Registry of services keyed by interface class and string tag. For each class a Node holds the
 * tag-to-implementation-class map filled by registerProvider and a cache of built instances filled
 * by addImpl or by get. get returns a cached instance if there is one, otherwise builds one by
 * reflection from the registered class, preferring a Context constructor, and caches it; getCache
 * only looks in the cache. The single ServiceProvider is created lazily by getInstance.
 */
package com.ximalaya.ting.android.apmbase.service;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceProvider {


    /**
     * A ConcurrentHashMap; new entries are added only through nodeOf, under this object's lock.
     */
    private Map<Class<?>, Node<?>> serviceProviders;

    private static volatile ServiceProvider instance;

    private ServiceProvider() {
        AppMethodBeat.i(38169);
        serviceProviders = new ConcurrentHashMap<>();
        AppMethodBeat.o(38169);

    }

    public static ServiceProvider getInstance() {
        AppMethodBeat.i(38177);
        // Double-checked creation; the volatile field makes the fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (ServiceProvider.class) {
                if (instance == null) {
                    instance = new ServiceProvider();
                }

            }
        }
        ServiceProvider serviceProvider = instance;
        AppMethodBeat.o(38177);
        return serviceProvider;
    }

    /**
     * Pairs a tag with the implementation class to build for it; get needs that class to have a
     * no-argument constructor or one taking a Context.
     */
    public static class Provider<T extends IService> {
        private String tag;
        private Class<? extends T> providerClass;

        public Provider(String tag, Class<? extends T> providerClass) {
            this.tag = tag;
            this.providerClass = providerClass;
        }
    }

    /**
     * Puts a ready instance straight into the cache, so get returns it without any registered
     * provider; a later addImpl with the same tag replaces it.
     */
    public <T extends IService> void addImpl(Class<T> clazz, String tag, T service) {
        AppMethodBeat.i(38189);
        Node<T> node = nodeOf(clazz);
        node.add(tag, service);
        AppMethodBeat.o(38189);
    }

    public <T extends IService> T get(Class<T> clazz, String tag, Context context) {
        AppMethodBeat.i(38196);
        // Unchecked cast; it relies on nodeOf storing each node under the same class it is typed
        // for.
        Node<T> node = (Node<T>) serviceProviders.get(clazz);
        if (node == null) {
            AppMethodBeat.o(38196);
            return null;
        }
        T t = node.get(context, tag);
        AppMethodBeat.o(38196);
        return t;
    }

    /**
     * Returns an already built instance or null; it never constructs one.
     */
    public <T extends IService> T getCache(Class<T> clazz, String tag) {
        AppMethodBeat.i(38193);
        Node<T> node = (Node<T>) serviceProviders.get(clazz);
        if (node == null) {
            AppMethodBeat.o(38193);
            return null;
        }
        T nullable = node.getNullable(tag);
        AppMethodBeat.o(38193);
        return nullable;
    }

    public <T extends IService> void registerProvider(Class<T> tClass, Provider<T> provider) {
        AppMethodBeat.i(38184);
        Node<T> node = nodeOf(tClass);

        node.put(provider);
        AppMethodBeat.o(38184);

    }


    /** The type's node, made once even when two threads register the type at the same time. */
    private synchronized <T extends IService> Node<T> nodeOf(Class<T> clazz) {
        Node<T> node = (Node<T>) serviceProviders.get(clazz);
        if (node == null) {
            node = new Node<T>();
            serviceProviders.put(clazz, node);
        }
        return node;
    }

    private static class Node<T extends IService> {
        /**
         * Tag to implementation class, created lazily on first put or get; a lookup for an
         * unregistered tag returns null.
         */
        Map<String, Class<? extends T>> clazz;
        Map<String, T> cachePool;

        static {
            AppMethodBeat.i(38153);

            AppMethodBeat.o(38153);
        }

        private Node() {
            AppMethodBeat.i(38123);
            // WeakHashMap holds keys weakly, so a cached instance can disappear once its tag
            // string is no longer strongly reachable elsewhere, after which get builds a new one;
            // the synchronized wrapper makes single calls thread-safe.
            cachePool = Collections.synchronizedMap(new WeakHashMap<String, T>());
            AppMethodBeat.o(38123);

        }

        public void add(String tag, T service) {
            AppMethodBeat.i(38133);
            cachePool.put(tag, service);
            AppMethodBeat.o(38133);
        }

        /**
         * Builds with the no-argument constructor; with no registered class tClass is null, the
         * resulting NullPointerException is caught like any construction failure, and null is
         * returned.
         */
        public T get(String tag) {
            AppMethodBeat.i(38152);
            T nullable = getNullable(tag);
            if (nullable != null) {
                AppMethodBeat.o(38152);
                return nullable;
            }
            if (clazz == null) {
                clazz = new ConcurrentHashMap<>();
            }
            Class<? extends T> tClass = clazz.get(tag);
            try {
                T t = tClass.getDeclaredConstructor().newInstance();
                cachePool.put(tag, t);
                AppMethodBeat.o(38152);
                return t;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(38152);
            return null;
        }

        /**
         * A null context goes straight to the no-argument path. Otherwise it tries a constructor
         * taking Context, and if that fails for any reason, including no registered class, it
         * falls back to get(tag), which rechecks the cache and tries the no-argument constructor.
         */
        public T get(Context context, String tag) {
            AppMethodBeat.i(38146);
            if (context == null) {
                T service = get(tag);
                AppMethodBeat.o(38146);
                return service;
            }
            T nullable = getNullable(tag);
            if (nullable != null) {
                AppMethodBeat.o(38146);

                return nullable;
            }
            if (clazz == null) {
                clazz = new ConcurrentHashMap<>();
            }
            Class<? extends T> tClass = clazz.get(tag);
            try {
                T t = tClass.getDeclaredConstructor(Context.class).newInstance(context);
                cachePool.put(tag, t);
                AppMethodBeat.o(38146);
                return t;
            } catch (Exception e) {
                e.printStackTrace();
            }
            T fallback = get(tag);
            AppMethodBeat.o(38146);
            return fallback;
        }

        public T getNullable(String tag) {
            AppMethodBeat.i(38137);
            T t = cachePool.get(tag);
            AppMethodBeat.o(38137);
            return t;
        }

        /**
         * A second provider with the same tag replaces the class for that tag; an instance already
         * cached under it stays and is still returned first.
         */
        public void put(Provider<T> provider) {
            AppMethodBeat.i(38129);
            if (clazz == null) {
                clazz = new ConcurrentHashMap<>();
            }
            clazz.put(provider.tag, provider.providerClass);
            AppMethodBeat.o(38129);
        }

    }


}
