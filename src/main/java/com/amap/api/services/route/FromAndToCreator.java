/*
 * Recreates RouteSearch.FromAndTo values from an Android Parcel and allocates arrays of them for
 * the raw Parcelable.Creator contract; each interface method is bracketed by AppMethodBeat.i and
 * AppMethodBeat.o using one id.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class FromAndToCreator implements Parcelable.Creator {

	public RouteSearch.FromAndTo[] createArray(int size) {
		return new RouteSearch.FromAndTo[size];
	}

	public RouteSearch.FromAndTo readFromParcel(Parcel source) {
		AppMethodBeat.i(17811);
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(source);
		AppMethodBeat.o(17811);
		return fromAndTo;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17819);
		RouteSearch.FromAndTo createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17819);
		return createFromParcel;
	}

	
	/**
	 * The array comes from createArray with size slots, each initially null.
	 */
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17816);
		RouteSearch.FromAndTo[] newArray = createArray(size);
		AppMethodBeat.o(17816);
		return newArray;
	}
	
}
