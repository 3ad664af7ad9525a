package com.ximalaya.ting.android.xdeviceframework.util;

import java.lang.reflect.Field;

/**
 * Reads a field by name, including private ones declared in any superclass of the object's class.
 */
public class ReflectUtil {
    public static Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
