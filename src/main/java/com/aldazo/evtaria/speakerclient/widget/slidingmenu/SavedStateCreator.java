/*
 * Parcelable creator that rebuilds SlidingMenu.SavedState from a Parcel and allocates typed arrays
 * of it for the framework.
 */
package com.aldazo.evtaria.speakerclient.widget.slidingmenu;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SavedStateCreator
        implements Parcelable.Creator<SlidingMenu.SavedState> {
    @Override
    public SlidingMenu.SavedState createFromParcel(Parcel parcel) {
        AppMethodBeat.i(130033);
        // All reading from the parcel happens in the SavedState(Parcel) constructor.
        SlidingMenu.SavedState state = new SlidingMenu.SavedState(parcel);
        AppMethodBeat.o(130033);
        return state;
    }

    @Override
    public SlidingMenu.SavedState[] newArray(int size) {
        AppMethodBeat.i(130034);
        // Elements start out null; a negative size throws NegativeArraySizeException.
        SlidingMenu.SavedState[] arrayOfSavedState = new SlidingMenu.SavedState[size];
        AppMethodBeat.o(130034);
        return arrayOfSavedState;
    }
}
