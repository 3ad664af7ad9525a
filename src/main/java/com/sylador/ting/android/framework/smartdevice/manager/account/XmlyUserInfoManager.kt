/*
 * Keeps the current user's profile in memory and persists it to an MMKV-backed store, reloading
 * each field from storage on first read. setUserInfo fills every cached field and writes the whole
 * record as JSON, plus separate nickname and avatar keys. getUser, getToken and getUid rebuild
 * their values from that JSON record. loginOut clears the cache and writes empty strings to the
 * store directly, because saveString ignores empty values.
 */
package com.sylador.ting.android.framework.smartdevice.manager.account

import android.text.TextUtils
import com.sylador.ting.android.framework.BaseApplication
import com.aldazo.evtaria.xmlogin.opensdk.util.MmkvCommonUtil
import com.sdk.orion.utils.GsonSingleton

/**
 * 用户相关
 */
object XmlyUserInfoManager {

    private var mNickName: String? = null

    @JvmStatic
    fun getNickName(): String? {
        // An empty cached name counts as missing, so an empty value is re-read from storage on
        // each call.
        if (mNickName.isNullOrEmpty()) {
            mNickName = getString("user_nick_name")
        }
        return mNickName
    }

    @JvmStatic
    fun setNickName(nickName: String?) {
        mNickName = nickName
        // For a null or empty name only the cache changes, because saveString skips empty values;
        // the next getNickName then reloads the stored name.
        saveString("user_nick_name", nickName ?: "")
    }

    private var mToken: String? = null

    @JvmStatic
    fun getToken(): String? {
        // The token is loaded from the stored user only while it is null, so an empty token is
        // kept as it is.
        if (mToken == null) {
            val userInfo = getUser()
            if (userInfo != null) {
                mToken = userInfo.token
            }
        }
        return mToken
    }


    private var mUid: Long = 0

    @JvmStatic
    fun getUid(): Long {
        // Zero means not loaded, so a stored uid of 0 repeats this lookup on every call.
        if (mUid == 0L) {
            val userInfo = getUser()
            if (userInfo != null) {
                mUid = userInfo.uid
            }
        }
        return mUid
    }

    @JvmStatic
    fun getUidWithToken(): String {
        val uid = getUid()
        val token = getToken()
        // For example, uid 42 with a null token gives "42&null".
        return "$uid&$token"
    }

    private var mUserInfo: XmlyUserInfo? = null

    /**
     * 获取用户信息
     *
     * @return 用户
     */
    @JvmStatic
    fun getUser() : XmlyUserInfo? {
        if (mUserInfo == null) {
            val userInfoStr = getString("user_info")
            // Blank stored text, whether never saved or cleared by loginOut, leaves the user null.
            if (userInfoStr.isNotBlank()) {
                mUserInfo = GsonSingleton.get().fromJson(userInfoStr, XmlyUserInfo::class.java)
            }
        }
        return mUserInfo
    }

    /**
     * 设置用户信息
     *
     * @param userInfo 用户
     */
    fun setUserInfo(userInfo: XmlyUserInfo) {
        mUserInfo = userInfo
        mUid = userInfo.uid
        mToken = userInfo.token
        setNickName(userInfo.nickname)
        setAvatarUrl(userInfo.avatarUrl)
        // The record is serialized after the cache is updated, so the stored JSON matches the new
        // cached values.
        val userInfoJsonStr = GsonSingleton.get().toJson(mUserInfo)
        saveString("user_info", userInfoJsonStr)
    }

    fun loginOut() {
        mUserInfo = null
        mUid = 0
        mToken = null
        mNickName = null
        mAvatarUrl = null
        // saveString skips empty values, so the stored user info, nickname and avatar are cleared directly
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveString("user_info", "")
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveString("user_nick_name", "")
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveString("user_avatar_url", "")
    }

    /**
     * 是否已经登录
     *
     * @return 已经登录
     */
    @JvmStatic
    fun hasLogined(): Boolean {
        val userInfo = getUser()
        // A user counts as logged in only when a user record exists and its token is non-empty.
        return userInfo != null && !TextUtils.isEmpty(getUser()?.token)
    }

    private var mAvatarUrl: String? = null

    @JvmStatic
    fun getAvatarUrl(): String? {
        if (TextUtils.isEmpty(mAvatarUrl)) {
            mAvatarUrl = getString("user_avatar_url")
        }
        return mAvatarUrl
    }

    @JvmStatic
    fun setAvatarUrl(avatarUrl: String?) {
        mAvatarUrl = avatarUrl
        saveString("user_avatar_url", avatarUrl ?: "")
    }

    fun getString(key: String): String {
        return MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).getString(key, "")
    }

    fun saveString(key: String, value: String) {
        // Empty values are ignored, so this method cannot clear a key.
        if (TextUtils.isEmpty(value)) return
        MmkvCommonUtil.getInstance(BaseApplication.mAppInstance).saveString(key, value)
    }
}
