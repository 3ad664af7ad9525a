package com.sylador.ting.android.smartdevice.bleconnect.widget;

import android.content.Context;
import android.view.View;

/**
 * The SDK's loading/retry overlay for the smart-device screens: built over the content view
 * (showing the loading state at once when asked), with show/hide switches for the loading state.
 */
public class LoadingHelper extends com.sdk.orion.ui.baselibrary.base.LoadingHelper {

    public LoadingHelper(Context context, View contentView, OnClickRetryListener listener, boolean showLoadingNow) {
        super(context, contentView, listener);
        if (!showLoadingNow) {
            showContentView();
        }
    }

    /** true shows the loading state over the content, false brings the content back. */
    public void showLoadingView(boolean show) {
        if (show) {
            showLoadingView();
        } else {
            hideLoading();
        }
    }

    public void hideLoading() {
        showContentView();
    }
}
