/*
 * Maps page URLs to launches: a redirect table sends matching URLs to a FlutterBoost page on a new
 * engine, and fixed prefixes open a Flutter fragment activity, a native no-op or the suggestion
 * list screen. The boolean result reports whether the URL was recognised and its launch was set up
 * without an exception.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.flutter.MyFlutterActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class FlutterRouter {
    /**
     * Keys are URLs without their query; values are the Flutter route the page is built with.
     */
    public static final Map<String, String> urlRedirects = new HashMap<String, String>(){{
        put("sample://flutterPage","xyos://flutter/feedback");
    }};

    public static boolean openPage(Context context, String url, Map params) {
        return openPageWithRequestCode(context, url, params, 0);
    }

    public static boolean openPageWithRequestCode(Context context, String url, Map params, int requestCode) {
        String needPushPageUrl = url.split("\\?")[0];
        Log.i("openPageByUrl", needPushPageUrl);
        try {
            // String concatenation prints "null" instead of throwing when no redirect exists.
            Log.i("openPageByUrl", urlRedirects.get(needPushPageUrl) + "防止空信息打印");
            if (urlRedirects.containsKey(needPushPageUrl)) {
                Log.i("openPageByUrl", urlRedirects.get(needPushPageUrl) + "1");
                // Flutter
                Intent intent = BoostFlutterActivity.withNewEngine()
                        .url(urlRedirects.get(needPushPageUrl))
                        .params(params)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
                        .build(context);
                Log.i("openPageByUrl", urlRedirects.get(needPushPageUrl) + "2");
                // Only an Activity can start an activity for a result with requestCode.
                if (context instanceof Activity) {
                    Log.i("openPageByUrl", urlRedirects.get(needPushPageUrl) + "3");
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    Log.i("openPageByUrl", urlRedirects.get(needPushPageUrl) + "2");
                    // For other contexts the launch is deferred 80 ms on a Timer thread and made
                    // from the app's current activity by StartActivityTask.
                    new Timer().schedule(new StartActivityTask(intent), 80);
                }
            }else if (url.startsWith("sample://flutterFragmentPage")) {
                    Log.i("openPageByUrl", "3");
                    Intent intent = new Intent(context, MyFlutterActivity.class);
                    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
            } else if (url.startsWith("sample://nativePage")) {
                Log.i("openPageByUrl", "4");
                // Recognised but nothing is launched; it still counts as handled.
                return true;
            }else if (url.startsWith("ovs://messageNotice")) {
                    Log.i("openPageByUrl", "5");
                    Intent intent = ContainsFragmentActivity.getStartIntent(context, SuggestListFragment.class, context.getString(R.string.suggest_list_title), true);
                    // The list opens with the feedback option hidden.
                    SuggestListFragment.putShowFeedback(intent, false);
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
            } else {
                return false;
            }
        } catch (Throwable t) {
            // Any exception while building or starting the intent is reported as not handled.
            return false;
        }
        return true;
    }
}
