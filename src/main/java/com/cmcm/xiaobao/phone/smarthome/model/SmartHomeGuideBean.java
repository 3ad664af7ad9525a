/*
 * Carries a guide screen's title and texts, a resource and its kind, a package name and an image
 * URL, and implements Parcelable so Android can pass it between components. CREATOR rebuilds an
 * instance through the protected Parcel constructor. That constructor must read the values in
 * exactly the order writeToParcel writes them.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class SmartHomeGuideBean implements Parcelable {
    public static final Creator<SmartHomeGuideBean> CREATOR;
    /**
     * resource_type takes these values; isImgType and isVideoType compare against the same
     * literals, 1 and 2, rather than these constants.
     */
    public static final int TYPE_IMG = 1;
    public static final int TYPE_VIDEO = 2;
    public String body_text;
    public String button_text;
    public String img_url;
    public String package_name;
    public String resource;
    public int resource_type;
    public String title;

    static {
        AppMethodBeat.i(22374);
        // Android looks up the static CREATOR field by name to unparcel this class, so it has to
        // stay public, static and non-null.
        CREATOR = new Creator<SmartHomeGuideBean>() {
            @Override
            public SmartHomeGuideBean createFromParcel(Parcel source) {
                AppMethodBeat.i(22318);
                SmartHomeGuideBean bean = new SmartHomeGuideBean(source);
                AppMethodBeat.o(22318);
                return bean;
            }

            @Override
            public SmartHomeGuideBean[] newArray(int size) {
                return new SmartHomeGuideBean[size];
            }
        };
        AppMethodBeat.o(22374);
    }

    public SmartHomeGuideBean() {
    }

    public boolean isImgType() {
        return this.resource_type == 1;
    }

    public boolean isVideoType() {
        return this.resource_type == 2;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(22369);
        // The write order is title, body_text, button_text, resource, package_name, resource_type,
        // img_url, which differs from the order the fields are declared in. Reordering here
        // without changing the reading constructor shifts every value onto the wrong field.
        dest.writeString(this.title);
        dest.writeString(this.body_text);
        dest.writeString(this.button_text);
        dest.writeString(this.resource);
        dest.writeString(this.package_name);
        dest.writeInt(this.resource_type);
        dest.writeString(this.img_url);
        AppMethodBeat.o(22369);
    }

    protected SmartHomeGuideBean(Parcel in) {
        AppMethodBeat.i(22373);
        this.title = in.readString();
        this.body_text = in.readString();
        this.button_text = in.readString();
        this.resource = in.readString();
        this.package_name = in.readString();
        // The single readInt must sit sixth to match the writeInt; reading it at another position
        // would take string data as the resource type.
        this.resource_type = in.readInt();
        this.img_url = in.readString();
        AppMethodBeat.o(22373);
    }
}
