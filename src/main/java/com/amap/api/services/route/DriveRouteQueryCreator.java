/*
 * Serves as a raw Parcelable.Creator for RouteSearch.DriveRouteQuery: createFromParcel and
 * newArray each enter an AppMethodBeat id, call their typed twin, leave the same id and return the
 * result.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DriveRouteQueryCreator implements Parcelable.Creator {

	public RouteSearch.DriveRouteQuery[] createArray(int size) {
		return new RouteSearch.DriveRouteQuery[size];
	}

	/**
	 * The DriveRouteQuery constructor does all the field reading, starting at the parcel's current
	 * position.
	 */
	public RouteSearch.DriveRouteQuery readFromParcel(Parcel source) {
		AppMethodBeat.i(17762);
		RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(source);
		AppMethodBeat.o(17762);
		return driveRouteQuery;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17765);
		RouteSearch.DriveRouteQuery createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17765);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17763);
		RouteSearch.DriveRouteQuery[] newArray = createArray(size);
		AppMethodBeat.o(17763);
		return newArray;
	}
	
}
