/* Stand-in for the QQ Connect SDK (com.tencent.tauth, not served by Maven Central): only the members this app calls. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * QQ sign-in entry. No QQ app or service is reachable here, so a session is never valid and a
 * login attempt ends at once with an error to the listener.
 */
public class Tencent {
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(-1, "QQ sign-in is not available", "no QQ client for app " + appId));
        }
        return -1;
    }

    public void logout(Context context) {
    }

    /** Hands a sign-in result from onActivityResult to the listener; there is none to hand here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
