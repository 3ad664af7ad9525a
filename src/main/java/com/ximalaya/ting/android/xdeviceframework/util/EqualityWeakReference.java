package com.ximalaya.ting.android.xdeviceframework.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * Weak reference that compares and hashes by its referent, so wrappers around equal objects match
 * in sets and maps. The field holds a strong reference to the same object for as long as this
 * wrapper is reachable.
 */
public class EqualityWeakReference<T> extends WeakReference<T> {
    private T referent;

    public EqualityWeakReference(T t) {
        super(t);
        this.referent = t;
    }

    @Override
    public boolean equals(Object o) {
        AppMethodBeat.i(17804);
        boolean equal = true;
        if (this == o) {
            AppMethodBeat.o(17804);
            return true;
        } else if (o == null || EqualityWeakReference.class != o.getClass()) {
            AppMethodBeat.o(17804);
            return false;
        } else {

            Object ownReferent = this.referent;
            EqualityWeakReference used = this;
            if (ownReferent != null) {
                boolean equals = used.referent.equals(((EqualityWeakReference<T>) o).referent);
                AppMethodBeat.o(17804);
                return equals;
            }
            if (((EqualityWeakReference<T>) o).referent != null) {
                equal = false;
            }
            AppMethodBeat.o(17804);
            return equal;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(17808);
        T t = this.referent;
        int hashCode = t != null ? t.hashCode() : 0;
        AppMethodBeat.o(17808);
        return hashCode;
    }
}
