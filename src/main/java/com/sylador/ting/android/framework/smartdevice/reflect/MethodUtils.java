/*
 * Invokes a static method picked by name and by whether each argument fits its parameter type,
 * searching the class and then its superclasses; NoSuchMethodException follows when nothing fits.
 */
package com.sylador.ting.android.framework.smartdevice.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls a static method by name, matching the arguments' count and types. */
public class MethodUtils {
    public static Object invokeStaticMethod(Class<?> cls, String name, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // The first fitting method found is invoked, with its accessibility forced.
                if (method.getName().equals(name) && java.lang.reflect.Modifier.isStatic(method.getModifiers())
                        && fits(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method.invoke(null, args);
                }
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name);
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null argument passes the check for any parameter; otherwise it must be an instance
            // of the parameter type or, for a primitive parameter, a boxed value that widens to
            // it.
            if (args[i] != null && (types[i].isPrimitive()
                    ? !primitiveFits(types[i], args[i]) : !types[i].isInstance(args[i]))) {
                return false;
            }
        }
        return true;
    }

    private static boolean primitiveFits(Class<?> type, Object arg) {
        // Mirrors Java's widening conversions: an Integer 5 fits int, long, float or double but
        // not short or byte, and a Byte fits every primitive but boolean and char.
        if (arg instanceof Boolean) return type == boolean.class;
        if (arg instanceof Character) return type == char.class || type == int.class || type == long.class
                || type == float.class || type == double.class;
        if (arg instanceof Byte) return type != boolean.class && type != char.class;
        if (arg instanceof Short) return type != boolean.class && type != char.class && type != byte.class;
        if (arg instanceof Integer) return type == int.class || type == long.class || type == float.class
                || type == double.class;
        if (arg instanceof Long) return type == long.class || type == float.class || type == double.class;
        if (arg instanceof Float) return type == float.class || type == double.class;
        if (arg instanceof Double) return type == double.class;
        // Any other argument class never fits a primitive parameter.
        return false;
    }
}
