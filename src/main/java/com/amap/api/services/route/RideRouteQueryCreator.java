/*
 * Works as a raw Parcelable.Creator for RouteSearch.RideRouteQuery: createFromParcel builds a
 * query through its Parcel constructor via readFromParcel, and newArray allocates a typed array
 * via createArray.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RideRouteQueryCreator implements Parcelable.Creator {

	public RouteSearch.RideRouteQuery[] createArray(int size) {
		return new RouteSearch.RideRouteQuery[size];
	}

	public RouteSearch.RideRouteQuery readFromParcel(Parcel source) {
		AppMethodBeat.i(17883);
		RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(source);
		AppMethodBeat.o(17883);
		return rideRouteQuery;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17889);
		RouteSearch.RideRouteQuery createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17889);
		return createFromParcel;
	}

	
	/**
	 * The returned array keeps its runtime type RouteSearch.RideRouteQuery[] despite the Object[]
	 * signature, so casting it back succeeds.
	 */
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17887);
		RouteSearch.RideRouteQuery[] newArray = createArray(size);
		AppMethodBeat.o(17887);
		return newArray;
	}
}
