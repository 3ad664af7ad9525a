/*
 * Rebuilds ValueInfo objects from a Parcel by handing the Parcel to ValueInfo's Parcel
 * constructor, and makes empty ValueInfo arrays of the asked size. ValueInfo.CREATOR holds the one
 * instance made in ValueInfo's static block.
 */
package com.ximalaya.ting.android.xmlymmkv.aidlbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class ValueInfoCreator implements Parcelable.Creator {

    @Override
    public ValueInfo createFromParcel(Parcel source) {
        AppMethodBeat.i(43608);
        AppMethodBeat.i(43606);
        ValueInfo valueInfo = new ValueInfo(source) ;
        AppMethodBeat.o(43606);
        AppMethodBeat.o(43608);
        return valueInfo;
    }

    @Override
    public ValueInfo[] newArray(int size) {
        AppMethodBeat.i(43607);
        ValueInfo[] valueInfos = new ValueInfo[size];
        AppMethodBeat.o(43607);
        return valueInfos;
    }

}
