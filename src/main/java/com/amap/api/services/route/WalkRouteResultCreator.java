package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for WalkRouteResult, written against the raw Creator type, so the overrides
 * return Object and Object[]. The typed methods fromParcel and createArray do the work behind
 * them.
 */
final class WalkRouteResultCreator
  implements Parcelable.Creator
{
  public WalkRouteResult fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18199);
    // The WalkRouteResult constructor reads fields from the parcel's current position.
    WalkRouteResult localWalkRouteResult = new WalkRouteResult(paramParcel);
    AppMethodBeat.o(18199);
    return localWalkRouteResult;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18212);
    WalkRouteResult localWalkRouteResult = fromParcel(paramParcel);
    AppMethodBeat.o(18212);
    return localWalkRouteResult;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18206);
    WalkRouteResult[] arrayOfWalkRouteResult = createArray(paramInt);
    AppMethodBeat.o(18206);
    return arrayOfWalkRouteResult;
  }

  public WalkRouteResult[] createArray(int paramInt)
  {
    // Allocates an array of the given length with every slot null; for example, newArray(5) gives
    // five nulls, and a negative size throws.
    return new WalkRouteResult[paramInt];
  }
}
