/*
 * Reports login outcomes as apm_account/login events through XmLogger, and prints each event's
 * debug text to standard output. Success events always carry errorCode 0.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmlog.XmLogger;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LoginMonitor {

    public static void onLoginSuccess(int loginType, String path) {
        AppMethodBeat.i(308);
        XmLogger.Builder builder = XmLogger.Builder.buildLog("apm_account", "login")
                .putString("path", path)
                .putInt("errorCode", 0)
                .putInt("loginType", loginType);
        XmLogger.log(builder);
        // The println runs after XmLogger.log, so the console shows the same fields that were
        // logged.
        System.out.println("LoginMonitor.onLoginSuccess  " + builder.getDebugLog());
        AppMethodBeat.o(308);
    }

    /**
     * Failure events have no errorCode key. The code goes under errCode and the message under
     * errorMsg, so queries over both outcomes must match these different keys.
     */
    public static void onLoginFail(int loginType, String path, int errCode, String errMsg) {
        AppMethodBeat.i(313);
        XmLogger.Builder builder = XmLogger.Builder.buildLog("apm_account", "login")
                .putString("path", path)
                .putInt("loginType", loginType)
                .putInt("errCode", errCode)
                .putString("errorMsg", errMsg);
        XmLogger.log(builder);
        System.out.println("LoginMonitor.onLoginFail  " + builder.getDebugLog());
        AppMethodBeat.o(313);
    }
}
