/*
 * Rebuilds Railway objects from an Android Parcel and builds Railway arrays, exposing both through
 * the raw Object-typed Parcelable.Creator methods, which forward to typed helpers.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RailwayCreator implements Parcelable.Creator {

	/**
	 * A size of 3 yields a Railway array of three null slots to be filled by the caller.
	 */
	public Railway[] createArray(int size) {
		return new Railway[size];
	}

	
	public Railway readFromParcel(Parcel source) {
		AppMethodBeat.i(17384);
		Railway railway = new Railway(source);
		AppMethodBeat.o(17384);
		return railway;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17389);
		Railway createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17389);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17387);
		Railway[] newArray = createArray(size);
		AppMethodBeat.o(17387);
		return newArray;
	}

}
