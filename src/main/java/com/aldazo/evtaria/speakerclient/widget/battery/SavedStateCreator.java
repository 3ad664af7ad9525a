/*
 * Rebuilds BatteryView.SavedState for Parcelable: createFromParcel delegates to createSavedState,
 * which runs the SavedState parcel constructor. newArray delegates to newSavedStateArray, which
 * allocates an array of the requested size with every slot null.
 */
package com.aldazo.evtaria.speakerclient.widget.battery;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SavedStateCreator implements Parcelable.Creator<BatteryView.SavedState> {
    @Override
    public BatteryView.SavedState createFromParcel(Parcel source) {
        AppMethodBeat.i(128769);
        BatteryView.SavedState state = createSavedState(source);
        AppMethodBeat.o(128769);
        return state;
    }

    @Override
    public BatteryView.SavedState[] newArray(int size) {
        AppMethodBeat.i(128767);
        BatteryView.SavedState[] states = newSavedStateArray(size);
        AppMethodBeat.o(128767);
        return states;
    }

    public BatteryView.SavedState createSavedState(Parcel source) {
        AppMethodBeat.i(128765);
        // The fields are read in the order the SavedState constructor fixes, which mirrors
        // writeToParcel.
        BatteryView.SavedState state = new BatteryView.SavedState(source);
        AppMethodBeat.o(128765);
        return state;
    }

    public BatteryView.SavedState[] newSavedStateArray(int size) {
        return new BatteryView.SavedState[size];
    }

}
