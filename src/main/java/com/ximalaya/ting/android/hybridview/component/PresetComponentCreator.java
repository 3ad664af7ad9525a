/*
 * Parcelable creator for PresetComponent that rebuilds each instance through its Parcel
 * constructor and allocates arrays. createFromParcel and newArray only forward to createPreset and
 * createPresetArray, so calling either of a pair gives the same result.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class PresetComponentCreator implements Parcelable.Creator<PresetComponent> {
    @Override
    public PresetComponent createFromParcel(Parcel parcel) {
        AppMethodBeat.i(40724);
        PresetComponent presetComponent = createPreset(parcel);
        AppMethodBeat.o(40724);
        return presetComponent;
    }

    @Override
    public PresetComponent[] newArray(int size) {
        AppMethodBeat.i(40722);
        PresetComponent[] presets = createPresetArray(size);
        AppMethodBeat.o(40722);
        return presets;
    }

    public PresetComponent createPreset(Parcel parcel) {
        AppMethodBeat.i(40720);
        PresetComponent presetComponent = new PresetComponent(parcel);
        AppMethodBeat.o(40720);
        return presetComponent;
    }

    /**
     * A negative size throws NegativeArraySizeException, as with any Java array.
     */
    public PresetComponent[] createPresetArray(int size) {
        return new PresetComponent[size];
    }
}
