/*
 * Holds an ad's fields as parsed by Gson and passes them between components as a Parcelable. The
 * Parcel constructor reads the superclass's fields first and then its own in a fixed order, and
 * writeToParcel mirrors that order field by field. Both must keep the same order and types, or
 * every later value is misread. The nested ShareData follows the same pattern and is written as a
 * nested parcelable. commonPath, videoUrl, h5Link, resMd5, bgCover, bgCoverMD5, h5MD5 and videoMD5
 * are not parceled, so they come back at their defaults.
 */
package com.ximalaya.ting.android.firework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AdModel extends FireworkShowInfo implements Parcelable {
    private String commonPath;
    public int adid, linkType, clickType, planId, adType, openLinkType, isInternal;
    public String adpr, apkUrl, link, realLink, cover, h5Link;
    public String videoUrl;
    /**
     * Gson reads and writes this field under the JSON key sourceMD5.
     */
    @SerializedName("sourceMD5")
    public String resMd5;
    public String bgCover;
    public String bgCoverMD5;
    public String h5MD5;
    public String videoMD5;
    public String dpRealLink;
    public String adMark;
    public String bucketIds;
    public String recTrack;
    public String recSrc;
    public String scheme;
    public boolean isLandScape;
    public boolean isShareFlag;
    public boolean auto;
    /**
     * A null list survives the parcel round trip as null.
     */
    public List<String> clickTokens, showTokens;

    public ShareData shareData;

    public long endAt;
    public long startAt;
    public int loadingShowTime;

    public ArrayList<String> thirdClickStatUrls;
    public ArrayList<String> thirdShowStatUrls;

    /**
     * Gson also accepts loopVideoHasSound when parsing, but writes only music.
     */
    @SerializedName(alternate = {"loopVideoHasSound"}, value = "music")
    public boolean music;
    /**
     * Gson also accepts loopVideoDefaultPlay when parsing, but writes only defaultOpenMusic.
     */
    @SerializedName(alternate = {"loopVideoDefaultPlay"}, value = "defaultOpenMusic")
    public boolean defaultOpenMusic;

    public String thirdStatUrl;

    /**
     * Link-sharing details nested inside an ad, with the boolean parceled as a single byte.
     */
    public static class ShareData implements Parcelable {
        public String linkUrl, linkTitle, linkCoverPath, linkContent;
        public boolean isExternalUrl;

        /**
         * Reads in the order writeToParcel writes: four strings, then the flag byte, where any
         * nonzero byte means true.
         */
        protected ShareData(Parcel in) {
            linkUrl = in.readString();
            linkTitle = in.readString();
            linkCoverPath = in.readString();
            linkContent = in.readString();
            isExternalUrl = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(linkUrl);
            dest.writeString(linkTitle);
            dest.writeString(linkCoverPath);
            dest.writeString(linkContent);
            dest.writeByte((byte) (isExternalUrl ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds ShareData from a parcel through the protected constructor, as the Parcelable
         * contract requires.
         */
        public static final Parcelable.Creator<ShareData> CREATOR = new Parcelable.Creator<ShareData>() {
            public ShareData createFromParcel(Parcel source) {
                ShareData shareData = new ShareData(source);
                return shareData;
            }

            public ShareData[] newArray(int size) {
                return new ShareData[size];
            }
        };
    }

    public String getCommonPath() {
        return commonPath;
    }

    /**
     * The ad id doubles as this show info's id.
     */
    @Override
    public int getId() {
        return adid;
    }

    /**
     * Ads carry no name, so this always returns null.
     */
    @Override
    public String getName() {
        return null;
    }

    public void setCommonPath(String commonPath) {
        this.commonPath = commonPath;
    }

    protected AdModel(Parcel in) {
        // Superclass fields come first, which matches super.writeToParcel.
        super(in);
        adMark = in.readString();
        adType = in.readInt();
        adid = in.readInt();
        adpr = in.readString();
        apkUrl = in.readString();
        auto = in.readByte() != 0;
        bucketIds = in.readString();
        clickTokens = in.createStringArrayList();
        clickType = in.readInt();
        cover = in.readString();
        dpRealLink = in.readString();
        endAt = in.readLong();
        isInternal = in.readInt();
        isLandScape = in.readByte() != 0;
        isShareFlag = in.readByte() != 0;
        link = in.readString();
        linkType = in.readInt();
        loadingShowTime = in.readInt();
        openLinkType = in.readInt();
        planId = in.readInt();
        realLink = in.readString();
        recSrc = in.readString();
        recTrack = in.readString();
        scheme = in.readString();
        // Read with this class's loader; null when a null ShareData was written.
        shareData = in.readParcelable(AdModel.class.getClassLoader());
        showTokens = in.createStringArrayList();
        startAt = in.readLong();
        thirdClickStatUrls = in.createStringArrayList();
        thirdShowStatUrls = in.createStringArrayList();
        thirdStatUrl = in.readString();
        // isPreview is inherited but read here, after this class's own fields.
        isPreview = in.readByte() != 0;
        music = in.readByte() != 0;
        defaultOpenMusic = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly, so a new field needs the same
        // position in both.
        super.writeToParcel(dest, flags);
        dest.writeString(adMark);
        dest.writeInt(adType);
        dest.writeInt(adid);
        dest.writeString(adpr);
        dest.writeString(apkUrl);
        dest.writeByte((byte) (auto ? 1 : 0));
        dest.writeString(bucketIds);
        dest.writeStringList(clickTokens);
        dest.writeInt(clickType);
        dest.writeString(cover);
        dest.writeString(dpRealLink);
        dest.writeLong(endAt);
        dest.writeInt(isInternal);
        dest.writeByte((byte) (isLandScape ? 1 : 0));
        dest.writeByte((byte) (isShareFlag ? 1 : 0));
        dest.writeString(link);
        dest.writeInt(linkType);
        dest.writeInt(loadingShowTime);
        dest.writeInt(openLinkType);
        dest.writeInt(planId);
        dest.writeString(realLink);
        dest.writeString(recSrc);
        dest.writeString(recTrack);
        dest.writeString(scheme);
        // flags are passed through so the nested ShareData is written with the same flags.
        dest.writeParcelable(shareData, flags);
        dest.writeStringList(showTokens);
        dest.writeLong(startAt);
        dest.writeStringList(thirdClickStatUrls);
        dest.writeStringList(thirdShowStatUrls);
        dest.writeString(thirdStatUrl);
        dest.writeByte((byte) (isPreview ? 1 : 0));
        dest.writeByte((byte) (music ? 1 : 0));
        dest.writeByte((byte) (defaultOpenMusic ? 1 : 0));
    }

    /**
     * Rebuilds an AdModel through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AdModel> CREATOR = new Parcelable.Creator<AdModel>() {
        @Override
        public AdModel createFromParcel(Parcel source) {
            return new AdModel(source);
        }

        @Override
        public AdModel[] newArray(int size) {
            return new AdModel[size];
        }
    };
}
