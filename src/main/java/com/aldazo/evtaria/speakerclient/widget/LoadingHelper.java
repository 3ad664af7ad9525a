package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.view.View;

/**
 * The loading / retry / content switcher (LoadingHelper2) under the names the MVP views and the screen
 * authorization page use.
 */
public class LoadingHelper extends LoadingHelper2 {

    public LoadingHelper(View targetView, RetryCallback retryCallback) {
        super(targetView, retryCallback);
    }

    /** showLoadingNow: show the loading view at once. */
    public LoadingHelper(Context context, View targetView, RetryCallback retryCallback, boolean showLoadingNow) {
        super(context, targetView, retryCallback);
        showLoading(showLoadingNow);
    }

    /** true: the loading view; false: the content. */
    public void showLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            showContent();
        }
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showRetryView() {
        showDefaultError();
    }

    public void showContentView() {
        showContent();
    }
}
