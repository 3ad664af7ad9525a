/*
 * Handles what the Douban login page reports back through the web bridge, using the "result" field
 * of the JSON data.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.subs.net.RetrofitMgr;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;

import org.json.JSONObject;

public class BridgeImpl implements IBridge {

    private static final String RESULT = "result";
    private static final String SUCCESS = "success";

    /**
     * If the result is exactly "success", it shows a toast, marks the Douban account as logged in
     * and closes the page. Any other value, including a missing field, shows a failure toast and
     * reloads the login URL so the user can try again.
     */
    public static void douBanLoginCallback(WebView view, JSONObject data, JsBridgeResponder callback) {
        String result = data.optString(RESULT);
        // Assumes the WebView was created with an Activity context; any other context makes this
        // cast throw.
        Activity activity = (Activity) view.getContext();
        if (SUCCESS.equals(result)) {
            Toast.makeText(activity.getApplicationContext(), R.string.music_account_login_success,
                    Toast.LENGTH_SHORT).show();
            AccountManager.loginDouban(true);
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.music_account_login_fail,
                    Toast.LENGTH_SHORT).show();
            String url = RetrofitMgr.getDoubanLoginUrl();
            view.loadUrl(url);
        }
    }
}
