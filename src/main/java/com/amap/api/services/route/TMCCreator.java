package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for TMC, written against the raw Creator type, so the overrides return Object and
 * Object[]. createFromParcel passes the parcel through fromParcel to the TMC constructor, which
 * reads the status, the description and the points.
 */
final class TMCCreator
  implements Parcelable.Creator
{
  public TMC fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18052);
    // Reading starts at the parcel's current position.
    TMC localTMC = new TMC(paramParcel);
    AppMethodBeat.o(18052);
    return localTMC;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18057);
    TMC localTMC = fromParcel(paramParcel);
    AppMethodBeat.o(18057);
    return localTMC;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18055);
    TMC[] arrayOfTMC = createArray(paramInt);
    AppMethodBeat.o(18055);
    return arrayOfTMC;
  }

  public TMC[] createArray(int paramInt)
  {
    return null;
  }
}
