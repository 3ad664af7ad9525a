/*
 * Rebuilds RouteBusLineItem objects from an Android Parcel for the raw Parcelable.Creator
 * interface, each Object-typed method delegating to a typed helper between AppMethodBeat enter and
 * exit calls with one id.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RouteBusLineItemCreator implements Parcelable.Creator {

	public RouteBusLineItem[] createArray(int size) {
		return null;
	}

	
	/**
	 * Field reading is left to the RouteBusLineItem Parcel constructor, starting at the parcel's
	 * current position.
	 */
	public RouteBusLineItem readFromParcel(Parcel source) {
		AppMethodBeat.i(17556);
		RouteBusLineItem routeBusLineItem = new RouteBusLineItem(source);
		AppMethodBeat.o(17556);
		return routeBusLineItem;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		AppMethodBeat.i(17559);
		RouteBusLineItem createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17559);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17558);
		RouteBusLineItem[] newArray = createArray(size);
		AppMethodBeat.o(17558);
		return newArray;
	}

}
