/*
 * Supplies DelayWorkRunner with the work to run, the Activity to queue it on, and whether to wait
 * one extra pass.
 */
package com.aldazo.evtaria.xmlogin.callback;

import android.app.Activity;

public interface DelayWorkHost {
    void doDelayWork();

    Activity getContext();

    boolean delayToSecond();

}
