/*
 * Parcelable model of one clickable button with a jump target, an action and a rectangle given by
 * corners (x1,y1) and (x2,y2).
 */
package com.ximalaya.ting.android.firework.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 烟花按钮
 */
public class FireworkButton implements Parcelable {
    public String jumpUrl;
    public String action;
    public int jumpType;
    public float x1;
    public float y1;
    public float x2;
    public float y2;

    /**
     * Field order here must mirror writeToParcel exactly.
     */
    protected FireworkButton(Parcel in) {
        jumpUrl = in.readString();
        action = in.readString();
        jumpType = in.readInt();
        x1 = in.readFloat();
        y1 = in.readFloat();
        x2 = in.readFloat();
        y2 = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jumpUrl);
        dest.writeString(action);
        dest.writeInt(jumpType);
        dest.writeFloat(x1);
        dest.writeFloat(y1);
        dest.writeFloat(x2);
        dest.writeFloat(y2);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FireworkButton> CREATOR = new Creator<FireworkButton>() {
        @Override
        public FireworkButton createFromParcel(Parcel in) {
            return new FireworkButton(in);
        }

        @Override
        public FireworkButton[] newArray(int size) {
            return new FireworkButton[size];
        }
    };

    /**
     * Fallback button with no action. x1 keeps its float default of 0 and y1 is set to 0, so the
     * area runs from (0,0) to (1,1).
     */
    public FireworkButton(String jumpUrl, int jumpType) {
        this.jumpUrl = jumpUrl;
        this.jumpType = jumpType;
        action = null;
        this.y1 = 0;
        this.y1 = 0;
        this.x2 = 1;
        this.y2 = 1;
    }
}
