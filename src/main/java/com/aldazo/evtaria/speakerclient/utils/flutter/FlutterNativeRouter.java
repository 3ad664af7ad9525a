/*
 * Bridges FlutterBoost's requests to open a native container to FlutterRouter, which decides from
 * the URL what to launch.
 */
package com.aldazo.evtaria.speakerclient.utils.flutter;

import android.content.Context;

import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;

import java.util.Map;

class FlutterNativeRouter implements INativeRouter {

    @Override
    public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
        // The parameters are appended to the URL as a query and also passed as a map;
        // FlutterRouter strips the query before its redirect lookup.
        String assembleUrl = Utils.assembleUrl(url, urlParams);
        FlutterRouter.openPage(context, assembleUrl, urlParams);
    }
}
