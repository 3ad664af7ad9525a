package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

/** A file of a component package: its path inside the package and its md5. */
public class CompResource implements Parcelable {
    public static final Creator<CompResource> CREATOR = new CompResourceCreator();

    private final String path;
    private final String md5;

    CompResource(Parcel in) {
        path = in.readString();
        md5 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(md5);
    }
}
