/*
 * Parcelable creator that rebuilds CompConfig objects through CompConfig's Parcel constructor and
 * allocates CompConfig arrays of a requested size.
 */
package com.ximalaya.ting.android.hybridview.component;

import android.os.Parcel;
import android.os.Parcelable;

final class CompConfigCreator implements Parcelable.Creator<CompConfig> {
    CompConfigCreator() {
    }

    public CompConfig createFromParcel(Parcel in) {
        return new CompConfig(in);
    }

    public CompConfig[] newArray(int size) {
        return new CompConfig[size];
    }
}
