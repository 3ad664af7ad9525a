/*
 * Holds the user id and a cached token in a single process-wide instance that is created lazily.
 */
package com.cmcm.xiaobao.phone.smarthome.http2;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UserSession {

    private String cachedToken;
    private String userId;

    private static volatile UserSession instance;

    private UserSession() {

    }

    public static UserSession getInstance() {
        AppMethodBeat.i(16332);
        // With instance declared volatile, the unlocked check sees a fully built object, and the
        // second check inside the lock keeps two threads from each creating one.
        if (UserSession.instance == null) {
            synchronized (UserSession.class) {
                if (UserSession.instance == null) {
                    UserSession.instance = new UserSession();
                }
            }
        }
        UserSession userSession = UserSession.instance;
        AppMethodBeat.o(16332);
        return userSession;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        AppMethodBeat.i(16334);
        // Both null and empty tokens come back as "", so this method never returns null, unlike
        // getUserId.
        if (TextUtils.isEmpty(cachedToken)) {
            AppMethodBeat.o(16334);
            return "";
        }
        String token = this.cachedToken;
        AppMethodBeat.o(16334);
        return token;
    }
}
