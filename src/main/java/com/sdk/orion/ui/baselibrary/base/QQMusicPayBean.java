/*
 * Immutable Parcelable that holds one pay-page URL, created through its Builder or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pay parameters of a music platform's pay page: the page's URL, which the pay browsers open.
 */
public class QQMusicPayBean implements Parcelable {

    private String payUrl;

    public static Builder newBuilder() {
        return new Builder();
    }

    private QQMusicPayBean(Builder builder) {
        // Takes the builder's URL, which stays null if payUrl was never called.
        payUrl = builder.payUrl;
    }

    protected QQMusicPayBean(Parcel in) {
        // Reads the single string that writeToParcel writes; any added field must be read here in
        // the same order it is written.
        payUrl = in.readString();
    }

    public String getPayUrl() {
        return payUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payUrl);
    }

    public static final Creator<QQMusicPayBean> CREATOR = new Creator<QQMusicPayBean>() {
        @Override
        public QQMusicPayBean createFromParcel(Parcel in) {
            return new QQMusicPayBean(in);
        }

        @Override
        public QQMusicPayBean[] newArray(int size) {
            return new QQMusicPayBean[size];
        }
    };

    public static final class Builder {
        private String payUrl;

        public Builder payUrl(String url) {
            payUrl = url;
            return this;
        }

        public QQMusicPayBean build() {
            return new QQMusicPayBean(this);
        }
    }
}
