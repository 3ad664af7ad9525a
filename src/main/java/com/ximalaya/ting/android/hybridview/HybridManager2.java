/*
 * Holds a process-wide singleton that starts the hybrid layer and routes readiness, URL
 * interception and callback questions to pluggable handlers. init must run first: it builds the
 * instance once, which initializes HybridConfig, installs a ProviderFactoryAdapter as the
 * AbilityRegistry interceptor and starts ComponentManager syncing. Before that, every static
 * setter is ignored and each query returns false or does nothing. initializeApp later builds the
 * registered initializer class by reflection, passing the Application held by HybridConfig.
 */
package com.ximalaya.ting.android.hybridview;

import android.app.Application;

import com.ximalaya.ting.android.hybridview.a.ComponentManager;
import com.ximalaya.ting.android.hybridview.provider.AbilityRegistry;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;

public class HybridManager2 {
    private static HybridManager2 instance;
    private UrlInterceptor urlInterceptor;
    private ReadyChecker readyChecker;
    private Class<? extends HybridHelper> initializer;
    private ListenerRegistry listenerRegistry;
    /**
     * Set only after the initializer's constructor succeeds, so a failed attempt leaves it false
     * and a later initializeApp call tries again.
     */
    private volatile boolean initialized = false;

    private HybridManager2(Application app) {
        AppMethodBeat.i(36338);
        HybridConfig.init(app);
        AbilityRegistry.setInterceptor(new ProviderFactoryAdapter(this));
        ComponentManager.getInstance().startSync();
        AppMethodBeat.o(36338);
    }

    public static void init(Application app, Class<? extends HybridHelper> initializer) {
        AppMethodBeat.i(36340);
        // A second init call reuses the existing instance, so the constructor's setup runs once,
        // but the initializer class is still replaced by the new argument.
        if (instance == null) {
            instance = new HybridManager2(app);
        }
        instance.initializer = initializer;
        AppMethodBeat.o(36340);
    }

    public static boolean isReady() {
        AppMethodBeat.i(36354);
        if (instance != null && instance.readyChecker != null) {
            boolean ready = instance.readyChecker.isReady();
            AppMethodBeat.o(36354);
            return ready;
        }
        AppMethodBeat.o(36354);
        return false;
    }

    public static String getVersion() {
        AppMethodBeat.i(36365);
        String version = HybridConfig.getVersion();
        AppMethodBeat.o(36365);
        return version;
    }

    public void initializeApp() {
        AppMethodBeat.i(36343);
        if (!initialized && initializer != null) {
            try {
                // getConstructor finds only a public constructor taking exactly one Application;
                // an exception thrown inside that constructor arrives wrapped as
                // InvocationTargetException and is only printed.
                initializer.getConstructor(Application.class).newInstance(HybridConfig.getApplication());
                initialized = true;
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(36343);
    }

    public static HybridManager2 getInstance() {
        return instance;
    }

    public static void registerListener(HybridListener listener) {
        AppMethodBeat.i(36351);
        // The listener is dropped silently when there is no instance or no registry.
        if (instance != null && instance.listenerRegistry != null) {
            instance.listenerRegistry.register(listener);
        }
        AppMethodBeat.o(36351);
    }

    public static void setReadyChecker(ReadyChecker ready) {
        if (instance != null) {
            instance.readyChecker = ready;
        }
    }

    public static void setUrlInterceptor(UrlInterceptor interceptor) {
        if (instance != null) {
            instance.urlInterceptor = interceptor;
        }
    }

    public static boolean shouldIntercept(String url) {
        AppMethodBeat.i(36357);
        // Without an interceptor, every URL is reported as not intercepted.
        if (instance != null && instance.urlInterceptor != null) {
            boolean intercepted = instance.urlInterceptor.shouldIntercept(url);
            AppMethodBeat.o(36357);
            return intercepted;
        }
        AppMethodBeat.o(36357);
        return false;
    }

    public static void dispatchCallback(HybridCallback callback) {
        AppMethodBeat.i(36362);
        if (instance != null && instance.urlInterceptor != null) {
            instance.urlInterceptor.dispatchCallback(callback);
        }
        AppMethodBeat.o(36362);
    }
}
