/*
 * Restores RouteResult objects from an Android Parcel and makes RouteResult arrays for the raw
 * Parcelable.Creator interface, whose Object-typed methods call these typed helpers.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RouteResultCreator implements Parcelable.Creator {

	public RouteResult[] createArray(int size) {
		return new RouteResult[size];
	}

	
	/**
	 * The RouteResult constructor does all field reading from the parcel's current position.
	 */
	public RouteResult readFromParcel(Parcel source) {
		AppMethodBeat.i(17668);
		RouteResult routeResult = new RouteResult(source);
		AppMethodBeat.o(17668);
		return routeResult;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17670);
		RouteResult createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17670);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17669);
		RouteResult[] newArray = createArray(size);
		AppMethodBeat.o(17669);
		return newArray;
	}

}
