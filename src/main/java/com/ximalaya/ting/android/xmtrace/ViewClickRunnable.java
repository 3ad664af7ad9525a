/*
 * Runs on the UI thread after ClickCheckRunnable posts it. It reads the view again from the
 * owner's weak reference and, if the view is still alive, performs the click through
 * PluginAgent.click.
 */
package com.ximalaya.ting.android.xmtrace;

import android.view.View;

/**
 * Description: 在主线程对View执行点击
 */
class ViewClickRunnable implements Runnable {

    final ClickCheckRunnable owner;

    ViewClickRunnable(ClickCheckRunnable viewClickRunnable) {
        owner = viewClickRunnable;
    }

    @Override
    public void run() {
        if (owner.viewRef != null) {
            // Read again here because the view may be collected between the check and this run.
            Object view = owner.viewRef.get();
            if (view != null) {
                PluginAgent.click((View) view);
            }
        }
    }
}
