/*
 * Holds account data from a login response on top of BaseResponse and carries it across Android
 * Parcel boundaries. Plain getters and setters read and write the private fields. CREATOR builds
 * an empty instance and fills it through readFromParcel, which reads values in exactly the order
 * writeToParcel writes them, each side after the superclass's own fields. Booleans travel as
 * single bytes, ints and longs at their native widths, and strings as nullable Parcel strings.
 * getMobileSmallLogo is the one getter with logic, falling back across the three logo sizes.
 */
package com.ximalaya.ting.android.host.manager.login.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.BaseResponse;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LoginInfoModelNew extends BaseResponse implements Parcelable {
    /**
     * Parcelable factory that Android requires; the untyped entry points delegate to the typed
     * helpers, and createFromParcel and newArray bracket that call with AppMethodBeat.i and
     * AppMethodBeat.o using the same id on entry and exit.
     */
    public static final Creator<LoginInfoModelNew> CREATOR = new Creator<LoginInfoModelNew>() {
        public LoginInfoModelNew createFromParcelTyped(Parcel parcel) {
            // Starts from a default instance, so mvpGrade is -1 only until readFromParcel
            // overwrites it with the parceled value.
            LoginInfoModelNew loginInfoModel = new LoginInfoModelNew();
            loginInfoModel.readFromParcel(parcel);
            return loginInfoModel;
        }

        public LoginInfoModelNew[] newArrayTyped(int size) {
            return new LoginInfoModelNew[size];
        }

        public LoginInfoModelNew createFromParcel(Parcel parcel) {
            AppMethodBeat.i(3);
            LoginInfoModelNew model = this.createFromParcelTyped(parcel);
            AppMethodBeat.o(3);
            return model;
        }

        // Returns an array of the requested size whose slots are all null.
        public LoginInfoModelNew[] newArray(int size) {
            AppMethodBeat.i(2);
            LoginInfoModelNew[] models = this.newArrayTyped(size);
            AppMethodBeat.o(2);
            return models;
        }
    };
    private String bizKey;
    private String captchaInfo;
    private String email;
    private String fakeToken;
    private boolean isChildVip;
    private boolean isFirst;
    private boolean isVip;
    private String loginType;
    private boolean mHasCreateGroupPermission;
    private String mMobileLargeLogo;
    private String mMobileMiddleLogo;
    private String mMobileSmallLogo;
    private String mNickname;
    private boolean mVerified;
    /**
     * The default of -1 applies only to instances built in code; a parceled copy takes whatever
     * value was written.
     */
    private int mvpGrade = -1;
    private String mobile;
    private String mobileCipher;
    private boolean mobileLoginable;
    private String mobileMask;
    private String smsKey;
    private boolean toSetPwd;
    private String token;
    private long uid;
    private int userType;
    private int vipLevel;
    private int vipStatus;
    private boolean ximiVip;

    public String getBizKey()
    {
        return this.bizKey;
    }

    public String getCaptchaInfo()
    {
        return this.captchaInfo;
    }

    /**
     * A value of 0 declares that the parceled form carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public String getEmail()
    {
        return this.email;
    }

    public String getFakeToken()
    {
        return this.fakeToken;
    }

    public boolean getHasCreateGroupPermission()
    {
        return this.mHasCreateGroupPermission;
    }

    public String getLoginType()
    {
        return this.loginType;
    }

    public String getMobile()
    {
        return this.mobile;
    }

    public String getMobileCipher()
    {
        return this.mobileCipher;
    }

    public String getMobileLargeLogo()
    {
        return this.mMobileLargeLogo;
    }

    public String getMobileMask()
    {
        return this.mobileMask;
    }

    public String getMobileMiddleLogo()
    {
        return this.mMobileMiddleLogo;
    }

    /**
     * Returns the first non-empty value of small, middle and large logo, where TextUtils.isEmpty
     * treats null and "" alike. For example, small null and middle "m.png" gives "m.png". If small
     * and middle are both empty, the large value is returned as is, even when it is null or empty.
     */
    public String getMobileSmallLogo()
    {

        if (!TextUtils.isEmpty(this.mMobileSmallLogo))
        {
            return this.mMobileSmallLogo;
        }
        return !TextUtils.isEmpty(this.mMobileMiddleLogo) ? this.mMobileMiddleLogo : this.mMobileLargeLogo;
    }

    public int getMvpGrade()
    {
        return this.mvpGrade;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getSmsKey()
    {
        return this.smsKey;
    }

    public boolean getToSetPwd()
    {
        return this.toSetPwd;
    }

    public String getToken()
    {
        return this.token;
    }

    public long getUid()
    {
        return this.uid;
    }

    public int getUserType()
    {
        return this.userType;
    }

    /**
     * Returns the same field as isVip().
     */
    public boolean getVip() {
        return isVip;
    }

    public int getVipLevel()
    {
        return this.vipLevel;
    }

    public int getVipStatus()
    {
        return this.vipStatus;
    }

    public boolean isChildVip()
    {
        return this.isChildVip;
    }

    public boolean isFirst()
    {
        return this.isFirst;
    }

    public boolean isMobileLoginable()
    {
        return this.mobileLoginable;
    }

    public boolean isVerified()
    {
        return this.mVerified;
    }

    public boolean isVip()
    {
        return this.isVip;
    }

    public boolean isXimiVip()
    {
        return this.ximiVip;
    }

    /**
     * Must read fields in the same order and with the same types as writeToParcel, after
     * super.readFromParcel consumes the base fields. Adding, removing or reordering a field on one
     * side without the other shifts every later read and yields wrong values.
     */
    public void readFromParcel(Parcel parcel)
    {
        super.readFromParcel(parcel);
        this.uid = parcel.readLong();
        this.token = parcel.readString();
        this.loginType = parcel.readString();
        this.userType = parcel.readInt();
        // Decodes the same way as the other flags: any nonzero byte is true and 0 is false.
        boolean toSetPwdFlag = true;
        if (parcel.readByte() == 0) {
            toSetPwdFlag = false;
        }
        this.toSetPwd = toSetPwdFlag;
        this.mobileMask = parcel.readString();
        this.mobileCipher = parcel.readString();
        this.captchaInfo = parcel.readString();
        this.bizKey = parcel.readString();
        this.isFirst = parcel.readByte() != 0;
        this.mNickname = parcel.readString();
        this.mMobileLargeLogo = parcel.readString();
        this.mMobileMiddleLogo = parcel.readString();
        this.mMobileSmallLogo = parcel.readString();
        this.isVip = parcel.readByte() != 0;
        this.mobile = parcel.readString();
        this.email = parcel.readString();
        this.fakeToken = parcel.readString();
        this.mVerified = parcel.readByte() != 0;
        this.mHasCreateGroupPermission = parcel.readByte() != 0;
        this.smsKey = parcel.readString();
        this.vipStatus = parcel.readInt();
        this.vipLevel = parcel.readInt();
        this.mobileLoginable = parcel.readByte() != 0;
        this.isChildVip = parcel.readByte() != 0;
        this.ximiVip = parcel.readByte() != 0;
        // The last field in the stream, matching the last write in writeToParcel.
        this.mvpGrade = parcel.readInt();
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public void setCaptchaInfo(String captchaInfo) {
        this.captchaInfo = captchaInfo;
    }

    public void setChildVip(boolean isChildVip) {
        this.isChildVip = isChildVip;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFakeToken(String fakeToken) {
        this.fakeToken = fakeToken;
    }

    public void setFirst(boolean isFirst) {
        this.isFirst = isFirst;
    }

    public void setHasCreateGroupPermission(boolean hasCreateGroupPermission) {
        mHasCreateGroupPermission = hasCreateGroupPermission;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCipher(String mobileCipher) {
        this.mobileCipher = mobileCipher;
    }

    public void setMobileLargeLogo(String mobileLargeLogo) {
        mMobileLargeLogo = mobileLargeLogo;
    }

    public void setMobileLoginable(boolean mobileLoginable) {
        this.mobileLoginable = mobileLoginable;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public void setMobileMiddleLogo(String mobileMiddleLogo) {
        mMobileMiddleLogo = mobileMiddleLogo;
    }

    public void setMobileSmallLogo(String mobileSmallLogo) {
        mMobileSmallLogo = mobileSmallLogo;
    }

    public void setMvpGrade(int mvpGrade) {
        this.mvpGrade = mvpGrade;
    }

    public void setNickname(String mNickname) {
        this.mNickname = mNickname;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }

    public void setToSetPwd(boolean toSetPwd) {
        this.toSetPwd = toSetPwd;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerified(boolean verified) {
        mVerified = verified;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public void setXimiVip(boolean ximiVip) {
        this.ximiVip = ximiVip;
    }

    /**
     * Mirrors readFromParcel: the superclass writes first, then each field in the same fixed
     * order, with booleans written as byte 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeLong(this.uid);
        parcel.writeString(this.token);
        parcel.writeString(this.loginType);
        parcel.writeInt(this.userType);
        parcel.writeByte(this.toSetPwd ? (byte) 1 : 0);
        parcel.writeString(this.mobileMask);
        parcel.writeString(this.mobileCipher);
        parcel.writeString(this.captchaInfo);
        parcel.writeString(this.bizKey);
        parcel.writeByte(this.isFirst ? (byte) 1 : 0);
        parcel.writeString(this.mNickname);
        parcel.writeString(this.mMobileLargeLogo);
        parcel.writeString(this.mMobileMiddleLogo);
        parcel.writeString(this.mMobileSmallLogo);
        parcel.writeByte(this.isVip ? (byte) 1 : 0);
        parcel.writeString(this.mobile);
        parcel.writeString(this.email);
        parcel.writeString(this.fakeToken);
        parcel.writeByte(this.mVerified ? (byte) 1 : 0);
        parcel.writeByte(this.mHasCreateGroupPermission ? (byte) 1 : 0);
        parcel.writeString(this.smsKey);
        parcel.writeInt(this.vipStatus);
        parcel.writeInt(this.vipLevel);
        // These casts differ in form from the earlier flags but write the same 1 or 0 byte.
        parcel.writeByte((byte) (this.mobileLoginable ? 1 : 0));
        parcel.writeByte((byte) (this.isChildVip ? 1 : 0));
        parcel.writeByte((byte) (this.ximiVip ? 1 : 0));
        parcel.writeInt(this.mvpGrade);
    }
}
