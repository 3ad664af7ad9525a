/*
 * Result callback for a child-guide submission, with failure details or a bare success.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

public interface GuideChildResultListener {
    void onFailed(int errorCode, String errMsg);
    void onSucceed();
}
