/*
 * Serializable bean describing a third-party login account and its sharing flags. It can be built
 * empty, or from a JSON string that Gson parses into a temporary instance whose values are then
 * copied onto this one. If parsing fails, the exception is printed and the object keeps its field
 * defaults: isRealData true, isInvite false, other flags false and strings null.
 */
package com.ximalaya.evtaria.model;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class ThirdPartyUserInfo implements Serializable {

    /**
     * Fixed at 1 so Java serialization keeps reading earlier streams after fields change, as long
     * as this value is kept.
     */
    private static final long serialVersionUID = 1L;

    private String thirdpartyId;

    private String nickname;
    private String header;
    private String thirdpartyName;
    private boolean isExpired;
    private String homePage;
    private String thirdpartyUid;

    /**
     * Gson matches JSON keys to field names, so the keys for these flags are isInvite, isExpired
     * and isRealData, not the invite or expired names used by the setters.
     */
    private boolean isInvite = false;
    private String name;
    private String smallLogo;
    /**
     * When the JSON has no isRealData key the value stays true, because Gson builds the temporary
     * object through the no-arg constructor and its initializers run; only an explicit false
     * changes it.
     */
    private boolean isRealData = true;// default
    private boolean mobileAll;
    private boolean webComment;
    private boolean webTrack;
    private boolean webAlbum;
    private boolean relay;
    private boolean webFavorite;
    private String thirdpartyNickname;
    private String identity;

    /**
     * thirdpartyId is a String, so comparing it with these int constants needs a conversion first,
     * for example String.valueOf(THIRDPARTY_ID_QQ) gives "2".
     */
    public final static int THIRDPARTY_ID_SINA = 1; // 标识第三方登录平台新浪;
    public final static int THIRDPARTY_ID_QQ = 2; // 标识第三方登录平台腾讯QQ;
    public final static int THIRDPARTY_ID_WEIXIN = 4; // 标识第三方登录平台微信;
    /**
     * Gson uses this constructor when parsing, which is what lets field initializers supply
     * defaults for missing keys.
     */
    public ThirdPartyUserInfo(){
    }

    public ThirdPartyUserInfo(String json){
        AppMethodBeat.i(74927);
        // A null json makes Gson return null, so the first getter call throws a
        // NullPointerException that the catch below absorbs, leaving every field at its default.
        try{
            Gson gson = new Gson();
            // Each field is copied by hand below, so any new field must also be copied here or the
            // JSON constructor will silently drop it.
            ThirdPartyUserInfo thirdPartyUserInfo = gson.fromJson(json, ThirdPartyUserInfo.class);
            thirdpartyId = thirdPartyUserInfo.getThirdpartyId();
            nickname = thirdPartyUserInfo.getNickname();
            header = thirdPartyUserInfo.getHeader();
            thirdpartyName = thirdPartyUserInfo.getThirdpartyName();
            isExpired = thirdPartyUserInfo.isExpired();
            homePage = thirdPartyUserInfo.getHomePage();
            thirdpartyUid = thirdPartyUserInfo.getThirdpartyUid();
            isInvite = thirdPartyUserInfo.isInvite();
            name = thirdPartyUserInfo.getName();
            smallLogo = thirdPartyUserInfo.getSmallLogo();
            isRealData = thirdPartyUserInfo.isRealData();
            mobileAll = thirdPartyUserInfo.isMobileAll();
            webComment = thirdPartyUserInfo.isWebComment();
            webTrack = thirdPartyUserInfo.isWebTrack();
            webAlbum = thirdPartyUserInfo.isWebAlbum();
            relay = thirdPartyUserInfo.isRelay();
            webFavorite = thirdPartyUserInfo.isWebFavorite();
            thirdpartyNickname = thirdPartyUserInfo.getThirdpartyNickname();
            identity = thirdPartyUserInfo.getIdentity();
        }catch (Exception e){
            e.printStackTrace();
        }
        AppMethodBeat.o(74927);
    }

    public String getThirdpartyId() {
        return thirdpartyId;
    }

    public void setThirdpartyId(String thirdpartyId) {
        this.thirdpartyId = thirdpartyId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getThirdpartyName() {
        return thirdpartyName;
    }

    public void setThirdpartyName(String thirdpartyName) {
        this.thirdpartyName = thirdpartyName;
    }

    public boolean isExpired() {
        return isExpired;
    }

    /**
     * Writes isExpired; the parameter name differs from the field but the effect is the same.
     */
    public void setExpired(boolean isexpires) {
        this.isExpired = isexpires;
    }

    public String getHomePage() {
        return homePage;
    }

    public void setHomePage(String homePage) {
        this.homePage = homePage;
    }

    public String getThirdpartyUid() {
        return thirdpartyUid;
    }

    public void setThirdpartyUid(String thirdpartyUid) {
        this.thirdpartyUid = thirdpartyUid;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallLogo() {
        return smallLogo;
    }

    public void setSmallLogo(String smallLogo) {
        this.smallLogo = smallLogo;
    }

    public boolean isRealData() {
        return isRealData;
    }

    public void setRealData(boolean isRealData) {
        this.isRealData = isRealData;
    }

    public boolean isMobileAll() {
        return mobileAll;
    }

    public void setMobileAll(boolean mobileAll) {
        this.mobileAll = mobileAll;
    }

    public boolean isWebComment() {
        return webComment;
    }

    public void setWebComment(boolean webComment) {
        this.webComment = webComment;
    }

    public boolean isWebTrack() {
        return webTrack;
    }

    public void setWebTrack(boolean webTrack) {
        this.webTrack = webTrack;
    }

    public boolean isWebAlbum() {
        return webAlbum;
    }

    public void setWebAlbum(boolean webAlbum) {
        this.webAlbum = webAlbum;
    }

    public boolean isRelay() {
        return relay;
    }

    public void setRelay(boolean relay) {
        this.relay = relay;
    }

    public boolean isWebFavorite() {
        return webFavorite;
    }

    public void setWebFavorite(boolean webFavorite) {
        this.webFavorite = webFavorite;
    }

    public String getThirdpartyNickname() {
        return thirdpartyNickname;
    }

    public void setThirdpartyNickname(String thirdpartyNickname) {
        this.thirdpartyNickname = thirdpartyNickname;
    }

    public String getIdentity(){
        return identity;
    }

    public void setIdentity(String identity){
        this.identity = identity;
    }
}
