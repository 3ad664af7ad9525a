/*
 * Gathers every interface a class implements, whether directly, through its superclasses or
 * through super-interfaces, in the order they are first found.
 */
package com.ximalaya.ting.android.xdeviceframework.reflect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

public class ClassHierarchy
{
	static final Object EMPTY_ARGS[] = new Object[0];
	static final Class<?> EMPTY_CLASSES[] = new Class<?>[0];


	/**
	 * Returns null for a null class and an empty list for a class with no interfaces. The
	 * LinkedHashSet keeps discovery order and drops duplicates.
	 */
	public static List<Class<?>> getAllInterfaces(Class<?> clazz)
	{
		AppMethodBeat.i(17029);
		if (clazz == null)
		{
			AppMethodBeat.o(17029);
			return null;
		}
		LinkedHashSet<Class<?>> linkedhashset = new LinkedHashSet<Class<?>>();
		collectInterfaces(clazz, linkedhashset);
		List<Class<?>> interfaces = new ArrayList<Class<?>>(linkedhashset);
		AppMethodBeat.o(17029);
		return interfaces;
	}

	/**
	 * Walks up the superclass chain and recurses only into interfaces the set has not seen before.
	 * For example, Runnable declared on both a class and its parent appears once and is expanded
	 * once.
	 */
	private static void collectInterfaces(Class<?> clazz, HashSet<Class<?>> hashset)
	{
		AppMethodBeat.i(17038);
		for (; clazz != null; clazz = clazz.getSuperclass())
		{
			for (Class<?> interfaceClass : clazz.getInterfaces())
			{
				if (hashset.add(interfaceClass))
				{
					collectInterfaces(interfaceClass, hashset);
				}
			}

		}

		AppMethodBeat.o(17038);
	}
}
