/*
 * Rebuilds RidePath objects from an Android Parcel for the raw Parcelable.Creator interface;
 * createFromParcel widens the typed result of readFromParcel to Object.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RidePathCreator implements Parcelable.Creator {

	public RidePath[] createArray(int size) {
		return null;
	}

	
	public RidePath readFromParcel(Parcel source) {
		AppMethodBeat.i(17495);
		RidePath ridePath = new RidePath(source);
		AppMethodBeat.o(17495);
		return ridePath;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		// The enter and exit calls share one id, and an exception from the RidePath constructor
		// skips the exit call.
		AppMethodBeat.i(17500);
		RidePath createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17500);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17498);
		RidePath[] newArray = createArray(size);
		AppMethodBeat.o(17498);
		return newArray;
	}

}
