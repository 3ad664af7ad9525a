/*
 * Acts as a raw Parcelable.Creator for RailwaySpace, restoring instances from a Parcel and
 * allocating RailwaySpace arrays; the Object-returning methods forward to typed helpers inside
 * matching AppMethodBeat enter and exit calls.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RailwaySpaceCreator implements Parcelable.Creator {

	public RailwaySpace[] createArray(int size) {
		return new RailwaySpace[size];
	}

	
	/**
	 * Reading order and field handling live entirely in the RailwaySpace Parcel constructor.
	 */
	public RailwaySpace readFromParcel(Parcel source) {
		AppMethodBeat.i(17409);
		RailwaySpace railwaySpace = new RailwaySpace(source);
		AppMethodBeat.o(17409);
		return railwaySpace;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17412);
		RailwaySpace createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17412);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17411);
		RailwaySpace[] newArray = createArray(size);
		AppMethodBeat.o(17411);
		return newArray;
	}

}
