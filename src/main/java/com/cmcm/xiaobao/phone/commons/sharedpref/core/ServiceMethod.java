/*
 * The Builder reads a method once through reflection. The built object keeps three package-visible
 * values that SharedPrefCall reads on every get. The default stays raw text here and is parsed
 * only when a value is read.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref.core;

import com.cmcm.xiaobao.phone.commons.sharedpref.config.DEFAULT;
import com.cmcm.xiaobao.phone.commons.sharedpref.config.KEY;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * What one ISharedPref method stands for: its preference key (@KEY, else the method name), its
 * default (@DEFAULT, parsed to the value type) and the value type T of its Call<T>.
 */
public class ServiceMethod {
    final String key;
    final String defaultValue;
    final Type valueType;

    private ServiceMethod(Builder builder) {
        this.key = builder.key;
        this.defaultValue = builder.defaultValue;
        this.valueType = builder.valueType;
    }

    public static class Builder {
        private final String key;
        private final String defaultValue;
        private final Type valueType;

        public Builder(Method method) {
            KEY key = method.getAnnotation(KEY.class);
            // A missing or empty @KEY uses the method name: a method userName() becomes key
            // "userName".
            this.key = key != null && key.value().length() > 0 ? key.value() : method.getName();
            DEFAULT def = method.getAnnotation(DEFAULT.class);
            this.defaultValue = def != null ? def.value() : null;
            Type returnType = method.getGenericReturnType();
            // A raw return type has no type argument to read, so it is rejected at build time.
            if (!(returnType instanceof ParameterizedType)) {
                throw new IllegalArgumentException(method.getName() + " must return Call<T>");
            }
            // Takes the first type argument: Call<Integer> gives Integer.class.
            this.valueType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        }

        public ServiceMethod build() {
            return new ServiceMethod(this);
        }
    }
}
