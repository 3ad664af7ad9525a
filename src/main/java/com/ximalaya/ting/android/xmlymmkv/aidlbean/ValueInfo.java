/*
 * Carries an int, a long, a Bundle and a boolean flag as one Parcelable value, so the four can
 * cross a Parcel together. writeToParcel and the Parcel constructor mirror each other field for
 * field. CREATOR is set in the static block and rebuilds instances from a Parcel.
 */
package com.ximalaya.ting.android.xmlymmkv.aidlbean;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ValueInfo implements Parcelable {

    public static final Creator<ValueInfo> CREATOR;

    private int intValue;

    private Bundle bundle;

    private long longValue;

    private boolean flag;

    static {
        AppMethodBeat.i(43638);
        CREATOR = new ValueInfoCreator();
        AppMethodBeat.o(43638);
    }

    public ValueInfo() {
    }

    public int getIntValue() {
        return intValue;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public long getLongValue() {
        return longValue;
    }

    public boolean getFlag() {
        return flag;
    }

    @Override
    public int describeContents() {

        return 0;

    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
        AppMethodBeat.i(43636);
        // Fields are written in the order int, long, Bundle, flag. The Parcel constructor must
        // read them in exactly this order, or each later field is read from the wrong bytes.
        arg0.writeInt(intValue);
        arg0.writeLong(longValue);
        arg0.writeBundle(bundle);
        arg0.writeInt(flag?1:0);
        AppMethodBeat.o(43636);
    }

    public ValueInfo(Parcel in) {
        AppMethodBeat.i(43614);
        intValue = in.readInt();
        longValue = in.readLong();
        bundle = in.readBundle();
        // Only a stored 1 reads back as true; any other int gives false.
        flag = 1==in.readInt();
        AppMethodBeat.o(43614);
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public void setLongValue(long longValue) {
        this.longValue = longValue;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
