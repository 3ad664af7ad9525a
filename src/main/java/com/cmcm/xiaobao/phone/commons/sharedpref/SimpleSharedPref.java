/*
 * Implements ISharedPref with a dynamic proxy built once inside a lazily created singleton. Each
 * call on the proxy looks up, or builds and caches, a ServiceMethod for the invoked Method. It
 * wraps that in a new SharedPrefCall and returns the result inside an ExecutorCallbackCall.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref;

import com.cmcm.xiaobao.phone.commons.sharedpref.core.ExecutorCallbackCall;
import com.cmcm.xiaobao.phone.commons.sharedpref.core.ServiceMethod;
import com.cmcm.xiaobao.phone.commons.sharedpref.core.SharedPrefCall;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 简单SharedPrefences框架，
 * 使用Java动态代理，拦截方法调用
 * 使用方法：
 *      1.定义SharedPrefences接口
 *      2.SimpleSharedPref.getService(), 获取ISharedPref接口代理
 */

public class SimpleSharedPref {
    /**
     * The holder class loads on the first getIns call, so the singleton and its proxy are created
     * lazily and only once, with class initialization guarding against races.
     */
    private static class InstanceHolder {
        private final static SimpleSharedPref INSTANCE = new SimpleSharedPref();
    }

    private static SimpleSharedPref getIns() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 获取ISharedPref服务
     *
     * @return ISharedPref服务代理
     */
    public static ISharedPref getService() {
        return getIns().mDelegate;
    }

    private final Map<Method, ServiceMethod> mServiceMethodCache = new LinkedHashMap<>();
    private ISharedPref mDelegate;

    private SimpleSharedPref() {
        mDelegate = create(ISharedPref.class);
    }

    /**
     * 获取对应interface的动态代理实现
     *
     * @param service 接口类对象
     * @param <T>     接口类
     * @return 接口服务代理
     */
    private <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object... args)
                            throws Throwable {
                        // Methods such as toString, equals and hashCode run on the handler object
                        // itself and are not sent to the preference logic.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }

                        ServiceMethod serviceMethod = loadServiceMethod(method);
                        // A new call is made per invocation, so Call objects are not shared
                        // between callers.
                        SharedPrefCall call = new SharedPrefCall(serviceMethod);

                        return new ExecutorCallbackCall(call);
                    }
                });
    }

    /**
     * 读取SharedPreference对应接口方法
     *
     * @param method 接口方法
     * @return 读取SharedPreference的服务
     */
    private ServiceMethod loadServiceMethod(Method method) {
        ServiceMethod result;

        // The lock makes concurrent first calls for one method build a single ServiceMethod, which
        // later calls reuse.
        synchronized (mServiceMethodCache) {
            result = mServiceMethodCache.get(method);
            if (result == null) {
                result = new ServiceMethod.Builder(method).build();
                mServiceMethodCache.put(method, result);
            }
        }

        return result;
    }

}
