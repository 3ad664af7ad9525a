/*
 * Holds the single dynamic proxy of PrefKeys and the per-method metadata cache that its handler
 * reads. The holder class creates the factory on the first getKeys call, and the constructor
 * builds the proxy. Each proxy call then asks metaFor, which parses a method's annotations once
 * and reuses the result afterward.
 */
package app.prefs;

import app.prefs.value.PrefMeta;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrefProxyFactory {

    /**
     * The JVM runs this class's static initializer once, on first use, so the lazy singleton is
     * thread-safe without explicit locks.
     */
    private static class SingletonHolder {

        private static final PrefProxyFactory instance ;

        static {
            AppMethodBeat.i(3281);
            instance = new PrefProxyFactory();
            AppMethodBeat.o(3281);
        }
    }

    private final Map<Method, PrefMeta> methodCache;
    private PrefKeys keys;

    private static PrefProxyFactory getInstance(){
        AppMethodBeat.i(3289);
        PrefProxyFactory prefProxyFactory = SingletonHolder.instance;
        AppMethodBeat.o(3289);
        return prefProxyFactory;
    }

    private PrefProxyFactory(){
        AppMethodBeat.i(3285);
        this.methodCache = new LinkedHashMap();
        this.keys = (PrefKeys) createProxy(PrefKeys.class);
        AppMethodBeat.o(3285);
    }

    public static PrefKeys getKeys(){
        AppMethodBeat.i(3293);
        PrefKeys prefKeys = getInstance().keys;
        AppMethodBeat.o(3293);
        return prefKeys;
    }

    private <T> T createProxy(Class<T> prefKeysClass) {
        AppMethodBeat.i(3296);
        T t = (T) Proxy.newProxyInstance(prefKeysClass.getClassLoader(), new Class[]{prefKeysClass}, new PrefInvocationHandler(this));
        AppMethodBeat.o(3296);
        return t;
    }

    PrefMeta metaFor(Method method) {
        AppMethodBeat.i(3298);
        PrefMeta meta;
        // Locking the map makes check-then-insert atomic, so two threads cannot build separate
        // metadata for one method. LinkedHashMap is not synchronized on its own.
        synchronized (this.methodCache) {
            try {
                meta = this.methodCache.get(method);
                if (meta == null) {
                    meta = new PrefMeta.Builder(method).build();
                    this.methodCache.put(method, meta);
                }
            } catch (Throwable th) {
                // Closes the AppMethodBeat bracket before rethrowing, for example when a method's
                // return type is not parameterized and the builder's cast fails.
                AppMethodBeat.o(3298);
                throw th;
            }
        }
        AppMethodBeat.o(3298);
        return meta;
    }

}
