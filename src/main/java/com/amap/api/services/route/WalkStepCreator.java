package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for WalkStep, written against the raw Creator type, so the overrides return
 * Object and Object[]. createFromParcel passes the parcel through fromParcel to WalkStep's Parcel
 * constructor.
 */
final class WalkStepCreator
  implements Parcelable.Creator
{
  public WalkStep fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18258);
    // Reading starts at the parcel's current position, so the bytes must follow WalkStep's write
    // order.
    WalkStep localWalkStep = new WalkStep(paramParcel);
    AppMethodBeat.o(18258);
    return localWalkStep;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18262);
    WalkStep localWalkStep = fromParcel(paramParcel);
    AppMethodBeat.o(18262);
    return localWalkStep;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18260);
    WalkStep[] arrayOfWalkStep = createArray(paramInt);
    AppMethodBeat.o(18260);
    return arrayOfWalkStep;
  }

  public WalkStep[] createArray(int paramInt)
  {
    return null;
  }
}
