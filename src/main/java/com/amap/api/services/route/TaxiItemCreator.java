package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Parcel creator for TaxiItem, written against the raw Creator type, so the overrides return
 * Object and Object[]. The typed methods fromParcel and createArray do the work behind them.
 */
final class TaxiItemCreator
  implements Parcelable.Creator
{
  public TaxiItem fromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18090);
    // The TaxiItem constructor reads fields from the parcel's current position.
    TaxiItem localTaxiItem = new TaxiItem(paramParcel);
    AppMethodBeat.o(18090);
    return localTaxiItem;
  }

  @Override
  public Object createFromParcel(Parcel paramParcel)
  {
    AppMethodBeat.i(18099);
    TaxiItem localTaxiItem = fromParcel(paramParcel);
    AppMethodBeat.o(18099);
    return localTaxiItem;
  }

  @Override
  public Object[] newArray(int paramInt)
  {
    AppMethodBeat.i(18096);
    TaxiItem[] arrayOfTaxiItem = createArray(paramInt);
    AppMethodBeat.o(18096);
    return arrayOfTaxiItem;
  }

  public TaxiItem[] createArray(int paramInt)
  {
    // Allocates an array of the given length with every slot null; for example, newArray(4) gives
    // four nulls.
    return new TaxiItem[paramInt];
  }
}
