package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for WalkPath, written against the raw Creator type, so the overrides return
 * Object and Object[]. createFromParcel passes the parcel through fromParcel to WalkPath's Parcel
 * constructor.
 */
final class WalkPathCreator
  implements Parcelable.Creator
{
  public WalkPath fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18163);
    // Reading starts at the parcel's current position, so the bytes must follow WalkPath's write
    // order.
    WalkPath localWalkPath = new WalkPath(paramParcel);
    AppMethodBeat.o(18163);
    return localWalkPath;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18170);
    WalkPath localWalkPath = fromParcel(paramParcel);
    AppMethodBeat.o(18170);
    return localWalkPath;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18168);
    WalkPath[] arrayOfWalkPath = createArray(paramInt);
    AppMethodBeat.o(18168);
    return arrayOfWalkPath;
  }

  public WalkPath[] createArray(int paramInt)
  {
    return null;
  }
}
