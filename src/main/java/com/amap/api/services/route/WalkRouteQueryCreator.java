/*
 * Acts as a raw Parcelable.Creator for RouteSearch.WalkRouteQuery, rebuilding queries from a
 * Parcel through their Parcel constructor and allocating typed arrays, with each interface method
 * wrapped in a matching AppMethodBeat enter and exit pair.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class WalkRouteQueryCreator implements Parcelable.Creator {

	/**
	 * Length equals size, and the array's runtime type stays RouteSearch.WalkRouteQuery[] after
	 * newArray widens it.
	 */
	public RouteSearch.WalkRouteQuery[] createArray(int size) {
		return new RouteSearch.WalkRouteQuery[size];
	}

	public RouteSearch.WalkRouteQuery readFromParcel(Parcel source) {
		AppMethodBeat.i(17929);
		RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(source);
		AppMethodBeat.o(17929);
		return walkRouteQuery;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17933);
		RouteSearch.WalkRouteQuery createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17933);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17931);
		RouteSearch.WalkRouteQuery[] newArray = createArray(size);
		AppMethodBeat.o(17931);
		return newArray;
	}	
}
