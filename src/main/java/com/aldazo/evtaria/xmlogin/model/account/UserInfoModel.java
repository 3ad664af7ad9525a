/*
 * Holds one user's account and profile data as a Serializable bean whose private fields are read
 * and written through plain getters and setters, with a Gson annotation choosing the JSON keys for
 * isVerified. Identity rests on the uid alone: equals and hashCode both derive only from it, so
 * two instances with the same uid count as the same user in sets and maps. getSmallAvatar is the
 * one getter with real logic, picking the first non-empty of six avatar URL fields from small to
 * large. A nested VoiceSignatureInfo carries public fields about a voice clip, its review status
 * and its likes. equals and getSmallAvatar bracket their work with AppMethodBeat.i and
 * AppMethodBeat.o calls sharing one number per method, closing the bracket on every return path.
 */
package com.aldazo.evtaria.xmlogin.model.account;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldazo.evtaria.xmlogin.model.base.BaseModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息.
 */
public class UserInfoModel extends BaseModel implements Serializable {
    public static final String IS_VIP = "is_vip";
    public static final String VIP_STATUE_CHANGE = "VIP_STATUE_CHANGE";
    /**
     * The sole identity of the model: equals and hashCode read only this field, so while it stays
     * at its default of 0, every such instance equals every other.
     */
    private long uid;

    private String account;
    private String nickname;

    private String password;

    /**
     * Read and written through getPhone and setPhone and kept apart from the mobile field below;
     * setting one leaves the other untouched.
     */
    private String mPhone;
    private String mobile;
    private String email;

    private String thirdpartyName;

    /**
     * Starts as an empty string rather than null, as do constellation, province, city and
     * location, so their getters return "" until a setter or deserialization replaces the value.
     */
    private String country = "";
    private String constellation = "";

    private int followers;
    private int tracks;

    private String description;
    private String logoPic;
    private String baseStation;

    private String versionCode;
    private String versionName;
    private String device_type;
    private String login_from;
    /**
     * Public as well as reachable through a getter and setter; the setter stores the given list
     * reference as is, so later changes to that list show through this model.
     */
    public List<ThirdpartyLinkItem> thirdpartyLinks;

    private String authType;
    private String authTypeValue;
    private int gender;
    private int logoPicVerifyingStatus;
    private String largeLogo;
    private String middleLogo;
    private String smallLogo;
    private String mobileLargeLogo;
    private String mobileMiddleLogo;
    private String mobileSmallLogo;
    private String mobileSpecialLogo;

    private boolean inThreeMonth;
    private String backgroundLogo;
    private String personDescribe;
    private int nicknameVerifyingStatus;
    private int personalSignatureVerifyingStatus;
    private int vLogoType;
    private int nicknameModifyAvailableCount;
    private long zoneId;
    private boolean rememberMe;

    /**
     * These three visibility flags start true, so a model built without them reports gender, area
     * and birthday as public, while the later isPublic fields start false.
     */
    private boolean isPublicGender = true;
    private boolean isPublicArea = true;
    private boolean isPublicBirthday = true;
    private int birthDay;
    private int birthMonth;
    private int birthYear;
    private String province = "";
    private String city = "";
    private String location = "";
    private String imei;
    private String imsi;

    private String userVerifyUrl;
    private int    userVerifyState;

    private boolean isFollowed;
    private boolean isVip;
    /**
     * Gson fills this field from either the JSON key isVerified or verified, and writes it back
     * out under isVerified.
     */
    @SerializedName(alternate = "verified", value = "isVerified")
    private boolean isVerified;
    private boolean isVEmail;
    private boolean isVMobile;

    /**
     * Typed as the non-static inner class below, so each value belongs to an enclosing
     * UserInfoModel instance.
     */
    private VoiceSignatureInfo voiceSignatureInfo;
    private boolean isPublicAnchorSupportInfo;
    private boolean isPublicInterest;
    private boolean isPublicTrackComment;

    private int verifyType;

    private String deviceToken;

    /**
     * Starts true like the three isPublic flags above; every other boolean field in the class
     * starts false.
     */
    private boolean flag = true;

