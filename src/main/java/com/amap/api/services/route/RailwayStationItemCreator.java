/*
 * Restores RailwayStationItem objects from a Parcel and sizes RailwayStationItem arrays,
 * implementing the raw Parcelable.Creator by forwarding each Object-typed method to a typed
 * helper.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RailwayStationItemCreator implements Parcelable.Creator {

	/**
	 * Returns the element type directly, with no AppMethodBeat bracket; length matches size, so
	 * zero gives an empty array.
	 */
	public RailwayStationItem[] createArray(int size) {
		return new RailwayStationItem[size];
	}

	
	public RailwayStationItem readFromParcel(Parcel source) {
		AppMethodBeat.i(17439);
		RailwayStationItem railwayStationItem = new RailwayStationItem(source);
		AppMethodBeat.o(17439);
		return railwayStationItem;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17443);
		RailwayStationItem createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17443);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17441);
		RailwayStationItem[] newArray = createArray(size);
		AppMethodBeat.o(17441);
		return newArray;
	}

}
