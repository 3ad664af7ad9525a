/*
 * Decides whether a WebView patch is needed from the version code of the installed
 * com.google.android.webview package, keeping the answer in a static Boolean so later calls return
 * it without querying PackageManager again.
 */
package com.ximalaya.ting.android.hybridview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class WebViewPatchChecker {
    private static Boolean cachedResult;

    public static boolean needsWebViewPatch(Context context) {
        AppMethodBeat.i(37017);
        if (cachedResult != null) {
            boolean result = cachedResult;
            AppMethodBeat.o(37017);
            return result;
        }

        if (Build.VERSION.SDK_INT < 21) {
            AppMethodBeat.o(37017);
            return cachedResult = false;
        }

        // A null context returns false without caching, so a later call with a real context can
        // still compute the result.
        if (context == null) {
            AppMethodBeat.o(37017);
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo("com.google.android.webview", 0);

            Log.d("comp_webview_patch", "Android System WebView version name: " + packageInfo.versionName);
            Log.d("comp_webview_patch", "Android System WebView version code: " + packageInfo.versionCode);

            // Codes up to and including 246011700 give false; for example 246011701 gives true.
            if (packageInfo.versionCode <= 246011700) {
                AppMethodBeat.o(37017);
                return cachedResult = false;
            } else {
                AppMethodBeat.o(37017);
                return cachedResult = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("webbug", "Android System WebView is not found");
            AppMethodBeat.o(37017);
            return cachedResult = false;
        } catch (Exception e) {
            AppMethodBeat.o(37017);
            return cachedResult = true;
        } catch (Error e) {
            AppMethodBeat.o(37017);
            return cachedResult = true;
        }
    }
}
