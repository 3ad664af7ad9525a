/*
 * Parses a response envelope with a string code, a desc and a data payload into T. On code 200,
 * the data text is returned as is when T is String, or parsed by Gson into T otherwise. Any other
 * code throws an IllegalStateException holding ErrorBean JSON with the code and desc. T is first
 * read from the direct generic superclass, and resolveDataType walks the whole class chain when
 * that fails.
 */
package com.sdk.orion.callback;

import android.text.TextUtils;

import com.zalrovo.rest.Response;
import com.zalrovo.rest.SimpleResponseListener;
import com.sdk.orion.bean.ErrorBean;
import com.sdk.orion.bean.OvsBean;
import com.sdk.orion.utils.GsonSingleton;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class JsonCallback<T> extends SimpleResponseListener<T> {

    @Override
    public T parseNetworkResponse(Response response) throws Exception {
        final String result = response.get().toString();
        if (android.text.TextUtils.isEmpty(result)) {
            return null;
        }
        OvsBean ovsBean = GsonSingleton.get().fromJson(result, OvsBean.class);
        // parseInt throws NumberFormatException on a non-numeric code.
        final int code = Integer.parseInt(ovsBean.getCode());
        // 表示请求API成功
        if (code == 200) {
            if (ovsBean.getData() != null) {
                String jsonResult = ovsBean.getData().toString();
                try {
                    // This cast throws ClassCastException when the subclass extends JsonCallback
                    // indirectly through a non-generic class, which sends control to the catch
                    // below.
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] == String.class) {
                        return (T) jsonResult;
                    }
                    if (((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0] != null) {
                        return GsonSingleton.get().fromJson(jsonResult, ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    }
                } catch (Exception e) {
                    // The fallback resolves T through the whole subclass chain up to JsonCallback.
                    // If T cannot be resolved to a concrete type, the original exception is rethrown.
                    Type type = resolveDataType();
                    if (type == String.class) {
                        return (T) jsonResult;
                    }
                    if (type == null || type instanceof TypeVariable) {
                        throw e;
                    }
                    return GsonSingleton.get().fromJson(jsonResult, type);
                }
            }
            // 非请求API成功的回调
        } else {
            throw new IllegalStateException(GsonSingleton.get().toJson(new ErrorBean(code, ovsBean.getDesc())));
        }
        return null;
    }

    /**
     * Maps each type variable to the argument bound to it on the way down from the runtime class.
     * Take anon extends Mid<Foo> and Mid<U> extends JsonCallback<U>: the first step binds U to
     * Foo, and the second sees U, replaces it with Foo and binds T to Foo, so Foo is returned.
     * Returns null if JsonCallback is never reached as a parameterized superclass.
     */
    private Type resolveDataType() {
        Map<TypeVariable<?>, Type> bindings = new HashMap<TypeVariable<?>, Type>();
        Class<?> c = getClass();
        while (c != null && c != JsonCallback.class) {
            Class<?> raw = c.getSuperclass();
            Type sup = c.getGenericSuperclass();
            if (raw != null && sup instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) sup).getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < args.length && i < vars.length; i++) {
                    Type a = args[i];
                    if (a instanceof TypeVariable && bindings.containsKey(a)) {
                        a = bindings.get(a);
                    }
                    bindings.put(vars[i], a);
                }
            }
            c = raw;
        }
        return bindings.get(JsonCallback.class.getTypeParameters()[0]);
    }
}
