/*
 * Parcelable creator for Component. createFromParcel forwards to createComponent, which calls the
 * Component(Parcel) constructor, and newArray forwards to createComponentArray. The order in which
 * fields are read belongs entirely to that constructor.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ComponentCreator implements Parcelable.Creator<Component> {
    @Override
    public Component createFromParcel(Parcel parcel) {
        AppMethodBeat.i(40413);
        Component component = createComponent(parcel);
        AppMethodBeat.o(40413);
        return component;
    }

    @Override
    public Component[] newArray(int size) {
        AppMethodBeat.i(40410);
        Component[] components = createComponentArray(size);
        AppMethodBeat.o(40410);
        return components;
    }

    public Component createComponent(Parcel parcel) {
        AppMethodBeat.i(40406);
        Component component = new Component(parcel);
        AppMethodBeat.o(40406);
        return component;
    }

    /**
     * A size of zero gives an empty array; otherwise every element starts as null.
     */
    public Component[] createComponentArray(int size) {
        return new Component[size];
    }
}
