/*
 * Holds a numeric result code and a message and carries them across a Parcel, writing the int
 * before the string.
 */
package com.ximalaya.ting.android.loginservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BaseResponse implements Parcelable {
    private int ret;
    private String msg;

    public BaseResponse() {
    }

    public String getMsg() {
        return msg;
    }

    public int getRet() {
        return ret;
    }

    /**
     * Reads in the same order writeToParcel writes, int then string; changing one order without
     * the other swaps or corrupts the fields.
     */
    public void readFromParcel(Parcel source) {
        AppMethodBeat.i(1396);
        ret = source.readInt();
        msg = source.readString();
        AppMethodBeat.o(1396);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(1394);
        dest.writeInt(this.ret);
        dest.writeString(this.msg);
        AppMethodBeat.o(1394);
    }

    /**
     * Rebuilds an instance from a Parcel with the same int-then-string order as readFromParcel.
     */
    protected BaseResponse(Parcel in) {
        AppMethodBeat.i(1398);
        this.ret = in.readInt();
        this.msg = in.readString();
        AppMethodBeat.o(1398);
    }

    public static final Parcelable.Creator<BaseResponse> CREATOR;

    static {
        AppMethodBeat.i(1399);
        // The creator is built once, when the class is first initialised.
        CREATOR = new BaseResponseCreator();
        AppMethodBeat.o(1399);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
