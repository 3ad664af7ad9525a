package com.sylador.ting.android.framework.opensdk.util;

import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helpers. Methods are matched by exact parameterTypes, and both arrays pass through
 * BaseUtil.nullToEmpty before lookup.
 */
public class MethodUtil {


    /**
     * 获取并执行某对象里声明的方法
     *
     * @param owner          目标对象
     * @param methodName     方法名
     * @param args           参数
     * @param parameterTypes 参数类型
     * @return 方法执行结果
     * @throws NoSuchMethodException     方法异常
     * @throws IllegalAccessException    方法异常
     * @throws InvocationTargetException 方法异常
     */
    public static Object invokeDeclaredMethod(Object owner, String methodName, Object[] args, Class<?>[] parameterTypes)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        // Every exit path calls AppMethodBeat.o with the same id as this AppMethodBeat.i,
        // including before a throw; keep them paired.
        AppMethodBeat.i(4142);
        Class[] paramsTypes = BaseUtil.nullToEmpty(parameterTypes);
        Object[] params = BaseUtil.nullToEmpty(args);
        // getDeclaredMethod searches only the runtime class of owner, so methods declared in a
        // superclass are not found. A null owner throws NullPointerException here.
        Method method = owner.getClass().getDeclaredMethod(methodName, paramsTypes);
        // Needed so private and protected methods can be invoked.
        method.setAccessible(true);
        if (method == null) {
            NoSuchMethodException exc = new NoSuchMethodException("No such accessible method: " + methodName + "() on object: "
                    + owner.getClass().getName());
            AppMethodBeat.o(4142);
            throw exc;
        }
        // An exception thrown by the target method arrives wrapped in InvocationTargetException;
        // primitive results come back boxed.
        Object result = method.invoke(owner, params);
        AppMethodBeat.o(4142);
        return result;
    }

    /**
     * 执行某对象里的公有方法
     *
     * @param owner          目标对象
     * @param methodName     方法名
     * @param args           参数
     * @param parameterTypes 参数类型
     * @return 方法执行结果
     * @throws NoSuchMethodException     方法异常
     * @throws IllegalAccessException    方法异常
     * @throws InvocationTargetException 方法异常
     */
    public static Object invokeMethod(Object owner, String methodName, Object[] args, Class<?>[] parameterTypes)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        AppMethodBeat.i(4140);
        Class[] paramsTypes = BaseUtil.nullToEmpty(parameterTypes);
        Object[] params = BaseUtil.nullToEmpty(args);
        // getMethod finds only public methods, including inherited ones, on the runtime class of
        // owner.
        Method method = owner.getClass().getMethod(methodName, paramsTypes);
        if (method == null) {
            NoSuchMethodException exc = new NoSuchMethodException("No such accessible method: " + methodName + "() on object: "
                    + owner.getClass().getName());
            AppMethodBeat.o(4140);
            throw exc;
        }
        Object result = method.invoke(owner, params);
        AppMethodBeat.o(4140);
        return result;
    }

    /**
     * 获取并执行某类的静态方法
     *
     * @param clazz          类
     * @param methodName     方法名
     * @param args           参数
     * @param parameterTypes 参数类型
     * @return 方法执行结果，类为空时返回null
     * @throws NoSuchMethodException     方法异常
     * @throws IllegalAccessException    方法异常
     * @throws InvocationTargetException 方法异常
     */
    public static Object invokeStaticMethod(Class clazz, String methodName, Object[] args, Class<?>[] parameterTypes)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        AppMethodBeat.i(4146);
        // A null class returns null instead of throwing, which callers cannot tell apart from a
        // method that returned null.
        if (clazz == null) {
            AppMethodBeat.o(4146);
            return null;
        }
        Class[] paramsTypes = BaseUtil.nullToEmpty(parameterTypes);
        Object[] params = BaseUtil.nullToEmpty(args);
        Method method = clazz.getMethod(methodName, paramsTypes);

        if (method == null) {
            NoSuchMethodException exc = new NoSuchMethodException("No such accessible method: " + methodName + "() on object: "
                    + clazz.getName());
            AppMethodBeat.o(4146);
            throw exc;
        }
        // The null receiver works only for static methods; an instance method throws
        // NullPointerException here.
        Object result = method.invoke(null, params);
        AppMethodBeat.o(4146);
        return result;
    }
}
