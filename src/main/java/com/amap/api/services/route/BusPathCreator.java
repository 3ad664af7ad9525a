package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for BusPath, written against the raw Creator type, so the overridden methods
 * return Object and Object[]. createFromParcel delegates to the typed fromParcel, so both give the
 * same BusPath.
 */
final class BusPathCreator
  implements Parcelable.Creator
{
  public BusPath fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17077);
    // Reading starts at the parcel's current position, so the bytes must follow BusPath's write
    // order.
    BusPath localBusPath = new BusPath(paramParcel);
    AppMethodBeat.o(17077);
    return localBusPath;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17081);
    BusPath localBusPath = fromParcel(paramParcel);
    AppMethodBeat.o(17081);
    return localBusPath;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17080);
    BusPath[] arrayOfBusPath = createArray(paramInt);
    AppMethodBeat.o(17080);
    return arrayOfBusPath;
  }

  public BusPath[] createArray(int paramInt)
  {
    return null;
  }
}
