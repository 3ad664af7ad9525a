/*
 * Parcelable creator that rebuilds CompPage objects through CompPage's Parcel constructor and
 * allocates CompPage arrays of a requested size.
 */
package com.ximalaya.ting.android.hybridview.component;

final class CompPageCreator implements android.os.Parcelable.Creator<CompPage> {
    CompPageCreator() {
    }

    public CompPage createFromParcel(android.os.Parcel source) {
        return new CompPage(source);
    }

    public CompPage[] newArray(int size) {
        return new CompPage[size];
    }
}
