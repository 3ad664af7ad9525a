/*
 * Lets a BaseResponse be rebuilt from a Parcel. The untyped Creator methods delegate to the typed
 * ones: createFromParcel goes through createResponse to the BaseResponse(Parcel) constructor, and
 * newArray goes through newResponseArray.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class BaseResponseCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        AppMethodBeat.i(1389);
        BaseResponse vraResponse = createResponse(source);
        AppMethodBeat.o(1389);
        return vraResponse;
    }

    @Override
    public Object[] newArray(int size) {
        AppMethodBeat.i(1387);
        BaseResponse[] baseResponses = newResponseArray(size);
        AppMethodBeat.o(1387);
        return baseResponses;
    }

    /**
     * Reads the whole response through BaseResponse's Parcel constructor, so the read order is
     * whatever that constructor expects.
     */
    public BaseResponse createResponse(Parcel parcel) {
        AppMethodBeat.i(7);
        BaseResponse baseResponse = new BaseResponse(parcel);
        AppMethodBeat.o(7);
        return baseResponse;
    }

    /**
     * Returns an array of the requested size whose slots are all null.
     */
    public BaseResponse[] newResponseArray(int size) {
        return new BaseResponse[size];
    }
}