    /**
     * Two models are equal exactly when they are of the same class and share a uid; nickname,
     * logos and every other field are ignored, so an older and a newer copy of one user compare
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        // Opens the AppMethodBeat bracket; each of the four return paths below calls
        // AppMethodBeat.o with the same number before returning.
        AppMethodBeat.i(26668);

        if (this == o) {
            AppMethodBeat.o(26668);
            return true;
        }
        if (o == null) {
            AppMethodBeat.o(26668);
            return false;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // UserInfoModel even with the same uid, which keeps the relation symmetric.
        if (getClass() != o.getClass()) {
            AppMethodBeat.o(26668);
            return false;
        }
        UserInfoModel other = (UserInfoModel) o;

        // For example, uid 42 against uid 42 gives true however the other fields differ, and 42
        // against 43 gives false.
        boolean equals = (uid == other.uid);

        AppMethodBeat.o(26668);
        return equals;
    }

    public String getAccount() {
        return account;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthTypeValue() {
        return authTypeValue;
    }

    public String getBackgroundLogo() {
        return backgroundLogo;
    }

    public String getBaseStation() {
        return baseStation;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public String getCity() {
        return city;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getEmail() {
        return email;
    }

    public int getFollowers() {
        return followers;
    }

    public int getGender() {
        return gender;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getLargeLogo() {
        return largeLogo;
    }

    public String getLocation() {
        return location;
    }

    public String getLogin_from() {
        return login_from;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public int getLogoPicVerifyingStatus() {
        return logoPicVerifyingStatus;
    }

    public String getMiddleLogo() {
        return middleLogo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileLargeLogo() {
        return mobileLargeLogo;
    }

    public String getMobileMiddleLogo() {
        return mobileMiddleLogo;
    }

    public String getMobileSmallLogo() {
        return mobileSmallLogo;
    }

    public String getMobileSpecialLogo() {
        return mobileSpecialLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNicknameModifyAvailableCount() {
        return nicknameModifyAvailableCount;
    }

    public int getNicknameVerifyingStatus() {
        return nicknameVerifyingStatus;
    }

    public String getPassword() {
        return password;
    }

    public String getPersonDescribe() {
        return personDescribe;
    }

    public int getPersonalSignatureVerifyingStatus() {
        return personalSignatureVerifyingStatus;
    }

    /**
     * Returns mPhone, not mobile; getMobile reads the other field.
     */
    public String getPhone() {
        return mPhone;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the first URL that is neither null nor empty, trying mobileSmallLogo, smallLogo,
     * mobileMiddleLogo, middleLogo and mobileLargeLogo in that order, and otherwise largeLogo. For
     * example, with mobileSmallLogo "", smallLogo null, middle fields unset and mobileMiddleLogo
     * "m", the third check wins and "m" comes back.
     */
    public String getSmallAvatar() {
        AppMethodBeat.i(26680);

        String avatar;

        // TextUtils.isEmpty treats null and "" alike, so an empty string falls through to the next
        // candidate just as null does.
        if (!TextUtils.isEmpty(mobileSmallLogo)) {
            avatar = mobileSmallLogo;
            AppMethodBeat.o(26680);
            return avatar;
        }

        if (!TextUtils.isEmpty(smallLogo)) {
            avatar = smallLogo;
            AppMethodBeat.o(26680);
            return avatar;
        }

        if (! TextUtils.isEmpty(mobileMiddleLogo)) {
            avatar = mobileMiddleLogo;
            AppMethodBeat.o(26680);
            return avatar;
        }

        if (! TextUtils.isEmpty(middleLogo)) {
            avatar = middleLogo;
            AppMethodBeat.o(26680);
            return avatar;
        }

        // The last two candidates share one exit, and largeLogo is taken without any check, so
        // when all six fields are empty the result is whatever largeLogo holds, null or "".
        if (! TextUtils.isEmpty(mobileLargeLogo)) {
            avatar = mobileLargeLogo;
        } else {
            avatar = largeLogo;
        }

        AppMethodBeat.o(26680);
        return avatar;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    /**
     * Hands back the stored list itself rather than a copy, or null when none was set.
     */
    public List<ThirdpartyLinkItem> getThirdpartyLinks() {
        return thirdpartyLinks;
    }

    public String getThirdpartyName() {
        return thirdpartyName;
    }

    public int getTracks() {
        return tracks;
    }

    public long getUid() {
        return uid;
    }

    public int getUserVerifyState() {
        return userVerifyState;
    }

    public String getUserVerifyUrl() {
        return userVerifyUrl;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public VoiceSignatureInfo getVoiceSignatureInfo() {
        return voiceSignatureInfo;
    }

    public long getZoneId() {
        return zoneId;
    }

    public int getvLogoType() {
        return vLogoType;
    }

    /**
     * Mixes only uid, matching equals: the high and low 32 bits are XORed and the int result is
     * offset by 31. uid 5 gives 5 ^ 0 = 5, so 36; uid 1L << 32 gives 0x100000001, whose int cast
     * is 1, so 32. Equal models therefore always share a hash.
     */
    @Override
    public int hashCode() {
        return 31 + (int) (uid ^ (uid >>> 32));
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public boolean isInThreeMonth() {
        return inThreeMonth;
    }

    public boolean isPublicAnchorSupportInfo() {
        return isPublicAnchorSupportInfo;
    }

    public boolean isPublicArea() {
        return isPublicArea;
    }

    public boolean isPublicBirthday() {
        return isPublicBirthday;
    }

    public boolean isPublicGender() {
        return isPublicGender;
    }

    public boolean isPublicInterest() {
        return isPublicInterest;
    }

    public boolean isPublicTrackComment() {
        return isPublicTrackComment;
    }

    public boolean isRememberMe() {
        return rememberMe;
    }

    public boolean isVEmail() {
        return isVEmail;
    }

    public boolean isVMobile() {
        return isVMobile;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthTypeValue(String authTypeValue) {
        this.authTypeValue = authTypeValue;
    }

    public void setBackgroundLogo(String backgroundLogo) {
        this.backgroundLogo = backgroundLogo;
    }

    public void setBaseStation(String baseStation) {
        this.baseStation = baseStation;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setFollowed(boolean followed) {
        isFollowed = followed;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setInThreeMonth(boolean inThreeMonth) {
        this.inThreeMonth = inThreeMonth;
    }

    public void setLargeLogo(String largeLogo) {
        this.largeLogo = largeLogo;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogin_from(String login_from) {
        this.login_from = login_from;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setLogoPicVerifyingStatus(int logoPicVerifyingStatus) {
        this.logoPicVerifyingStatus = logoPicVerifyingStatus;
    }

    public void setMiddleLogo(String middleLogo) {
        this.middleLogo = middleLogo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileLargeLogo(String mobileLargeLogo) {
        this.mobileLargeLogo = mobileLargeLogo;
    }

    public void setMobileMiddleLogo(String mobileMiddleLogo) {
        this.mobileMiddleLogo = mobileMiddleLogo;
    }

    public void setMobileSmallLogo(String mobileSmallLogo) {
        this.mobileSmallLogo = mobileSmallLogo;
    }

    public void setMobileSpecialLogo(String mobileSpecialLogo) {
        this.mobileSpecialLogo = mobileSpecialLogo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameModifyAvailableCount(int nicknameModifyAvailableCount) {
        this.nicknameModifyAvailableCount = nicknameModifyAvailableCount;
    }

    public void setNicknameVerifyingStatus(int nicknameVerifyingStatus) {
        this.nicknameVerifyingStatus = nicknameVerifyingStatus;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPersonDescribe(String personDescribe) {
        this.personDescribe = personDescribe;
    }

    public void setPersonalSignatureVerifyingStatus(int personalSignatureVerifyingStatus) {
        this.personalSignatureVerifyingStatus = personalSignatureVerifyingStatus;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublicAnchorSupportInfo(boolean publicAnchorSupportInfo) {
        isPublicAnchorSupportInfo = publicAnchorSupportInfo;
    }

    public void setPublicArea(boolean publicArea) {
        isPublicArea = publicArea;
    }

    public void setPublicBirthday(boolean publicBirthday) {
        isPublicBirthday = publicBirthday;
    }

    public void setPublicGender(boolean publicGender) {
        isPublicGender = publicGender;
    }

    public void setPublicInterest(boolean publicInterest) {
        isPublicInterest = publicInterest;
    }

    public void setPublicTrackComment(boolean publicTrackComment) {
        isPublicTrackComment = publicTrackComment;
    }

    public void setRememberMe(boolean rememberMe) {
        this.rememberMe = rememberMe;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }

    public void setThirdpartyLinks(List<ThirdpartyLinkItem> thirdpartyLinks) {
        this.thirdpartyLinks = thirdpartyLinks;
    }

    public void setThirdpartyName(String thirdpartyName) {
        this.thirdpartyName = thirdpartyName;
    }

    public void setTracks(int tracks) {
        this.tracks = tracks;
    }

    /**
     * Changing the uid changes equals and hashCode, so altering it while the model sits in a
     * HashSet or as a HashMap key makes later lookups miss it.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserVerifyState(int userVerifyState) {
        this.userVerifyState = userVerifyState;
    }

    public void setUserVerifyUrl(String userVerifyUrl) {
        this.userVerifyUrl = userVerifyUrl;
    }

    public void setVEmail(boolean VEmail) {
        isVEmail = VEmail;
    }

    public void setVMobile(boolean VMobile) {
        isVMobile = VMobile;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVoiceSignatureInfo(VoiceSignatureInfo voiceSignatureInfo) {
        this.voiceSignatureInfo = voiceSignatureInfo;
    }

    public void setZoneId(long zoneId) {
        this.zoneId = zoneId;
    }

    public void setvLogoType(int vLogoType) {
        this.vLogoType = vLogoType;
    }


    /**
     * Holds a voice clip's duration, review status, url, trackId and like data as public fields
     * with no accessors. Being a non-static inner class, an instance can only be created through
     * an enclosing UserInfoModel, and serializing it also carries that enclosing model along.
     */
    public class VoiceSignatureInfo implements Serializable {
        /**
         * Named values for status: 1 marks the clip as under verification and 2 as denied; no
         * other status value has a constant here.
         */
        public static final int STATE_VERIFY = 1;   // 认证中
        public static final int STATE_DENY = 2;     // 拒绝

        public long duration;
        public int status; // 状态
        public String url;
        public long trackId;

        /**
         * liked, newLikeCount, totalLikeCount and currentUserHas are plain values set from
         * outside; nothing in this class keeps the counts consistent with one another or with
         * liked.
         */
        public boolean liked;
        public int newLikeCount;
        public int totalLikeCount;  // 总赞数
        public boolean currentUserHas;
    }
}
