/*
 * Runs a host's work later on the UI thread by posting itself to the host Activity's decor view,
 * optionally after one extra post. startDelay queues it, run either does the work or re-queues
 * once, and endDelay cancels. The host is held weakly, so once it is collected every call does
 * nothing.
 */
package com.aldazo.evtaria.xmlogin.callback;

import android.app.Activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.lang.ref.WeakReference;

public class DelayWorkRunner implements Runnable {
    /**
     * Weak so a pending runner never keeps the host alive; it is null only after the private
     * constructor, and getHost handles that.
     */
    private WeakReference<DelayWorkHost> hostRef = null;
    private boolean isSecondPass;
    /**
     * Checked by run, so a post that is already queued still does nothing after endDelay, even
     * when removeCallbacks was skipped.
     */
    private boolean isCancelled;
    public static final String TAG;

    static {
        AppMethodBeat.i(21361);
        TAG = DelayWorkRunner.class.getSimpleName();
        AppMethodBeat.o(21361);
    }

    private DelayWorkRunner() {
    }

    public DelayWorkRunner(DelayWorkHost host) {
        AppMethodBeat.i(21343);
        this.hostRef = new WeakReference(host);
        AppMethodBeat.o(21343);
    }

    /**
     * Clears the cancel flag so an ended runner can start again, and rereads delayToSecond on each
     * start. Nothing is queued if the Activity is null, finishing or has no window, and the work
     * then never runs.
     */
    public void startDelay() {
        AppMethodBeat.i(21354);
        Logger.d(TAG, "IDelayWork start");
        this.isCancelled = false;
        DelayWorkHost host = this.getHost();
        if (host != null) {
            this.isSecondPass = host.delayToSecond();
            Activity context = host.getContext();
            if (context != null && !context.isFinishing() && context.getWindow() != null) {
                context.getWindow().getDecorView().post(this);
            }
        }
        AppMethodBeat.o(21354);
    }

    public void endDelay() {
        AppMethodBeat.i(21358);
        Logger.d(TAG, "IDelayWork end");
        this.isSecondPass = false;
        // Set before removal: if the Activity is finishing, the callback is not removed, and this
        // flag makes the queued run exit.
        this.isCancelled = true;
        DelayWorkHost host = this.getHost();
        if (host != null) {
            Activity context = host.getContext();
            if (context != null && !context.isFinishing() && context.getWindow() != null) {
                context.getWindow().getDecorView().removeCallbacks(this);
            }
        }
        AppMethodBeat.o(21358);
    }

    public DelayWorkHost getHost() {
        AppMethodBeat.i(21352);
        DelayWorkHost host = this.hostRef != null ? this.hostRef.get() : null;
        AppMethodBeat.o(21352);
        return host;
    }

    @Override
    public void run() {
        AppMethodBeat.i(21348);
        if (!this.isCancelled) {
            DelayWorkHost host = this.getHost();
            if (host != null) {
                // With delayToSecond true, start posts once, the first run reposts and clears the
                // flag, and the second run does the work.
                if (this.isSecondPass) {
                    Logger.d(TAG, "IDelayWork second call");
                    Activity context = host.getContext();
                    if (context != null && !context.isFinishing() && context.getWindow() != null) {
                        context.getWindow().getDecorView().post(this);
                    }

                    this.isSecondPass = false;
                    Logger.d(TAG, "IDelayWork second end");
                } else {
                    Logger.d(TAG, "IDelayWork do");

                    try {
                        host.doDelayWork();
                    } catch (Exception e) {
                        // Caught so a failing task doesn't throw out of the UI thread's message
                        // loop.
                        e.printStackTrace();
                    }

                    Logger.d(TAG, "IDelayWork end");
                }
            }

        }
        AppMethodBeat.o(21348);
    }
}
