/*
 * Holds a user's profile from an external account provider, with string details and boolean flags,
 * and can be built from JSON. The JSON constructor lets Gson parse a temporary instance and copies
 * every field from it onto the new object; a failed parse leaves the defaults that both
 * constructors set, isInvite false and isRealData true. Getters and setters read and write the
 * fields directly with no checks. The class is Serializable, so an instance can be passed or
 * stored as a whole.
 */
package com.aldazo.evtaria.xmlogin.model.user;

import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class ThirdPartyUserInfo implements Serializable {
	/**
	 * Fixed so Java serialization does not derive the version from the class shape; adding a field
	 * keeps older serialized data readable, with the new field left at its default.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Provider codes are ints (1, 2, 4, each a distinct bit) while thirdpartyId is a String, so
	 * comparing them needs a conversion, e.g. Integer.toString(THIRDPARTY_ID_QQ) gives "2".
	 */
	public static final int THIRDPARTY_ID_SINA = 1;
	public static final int THIRDPARTY_ID_QQ = 2;
	public static final int THIRDPARTY_ID_WEIXIN = 4;
	
	private String thirdpartyNickname ;
	
	private String thirdpartyId;
	
	public String getThirdpartyNickname() {
		return thirdpartyNickname;
	}
	
	public void setThirdpartyNickname(String thirdpartyNickname) {
		this.thirdpartyNickname = thirdpartyNickname;
	}
	
	public String getIdentity() {
		return identity;
	}
	
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	
	private String nickname;
	
	// 头像
	private String header;
	
	private String thirdpartyName;
	
	private boolean isExpired;
	
	private String homePage;
	
	private String thirdpartyUid;
	
	private boolean isInvite;
	
	private String name;
	
	private String smallLogo;
	
	/**
	 * Set to true in both constructors rather than Java's default false, so it reads true unless a
	 * setter or the JSON says otherwise.
	 */
	private boolean isRealData ;
	
	public boolean isRealData () {
		return isRealData ;
	}
	
	public void setRealData (boolean isRealData ) {
		this.isRealData  = isRealData ;
	}
	
	private boolean mobileAll;
	private boolean webComment;
	private boolean webTrack;
	private boolean webAlbum;
	private boolean relay;
	private boolean webFavorite;
	
	// 用户身份
	private String identity;
	
	private String phoneHash;
	
	
	/**
	 * Gson uses this no-argument constructor to build the temporary instance in the JSON
	 * constructor, so these defaults also hold for keys missing from the JSON.
	 */
	public ThirdPartyUserInfo() {
		this.isInvite = false;
		this.isRealData = true;
	}
	
	public ThirdPartyUserInfo(String json) {
		AppMethodBeat.i(26713);
		
		this.isInvite = false;
		this.isRealData = true;
		
		// Any failure is caught and printed, including malformed JSON or Gson returning null for
		// null or empty input (the first field read then throws), leaving the defaults set just
		// above.
		try {
			Gson gson = new Gson();
			ThirdPartyUserInfo userInfo = gson.fromJson(json, ThirdPartyUserInfo.class);
			// Copies all twenty instance fields one by one; a field added to the class must be
			// copied here too, or objects built from JSON leave it at its default.
			this.thirdpartyId = userInfo.thirdpartyId;
			this.nickname = userInfo.nickname;
			this.header=userInfo.header;
			this.thirdpartyName=userInfo.thirdpartyName;
			this.isExpired=userInfo.isExpired;
			this.homePage=userInfo.homePage;
			this.thirdpartyUid=userInfo.thirdpartyUid;
			this.isInvite=userInfo.isInvite;
			this.name=userInfo.name;
			this.smallLogo=userInfo.smallLogo;
			this.isRealData=userInfo.isRealData;
			this.mobileAll=userInfo.mobileAll;
			this.webComment=userInfo.webComment;
			this.webTrack=userInfo.webTrack;
			this.webAlbum=userInfo.webAlbum;
			this.relay=userInfo.relay;
			this.webFavorite=userInfo.webFavorite;
			this.thirdpartyNickname=userInfo.thirdpartyNickname;
			this.identity=userInfo.identity;
			this.phoneHash=userInfo.phoneHash;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached on success and after any caught exception alike, so the AppMethodBeat.i call
		// above is matched by this one in both cases.
		AppMethodBeat.o(26713);
	}
	public String getHeader() {
		return header;
	}
	public String getHomePage() {
		return homePage;
	}
	public String getName() {
		return name;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPhoneHash() {
		return phoneHash;
	}
	public String getSmallLogo() {
		return smallLogo;
	}
	public String getThirdpartyId() {
		return thirdpartyId;
	}
	public String getThirdpartyName() {
		return thirdpartyName;
	}
	public String getThirdpartyUid() {
		return thirdpartyUid;
	}
	public boolean isExpired() {
		return isExpired;
	}
	public boolean isInvite() {
		return isInvite;
	}
	public boolean isMobileAll() {
		return mobileAll;
	}
	public boolean isRelay() {
		return relay;
	}
	public boolean isWebAlbum() {
		return webAlbum;
	}
	public boolean isWebComment() {
		return webComment;
	}
	public boolean isWebFavorite() {
		return webFavorite;
	}
	public boolean isWebTrack() {
		return webTrack;
	}
	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public void setHomePage(String homePage) {
		this.homePage = homePage;
	}
	
	public void setInvite(boolean isInvite) {
		this.isInvite = isInvite;
	}
	
	public void setMobileAll(boolean mobileAll) {
		this.mobileAll = mobileAll;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setPhoneHash(String phoneHash) {
		this.phoneHash = phoneHash;
	}
	
	public void setRelay(boolean relay) {
		this.relay = relay;
	}
	
	public void setSmallLogo(String smallLogo) {
		this.smallLogo = smallLogo;
	}
	
	public void setThirdpartyId(String thirdpartyId) {
		this.thirdpartyId = thirdpartyId;
	}
	public void setThirdpartyName(String thirdpartyName) {
		this.thirdpartyName = thirdpartyName;
	}
	
	public void setThirdpartyUid(String thirdpartyUid) {
		this.thirdpartyUid = thirdpartyUid;
	}
	
	public void setWebAlbum(boolean webAlbum) {
		this.webAlbum = webAlbum;
	}
	
	public void setWebComment(boolean webComment) {
		this.webComment = webComment;
	}
	
	public void setWebFavorite(boolean webFavorite) {
		this.webFavorite = webFavorite;
	}
	
	public void setWebTrack(boolean webTrack) {
		this.webTrack = webTrack;
	}
	
}
