/*
 * Retry button handler: puts LoadingHelper2 back into its loading state first, then notifies its
 * retry listener if one is set.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LoadingHelper2 helper;

    RetryClickListener(LoadingHelper2 helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.showLoading();

        if (helper.retryListener != null) {
            helper.retryListener.onClickRetry();
        }
    }
}
