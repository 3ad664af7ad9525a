/*
 * Rebuilds RideStep objects from a Parcel and makes RideStep arrays for the raw Parcelable.Creator
 * interface, which forwards to these typed helpers.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RideStepCreator implements Parcelable.Creator {

	/**
	 * Plain allocation with no AppMethodBeat bracket; a negative size throws
	 * NegativeArraySizeException, and zero yields an empty array.
	 */
	public RideStep[] createArray(int size) {
		return new RideStep[size];
	}

	
	public RideStep readFromParcel(Parcel source) {
		AppMethodBeat.i(17527);
		RideStep rideStep = new RideStep(source);
		AppMethodBeat.o(17527);
		return rideStep;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17530);
		RideStep createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17530);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17529);
		RideStep[] newArray = createArray(size);
		AppMethodBeat.o(17529);
		return newArray;
	}

}
