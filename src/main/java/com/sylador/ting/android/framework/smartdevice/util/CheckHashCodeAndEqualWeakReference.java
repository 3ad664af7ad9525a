package com.sylador.ting.android.framework.smartdevice.util;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class CheckHashCodeAndEqualWeakReference<T> extends WeakReference<T> {
    private T mObject;

    public CheckHashCodeAndEqualWeakReference(T referent) {
        super(referent);
        this.mObject = referent;
    }

    public CheckHashCodeAndEqualWeakReference(T referent, ReferenceQueue<? super T> q) {
        super(referent, q);
        this.mObject = referent;
    }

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
                if (this.mObject != null) {
                    equal = this.mObject.equals(that.mObject);
                    AppMethodBeat.o(32479);
                    return equal;
                } else if (that.mObject != null) {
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

    public int hashCode() {
        AppMethodBeat.i(32483);
        int hashCode;
        if (this.mObject != null) {
            hashCode = this.mObject.hashCode();
            AppMethodBeat.o(32483);
            return hashCode;
        }
        hashCode = 0;
        AppMethodBeat.o(32483);
        return hashCode;
    }
}
