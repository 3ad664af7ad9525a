package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for BusStep, written against the raw Creator type, so the overrides return Object
 * and Object[]. createFromParcel passes the parcel through fromParcel to BusStep's Parcel
 * constructor.
 */
final class BusStepCreator
  implements Parcelable.Creator
{
  public BusStep fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17165);
    // The constructor reads from the parcel's current position, so the bytes must follow BusStep's
    // write order.
    BusStep localBusStep = new BusStep(paramParcel);
    AppMethodBeat.o(17165);
    return localBusStep;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17175);
    BusStep localBusStep = fromParcel(paramParcel);
    AppMethodBeat.o(17175);
    return localBusStep;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17169);
    BusStep[] arrayOfBusStep = createArray(paramInt);
    AppMethodBeat.o(17169);
    return arrayOfBusStep;
  }

  public BusStep[] createArray(int paramInt)
  {
    return null;
  }
}
