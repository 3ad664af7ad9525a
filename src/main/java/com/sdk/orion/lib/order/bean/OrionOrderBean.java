/*
 * Carries an order's payment data (detail text, pay token, client id, order number, picture URLs
 * and two subject lines) across Android process or component boundaries as a Parcelable.
 * writeToParcel and the protected constructor read and write the fields in the same fixed order,
 * and reordering either side would shift every later value.
 */
package com.sdk.orion.lib.order.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OrionOrderBean implements Parcelable {

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<OrionOrderBean> CREATOR = new Parcelable.Creator<OrionOrderBean>() {
        @Override
        public OrionOrderBean createFromParcel(Parcel parcel) {
            return new OrionOrderBean(parcel);
        }

        @Override
        public OrionOrderBean[] newArray(int size) {
            return new OrionOrderBean[size];
        }
    };

    private String detail;
    private String payAccessToken;
    private String payClientId;
    private String payOrderNo;
    private ArrayList<String> pictures;
    private String subSubject;
    private String subject;

    protected OrionOrderBean(Parcel parcel) {
        detail = parcel.readString();
        payAccessToken = parcel.readString();
        payClientId = parcel.readString();
        payOrderNo = parcel.readString();
        // Pairs with writeStringList; a list written as null reads back as null.
        pictures = parcel.createStringArrayList();
        subSubject = parcel.readString();
        subject = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(detail);
        parcel.writeString(payAccessToken);
        parcel.writeString(payClientId);
        parcel.writeString(payOrderNo);
        parcel.writeStringList(pictures);
        parcel.writeString(subSubject);
        parcel.writeString(subject);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }
}
