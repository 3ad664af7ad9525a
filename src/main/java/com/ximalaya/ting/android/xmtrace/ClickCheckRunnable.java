/*
 * Checks when run that the weakly held view still exists and that PluginAgent reports the current
 * click as coming from onClick. If both hold, it posts a ViewClickRunnable to the UI thread, which
 * performs the click.
 */
package com.ximalaya.ting.android.xmtrace;

import com.ximalaya.ting.android.xmutil.app.XmAppHelper;

import java.lang.ref.WeakReference;

/**
 * Description: 判断本次点击是否来自 onClick，是则在主线程执行点击
 */
class ClickCheckRunnable implements Runnable {

    final PluginAgent agent;
    /**
     * Held weakly so a pending check does not keep the view alive; ViewClickRunnable reads this
     * same reference again on the UI thread.
     */
    final WeakReference viewRef;

    ClickCheckRunnable(PluginAgent pluginAgent, WeakReference viewWeakReference) {
        agent = pluginAgent;
        viewRef = viewWeakReference;
    }

    @Override
    public void run() {
        if (viewRef != null && viewRef.get() != null) {
            if (!PluginAgent.isFromOnClick()) {
                return;
            }
            XmAppHelper.runOnUiThread(new ViewClickRunnable(this));
        }
    }
}
