/*
 * getService builds, once and under the class lock, a dynamic proxy of SharedPrefService. Each
 * interface call returns a new PrefCall, which reads the method's KEY and DEFAULT annotations and
 * the type argument of its Call return type. Every value is stored as a string, and get converts
 * it back according to that type. Methods declared by Object are handled apart from the rest and
 * do not produce a PrefCall.
 */
package com.sdk.orion.ui.baselibrary.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.sharedpref.config.DEFAULT;
import com.sdk.orion.ui.baselibrary.sharedpref.config.KEY;
import com.sdk.orion.ui.baselibrary.sharedpref.core.Call;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Stored values declared as SharedPrefService methods; each call gives a Call that reads and
 * writes its value in the "simple_shared_pref" preferences. setKey adds a suffix to the key
 * (a value per speaker, say).
 */
public class SimpleSharedPref {

    private static SharedPrefService sService;

    public static synchronized SharedPrefService getService() {
        if (sService == null) {
            sService = (SharedPrefService) Proxy.newProxyInstance(SharedPrefService.class.getClassLoader(),
                    new Class<?>[]{SharedPrefService.class}, (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) return method.invoke(this0(), args);
                        // Because each call builds a new PrefCall, setKey affects only that
                        // instance; a later uid() call starts again from the base key.
                        return new PrefCall<>(method);
                    });
        }
        return sService;
    }

    private static Object this0() {
        return SimpleSharedPref.class;
    }

    private static SharedPreferences prefs() {
        // When BaseApp has no context yet, OrionClient's context is used instead.
        Context context = BaseApp.getAppContext() != null ? BaseApp.getAppContext() : OrionClient.getOrionContext();
        return context.getSharedPreferences("simple_shared_pref", Context.MODE_PRIVATE);
    }

    private static final class PrefCall<T> implements Call<T> {
        private final String baseKey;
        private final String def;
        private final Type type;
        private String key;

        PrefCall(Method method) {
            KEY k = method.getAnnotation(KEY.class);
            DEFAULT d = method.getAnnotation(DEFAULT.class);
            // An empty KEY value counts as absent, so @KEY("") falls back to the method name.
            baseKey = k == null || k.value().isEmpty() ? method.getName() : k.value();
            // Without DEFAULT the default is the empty string; Long and Integer read it as 0, and
            // Boolean.valueOf reads it as false.
            def = d == null ? "" : d.value();
            // The return type must be parameterized, so Call<Long> gives Long.class; a raw Call
            // would fail this cast.
            type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
            key = baseKey;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            String text = prefs().getString(key, def);
            if (type == Boolean.class) return (T) Boolean.valueOf(text);
            // An empty stored text is read as 0 rather than making valueOf throw; for example,
            // downloadId() before any put gives its DEFAULT "0", which becomes 0L.
            if (type == Long.class) return (T) Long.valueOf(text.isEmpty() ? "0" : text);
            if (type == Integer.class) return (T) Integer.valueOf(text.isEmpty() ? "0" : text);
            return (T) text;
        }

        @Override
        public void put(T value) {
            // Putting null stores the default text, so a later get gives the same value as before
            // the first put.
            prefs().edit().putString(key, value == null ? def : String.valueOf(value)).apply();
        }

        @Override
        public Call<T> setKey(String suffix) {
            // The key is built from baseKey every time, so the suffix replaces any earlier one;
            // for example, uid().setKey("a").setKey("b") uses "uid_b".
            key = baseKey + "_" + suffix;
            return this;
        }
    }
}
