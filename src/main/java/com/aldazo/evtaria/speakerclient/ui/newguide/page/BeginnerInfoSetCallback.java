/*
 * Reports whether an operation succeeded, or failed with a code and message.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

public interface BeginnerInfoSetCallback {
    void onSucceed();

    void onFailed(int errCode, String errInfo);
}
