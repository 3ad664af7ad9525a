/*
 * Holds one firework entry, adding timing, resource, buttons and jump target to FireworkShowInfo.
 * The JSON key buttons maps onto fireworkButtons, and compatibility() then makes sure there is at
 * least one button. update(f) refreshes an existing entry in place from a newer copy. The changed
 * flag lives as a static in FireworkShowInfo, so every instance shares it.
 */
package com.ximalaya.ting.android.firework.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 单个烟花
 */
public class Firework extends FireworkShowInfo {
    public int prevFireworkId;
    public long startAt;//烟花开始时间的时间戳
    public boolean ignoreFrequencyControl;

    /**
     * Gson reads the JSON key buttons into this list; it may be null or empty until
     * compatibility() runs.
     */
    @SerializedName("buttons")
    public ArrayList<FireworkButton> fireworkButtons;

    public long expireMilliseconds;//过期毫秒数
    public String httpCheckCallback;
    public long preDelayMilliseconds;//延迟的毫秒数
    protected String name;//烟花名称
    public Resource resource;//烟花资源
    public String resCallback;
    public String jumpUrl;
    public int jumpType;

    protected int id;

    /**
     * Reads the static flag in FireworkShowInfo, so it reflects changes made through any instance,
     * not only Firework ones.
     */
    public static boolean isChanged() {
        return FireworkShowInfo.changed;
    }

    public static void setChanged(boolean changed) {
        FireworkShowInfo.changed = changed;
    }

    /**
     * Hands all reading to FireworkShowInfo; no field declared in this class is read from the
     * parcel here.
     */
    protected Firework(Parcel in) {
        super(in);
    }

    /**
     * 兼容：没有按钮时用jumpUrl和jumpType生成一个按钮
     */
    public void compatibility() {
        // Adds a button when the list is missing or empty and leaves a non-empty list untouched,
        // even when jumpUrl is also set.
        if (fireworkButtons == null || fireworkButtons.size() == 0) {
            // The list is built in a local and assigned at the end, so the field goes straight
            // from empty to one button; that button spans (0,0) to (1,1), as its two-argument
            // constructor sets.
            ArrayList<FireworkButton> fireworkButtons = new ArrayList<>(1);
            fireworkButtons.add(new FireworkButton(jumpUrl, jumpType));
            this.fireworkButtons = fireworkButtons;
        }
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isHasShow() {
        return hasShow;
    }

    @NonNull
    @Override
    public String toString() {
        return "show:" + hasShow + " id" + this.getName();
    }

    /**
     * 预览
     */
    public static class PreviewFirework {
        public int ret;
        public Firework firework;
    }

    /**
     * 烟花资源
     */
    public static class Resource implements Parcelable {
        /**
         * Main url/md5 pair plus optional large, middle and small video streams and preview and
         * background pictures, each with its own MD5 field.
         */
        public static final int RES_ON_LINE = 1;
        public static final int RES_OFF_LINE = 2;

        public boolean defaultOpenMusic;
        public boolean music;

        public String md5;//资源的MD5
        public String url;//资源下载地址
        public int type;//资源类型
        public long flexboxId;//flexbox的id

        public String largeVideoUrl;//大屏视频流地址
        public String largeMD5;
        public String smallVideoUrl;//小屏视频流地址
        public String middleVideoUrl;
        public String smallMD5;
        public String middleMD5;

        public String previewPictureMD5;
        public String previewPictureUrl;//预览图
        public String backgroundPictureUrl;//背景图
        public String backgroundPictureMD5;//背景图MD5

        /**
         * Reads fields in exactly the order writeToParcel writes them; reordering or adding a
         * field in one method but not the other shifts every later value.
         */
        protected Resource(Parcel in) {
            md5 = in.readString();
            url = in.readString();
            type = in.readInt();
            previewPictureUrl = in.readString();
            previewPictureMD5 = in.readString();
            backgroundPictureUrl = in.readString();
            backgroundPictureMD5 = in.readString();
            largeMD5 = in.readString();
            largeVideoUrl = in.readString();
            middleVideoUrl = in.readString();
            middleMD5 = in.readString();
            smallVideoUrl = in.readString();
            smallMD5 = in.readString();
            // Each boolean travels as one byte: any non-zero byte reads as true, matching the 1/0
            // written below.
            music = in.readByte() != 0;
            defaultOpenMusic = in.readByte() != 0;
            flexboxId = in.readLong();

        }

        /**
         * True only when type equals RES_OFF_LINE (2); RES_ON_LINE and any other value count as
         * not offline.
         */
        public boolean isOffLineRes() {
            return RES_OFF_LINE == type;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(md5);
            dest.writeString(url);
            dest.writeInt(type);
            dest.writeString(previewPictureUrl);
            dest.writeString(previewPictureMD5);
            dest.writeString(backgroundPictureUrl);
            dest.writeString(backgroundPictureMD5);
            dest.writeString(largeMD5);
            dest.writeString(largeVideoUrl);
            dest.writeString(middleVideoUrl);
            dest.writeString(middleMD5);
            dest.writeString(smallVideoUrl);
            dest.writeString(smallMD5);
            dest.writeByte((byte) (music ? 1 : 0));
            dest.writeByte((byte) (defaultOpenMusic ? 1 : 0));
            dest.writeLong(flexboxId);

        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Resource> CREATOR = new Creator<Resource>() {
            @Override
            public Resource createFromParcel(Parcel in) {
                return new Resource(in);
            }

            @Override
            public Resource[] newArray(int size) {
                return new Resource[size];
            }
        };
    }


    /**
     * 事件烟花展示信息
     */
    public static class EventFireworkShowInfo {
        public ArrayMap<String, FireworkShowInfo.EventPlanShowInfo> eventPlanShowInfoArrayMap;

    }


    /**
     * Copies references, so resource and the button list become shared with f. id, hasShow,
     * jumpUrl and jumpType are not copied. Because the button list is replaced wholesale, a null
     * list in f undoes an earlier compatibility() call.
     */
    public void update(Firework f) {
        contentType = f.contentType;
        expireMilliseconds = f.expireMilliseconds;
        httpCheckCallback = f.httpCheckCallback;
        name = f.name;
        resource = f.resource;
        preDelayMilliseconds = f.preDelayMilliseconds;
        prevFireworkId = f.prevFireworkId;
        startAt = f.startAt;
        resCallback = f.resCallback;
        fireworkButtons = f.fireworkButtons;
        ignoreFrequencyControl = f.ignoreFrequencyControl;
    }


}
