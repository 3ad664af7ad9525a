/*
 * Holds the show record of one popup and the content type that decides whether it counts as an ad
 * or a regular popup. The setters record progress (shown flag, real start and end times, jump
 * time, status) and raise the class-wide changed flag, so a holder of many records can tell that
 * one needs saving. Only hasShow, the three times and status travel through a Parcel; after
 * createFromParcel, contentType, locationId, popupType, isPreview and the plan fields keep their
 * Java defaults.
 */
package com.ximalaya.ting.android.firework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 弹窗基类
 */
public class FireworkShowInfo implements Parcelable {
    public static final int STATUS_UNKNOW = 0;
    public static final int STATUS_UN_SHOW = 1;
    public static final int STATUS_SHOW_AND_CLOSE = 2;
    public static final int STATUS_SHOW_AND_JUMP = 3;

    // 弹窗类型
    public static final int CONTENT_TYPE_PIC = 1;// 图片类型
    public static final int CONTENT_TYPE_VIDEO = 2;// 视频类型
    public static final int CONTENT_TYPE_H5 = 3;// H5类型
    public static final int CONTENT_TYPE_ALPHA_VIDEO = 4;// 透明视频
    public static final int CONTENT_TYPE_CIRCULATION_VIDEO = 5; // 轮播视频
    public static final int CONTENT_TYPE_XM_FLEXBOX = 6; //弹窗合集
    public static final int CONTENT_TYPE_PIC_AD = 30;//广告类型-图片类型
    public static final int CONTENT_TYPE_GIF_AD = 31;//广告类型-gif类型
    public static final int CONTENT_TYPE_VIDEO_AD = 32;//广告类型-视频类型
    public static final int CONTENT_TYPE_H5_AD = 33;//广告类型-h5类型
    public static final int CONTENT_TYPE_ROUND_VIDEO = 39;//广告端圆形视频

    //弹窗入场动画类型
    public static final String INTER_FROM_CENTER = "inCenter";
    public static final String INTER_FROM_BOTTOM = "inBottom";
    public static final String INTER_FROM_TOP = "inTop";

    /**
     * Shared by every instance; the setters below set it to true, and nothing in this class sets
     * it back to false.
     */
    public static boolean changed = false;

    protected boolean hasShow;//是否被展示过
    protected long realStartTime;//开始时间
    protected long realEndTime;//结束时间
    protected long jumpTime;//跳转时间
    protected int status;//跳转状态
    /**
     * Gson fills contentType from either a "contentType" or a "showStyle" JSON key.
     */
    @SerializedName(value = "contentType", alternate = "showStyle")
    protected int contentType;// 指明弹窗类型
    protected String locationId;
    public String popupType;
    public boolean isPreview;
    public int inPlanId;//内部planid
    public String inPlanName;//内部plan名称

    /**
     * Reads in exactly the order writeToParcel writes: byte flag, three longs, then an int;
     * changing one side alone shifts every later value.
     */
    protected FireworkShowInfo(Parcel in) {
        AppMethodBeat.i(52396);
        hasShow = in.readByte() != 0;
        realStartTime = in.readLong();
        realEndTime = in.readLong();
        jumpTime = in.readLong();
        status = in.readInt();
        AppMethodBeat.o(52396);
    }

    public int getContentType() {
        return contentType;
    }

    public long getJumpTime() {
        return jumpTime;
    }

    public String getLocationId() {
        return locationId;
    }

    public long getRealEndTime() {
        return realEndTime;
    }

    public long getRealStartTime() {
        return realStartTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 判定是否是有效的广告位
     */
    public boolean isValidAd() {
        // Ads are 30 to 33 plus the single round-video value 39: contentType 31 or 39 gives true,
        // 34 or 6 gives false.
        return (this.contentType >= CONTENT_TYPE_PIC_AD && this.contentType <= CONTENT_TYPE_H5_AD) || this.contentType == CONTENT_TYPE_ROUND_VIDEO;
    }

    /**
     * 判定是否是有效的弹窗位,或者合集位
     */
    public boolean isValidFirework() {
        // Regular popups and collections occupy 1 to 6; 0, the int default when JSON has neither
        // key, gives false, as does any ad value.
        return this.contentType >= CONTENT_TYPE_PIC && this.contentType <= CONTENT_TYPE_XM_FLEXBOX;
    }

    public void setHasShow(boolean hasShow) {
        // Raises changed only on a real transition, so marking an already shown record again does
        // not trigger a save.
        if (this.hasShow != hasShow) changed = true;
        this.hasShow = hasShow;
    }


    public void setJumpTime(long jumpTime) {
        // Unlike the other setters, marks changed even when the jump time is the same.
        changed = true;
        this.jumpTime = jumpTime;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setRealEndTime(long realEndTime) {
        if (this.realEndTime != realEndTime) changed = true;
        this.realEndTime = realEndTime;
    }

    public void setRealStartTime(long realStartTime) {
        if (this.realStartTime != realStartTime) changed = true;
        this.realStartTime = realStartTime;
    }

    public void setStatus(int status) {
        if (this.status != status) {
            changed = true;
        }
        this.status = status;
    }

    public int getId() {
        return 0;
    }

    public String getName() {
        return null;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AppMethodBeat.i(52425);
        // The boolean goes out as one byte, 1 or 0; the constructor reads any non-zero byte as
        // true.
        dest.writeByte((byte) (hasShow ? 1 : 0));
        dest.writeLong(realStartTime);
        dest.writeLong(realEndTime);
        dest.writeLong(jumpTime);
        dest.writeInt(status);
        AppMethodBeat.o(52425);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always builds a plain FireworkShowInfo, so a subclass written to a Parcel comes back as the
     * base type.
     */
    public static final Creator<FireworkShowInfo> CREATOR;

    static {
        AppMethodBeat.i(52434);
        CREATOR = new Creator<FireworkShowInfo>() {
            @Override
            public FireworkShowInfo createFromParcel(Parcel in) {
                AppMethodBeat.i(50689);
                FireworkShowInfo info = new FireworkShowInfo(in);
                AppMethodBeat.o(50689);
                return info;
            }

            @Override
            public FireworkShowInfo[] newArray(int size) {
                return new FireworkShowInfo[size];
            }
        };
        AppMethodBeat.o(52434);
    }

    /** Show record of one event plan; an event firework keeps these by plan. */
    public static class EventPlanShowInfo {
    }
}
