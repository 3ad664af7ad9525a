package com.ximalaya.ting.android.xdeviceframework.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * Weak reference that compares and hashes by its referent, so wrappers around equal objects match
 * in sets and maps. The hash is kept from construction, so a wrapper whose referent was collected
 * can still be found and removed.
 */
public class EqualityWeakReference<T> extends WeakReference<T> {
    private final int hashCode;

    public EqualityWeakReference(T t) {
        super(t);
        this.hashCode = t != null ? t.hashCode() : 0;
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

            Object ownReferent = get();
            if (ownReferent != null) {
                boolean equals = ownReferent.equals(((EqualityWeakReference<T>) o).get());
                AppMethodBeat.o(17804);
                return equals;
            }
            if (((EqualityWeakReference<T>) o).get() != null) {
                equal = false;
            }
            AppMethodBeat.o(17804);
            return equal;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(17808);
        int hashCode = this.hashCode;
        AppMethodBeat.o(17808);
        return hashCode;
    }
}
