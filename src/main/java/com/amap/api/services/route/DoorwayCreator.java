package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for Doorway, written against the raw Creator type, so the overrides return Object
 * and Object[]. createFromParcel passes the parcel through fromParcel to Doorway's Parcel
 * constructor.
 */
final class DoorwayCreator
  implements Parcelable.Creator
{
  public Doorway fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17253);
    // Reading starts at the parcel's current position, so the bytes must follow Doorway's write
    // order.
    Doorway localDoorway = new Doorway(paramParcel);
    AppMethodBeat.o(17253);
    return localDoorway;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17258);
    Doorway localDoorway = fromParcel(paramParcel);
    AppMethodBeat.o(17258);
    return localDoorway;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17256);
    Doorway[] arrayOfDoorway = createArray(paramInt);
    AppMethodBeat.o(17256);
    return arrayOfDoorway;
  }

  public Doorway[] createArray(int paramInt)
  {
    return null;
  }
}
