/*
 * getMethod lets NoSuchMethodException propagate. invoke, getFieldValue and setField instead catch
 * any Exception, log it through LogUtils.d, and then return null or simply return.
 */
package com.sdk.orion.ui.baselibrary.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reflection on library internals: fields and methods are made accessible; a failure logs and yields null / 0. */
public class ReflectUtils {

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) throws NoSuchMethodException {
        // getDeclaredMethod finds only methods declared on clazz itself, not inherited ones; the
        // same applies to getDeclaredField below.
        Method method = clazz.getDeclaredMethod(name, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    public static Object invoke(Object target, Method method, Object... args) {
        if (method == null) return null;
        try {
            // A method that returns null and a failed call both come back as null, so callers
            // cannot tell them apart.
            return method.invoke(target, args);
        } catch (Exception e) {
            LogUtils.d("ReflectUtils.invoke " + method.getName() + ": " + e);
            return null;
        }
    }

    public static int invokeInt(Object target, Method method, Object... args) {
        Object result = invoke(target, method, args);
        // A null or non-Integer result, including a failed call, becomes 0.
        return result instanceof Integer ? (Integer) result : 0;
    }

    public static Object getFieldValue(Object target, Class<?> clazz, String name) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            // For a static field the target may be null.
            return field.get(target);
        } catch (Exception e) {
            LogUtils.d("ReflectUtils.getFieldValue " + name + ": " + e);
            return null;
        }
    }

    public static void setField(Object target, Class<?> clazz, String name, Object value) {
        try {
            Field field = clazz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (Exception e) {
            LogUtils.d("ReflectUtils.setField " + name + ": " + e);
        }
    }
}
