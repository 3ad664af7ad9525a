/*
 * Static login helpers. They encrypt a password string with LoginEncryptUtil, recognize a scanned
 * login QR URL, and map third-party party ids to login type codes.
 */
package com.ximalaya.ting.android.loginservice;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.host.manager.login.model.LoginQRResult;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LoginUtils {

    public static String encryPsw(String plainText) {
        AppMethodBeat.i(297);
        String encrypted = LoginEncryptUtil.getInstance().encryptString(plainText);
        AppMethodBeat.o(297);
        return encrypted;
    }

    /**
     * Every return path calls AppMethodBeat.o(300) to pair with the opening i(300), which is why
     * each early return repeats it.
     */
    @Nullable
    public static LoginQRResult getLoginScanResult(String requestUrl) {
        AppMethodBeat.i(300);
        // Both null and "" return null before any parsing.
        if (TextUtils.isEmpty(requestUrl)) {
            AppMethodBeat.o(300);
            return null;
        }

        Uri uri;
        try {
            uri = Uri.parse(requestUrl);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(300);
            return null;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        String to = uri.getQueryParameter("to");
        // A URL is accepted only if the host is exactly listen.example or ends with
        // .listen.example, the path contains the marker, and the to parameter is non-empty. A host
        // such as mylisten.example is rejected because the suffix check needs the leading dot.
        if (null != host && null != path && !TextUtils.isEmpty(to) &&
                (host.equals("listen.example") || host.endsWith(".listen.example")) && path.contains("qrcode-7172636f6465")) {
            LoginQRResult loginQRResult = new LoginQRResult();
            // The result keeps the whole original URL, with the to value as the login target.
            loginQRResult.setRequestUrl(requestUrl);
            loginQRResult.setWhichLogin(to);
            AppMethodBeat.o(300);
            return loginQRResult;
        } else {
            AppMethodBeat.o(300);
            return null;
        }
    }

    /**
     * Maps party ids 1, 2, 4, 11 and 13 to 7, 6, 5, 13 and 12 respectively. Any other id,
     * including 0 and negative values, becomes 100.
     */
    public static int converLoginPartyIdToLoginType(int partyId) {
        switch (partyId) {
            case 1:
                return 7;
            case 2:
                return 6;
            case 4:
                return 5;
            case 11:
                return 13;
            case 13:
                return 12;
            default:
                return 100;
        }
    }
}
