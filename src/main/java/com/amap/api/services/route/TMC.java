/*
 * Parcelable value that holds a description, an int status and a list of LatLonPoint.
 * writeToParcel writes the status, then the description, then the points as a typed list, and the
 * Parcel constructor reads them back in that same order. The two methods must change together.
 * CREATOR is set once, in the static initializer, to a TMCCreator.
 */
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class TMC
  implements Parcelable
{
  private String description;
  private int status;
  private List<LatLonPoint> points;

  public static final Parcelable.Creator<TMC> CREATOR;

  static
  {
    AppMethodBeat.i(18080);
    CREATOR = new TMCCreator();
    AppMethodBeat.o(18080);
  }

  public TMC()
  {
    AppMethodBeat.i(18078);
    this.points = new ArrayList();
    AppMethodBeat.o(18078);
  }

  public TMC(Parcel paramParcel)
  {
    AppMethodBeat.i(18076);
    // This empty list is replaced three lines down. A null list written by writeTypedList reads
    // back as null, not as an empty list.
    this.points = new ArrayList();
    this.status = paramParcel.readInt();
    this.description = paramParcel.readString();
    this.points = paramParcel.createTypedArrayList(LatLonPoint.CREATOR);
    AppMethodBeat.o(18076);
  }

  @Override
  public int describeContents()
  {
    // No file descriptors are written, so the content flags are 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    AppMethodBeat.i(18074);
    paramParcel.writeInt(this.status);
    paramParcel.writeString(this.description);
    // LatLonPoint.CREATOR has to read exactly what each point writes here.
    paramParcel.writeTypedList(this.points);
    AppMethodBeat.o(18074);
  }
}
