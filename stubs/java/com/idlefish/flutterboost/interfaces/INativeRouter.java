// Stand-in for FlutterBoost (not on Maven Central), over the Flutter embedding stand-in (no Dart engine):
// how Flutter pages ask the app to open a page.
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

public interface INativeRouter {
    void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode,
                       Map<String, Object> exts);
}
