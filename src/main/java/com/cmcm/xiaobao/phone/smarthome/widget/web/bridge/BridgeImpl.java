/*
 * Handles login results that a web page sends for two smart-home account types. Each handler reads
 * the result field from the JSON params. On success it shows a toast, closes the hosting Activity
 * and opens the device list; otherwise it shows a failure toast and the Activity stays open. Only
 * the Mi handler also reports the outcome.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.Toast;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDeviceListFragment;

import org.json.JSONObject;

public class BridgeImpl implements IBridge {
    private static final String RESULT = "result";
    private static final String SUCCESS = "success";

    public static void smartMiLoginCallback(WebView webView, JSONObject params, JsCallContext callback) {
        // optString returns an empty string when the key is absent, so a missing result takes the
        // failure branch.
        String result = params.optString(RESULT);
        // Requires the WebView to have been created with an Activity context; any other context
        // fails this cast.
        Activity activity = (Activity) webView.getContext();
        if (SUCCESS.equals(result)) {
            Toast.makeText(activity.getApplicationContext(), R.string.orion_sdk_music_account_login_success, Toast.LENGTH_SHORT).show();
            NewSmartHomeReporter.reportLoginData("3", true);
            activity.finish();
            SmartHomeDeviceListFragment.startDeviceList(activity);
        } else {
            NewSmartHomeReporter.reportLoginData("3", false);
            Toast.makeText(activity.getApplicationContext(), R.string.orion_sdk_music_account_login_fail, Toast.LENGTH_SHORT).show();
        }
    }

    public static void smartLumiLoginCallback(WebView webView, JSONObject params, JsCallContext callback) {
        String result = params.optString(RESULT);
        Activity activity = (Activity) webView.getContext();
        if (SUCCESS.equals(result)) {
            Toast.makeText(activity.getApplicationContext(), R.string.orion_sdk_music_account_login_success, Toast.LENGTH_SHORT).show();
            activity.finish();
            SmartHomeDeviceListFragment.startDeviceList(activity);
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.orion_sdk_music_account_login_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
