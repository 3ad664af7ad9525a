/*
 * Finds a field by name on an object's class or its superclasses, makes it accessible, and reads
 * or writes it; the name-based calls report a missing field with IllegalArgumentException.
 */
package com.sylador.ting.android.framework.smartdevice.reflect;

import java.lang.reflect.Field;

/** Reads and writes fields by name, searching the class and its superclasses. */
public class FieldUtils {
    public static Field getField(Class<?> cls, String name) {
        // The nearest declaration wins, so a subclass field hides a same-named one higher up; null
        // comes back when no class in the chain declares it.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    public static Object readField(Field field, Object target) throws IllegalAccessException {
        // A null field fails here as IllegalArgumentException rather than as a
        // NullPointerException from get.
        if (field == null) {
            throw new IllegalArgumentException("field is null");
        }
        field.setAccessible(true);
        return field.get(target);
    }

    public static Object readField(Object target, String name) throws IllegalAccessException {
        return readField(target, name, true);
    }

    public static Object readField(Object target, String name, boolean forceAccess) throws IllegalAccessException {
        // Lookup starts at the target's runtime class, so target must not be null.
        Field field = getField(target.getClass(), name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
        }
        return readField(field, target);
    }

    public static void writeField(Object target, String name, Object value) throws IllegalAccessException {
        Field field = getField(target.getClass(), name);
        if (field == null) {
            throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
        }
        field.set(target, value);
    }
}
