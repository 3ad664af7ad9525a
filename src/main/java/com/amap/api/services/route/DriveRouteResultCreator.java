package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for DriveRouteResult, written against the raw Creator type, so the overrides
 * return Object and Object[]. The typed methods fromParcel and createArray do the work behind
 * them.
 */
final class DriveRouteResultCreator
  implements Parcelable.Creator
{
  public DriveRouteResult fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17317);
    // The DriveRouteResult constructor reads fields from the parcel's current position.
    DriveRouteResult localDriveRouteResult = new DriveRouteResult(paramParcel);
    AppMethodBeat.o(17317);
    return localDriveRouteResult;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17323);
    DriveRouteResult localDriveRouteResult = fromParcel(paramParcel);
    AppMethodBeat.o(17323);
    return localDriveRouteResult;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17321);
    DriveRouteResult[] arrayOfDriveRouteResult = createArray(paramInt);
    AppMethodBeat.o(17321);
    return arrayOfDriveRouteResult;
  }

  public DriveRouteResult[] createArray(int paramInt)
  {
    // Allocates an array of the given length with every slot null; for example, newArray(2) gives
    // two nulls, and a negative size throws.
    return new DriveRouteResult[paramInt];
  }
}
