package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for DrivePath, written against the raw Creator type, so the overrides return
 * Object and Object[]. createFromParcel passes the parcel through fromParcel to DrivePath's Parcel
 * constructor.
 */
final class DrivePathCreator
  implements Parcelable.Creator
{
  public DrivePath fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17280);
    // Reading starts at the parcel's current position, so the bytes must follow DrivePath's write
    // order.
    DrivePath localDrivePath = new DrivePath(paramParcel);
    AppMethodBeat.o(17280);
    return localDrivePath;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17285);
    DrivePath localDrivePath = fromParcel(paramParcel);
    AppMethodBeat.o(17285);
    return localDrivePath;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17284);
    DrivePath[] arrayOfDrivePath = createArray(paramInt);
    AppMethodBeat.o(17284);
    return arrayOfDrivePath;
  }

  public DrivePath[] createArray(int paramInt)
  {
    return null;
  }
}
