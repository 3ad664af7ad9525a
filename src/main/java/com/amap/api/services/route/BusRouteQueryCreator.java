/*
 * Turns Android Parcel data back into RouteSearch.BusRouteQuery objects and makes typed arrays for
 * them, serving as a raw Parcelable.Creator whose Object-typed methods forward to typed helpers.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class BusRouteQueryCreator implements Parcelable.Creator {

	/**
	 * Length equals size exactly: 0 gives an empty array, and a negative size throws
	 * NegativeArraySizeException.
	 */
	public RouteSearch.BusRouteQuery[] createArray(int size) {
		return new RouteSearch.BusRouteQuery[size];
	}

	public RouteSearch.BusRouteQuery readFromParcel(Parcel source) {
		AppMethodBeat.i(17685);
		RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(source);
		AppMethodBeat.o(17685);
		return busRouteQuery;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17687);
		RouteSearch.BusRouteQuery createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17687);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17686);
		RouteSearch.BusRouteQuery[] newArray = createArray(size);
		AppMethodBeat.o(17686);
		return newArray;
	}

}
