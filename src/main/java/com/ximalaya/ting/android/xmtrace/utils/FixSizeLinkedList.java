/*
 * Keeps a linked list at a fixed maximum length by dropping the oldest element whenever add(T)
 * would push the size past the capacity given at construction.
 */
package com.ximalaya.ting.android.xmtrace.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.LinkedList;

public class FixSizeLinkedList<T> extends LinkedList<T>{

    private static final long serialVersionUID = 3292612616231532364L;
    private int capacity;

    public FixSizeLinkedList( int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean add( T e) {
        AppMethodBeat.i(90429);
        // With capacity 3 and three elements, adding a fourth first removes the head, so the size
        // stays at 3.
        if (this.size() + 1 > capacity) {
            super.removeFirst();
        }
        boolean result = super.add(e);
        AppMethodBeat.o(90429);
        return result;
    }

}
