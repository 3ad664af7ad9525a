/*
 * Parcelable creator that rebuilds CompResource objects from a Parcel through the
 * CompResource(Parcel) constructor and allocates typed arrays of them. The interface methods only
 * forward to the public helpers. The read order lives in that constructor and must match the order
 * in which CompResource writes itself.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class CompResourceCreator implements Parcelable.Creator<CompResource> {
    @Override
    public CompResource createFromParcel(Parcel parcel) {
        AppMethodBeat.i(40365);
        CompResource compResource = createResource(parcel);
        AppMethodBeat.o(40365);
        return compResource;
    }

    @Override
    public CompResource[] newArray(int size) {
        AppMethodBeat.i(40363);
        CompResource[] resources = createResourceArray(size);
        AppMethodBeat.o(40363);
        return resources;
    }

    public CompResource createResource(Parcel parcel) {
        AppMethodBeat.i(40361);
        CompResource compResource = new CompResource(parcel);
        AppMethodBeat.o(40361);
        return compResource;
    }

    /**
     * Returns an array whose slots all start as null, for the Parcel machinery to fill.
     */
    public CompResource[] createResourceArray(int size) {
        return new CompResource[size];
    }
}
