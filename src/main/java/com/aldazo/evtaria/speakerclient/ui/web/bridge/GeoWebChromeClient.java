/*
 * Chrome client for the web fragment that adds a geolocation prompt to the same progress, title
 * and file-chooser handling as the other client. Location requests become an allow/deny dialog
 * whose every outcome answers the WebView callback. Titles are stored in the shared sTitle and
 * shown through TitleUpdateTask, and a pending file chooser callback is kept on the fragment.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class GeoWebChromeClient extends WebChromeClient {

    final BaseWebViewFragment fragment;

    GeoWebChromeClient(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        AppMethodBeat.i(114611);
        // The base implementation runs first, then the user is asked through a dialog.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        askGeolocationPermission(origin, callback);
        AppMethodBeat.o(114611);
    }

    /**
     * The retain argument is false in every branch, so no decision is remembered and the same
     * origin is prompted again on its next request.
     */
    private void askGeolocationPermission(final String origin, final GeolocationPermissions.Callback callback) {
        Activity activity = fragment.getActivity();
        // Without a live activity no dialog can be shown, so the request is denied at once rather
        // than left unanswered.
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
            return;
        }
        // The message names the requesting origin, for example example.org followed by the fixed
        // request text.
        new AlertDialog.Builder(activity)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppMethodBeat.i(114616);
        super.onProgressChanged(view, newProgress);
        // Content appears once progress reaches 80, unless the retry view is showing.
        if (newProgress >= 80 && !fragment.retryViewShown) {
            fragment.showContentView();
        }
        AppMethodBeat.o(114616);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        // Passes the icon straight to the base class; only the trace calls are added.
        AppMethodBeat.i(114609);
        super.onReceivedIcon(view, icon);
        AppMethodBeat.o(114609);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppMethodBeat.i(114619);
        super.onReceivedTitle(view, title);
        // Empty titles, titles starting with http and titles contained in the current URL all
        // store an empty sTitle.
        if(TextUtils.isEmpty(title) || title.startsWith("http") || fragment.webView.getUrl().contains(title)) {
            BaseWebViewFragment.sTitle = "";
        }else {
            BaseWebViewFragment.sTitle = title;
        }
        Activity activity = fragment.getActivity();
        if(activity != null) {
            // Uses TitleUpdateTask, which clears an error-page title but does not relabel weixin
            // as the cashier task does.
            activity.runOnUiThread(new TitleUpdateTask(this));
        }
        AppMethodBeat.o(114619);
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        AppMethodBeat.i(114628);
        // Any earlier chooser request is answered with null before being replaced.
        if(fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }

        fragment.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            fragment.startActivityForResult(intent, 5174);
        } catch (ActivityNotFoundException e) {
            // No chooser activity: answer null, drop the callback and return false so WebView
            // knows nothing was shown.
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
            AppMethodBeat.o(114628);
            return false;
        }
        AppMethodBeat.o(114628);
        return true;
    }
}
