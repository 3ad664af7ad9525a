package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for BusRouteResult, written against the raw Creator type, so the overrides return
 * Object and Object[]. The typed methods fromParcel and createArray do the work.
 */
final class BusRouteResultCreator
  implements Parcelable.Creator
{
  public BusRouteResult fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17120);
    // The BusRouteResult constructor reads fields from the parcel's current position.
    BusRouteResult localBusRouteResult = new BusRouteResult(paramParcel);
    AppMethodBeat.o(17120);
    return localBusRouteResult;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17126);
    BusRouteResult localBusRouteResult = fromParcel(paramParcel);
    AppMethodBeat.o(17126);
    return localBusRouteResult;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17124);
    BusRouteResult[] arrayOfBusRouteResult = createArray(paramInt);
    AppMethodBeat.o(17124);
    return arrayOfBusRouteResult;
  }

  public BusRouteResult[] createArray(int paramInt)
  {
    // Allocates an array of the given length with every slot null; for example, newArray(3) gives
    // three nulls.
    return new BusRouteResult[paramInt];
  }
}
