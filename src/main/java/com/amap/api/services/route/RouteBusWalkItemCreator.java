/*
 * Restores RouteBusWalkItem objects from a Parcel for the raw Parcelable.Creator contract;
 * createFromParcel forwards to readFromParcel and returns its result as Object.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class RouteBusWalkItemCreator implements Parcelable.Creator {

	public RouteBusWalkItem[] createArray(int size) {
		return null;
	}

	
	public RouteBusWalkItem readFromParcel(Parcel source) {
		AppMethodBeat.i(17598);
		RouteBusWalkItem routeBusWalkItem = new RouteBusWalkItem(source);
		AppMethodBeat.o(17598);
		return routeBusWalkItem;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		// No finally block surrounds the call, so a constructor exception leaves this method
		// without reaching AppMethodBeat.o.
		AppMethodBeat.i(17602);
		RouteBusWalkItem createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17602);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17601);
		RouteBusWalkItem[] newArray = createArray(size);
		AppMethodBeat.o(17601);
		return newArray;
	}

}
