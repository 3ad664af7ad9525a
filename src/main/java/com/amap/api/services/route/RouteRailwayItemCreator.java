/*
 * Rebuilds RouteRailwayItem objects from a Parcel and allocates RouteRailwayItem arrays, backing
 * the raw Parcelable.Creator methods with typed helpers wrapped in matching AppMethodBeat calls.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RouteRailwayItemCreator implements Parcelable.Creator {

	/**
	 * For size 4 this returns four null slots, and negative sizes throw
	 * NegativeArraySizeException.
	 */
	public RouteRailwayItem[] createArray(int size) {
		return new RouteRailwayItem[size];
	}

	
	public RouteRailwayItem readFromParcel(Parcel source) {
		AppMethodBeat.i(17630);
		RouteRailwayItem routeRailwayItem = new RouteRailwayItem(source);
		AppMethodBeat.o(17630);
		return routeRailwayItem;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17634);
		RouteRailwayItem createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17634);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17632);
		RouteRailwayItem[] newArray = createArray(size);
		AppMethodBeat.o(17632);
		return newArray;
	}

}
