/*
 * Rebuilds DriveStep objects from an Android Parcel for the raw Parcelable.Creator interface, with
 * createFromParcel passing the parcel to readFromParcel and widening its result to Object.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class DriveStepCreator implements Parcelable.Creator {

	public DriveStep[] createArray(int size) {
		return null;
	}

	
	public DriveStep readFromParcel(Parcel source) {
		AppMethodBeat.i(17339);
		DriveStep driveStep = new DriveStep(source);
		AppMethodBeat.o(17339);
		return driveStep;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		// If the DriveStep constructor throws, the closing AppMethodBeat.o call is skipped, since
		// no finally block wraps the call.
		AppMethodBeat.i(17343);
		DriveStep createFromParcel = readFromParcel(source);
		AppMethodBeat.o(17343);
		return createFromParcel;
	}

	
	@Override
	public Object[] newArray(int size) {
		AppMethodBeat.i(17342);
		DriveStep[] newArray = createArray(size);
		AppMethodBeat.o(17342);
		return newArray;
	}

}
