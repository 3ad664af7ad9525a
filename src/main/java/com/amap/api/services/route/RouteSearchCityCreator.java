/*
 * Rebuilds RouteSearchCity objects from a Parcel for the raw Parcelable.Creator interface;
 * createFromParcel hands off to readFromParcel, which calls the RouteSearchCity Parcel
 * constructor.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RouteSearchCityCreator implements Parcelable.Creator {

	public RouteSearchCity[] createArray(int size) {
		return null;
	}

	
	public RouteSearchCity readFromParcel(Parcel source) {
		AppMethodBeat.i(18004);
		RouteSearchCity routeSearchCity = new RouteSearchCity(source);
		AppMethodBeat.o(18004);
		return routeSearchCity;
	}

	/**
	 * Widens the typed result to Object as the raw interface demands, and the AppMethodBeat enter
	 * and exit ids match.
	 */
	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(18010);
		RouteSearchCity createFromParcel = readFromParcel(source);
		AppMethodBeat.o(18010);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(18007);
		RouteSearchCity[] newArray = createArray(size);
		AppMethodBeat.o(18007);
		return newArray;
	}

}
