/*
 * Static helpers run after a bridge call. reportWalletPage only logs a URL. dialog parses a JSON
 * description into XDialog.XDialogBean with Gson and builds an XDialog whose three button
 * callbacks each run the clicked button's script in the WebView. It shows the dialog unless the
 * builder reports a failed build.
 */
package com.sdk.orion.ui.baselibrary.web;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.sdk.orion.ui.baselibrary.widget.dialog.XDialog;
import com.sdk.orion.utils.GrabLogUtils;

/**
 * 此类是h5和原生相互调用后，原生加载页面后需要做的内容
 */

public class OrionJSHandler {
    public static final String TAG = OrionJSHandler.class.getSimpleName();

    public static void reportWalletPage(String url) {
        GrabLogUtils.write(TAG + " reportWalletPage url = " + url);
    }

    public static void dialog(final Activity activity, final WebView webView, String json){
        GrabLogUtils.write(TAG + "dialog json = " + json);
        if (activity == null) {
            GrabLogUtils.write(TAG + "dialog activity is null");
            return;
        }
        // Malformed JSON makes Gson throw an unchecked exception, which is not caught here and
        // propagates to the caller.
        XDialog.XDialogBean dialogBean = new Gson().fromJson(json, XDialog.XDialogBean.class);
        XDialog.Builder builder = new XDialog.Builder(activity, dialogBean, new XDialog.XDialogCallback() {

            @Override
            public void onLeftClick(String excuteScript) {
                GrabLogUtils.write(TAG + " XDialogCallback  onLeftClick excuteScript:" + excuteScript);
                handleExcuteScript(excuteScript);
            }

            @Override
            public void onMiddleClick(String excuteScript) {
                GrabLogUtils.write(TAG + " XDialogCallback  onMiddleClick excuteScript:" + excuteScript);
                handleExcuteScript(excuteScript);
            }

            @Override
            public void onRightClick(String excuteScript) {
                GrabLogUtils.write(TAG + " XDialogCallback  onRightClick excuteScript:" + excuteScript);
                handleExcuteScript(excuteScript);
            }

            @Override
            public void onBuildFailed(String errorMsg) {
                // Only logged; the isBuildFailed check below keeps a failed dialog from being
                // shown.
                GrabLogUtils.write(TAG + " XDialogCallback  onBuildFailed errMsg:" + errorMsg);
            }

            private void handleExcuteScript(final String excuteScript) {
                // A null or empty script, or a missing WebView or activity, makes the click run
                // nothing; otherwise the script is posted to the UI thread, where WebView calls
                // must be made.
                if (webView != null && activity != null && !TextUtils.isEmpty(excuteScript)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null) {
                                // evaluateJavascript exists from API 19 (KITKAT), and older
                                // versions fall back to loading a javascript: URL. The result
                                // callback is null, so any value the script returns is discarded.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                    webView.evaluateJavascript("javascript:" + excuteScript, null);
                                    GrabLogUtils.write(TAG + " backHandle  handleExcuteScript  javascript:" + excuteScript);

                                } else {
                                    webView.loadUrl("javascript:" + excuteScript);
                                    Log.d(TAG, "handleExcuteScript load url = javascript:" + excuteScript);
                                    GrabLogUtils.write(TAG + "handleExcuteScript load url = javascript:" + excuteScript);
                                }
                            }
                        }
                    });
                }
            }
        });

        if (!builder.isBuildFailed()) {
            builder.build().show();
        }
    }

}
