/*
 * Reflection helpers built around static lookup tables that map primitive types to their wrapper
 * classes and back. makeAccessibleIfPublic calls setAccessible(true) only for a public member
 * whose declaring class is package-private. The reverse map is derived from the forward map in the
 * static initializer.
 */
package com.ximalaya.ting.android.xdeviceframework.reflect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

class ReflectionHelper
{

	private static final Map<Class<?>, Class<?>> primitiveByWrapper;
	/**
	 * Seven primitive types, filled in by the static initializer.
	 */
	private static final Class<?>[] primitiveTypes;
	private static final Map<Class<?>, Class<?>> wrapperByPrimitive;

	static 
	{
		AppMethodBeat.i(16955);
		primitiveTypes = (new Class<?>[] {
			Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE
		});
		wrapperByPrimitive = new HashMap<Class<?>, Class<?>>();
		wrapperByPrimitive.put(Boolean.TYPE, Boolean.class);
		wrapperByPrimitive.put(Byte.TYPE, Byte.class);
		wrapperByPrimitive.put(Character.TYPE, Character.class);
		wrapperByPrimitive.put(Short.TYPE, Short.class);
		wrapperByPrimitive.put(Integer.TYPE, Integer.class);
		wrapperByPrimitive.put(Long.TYPE, Long.class);
		wrapperByPrimitive.put(Double.TYPE, Double.class);
		wrapperByPrimitive.put(Float.TYPE, Float.class);
		// void maps to itself. The loop below skips any pair whose two sides are equal, so void
		// gets no reverse entry and primitiveByWrapper ends up with eight entries.
		wrapperByPrimitive.put(Void.TYPE, Void.TYPE);
		primitiveByWrapper = new HashMap<Class<?>, Class<?>>();
		for (Class<?> primitive : wrapperByPrimitive.keySet())
		{
			Class<?> wrapper = wrapperByPrimitive.get(primitive);
			if (!primitive.equals(wrapper))
			{
				primitiveByWrapper.put(wrapper, primitive);
			}
		}

		AppMethodBeat.o(16955);
	}

	/**
	 * Returns false in these cases: null, an already accessible object, a non-public member, a
	 * declaring class marked public, private or protected, or a SecurityException from
	 * setAccessible. It returns true only after setAccessible succeeds. For example, a public
	 * method of a package-private class yields true, while the same method on a public class
	 * yields false.
	 */
	static boolean makeAccessibleIfPublic(AccessibleObject accessibleobject)
	{
		AppMethodBeat.i(16909);
		if (accessibleobject == null || accessibleobject.isAccessible())
		{
			AppMethodBeat.o(16909);
			return false;
		}
		Member member = (Member)accessibleobject;
		if (accessibleobject.isAccessible() || !Modifier.isPublic(member.getModifiers()) || !hasNoAccessModifier(member.getDeclaringClass().getModifiers()))
		{
			AppMethodBeat.o(16909);
			return false;
		}
		try
		{
			accessibleobject.setAccessible(true);
		}
		catch (SecurityException securityexception)
		{
			AppMethodBeat.o(16909);
			return false;
		}
		AppMethodBeat.o(16909);
		return true;
	}

	// True when none of public, private or protected is set, i.e. package-private access.
	private static boolean hasNoAccessModifier(int i)
	{
		return (i & 7) == 0;
	}
}
