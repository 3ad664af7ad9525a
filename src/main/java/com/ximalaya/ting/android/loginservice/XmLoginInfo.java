/*
 * Holds the credentials for one login request and travels with it to the success callback. Account
 * and SMS logins fill normalLoginInfo, while third-party logins fill authInfo, whose tokens, code
 * and open id LoginManager copies into request parameters. The three classes are Serializable with
 * the same serialVersionUID value, so an instance can be stored or passed between components as a
 * whole.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

/**
 * 登录所需的信息
 * 如果登录方式为获取授权的方式，此处传入对应的{@link AuthInfo}
 */
public class XmLoginInfo implements Serializable {

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 7316926330144414404L;

    /**
     * Set by LoginManager for password and SMS logins from the request parameters.
     */
    public NormalLoginInfo normalLoginInfo;
    /**
     * Read by LoginManager.loginByType and loginWithAuthInfo; null leaves only the party id in the
     * token request, but type 4 requires it.
     */
    public AuthInfo authInfo;

    /**
     * The form of user input passed into doLogin: for type 0 name and pass are account and
     * password, for type 6 they are mobile number and SMS code.
     */
    public static class InputLoginInfo extends NormalLoginInfo {

        public InputLoginInfo(String name, String pass) {
            AppMethodBeat.i(1440);
            setName(name);
            setPass(pass);
            AppMethodBeat.o(1440);
        }

        /**
         * Sets the encrypted name instead of the plain one; doLogin then sends it as
         * "encryptedMobile" and ignores any plain name.
         */
        public void setEncryptedPhone(String encryptedPhone, String pass) {
            AppMethodBeat.i(1441);
            setEncryptedName(encryptedPhone);
            setPass(pass);
            AppMethodBeat.o(1441);
        }

        public InputLoginInfo() {
        }
    }

    /**
     * Plain holder for a name, an optional encrypted name and a pass; every field may be null.
     */
    public static class NormalLoginInfo implements Serializable {
        private String encryptedName;

        private String name;

        private String pass;

        public String getEncryptedName() {
            return encryptedName;
        }

        public String getName() {
            return name;
        }

        public String getPass() {
            return pass;
        }

        public void setEncryptedName(String encryptedName) {
            this.encryptedName = encryptedName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPass(String pass) {
            this.pass = pass;
        }

        /**
         * Leaves encryptedName null, so the SMS path of doLogin falls back to the plain name.
         */
        public NormalLoginInfo(String name, String pass) {
            this.name = name;
            this.pass = pass;
        }

        public NormalLoginInfo() {
        }

        private static final long serialVersionUID = 7316926330144414404L;
    }

    /**
     * Plain bean for a third-party authorization result. Of its fields, LoginManager reads
     * access_token, refreshToken, expires_in, openid and backCode; the others are only stored
     * here.
     */
    public static class AuthInfo implements Serializable {
        private int ret;
        private String errorMsg;
        private String msg;

        private String uid;
        private String deviceId;
        private String displayName;
        private String photoUrl;

        private String access_token;
        private String token_type;
        /**
         * Kept as a String and sent as "expireIn" only when non-empty.
         */
        private String expires_in;
        private String refreshToken;
        private String macKey;
        private String remind_in;
        /**
         * Sent as the "code" parameter when loginByType binds a type 4 authorization.
         */
        private String backCode;
        private String openid;
        /**
         * Stored alongside the tokens; LoginManager takes the party id from the login type instead
         * of this field.
         */
        private int thirdPartId;

        public String getAccess_token() {
            return access_token;
        }

        public String getBackCode() {
            return backCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public String getMacKey() {
            return macKey;
        }

        public String getMsg() {
            return msg;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public String getRemind_in() {
            return remind_in;
        }

        public int getRet() {
            return ret;
        }

        public int getThirdPartId() {
            return thirdPartId;
        }

        public String getToken_type() {
            return token_type;
        }

        public String getUid() {
            return uid;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setBackCode(String backCode) {
            this.backCode = backCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
        }

        public void setMacKey(String macKey) {
            this.macKey = macKey;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        public void setRemind_in(String remind_in) {
            this.remind_in = remind_in;
        }

        public void setRet(int ret) {
            this.ret = ret;
        }

        public void setThirdPartId(int thirdPartId) {
            this.thirdPartId = thirdPartId;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Same value as the outer class and NormalLoginInfo; each class is versioned separately
         * even though the numbers match.
         */
        private static final long serialVersionUID = 7316926330144414404L;
    }
}
