/*
 * Lets the raw Parcelable.Creator interface rebuild Path objects: createFromParcel hands the
 * parcel to readFromParcel, which relies wholly on Path's Parcel constructor to read the fields.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class PathCreator implements Parcelable.Creator {

	public Path[] createArray(int size) {
		return null;
	}

	
	/**
	 * Typed variant of createFromParcel; no AppMethodBeat.o runs if the Path constructor throws.
	 */
	public Path readFromParcel(Parcel source) {
		AppMethodBeat.i(17361);
		Path path = new Path(source);
		AppMethodBeat.o(17361);
		return path;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17364);
		Path createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17364);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17362);
		Path[] newArray = createArray(size);
		AppMethodBeat.o(17362);
		return newArray;
	}

}
