/*
 * Replaces a WebView's session cookies with login cookies rebuilt from the stored main site cookie
 * JSON. The JSON is parsed into a CookiesModel and the session cookies are removed. Then device,
 * remember-me, domain and token pairs are written for the given URL.
 */
package com.aldazo.evtaria.speakerclient.ui.web;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.sdk.orion.ui.baselibrary.base.CookiesModel;

public class CookieUtils {

    public static void clearAndSetCookies(String url) {
        String cookiesModelJson = (String) PreferenceFactory.getService().mainSiteCookie().get();
        CookiesModel cookiesModel = new Gson().fromJson(cookiesModelJson, CookiesModel.class);
        // Gson returns null for a null or empty JSON string, so when nothing is stored, no cookies
        // are cleared or written.
        if (cookiesModel != null){
            String _device = cookiesModel.getDevice_key() + "=" + cookiesModel.getDevice_value();
            String remember_me = cookiesModel.getRemeber_me_key() + "=" + cookiesModel.getRemeber_me_value();
            String domain = "domain=" + cookiesModel.getDomain();
            // Only the token pair is given path=/.
            String _token = cookiesModel.getToken_key() + "=" + cookiesModel.getToken_value() + ";path=" + "/";
            CookieManager cookieManager = CookieManager.getInstance();

            // Lollipop added removeSessionCookies and flush; older releases use
            // removeSessionCookie and CookieSyncManager.sync instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.removeSessionCookies(null);
                cookieManager.flush();
            } else {
                cookieManager.removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }

            // The pairs are written after the clear, so the clear cannot remove them.
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(url, _device);
            cookieManager.setCookie(url, remember_me);
            cookieManager.setCookie(url, domain);
            cookieManager.setCookie(url, _token);
        }
    }
}
