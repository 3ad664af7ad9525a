package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for SearchCity, written against the raw Creator type, so the overrides return
 * Object and Object[]. createFromParcel passes the parcel through fromParcel to SearchCity's
 * Parcel constructor.
 */
final class SearchCityCreator
  implements Parcelable.Creator
{
  public SearchCity fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18032);
    // Reading starts at the parcel's current position, so the bytes must follow SearchCity's write
    // order.
    SearchCity localSearchCity = new SearchCity(paramParcel);
    AppMethodBeat.o(18032);
    return localSearchCity;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18037);
    SearchCity localSearchCity = fromParcel(paramParcel);
    AppMethodBeat.o(18037);
    return localSearchCity;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18035);
    SearchCity[] arrayOfSearchCity = createArray(paramInt);
    AppMethodBeat.o(18035);
    return arrayOfSearchCity;
  }

  public SearchCity[] createArray(int paramInt)
  {
    return null;
  }
}
