/*
 * Restores RideRouteResult objects from an Android Parcel and allocates RideRouteResult arrays,
 * bridging the raw Parcelable.Creator methods to typed helpers with AppMethodBeat enter and exit
 * calls around each interface method.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RideRouteResultCreator implements Parcelable.Creator {

	public RideRouteResult[] createArray(int size) {
		return new RideRouteResult[size];
	}

	
	/**
	 * All parcel reading happens in the RideRouteResult constructor, from the parcel's current
	 * position.
	 */
	public RideRouteResult readFromParcel(Parcel source) {
		AppMethodBeat.i(17517);
		RideRouteResult rideRouteResult = new RideRouteResult(source);
		AppMethodBeat.o(17517);
		return rideRouteResult;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17519);
		RideRouteResult createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17519);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17518);
		RideRouteResult[] newArray = createArray(size);
		AppMethodBeat.o(17518);
		return newArray;
	}

}
