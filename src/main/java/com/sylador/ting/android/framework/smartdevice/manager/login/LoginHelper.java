package com.sylador.ting.android.framework.smartdevice.manager.login;

import android.text.TextUtils;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfo;

/** Tokens of the logged-in user for web pages: the real token for our own pages, the fake one for others. */
public class LoginHelper {

    /**
     * Without a callback: the fake token when needFakeToken, else the real token. With one: the
     * real token is handed over at once; the fake token only when it is cached for uid, else ""
     * is returned and the callback is not called.
     */
    public static String getFakeToken(XmlyUserInfo user, long uid, IDataCallBack<String> callback, boolean needFakeToken) {
        if (user == null) {
            return "";
        }
        if (callback == null) {
            String token = needFakeToken ? user.getFakeToken() : user.getToken();
            return token == null ? "" : token;
        }
        if (!needFakeToken) {
            callback.onSuccess(user.getToken());
            return user.getToken();
        }
        if (TextUtils.isEmpty(user.getFakeToken()) || uid != user.getUid()) {
            return "";
        }
        callback.onSuccess(user.getFakeToken());
        return user.getFakeToken();
    }
}
