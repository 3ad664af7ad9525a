/*
 * Weak reference whose equals and hashCode follow its referent, so references to equal objects
 * match as keys while the objects are held only weakly.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class CheckHashCodeAndEqualWeakReference<T> extends WeakReference<T> {
    /** The referent's hash, kept so it stays the same after the referent is collected. */
    private final int mHashCode;

    public CheckHashCodeAndEqualWeakReference(T referent) {
        super(referent);
        this.mHashCode = referent != null ? referent.hashCode() : 0;
    }

    public CheckHashCodeAndEqualWeakReference(T referent, ReferenceQueue<? super T> q) {
        super(referent, q);
        this.mHashCode = referent != null ? referent.hashCode() : 0;
    }

    /**
     * Only objects of exactly this class can be equal, so subclasses never are. A live referent is
     * compared with equals against the other referent; a cleared one equals only another cleared
     * reference.
     */
    public boolean equals(Object o) {
        boolean equal = true;
        AppMethodBeat.i(32479);
        if (this == o) {
            AppMethodBeat.o(32479);
            return true;
        }
        if (o != null) {
            if (CheckHashCodeAndEqualWeakReference.class == o.getClass()) {
                CheckHashCodeAndEqualWeakReference that = (CheckHashCodeAndEqualWeakReference) o;
                T object = get();
                if (object != null) {
                    equal = object.equals(that.get());
                    AppMethodBeat.o(32479);
                    return equal;
                } else if (that.get() != null) {
                    equal = false;
                }
                AppMethodBeat.o(32479);
                return equal;
            }
            AppMethodBeat.o(32479);
            return false;
        }
        AppMethodBeat.o(32479);
        return false;
    }

    /**
     * Returns the hash captured at construction rather than asking get(), which may already return
     * null.
     */
    public int hashCode() {
        AppMethodBeat.i(32483);
        int hashCode = this.mHashCode;
        AppMethodBeat.o(32483);
        return hashCode;
    }
}
