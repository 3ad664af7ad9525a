/*
 * A thread-safe Set whose elements are the keys of a ConcurrentHashMap, each mapped to one shared
 * marker, so each operation is a single map call and AbstractSet builds equals, hashCode and the
 * bulk methods on top of them. ConcurrentHashMap rejects null, so adding, removing or looking up
 * null throws NullPointerException. Iteration walks the live key set, which does not throw on
 * concurrent changes and may or may not show them. copy and clone fill a new set from such an
 * iteration.
 */
package com.ximalaya.ting.httpclient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentSet<E> extends AbstractSet<E> implements Set<E> {
	/**
	 * Shared value for every key; any non-null object works because only the keys are ever read.
	 */
	private static final Object PRESENT;
	private ConcurrentHashMap<E, Object> map;

	static {
		AppMethodBeat.i(77050);
		PRESENT = new Object();
		AppMethodBeat.o(77050);
	}

	public ConcurrentSet() {
		AppMethodBeat.i(77034);
		this.map = new ConcurrentHashMap<E, Object>();
		AppMethodBeat.o(77034);
	}

	public ConcurrentSet(Collection<? extends E> data) {
		super();
		AppMethodBeat.i(77035);
		// Sizes the map for a 0.75 load factor with a floor of 16, e.g. 100 items gives 100/0.75 =
		// 133, plus 1 = 134. The map must exist before addAll, which calls add, which writes into
		// it.
		this.map = new ConcurrentHashMap<E, Object>(Math.max((int) (data.size() / .75f) + 1, 16));
		this.addAll(data);
		AppMethodBeat.o(77035);
	}

	@Override
	public boolean add(E object) {
		AppMethodBeat.i(77044);
		// put returns the previous value, so null means the element was new; a duplicate leaves
		// the set as it was and returns false.
		boolean isAdded = map.put(object, PRESENT) == null;
		AppMethodBeat.o(77044);
		return isAdded;
	}

	@Override
	public void clear() {
		AppMethodBeat.i(77046);
		map.clear();
		AppMethodBeat.o(77046);
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		AppMethodBeat.i(77048);
		ConcurrentSet<E> elements = copy();
		AppMethodBeat.o(77048);
		return elements;
	}

	@Override
	public boolean contains(Object object) {
		AppMethodBeat.i(77041);
		boolean isContains = map.containsKey(object);
		AppMethodBeat.o(77041);
		return isContains;
	}

	@Override
	public boolean isEmpty() {
		AppMethodBeat.i(77039);
		boolean isEmpty = map.isEmpty();
		AppMethodBeat.o(77039);
		return isEmpty;
	}

	@Override
	public Iterator<E> iterator() {
		AppMethodBeat.i(77042);
		// Removing through this iterator removes the key from the backing map.
		Iterator<E> iterator = map.keySet().iterator();
		AppMethodBeat.o(77042);
		return iterator;
	}

	@Override
	public boolean remove(Object object) {
		AppMethodBeat.i(77045);
		boolean isRemoved = map.remove(object) != null;
		AppMethodBeat.o(77045);
		return isRemoved;
	}

	@Override
	public int size() {
		AppMethodBeat.i(77038);
		int size = map.size();
		AppMethodBeat.o(77038);
		return size;
	}

	public ConcurrentSet<E> copy() {
		AppMethodBeat.i(77047);
		ConcurrentSet<E> elements = new ConcurrentSet<>(this);
		AppMethodBeat.o(77047);
		return elements;
	}
}
