/*
 * Decides whether the stored content-account access token is still usable and fetches a new one
 * from the speaker cloud. isTokenExpired reads the token from AccessTokenManager, treats a missing
 * token or a uid that is not a positive number as expired, and only then compares the token's age
 * with its lifetime through isExpired. getXmlyAccessToken sends a GET to the invoke URL with the
 * token intent and passes the response to the caller's callback.
 */
package com.aldazo.evtaria.speakerclient.utils;

import app.device.ByteUtil;

import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.opensdk.model.token.AccessToken;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class XmlyTokenUtil {

    /**
     * Counts as expired when there is no token, the uid is empty, or the uid does not parse to a
     * number above zero. Only otherwise does the time check run.
     */
    public static boolean isTokenExpired() {
        AppMethodBeat.i(127527);
        AccessToken currentToken = AccessTokenManager.getInstanse().getTokenModel();
        if (currentToken == null || ByteUtil.isEmpty(currentToken.getUid())
                || parseUid(currentToken.getUid()) <= 0) {
            AppMethodBeat.o(127527);
            return true;
        }
        boolean expired = isExpired(currentToken.getExpire(), currentToken.getLastGetTime());
        AppMethodBeat.o(127527);
        return expired;
    }

    /**
     * A uid that is not a number, or is outside the long range, throws NumberFormatException and
     * maps to 0, which isTokenExpired counts as expired instead of failing.
     */
    private static long parseUid(String uid) {
        try {
            return Long.parseLong(uid);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean isExpired(long time, long lastGetTime) {
        AppMethodBeat.i(127528);
        long current = System.currentTimeMillis();
        // time is in seconds and lastGetTime in milliseconds. Integer division truncates the age:
        // fetched 10,000 ms ago with time 7 gives 10 > 7, expired; 7,999 ms gives 7, which is not
        // greater than 7, so the token still counts as valid.
        boolean expired = (current - lastGetTime) / 1000 > time;
        AppMethodBeat.o(127528);
        return expired;
    }

    /** isExpired under the name the pay code uses. */
    public static boolean checkExpire(long time, long lastGetTime) {
        return isExpired(time, lastGetTime);
    }

    /** Asks the speaker cloud for a fresh content-account token (intent BizAccount / getXmlyAccessToken). */
    public static void getXmlyAccessToken(com.lzy.okgo.callback.AbsCallback<XmlyTokenBean> callback) {
        com.lzy.okgo.OkGo.get(Urls.BASE_URL_INVOKE)
                .params("intent", ParamsUtils.getIntent(
                        com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions.GET_XMLY_TOKEN))
                .execute(callback);
    }

    /**
     * Holds the token, its lifetime and the account user id, each with a getter and setter; the
     * fields keep snake_case names while the accessors use camelCase.
     */
    public static class XmlyTokenBean implements Serializable {
        private String access_token;
        private long expires_in;
        private String xmly_userid;

        public String getAccessToken() {
            return access_token;
        }

        public long getExpiresIn() {
            return expires_in;
        }

        public String getXmlyUserId() {
            return xmly_userid;
        }

        public void setAccessToken(String access_token) {
            this.access_token = access_token;
        }

        public void setExpiresIn(long expires_in) {
            this.expires_in = expires_in;
        }

        public void setXmlyUserId(String xmly_userid) {
            this.xmly_userid = xmly_userid;
        }
    }
}
