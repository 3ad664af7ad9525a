package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for District, written against the raw Creator type, so the overrides return
 * Object and Object[]. createFromParcel passes the parcel through fromParcel to District's Parcel
 * constructor.
 */
final class DistrictCreator
  implements Parcelable.Creator
{
  public District fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17233);
    // Reading starts at the parcel's current position, so the bytes must follow District's write
    // order.
    District localDistrict = new District(paramParcel);
    AppMethodBeat.o(17233);
    return localDistrict;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(17240);
    District localDistrict = fromParcel(paramParcel);
    AppMethodBeat.o(17240);
    return localDistrict;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(17237);
    District[] arrayOfDistrict = createArray(paramInt);
    AppMethodBeat.o(17237);
    return arrayOfDistrict;
  }

  public District[] createArray(int paramInt)
  {
    return null;
  }
}
