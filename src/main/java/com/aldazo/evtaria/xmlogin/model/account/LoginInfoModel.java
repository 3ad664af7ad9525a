/*
 * Carries the state of a logged-in account on top of the inherited user info: token, real and
 * shown mobile, country code, login source, third-party bind list and several flags. Almost every
 * member is a plain accessor. getFakeToken is the one with logic. It chooses between the stored
 * token and the cached fakeToken, depending on whether a callback is passed and what needRealToken
 * says. It uses the cached value only when it matches the current uid.
 */
package com.aldazo.evtaria.xmlogin.model.account;

import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.model.user.ThirdPartyUserInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInfoModel extends UserInfoModel {

    private int loginFromId;
    private String loginFrom;

    private String token;
    private String checkCodeUrl;
    private String mobileReal;
    private String mobileShow;
    private String countryCode;
    private long curTimeStamp;
    private boolean loginByPwd;
    private boolean isFirst;
    private boolean setPwd;//是否设置密码
    private List<ThirdPartyUserInfo> bindStatus;
    private boolean gotoValidateMobile;
    private String checkUUID;
    private boolean coupons = false;
    //创建会议室权限
    private boolean hasCreateGroupPermission = false;

    /**
     * Read only by getFakeToken. No setter in this class assigns it.
     */
    private String fakeToken;

    public List<ThirdPartyUserInfo> getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(List<ThirdPartyUserInfo> bindStatus) {
        this.bindStatus = bindStatus;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getMobileReal() {
        return mobileReal;
    }

    public void setMobileReal(String mobileReal) {
        this.mobileReal = mobileReal;
    }

    public String getMobileShow() {
        return mobileShow;
    }

    public void setMobileShow(String mobileShow) {
        this.mobileShow = mobileShow;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    public void setCurTimeStamp(long curTimeStamp) {
        this.curTimeStamp = curTimeStamp;
    }

    public boolean isLoginByPwd() {
        return loginByPwd;
    }

    public void setLoginByPwd(boolean loginByPwd) {
        this.loginByPwd = loginByPwd;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        this.isFirst = first;
    }

    public boolean isSetPwd() {
        return setPwd;
    }

    public void setSetPwd(boolean setPwd) {
        this.setPwd = setPwd;
    }

    public boolean isGotoValidateMobile() {
        return gotoValidateMobile;
    }

    public void setGotoValidateMobile(boolean gotoValidateMobile) {
        this.gotoValidateMobile = gotoValidateMobile;
    }

    public String getCheckUUID() {
        return checkUUID;
    }

    public void setCheckUUID(String checkUUID) {
        this.checkUUID = checkUUID;
    }

    public String getCheckCodeUrl() {
        return checkCodeUrl;
    }

    public void setCheckCodeUrl(String checkCodeUrl) {
        this.checkCodeUrl = checkCodeUrl;
    }

    public boolean isCoupons() {
        return coupons;
    }

    /**
     * Besides storing the flag, it writes the new value to the log on every call, even when the
     * value does not change.
     */
    public void setCoupons(boolean coupons) {
        AppMethodBeat.i(24749);

        this.coupons = coupons;

        Logger.log("需要显示。。。。。。。。。。。。。。。" + coupons);
        AppMethodBeat.o(24749);
    }

    public boolean getHasCreateGroupPermission() {
        return hasCreateGroupPermission;
    }

    public void setHasCreateGroupPermission(boolean hasCreateGroupPermission) {
        this.hasCreateGroupPermission = hasCreateGroupPermission;
    }

    public int getLoginFromId() {
        return loginFromId;
    }

    public void setLoginFromId(int loginFromId) {
        this.loginFromId = loginFromId;
    }

    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }
    /**
     * 获取用于身份验证的token。
     *
     * @param callback 不为空时通过回调返回token
     * @return callback为空时，needRealToken为true返回fakeToken，否则返回token；
     *         缓存的fakeToken不可用时返回空字符串
     */
    public String getFakeToken(long targetUid, IDataCallBack<String> callback, boolean needRealToken) {
        // Every exit path calls AppMethodBeat.o with the same id as this entry call. Any new
        // return added here must do the same, or the pair stays unbalanced.
        AppMethodBeat.i(24753);
        // With no callback, there is no uid or emptiness check. needRealToken true returns
        // fakeToken even if it is null or belongs to another uid.
        if (callback == null) {
            String token = needRealToken ? fakeToken : getToken();
            AppMethodBeat.o(24753);
            return token;
        }else if (!needRealToken){
            callback.onSuccess(getToken());
            String token = getToken();
            AppMethodBeat.o(24753);
            return token;
        } else {
            // The cached fakeToken counts only when it is non-empty and targetUid equals getUid().
            // For example, targetUid 5 with getUid() 7 lands here: the method returns "" and the
            // callback is never called.
            if (TextUtils.isEmpty(fakeToken) || targetUid != getUid()) {
                Map<String, String> params = new HashMap<>();
                params.put("uid", "" + getUid());  // 用户id
                params.put("token", getToken());
                AppMethodBeat.o(24753);
                return "";
            } else {
                // The callback receives the same value that is then returned, so callers may use
                // either one.
                callback.onSuccess(fakeToken);
                String token = fakeToken;
                AppMethodBeat.o(24753);
                return token;
            }
        }
    }

}
